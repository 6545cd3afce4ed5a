package com.tallator.invoice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallator.beeinccore.utils.DateUtil;
import com.tallator.beeinccore.utils.SharedReferenceUtil;
import com.tallator.beeinccore.utils.StringUtil;
import com.tallator.invoice.R;
import com.tallator.invoice.config.Config;
import com.tallator.invoice.model.Invoice;

import io.realm.RealmResults;

/**
 * Invoice rows: number, customer, date and amount due. The rows are worked out from the live
 * results and the filter text on every read; getItemCount() is what the report counts.
 */
public class InvoiceAdapter extends LiveFilterAdapter<Invoice, InvoiceAdapter.ViewHolder> {

    /**
     * Read once: every screen that lists invoices builds a new adapter when it comes back to
     * front, so a pattern or symbol changed in the settings is picked up.
     */
    private final String parternDate;
    private final String currencySymbol;

    public InvoiceAdapter(RealmResults<Invoice> invoices, Context context) {
        super(invoices);
        parternDate = SharedReferenceUtil.read(context, Config.PARTERN_DATE, Config.PARTERN_DATE_DEFAULT);
        currencySymbol = SharedReferenceUtil.read(context, Config.CURRENCY_SYMBOL, Config.CURRENCY_SYMBOL_DEFAULT);
    }

    /**
     * Keeps the invoices whose number or customer name holds the text.
     */
    @Override
    boolean matches(Invoice invoice, String text) {
        return holds(invoice.getInvoiceNumber(), text) || holds(customerName(invoice), text);
    }

    /**
     * Deleting a customer clears the link, so an invoice may be left without one.
     */
    private static String customerName(Invoice invoice) {
        if (invoice.getCustomer() == null || invoice.getCustomer().getName() == null) {
            return "";
        }
        return invoice.getCustomer().getName();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Invoice invoice = rows().get(position);
        holder.txtInvoiceNumber.setText(invoice.getInvoiceNumber());
        holder.txtCustomerName.setText(customerName(invoice));
        holder.txtDate.setText(DateUtil.convetDateToString(invoice.getDate(), parternDate));
        holder.txtAmountDue.setText(StringUtil.formatNumber(invoice.getAmountDue(), currencySymbol));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.callBack(invoice);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtInvoiceNumber;
        final TextView txtCustomerName;
        final TextView txtDate;
        final TextView txtAmountDue;

        ViewHolder(View itemView) {
            super(itemView);
            txtInvoiceNumber = itemView.findViewById(R.id.txtInvoiceNumber);
            txtCustomerName = itemView.findViewById(R.id.txtCustomerName);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtAmountDue = itemView.findViewById(R.id.txtAmountDue);
        }
    }
}
