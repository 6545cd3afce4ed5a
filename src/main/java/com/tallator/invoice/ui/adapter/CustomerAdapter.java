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

/**
 * Customer rows: name and phone number, a tap on the row and a tap on the call icon. The Customers
 * tab keeps one adapter for its whole life and relies on the results being live, so the adapter
 * keeps the results and the filter text and works out the rows from them on every read.
 */
public class CustomerAdapter extends LiveFilterAdapter<Customer, CustomerAdapter.ViewHolder> {

    private TallaTorCallBack<Customer> callBackPhoneNumber;

    public CustomerAdapter(RealmResults<Customer> customers, Context context) {
        super(customers);
    }

    /**
     * The call icon shows only once this is registered; the customer picker never registers it.
     */
    public void registerCallBackPhoneNumber(TallaTorCallBack<Customer> callBackPhoneNumber) {
        this.callBackPhoneNumber = callBackPhoneNumber;
        notifyDataSetChanged();
    }

    /**
     * Keeps the customers whose name holds the text.
     */
    @Override
    boolean matches(Customer customer, String text) {
        return holds(customer.getName(), text);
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
