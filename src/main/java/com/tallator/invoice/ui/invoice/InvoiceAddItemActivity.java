/*
 * Shows a searchable list of stored items of the config type for adding to an invoice. Tapping an
 * item opens ItemActivity with the add-item action and that item's id. The add button opens it
 * with the add-new-item action and an id of -1. Both paths finish this screen right after starting
 * the editor.
 */
package com.tallator.invoice.ui.invoice;

import android.content.Intent;
import android.os.Bundle;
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
import com.tallator.invoice.config.InvoiceEnum;
import com.tallator.invoice.config.ItemEnum;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.model.Item;
import com.tallator.invoice.ui.adapter.ItemAdapter;
import com.tallator.invoice.ui.item.ItemActivity;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

public class InvoiceAddItemActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    /**
     * Built in initData and read by the search watcher on every edit, so it must exist before any
     * text changes.
     */
    ItemAdapter adapter;
    @BindView(R.id.adView)
    AdView adView;

    @Override
    public void initPresenter() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_invoice_add_item;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    @Override
    public void initData() {

        // Only items whose type matches ItemEnum.CONFIG are listed, not every stored Item.
        RealmResults<Item> items = new DatabaseHelper().findByType(Item.class, ItemEnum.CONFIG.getValue());

        adapter = new ItemAdapter(items, getApplicationContext());
        adapter.registerCallBack(new TallaTorCallBack<Item>() {
            @Override
            public void callBack(Item value) {
                // Starting the editor first and finishing afterwards means going back from the
                // editor skips this picker.
                startItemActivity(InvoiceEnum.INVOICE_ADD_ITEM.getValue(), value.getId());
                doFinish();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void doFinish() {
        finish();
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

    @Override
    public void bindData() {
        TallaTorAdmob.getInstance().initBanner(adView);
    }

    @OnClick(R.id.fabAdd)
    void addItem() {
        // -1 is sent as the ID because no stored item was chosen here.
        startItemActivity(InvoiceEnum.INVOICE_ADD_NEW_ITEM.getValue(), -1);
        this.finish();
    }

    /**
     * Both extras go into one Bundle under the keys INVOICE_ACTION and ID, so ItemActivity has to
     * read them with the same names and types, a String and an int.
     */
    void startItemActivity(String action, int id) {
        Intent intent = new Intent(getApplicationContext(), ItemActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INVOICE_ACTION", action);
        bundle.putInt("ID", id);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
