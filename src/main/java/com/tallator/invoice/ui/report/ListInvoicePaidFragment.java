/*
 * Shows a vertical list of either paid or unpaid invoices for a date range. The type string is
 * stored in the arguments bundle by the one-argument constructor and read back in onCreate, so it
 * survives recreation through the empty constructor. initView gives the list a linear layout. The
 * hosting screen then calls refreshAdapter with a range: it queries the database for that type and
 * range, replaces the adapter and returns the row count.
 */
package com.tallator.invoice.ui.report;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tallator.beeinccore.base.BaseFragment;
import com.tallator.invoice.R;
import com.tallator.invoice.config.Config;
import com.tallator.invoice.database.InvoiceDBHelper;
import com.tallator.invoice.model.Invoice;
import com.tallator.invoice.ui.adapter.InvoiceAdapter;

import io.realm.RealmResults;

import java.util.Date;

public class ListInvoicePaidFragment extends BaseFragment implements  Config {

    InvoiceAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * "PAID" selects the paid query; any other value, including null, selects the unpaid query.
     */
    String invoiceType;

    /**
     * The framework recreates a fragment through this one, for instance after a rotation, and
     * hands back its arguments; onCreate reads the type from them.
     */
    public ListInvoicePaidFragment() {
    }

    /**
     * Keeps the type in the field and in the arguments; only the arguments reach the instance the
     * framework recreates.
     */
    public ListInvoicePaidFragment(String invoiceType){
        this.invoiceType = invoiceType;
        Bundle arguments = new Bundle();
        arguments.putString("invoiceType", invoiceType);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to have been set; after recreation they are the ones saved by the
        // one-argument constructor.
        invoiceType = getArguments().getString("invoiceType");
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_list_invoice;
    }

    @Override
    public void initView() {
        Log.d("ListInvoicePaidFragment","initView recyclerView");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }



    /**
     * Builds a new adapter on each call instead of updating the old one, and needs the bound
     * recyclerView, so the fragment's view must already exist.
     */
    public Integer refreshAdapter(Date fromDate, Date toDate){
        // Calling equals on the literal keeps a null type from throwing; null falls to the unpaid
        // branch.
        if("PAID".equals(invoiceType)){
            RealmResults<Invoice> items = new InvoiceDBHelper().findPaidBy(Invoice.class,fromDate,toDate);

            adapter = new InvoiceAdapter(items,getContext());
        }
        else {
            RealmResults<Invoice> items = new InvoiceDBHelper().findUnPaidBy(Invoice.class,fromDate,toDate);

            adapter = new InvoiceAdapter(items,getContext());
        }
        recyclerView.setAdapter(adapter);
        return adapter.getItemCount();
    }
}
