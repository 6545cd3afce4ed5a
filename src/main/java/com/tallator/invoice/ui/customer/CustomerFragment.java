/*
 * Lists all customers from the database, with a search field, an add button and a tap-to-call
 * action. initData loads the results, builds the adapter with two callbacks and attaches it.
 * Tapping a customer shows an interstitial ad and then opens CustomerActivity for that customer.
 * The phone callback dials the number once CALL_PHONE is granted. onResume refreshes the
 * empty-state panel and the list when the user returns from editing.
 */
package com.tallator.invoice.ui.customer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallator.beeinccore.ads.TallaTorAdmob;
import com.tallator.beeinccore.base.BaseFragment;
import com.tallator.beeinccore.callback.NavigationScreen;
import com.tallator.beeinccore.utils.CommonUtil;
import com.tallator.invoice.R;
import com.tallator.invoice.callback.TallaTorCallBack;
import com.tallator.invoice.config.Config;
import com.tallator.invoice.config.InvoiceEnum;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.model.Customer;
import com.tallator.invoice.ui.adapter.CustomerAdapter;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

public class CustomerFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @BindView(R.id.adView)
    AdView adView;

    @BindView(R.id.lnNoData)
    LinearLayout lnNoData;

    CustomerAdapter adapter;

    /**
     * Live query results passed to the adapter. onResume reads them again instead of running a new
     * query.
     */
    RealmResults<Customer> customers;

    /**
     * Number kept for the permission result, because the request is answered later in
     * onRequestPermissionsResult.
     */
    String phoneNumber;
    /**
     * Init all views
     */
    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Load customers from the database and set up the list.
     */
    @Override
    public void initData() {
        customers =  new DatabaseHelper().findAll(Customer.class);

        // The empty-state panel shows only when there are no customers. The same check runs again
        // in onResume.
        if (customers != null && customers.size() > 0) {
            lnNoData.setVisibility(View.GONE);
        } else {
            lnNoData.setVisibility(View.VISIBLE);
        }
        adapter = new CustomerAdapter(customers,getContext());
        adapter.registerCallBack(new TallaTorCallBack<Customer>() {
            @Override
            public void callBack(Customer value) {
                // Navigation waits for the ad flow, which calls navigationScreen to continue to
                // the edit screen.
                TallaTorAdmob.getInstance().showInterstitialAd(new NavigationScreen() {
                    @Override
                    public void navigationScreen() {
                        startUpdateCustomer(value);
                    }
                });
            }
        });

        adapter.registerCallBackPhoneNumber(new TallaTorCallBack<Customer>() {
            @Override
            public void callBack(Customer value) {
                phoneNumber = value.getPhoneNumber();
                // When the permission is missing, the call is not placed here. It is placed with
                // the saved phoneNumber once the result arrives.
                if (requestPermission()) {
                    CommonUtil.callPhoneNumber(getContext(),value.getPhoneNumber());
                }
            }
        });

        recyclerView.setAdapter(adapter);
        initAds();
    }

    public void initAds() {
        TallaTorAdmob.getInstance().initBanner(adView);
    }

    @OnClick(R.id.fabAdd)
    void doAdd() {
        startCustomerActivity();
    }

    /**
     * No extras are sent, so CustomerActivity sees an id of -1 and a null action and treats the
     * record as new.
     */
    void startCustomerActivity() {
        Intent intent = new Intent(getContext(),CustomerActivity.class);
        getActivity().startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception here is printed and swallowed, so resuming the fragment carries on.
        try {
            // RealmResults update in place, so the count and the rows may have changed while
            // CustomerActivity was open.
            if (customers != null && customers.size() > 0) {
                lnNoData.setVisibility(View.GONE);
            } else {
                lnNoData.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The action and id keys must match what CustomerActivity.initView reads.
     */
    void startUpdateCustomer(Customer customer) {
        Intent intent = new Intent(getContext(),CustomerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INVOICE_ACTION", InvoiceEnum.INVOICE_UPDATE_CUSTOMER.getValue());
        bundle.putInt("ID", customer.getId());
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    /**
     * Init listener all view
     */
    @Override
    public void initListener() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            // Filters again on every edit, using the full current text.
            @Override
            public void afterTextChanged(Editable editable) {
                adapter.filter(editable.toString());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i("cal_phone","call+phone");
        // Dials only when the first requested permission was granted. An empty result array counts
        // as a refusal.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(), "The app was allowed to write to your storage!", Toast.LENGTH_LONG).show();
            CommonUtil.callPhoneNumber(getContext(),phoneNumber);
        } else {
            Toast.makeText(getContext(), "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Init presenter
     */
    @Override
    public void initPresenter() {

    }

    /**
     * @return layout of this fragment
     */
    @Override
    public int setLayoutId() {
        return R.layout.fragment_customer;
    }

    /**
     * Returns true only if CALL_PHONE is already granted. Otherwise it starts the request and
     * returns false.
     */
    private boolean requestPermission() {
        boolean isGranted = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;

        if (!isGranted) {
            // The request is asynchronous, so this method returns false
            // and the result arrives later.
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CALL_PHONE},
                    Config.REQUEST_CALL_PHONE);
        }

        return isGranted;
    }

    public void removeAds() {
        adView.setEnabled(false);
        adView.setVisibility(View.GONE);
    }

}
