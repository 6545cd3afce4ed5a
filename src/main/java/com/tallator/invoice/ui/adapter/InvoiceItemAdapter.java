/*
 * Shows each line of an invoice's item list and reports a tapped line through a registered
 * callback. The adapter keeps a reference to the caller's list rather than a copy, so rows are
 * read straight from it at bind time, and the caller must call notifyDataSetChanged after changing
 * it for the screen to follow.
 */
package com.tallator.invoice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallator.beeinccore.utils.SharedReferenceUtil;
import com.tallator.beeinccore.utils.StringUtil;
import com.tallator.invoice.R;
import com.tallator.invoice.callback.TallaTorCallBack;
import com.tallator.invoice.config.Config;
import com.tallator.invoice.model.Item;

import java.util.List;

/**
 * The lines of the invoice being edited: name, "quantity x price" and the line total. The list is
 * the invoice's own, which InvoiceActivity changes in place before calling notifyDataSetChanged.
 */
public class InvoiceItemAdapter extends RecyclerView.Adapter<InvoiceItemAdapter.ViewHolder> {

    private final List<Item> items;
    private final String currencySymbol;
    private TallaTorCallBack<Item> callBack;

    public InvoiceItemAdapter(List<Item> items, Context context) {
        this.items = items;
        // Read once here, so a currency symbol changed later in the settings shows only in an
        // adapter built afterwards.
        currencySymbol = SharedReferenceUtil.read(context, Config.CURRENCY_SYMBOL, Config.CURRENCY_SYMBOL_DEFAULT);
    }

    /**
     * Until this is called, taps on a row do nothing; a later call replaces the earlier callback,
     * even for rows already bound.
     */
    public void registerCallBack(TallaTorCallBack<Item> callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Item item = items.get(position);
        holder.txtName.setText(item.getName());
        // Only the price carries the currency symbol; the quantity is a bare number.
        holder.txtQuantityPrice.setText(StringUtil.formatNumber(item.getQuantity()) + " x "
                + StringUtil.formatNumber(item.getPrice(), currencySymbol));
        // The line total is quantity times price before tax and discount, so 2 x 3.5 shows 7; both
        // must be set, since getTotalPrice multiplies them unboxed.
        holder.txtTotal.setText(StringUtil.formatNumber(item.getTotalPrice(), currencySymbol));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.callBack(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtName;
        final TextView txtQuantityPrice;
        final TextView txtTotal;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtQuantityPrice = itemView.findViewById(R.id.txtQuantityPrice);
            txtTotal = itemView.findViewById(R.id.txtTotal);
        }
    }
}
