/*
 * Lets the user pick a customer for an invoice from a searchable list of every stored customer, or
 * jump to creating a new one. The adapter built in initData is filtered by the search box text. A
 * tapped customer is reported through callBack, which hands it back as a sticky CustomerEvent and
 * closes this screen.
 */
package com.tallator.invoice.ui.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallator.beeinccore.ads.TallaTorAdmob;
import com.tallator.beeinccore.base.BaseActivity;
import com.tallator.invoice.R;
import com.tallator.invoice.callback.TallaTorCallBack;
import com.tallator.invoice.config.InvoiceEnum;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.event.CustomerEvent;
import com.tallator.invoice.model.Customer;
import com.tallator.invoice.ui.adapter.CustomerAdapter;
import com.tallator.invoice.ui.customer.CustomerActivity;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;

public class InvoiceAddCustomerActivity extends BaseActivity {

    private static final String TAG = "InvoiceAddCustomerActivity";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.adView)
    AdView adView;
    /**
     * Created in initData; the search watcher reads this field on every edit, so it must be set
     * before any text changes.
     */
    CustomerAdapter adapter;

    @Override
    public void initPresenter() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_invoice_add_customer;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    @Override
    public void initData() {
        RealmResults<Customer> customers = new DatabaseHelper().findAll(Customer.class);
        adapter = new CustomerAdapter(customers, getApplicationContext());
        adapter.registerCallBack(callBack);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters with the whole current text each time, not just the span that changed.
                adapter.filter(s.toString());
            }
        });
    }

    @Override
    public void bindData() {
        TallaTorAdmob.getInstance().initBanner(adView);
    }

    /**
     * Posting sticky keeps the last CustomerEvent in EventBus, so a subscriber that registers
     * after this screen closes still receives the chosen customer.
     */
    TallaTorCallBack<Customer> callBack = new TallaTorCallBack<Customer>() {
        @Override
        public void callBack(Customer value) {
            Log.d(TAG, "callBack with name = " + value.getName());
            CustomerEvent customerEvent = new CustomerEvent(value);
            EventBus.getDefault().postSticky(customerEvent);
            doFinish();
        }
    };

    private void doFinish() {
        this.finish();
    }

    /**
     * Opens the customer editor tagged with the add-customer action and finishes this screen, so
     * going back from the editor does not land on this picker again.
     */
    @OnClick(R.id.fabAdd)
    void doFabAdd() {
        Intent intent = new Intent(this, CustomerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INVOICE_ACTION", InvoiceEnum.INVOICE_ADD_CUSTOMER.getValue());
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }
}
