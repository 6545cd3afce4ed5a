/*
 * Edits an invoice's number, issue date, due date, days until due and a remove-due-date switch,
 * starting from values passed in the launching Intent. The issue date, due date and day count are
 * kept consistent: picking either date, or typing a day count, rewrites the other date. Every date
 * is shown and parsed with one shared pattern. Saving posts a sticky DetailEvent on the default
 * EventBus and closes the screen, so a subscriber can still receive it after this activity is
 * gone.
 */
package com.tallator.invoice.ui.invoice;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallator.beeinccore.ads.TallaTorAdmob;
import com.tallator.beeinccore.base.BaseActivity;
import com.tallator.beeinccore.custom.ui.BeeDatePickerDialog;
import com.tallator.beeinccore.utils.DateUtil;
import com.tallator.beeinccore.utils.SharedReferenceUtil;
import com.tallator.beeinccore.utils.StringUtil;
import com.tallator.invoice.R;
import com.tallator.invoice.event.DetailEvent;
import com.google.android.gms.ads.AdView;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class DetailActivity extends BaseActivity {
    @BindView(R.id.txtInvoiceNumber)
    EditText txtInvoiceNumber;
    @BindView(R.id.txtDate)
    EditText txtDate;
    @BindView(R.id.scRemoveDueDate)
    SwitchCompat scRemoveDueDate;
    @BindView(R.id.txtDueInDays)
    EditText txtDueInDays;
    @BindView(R.id.txtDueDate)
    EditText txtDueDate;
    @BindView(R.id.adView)
    AdView adView;
    /**
     * Both pickers are created in initListener, so doDate and doDueDate need initListener to have
     * run before a click.
     */
    BeeDatePickerDialog datePicker;
    BeeDatePickerDialog dueDatePicker;
    /**
     * Date format pattern read in initView and used for every date conversion in this class; it
     * must match the format of the DATE and DUE_DATE strings in the Intent, or parsing them later
     * will not line up.
     */
    String partern;


    @Override
    public int setLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public void initView() {
        // Missing extras fall back to null text, a day count of 0 and an unchecked switch.
        if (this.getIntent() != null) {
            txtInvoiceNumber.setText(this.getIntent().getStringExtra("invoice_number"));
            txtDate.setText(this.getIntent().getStringExtra("DATE"));
            txtDueDate.setText(this.getIntent().getStringExtra("DUE_DATE"));
            txtDueInDays.setText(String.valueOf(this.getIntent().getIntExtra("DUE_IN_DAYS", 0)));
            scRemoveDueDate.setChecked(this.getIntent().getBooleanExtra("REMOVE_DUE_DATE", false));
        }
        // Defaults to dd/MM/yyyy when no PARTERN_DATE preference is stored.
        partern = SharedReferenceUtil.read(getApplicationContext(), "PARTERN_DATE", "dd/MM/yyyy");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Picking an issue date moves the due date forward by the day count, with empty text
        // counting as 0. Example: picking 01/03/2024 with "15" days sets the due date to
        // 16/03/2024.
        datePicker = new BeeDatePickerDialog(this, new BeeDatePickerDialog.IBeeDatePickerDialogCallBack() {
            @Override
            public void onClick(Date date) {
                txtDate.setText(DateUtil.convetDateToString(date, partern));
                txtDueDate.setText(DateUtil.convetDateToString(DateUtil.addDate(date, Integer.valueOf(StringUtil.isNullOrEmpty(txtDueInDays.getText().toString()) ? "0" : txtDueInDays.getText().toString())), partern));

            }
        });
        // The reverse of datePicker: picking a due date moves the issue date back by the day
        // count. Example: due date 16/03/2024 with "15" days gives 01/03/2024.
        dueDatePicker = new BeeDatePickerDialog(this, new BeeDatePickerDialog.IBeeDatePickerDialogCallBack() {
            @Override
            public void onClick(Date date) {
                txtDueDate.setText(DateUtil.convetDateToString(date, partern));
                txtDate.setText(DateUtil.convetDateToString(DateUtil.addDate(date, 0 - Integer.valueOf(StringUtil.isNullOrEmpty(txtDueInDays.getText().toString()) ? "0" : txtDueInDays.getText().toString())), partern));

            }
        });
        // Only the day-count field is watched, so the setText calls in the picker callbacks do not
        // trigger recalculation.
        txtDueInDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                txtDueDate.setText(DateUtil.convetDateToString(DateUtil.addDate(DateUtil.convertStringToDate(txtDate.getText().toString(), partern), Integer.valueOf(StringUtil.isNullOrEmpty(editable.toString()) ? "0" : editable.toString())), partern));
            }
        });
    }

    @Override
    public void bindData() {
        TallaTorAdmob.getInstance().initBanner(adView);
    }

    @Override
    public void initPresenter() {

    }


    @OnClick(R.id.txtDate)
    void doDate() {
        datePicker.showDatePickerDialog();
    }

    @OnClick(R.id.txtDueDate)
    void doDueDate() {
        dueDatePicker.showDatePickerDialog();
    }

    @OnClick(R.id.lnBack)
    void doBack() {
        finish();
    }

    @OnClick(R.id.lnSave)
    void doSave() {
        EventBus.getDefault().postSticky(new DetailEvent(txtInvoiceNumber.getText().toString(),
                StringUtil.safeToInteger(txtDueInDays.getText().toString()),
                scRemoveDueDate.isChecked(),
                DateUtil.convertStringToDate(txtDate.getText().toString(), partern),
                DateUtil.convertStringToDate(txtDueDate.getText().toString(), partern)));
        finish();
    }


}
