/*
 * Shows a searchable list of strings and returns the tapped one to the caller. The intent extra
 * "INVOICE_ACTION" picks the source: the CURRENCY value loads a JSON currency list from Firebase
 * Remote Config, and any other value, or none, uses the days string array. TextAdapter displays
 * the list, edtSearch text is passed to its filter, and a tap returns RESULT_OK with the chosen
 * string under the same "INVOICE_ACTION" key and closes.
 */
package com.tallator.invoice.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallator.beeinccore.ads.TallaTorAdmob;
import com.tallator.beeinccore.base.BaseActivity;
import com.tallator.invoice.R;
import com.tallator.invoice.callback.TallaTorCallBack;
import com.tallator.invoice.config.SelectListEnum;
import com.tallator.invoice.model.Currency;
import com.tallator.invoice.ui.adapter.TextAdapter;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectListActivity extends BaseActivity {

    private static final String TAG = "SelectListActivity";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @BindView(R.id.adView)
    AdView adView;

    List<String> data = new ArrayList<>();
    TextAdapter textAdapter;
    /**
     * Null when the intent carries no extra; equals is called on the enum value, so a null type
     * takes the days branch instead of throwing.
     */
    String type;

    @Override
    public void initView() {
        if (getIntent() != null) {
            type = getIntent().getStringExtra("INVOICE_ACTION");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    @Override
    public void initData() {
        if (SelectListEnum.CURRENCY.getValue().equals(type)) {
            // Turns each char of the remote string back into one byte via ISO-8859-1, then reads
            // those bytes as UTF-8, so a value that arrived as raw UTF-8 bytes, such as the two
            // chars "Ã©", becomes "é".
            String json = new String(FirebaseRemoteConfig.getInstance().getString("invoice_currencys").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Gson gson = new GsonBuilder().create();
            List<Currency> listCurrency = gson.fromJson(json, new TypeToken<List<Currency>>() {
            }.getType());
            // Each Currency becomes its toString text, which is both what the list shows and what
            // is returned on selection.
            for (Currency currency : listCurrency) {
                data.add(currency.toString());
            }
        } else {
            data = Arrays.asList(getResources().getStringArray(R.array.days));
        }

        textAdapter = new TextAdapter(data, type);
        // Hands the chosen value back to the caller and ends this screen.
        textAdapter.registerCallBack(new TallaTorCallBack<String>() {
            @Override
            public void callBack(String value) {
                Intent intent = new Intent();
                intent.putExtra("INVOICE_ACTION", value);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setAdapter(textAdapter);

        TallaTorAdmob.getInstance().initBanner(adView);
    }

    @Override
    public void bindData() {

    }

    @Override
    public void initListener() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters on every edit; textAdapter must already exist from initData when the
                // first edit arrives.
                textAdapter.filter(editable.toString());
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_select_list;
    }

    /**
     * Closes without calling setResult, so the caller receives no selected value.
     */
    @OnClick(R.id.lnBack)
    void doBack() {
        finish();
    }
}
