/*
 * Lists the catalog items (type CONFIG) stored in the database and opens ItemActivity to add or
 * edit one. initData queries the items, toggles the empty-state row and builds a fresh
 * ItemAdapter; onResume runs it again, so the list reflects changes saved in ItemActivity after it
 * finishes. Tapping a row starts ItemActivity in ITEM_UPDATE_ITEM mode with the item's id, and the
 * add button shows an interstitial ad before starting it in ITEM_ADD mode. Text typed in the
 * search box is passed to the adapter's filter.
 */
package com.tallator.invoice.ui.item;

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
import com.tallator.invoice.config.ItemEnum;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.model.Item;
import com.tallator.invoice.ui.adapter.ItemAdapter;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

public class ItemFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.lnNoData)
    LinearLayout lnNoData;

    ItemAdapter adapter;
    RealmResults<Item> items;


    @Override
    public int setLayoutId() {
        return R.layout.fragment_item;
    }


    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData() {
        // Only rows of the CONFIG type are listed.
        items = new DatabaseHelper().findByType(Item.class, ItemEnum.CONFIG.getValue());
        // An empty or null result shows the no-data row, but the adapter is still created with
        // that result.
        if (items == null || items.size() <= 0) {
            lnNoData.setVisibility(View.VISIBLE);
        } else {
            lnNoData.setVisibility(View.GONE);
        }
        adapter = new ItemAdapter(items, getContext());
        // The callback receives the tapped item and opens it for editing.
        adapter.registerCallBack(new TallaTorCallBack<Item>() {
            @Override
            public void callBack(Item item) {
                startUpdateItem(item);
            }
        });
        recyclerView.setAdapter(adapter);
        initAds();
    }

    public void initAds() {
        TallaTorAdmob.getInstance().initBanner(adView);
    }

    void startUpdateItem(Item item) {
        Intent starter = new Intent(getContext(), ItemActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INVOICE_ACTION", InvoiceEnum.ITEM_UPDATE_ITEM.getValue());
        // ItemActivity loads the stored row with this id; without it the default of -1 would make
        // the edit look like a new item.
        bundle.putInt("ID", item.getId());
        starter.putExtras(bundle);
        getActivity().startActivity(starter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData builds a new adapter and banner on every resume; any exception is printed and
        // swallowed so resuming does not crash.
        try {
            initData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void initPresenter() {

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
            public void afterTextChanged(Editable editable) {
                // This calls the adapter from the latest initData on every edit, including when
                // the box is cleared.
                adapter.filter(editable.toString());
            }
        });
    }

    @OnClick(R.id.fabAdd)
    void addItem() {
        // ItemActivity opens only when the ad flow calls the navigation callback.
        TallaTorAdmob.getInstance().showInterstitialAd(new NavigationScreen() {
            @Override
            public void navigationScreen() {
                startItemActivity();
            }
        });
    }

    void startItemActivity() {
        Intent starter = new Intent(getContext(), ItemActivity.class);
        Bundle bundle = new Bundle();
        // No "ID" extra is put, so ItemActivity sees -1 and starts from the extras' defaults and
        // the configured tax.
        bundle.putString("INVOICE_ACTION", InvoiceEnum.ITEM_ADD.getValue());
        starter.putExtras(bundle);
        getActivity().startActivity(starter);
    }

    public void removeAds() {
        adView.setEnabled(false);
        adView.setVisibility(View.GONE);
    }
}
