package com.tallator.invoice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.tallator.invoice.R;
import com.tallator.invoice.callback.TallaTorCallBack;
import com.tallator.invoice.model.Customer;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Customer rows: name and phone number, a tap on the row and a tap on the call icon. The Customers
 * tab keeps one adapter for its whole life and relies on the results being live, so the adapter
 * keeps the results and the filter text and works out the rows from them on every read.
 */
public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.ViewHolder> {

    private final RealmResults<Customer> customers;
    private String filterText = "";
    private TallaTorCallBack<Customer> callBack;
    private TallaTorCallBack<Customer> callBackPhoneNumber;

    /**
     * Null results, which the database helper gives on error, show as an empty list.
     */
    public CustomerAdapter(RealmResults<Customer> customers, Context context) {
        this.customers = customers;
    }

    public void registerCallBack(TallaTorCallBack<Customer> callBack) {
        this.callBack = callBack;
    }

    /**
     * The call icon shows only once this is registered; the customer picker never registers it.
     */
    public void registerCallBackPhoneNumber(TallaTorCallBack<Customer> callBackPhoneNumber) {
        this.callBackPhoneNumber = callBackPhoneNumber;
        notifyDataSetChanged();
    }

    /**
     * Keeps the customers whose name holds the text, ignoring case; an empty text shows them all.
     */
    public void filter(String text) {
        filterText = text == null ? "" : text.toLowerCase();
        notifyDataSetChanged();
    }

    private List<Customer> rows() {
        if (customers == null) {
            return Collections.emptyList();
        }
        if (filterText.isEmpty()) {
            return customers;
        }
        List<Customer> rows = new ArrayList<>();
        for (Customer customer : customers) {
            if (customer.getName() != null && customer.getName().toLowerCase().contains(filterText)) {
                rows.add(customer);
            }
        }
        return rows;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context carries the activity theme; callers may hand in the application's.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Customer customer = rows().get(position);
        holder.txtName.setText(customer.getName());
        holder.txtPhoneNumber.setText(customer.getPhoneNumber());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.callBack(customer);
                }
            }
        });
        holder.aivCall.setVisibility(callBackPhoneNumber != null ? View.VISIBLE : View.GONE);
        holder.aivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackPhoneNumber != null) {
                    callBackPhoneNumber.callBack(customer);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtName;
        final TextView txtPhoneNumber;
        final AppCompatImageView aivCall;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtPhoneNumber = itemView.findViewById(R.id.txtPhoneNumber);
            aivCall = itemView.findViewById(R.id.aivCall);
        }
    }
}
