/*
 * Lists every stored invoice with a search box, an empty-state panel and a banner. initData
 * reloads the invoices, shows or hides the empty panel, builds a new adapter and sets up the
 * banner. onResume repeats all of this, so changes to stored invoices show up when the list comes
 * back into view. Opening an invoice, or starting a new one from the add button, first goes
 * through TallaTorAdmob's interstitial step and then launches InvoiceActivity.
 */
package com.tallator.invoice.ui.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallator.beeinccore.ads.TallaTorAdmob;
import com.tallator.beeinccore.base.BaseFragment;
import com.tallator.beeinccore.callback.NavigationScreen;
import com.tallator.invoice.R;
import com.tallator.invoice.callback.TallaTorCallBack;
import com.tallator.invoice.config.InvoiceEnum;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.model.Invoice;
import com.tallator.invoice.ui.adapter.InvoiceAdapter;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

public class InvoiceFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.lnNoData)
    LinearLayout lnNoData;
    InvoiceAdapter adapter;

    @Override
    public void initPresenter() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_invoice;
    }

    /**
     * Replaced on each initData call with a fresh query of all invoices.
     */
    RealmResults<Invoice> invoices;

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData() {

        invoices = new DatabaseHelper().findAll(Invoice.class);


        // The empty panel follows the full query, not the search filter, so a search with no
        // matches still keeps it hidden while invoices exist.
        if (invoices != null && invoices.size() > 0)
            lnNoData.setVisibility(View.GONE);
        else {
            lnNoData.setVisibility(View.VISIBLE);
        }

        // A new adapter is built on every reload; the search watcher reads the field, so it always
        // filters whichever adapter is current.
        adapter = new InvoiceAdapter(invoices, getContext());
        adapter.registerCallBack(new TallaTorCallBack<Invoice>() {
            @Override
            public void callBack(final Invoice value) {
                // Navigation runs inside navigationScreen(), so the invoice opens only when
                // TallaTorAdmob calls back after its interstitial step.
                TallaTorAdmob.getInstance().showInterstitialAd(new NavigationScreen() {
                    @Override
                    public void navigationScreen() {
                        Intent intent = new Intent(getContext(), InvoiceActivity.class);
                        Bundle bundle = new Bundle();
                        // InvoiceActivity receives the tapped invoice's id together with the
                        // update action.
                        bundle.putInt("ID", value.getId());
                        bundle.putString("INVOICE_ACTION", InvoiceEnum.INVOICE_UPDATE_INVOICE.getValue());
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);

        initAds();
    }

    public void initAds() {
        TallaTorAdmob.getInstance().initBanner(adView);
    }

    /**
     * Runs the whole reload on each resume, initBanner included; any exception is printed and
     * swallowed so the list screen stays up.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            initData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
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
                adapter.filter(s.toString());
            }
        });
    }

    /**
     * Turning off the view and setting it to GONE also removes the banner's space from the layout.
     */
    public void removeAds() {
        adView.setEnabled(false);
        adView.setVisibility(View.GONE);
    }

    /**
     * Unlike opening a stored invoice, no extras are sent, so InvoiceActivity gets neither
     * INVOICE_ACTION nor ID.
     */
    @OnClick(R.id.fabAdd)
    void doAdd() {
        TallaTorAdmob.getInstance().showInterstitialAd(new NavigationScreen() {
            @Override
            public void navigationScreen() {
                Intent intent = new Intent(getContext(), InvoiceActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

}
