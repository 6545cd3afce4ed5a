/*
 * Shows a modal one-line input dialog under a header and hands the typed text to a registered
 * CallBack when OK is pressed. newInstance packs the header, an optional value and an optional
 * input type into the arguments, and onCreateView applies them after binding the views. Both
 * buttons close the dialog. setCallBack must be called on the instance before OK is pressed, or
 * the text is dropped.
 */
package com.tallator.invoice.ui.custom;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallator.beeinccore.utils.StringUtil;
import com.tallator.invoice.R;
import com.tallator.invoice.config.Config;

public class TallaTorInputDialog extends DialogFragment implements Config {
    @BindView(R.id.txtHeader)
    TextView txtHeader;

    @BindView(R.id.edtInput)
    EditText edtInput;

    CallBack callBack;

    View mView;

    InputType inputType;

    /**
     * An empty or null value is not stored, so onCreateView falls back to its default. The input
     * type is stored as its code string.
     */
    public static TallaTorInputDialog newInstance(String header, String value, InputType inputType) {
        TallaTorInputDialog dialog = new TallaTorInputDialog();
        Bundle bundle = new Bundle();
        bundle.putString("header", header);
        Log.i("BBBBB","value"+value);
        if(!StringUtil.isNullOrEmpty(value)) {
            bundle.putString("value", value);
        }
        if (inputType != null) {
            bundle.putString("INPUT_TYPE", inputType.code);
        }

        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * The window is full width with a transparent background, so the layout draws its own frame.
     * It is not cancelable, so only the two buttons close it.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
        }
    }

    /**
     * Views are bound before the arguments are applied, because txtHeader and edtInput are null
     * until then.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.dialog_input_layout, container, false);
        }
        ButterKnife.bind(this, mView);

        Bundle args = getArguments();

        if (args != null) {
            txtHeader.setText(args.getString("header"));
            String type =  args.getString("INPUT_TYPE");
            // For NUMBER the stored value must parse as a Double. When no value was stored, "0" is
            // parsed instead.
            if (InputType.NUMBER.code.equals(type)) {
                edtInput.setRawInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                edtInput.setText(StringUtil.formatNumber(new Double(args.getString("value", "0"))));

            } else {
                edtInput.setText(args.getString("value", ""));
            }
            // Places the cursor after the last character, e.g. at 3 for a three-character value.
            edtInput.setSelection(edtInput.getText().toString().length());
        }

        return mView;
    }

    @OnClick(R.id.txtCancel)
    void doCancel() {
        this.getDialog().dismiss();
    }

    /**
     * Passes the raw text, unparsed even for NUMBER, before dismissing the dialog.
     */
    @OnClick(R.id.txtOk)
    void doOk() {
        if (callBack != null) {
            callBack.doCallBack(edtInput.getText().toString());
        }
        this.getDialog().dismiss();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    public static interface  CallBack {
        void doCallBack(String value);
    }

    public static enum InputType {
        NUMBER("NUMBER",1);

        private String code;
        private Integer value;

        private  InputType(String code,Integer value) {
            this.code = code;
            this.value = value;
        }
    }
}
