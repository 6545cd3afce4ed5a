/*
 * Lists the catalogue items it is given as name-and-price rows, narrowed by the filter text kept
 * in LiveFilterAdapter, and calls back with the tapped item. Each bind and each count asks rows()
 * again, which walks the whole result set when a filter is on.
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
import com.tallator.invoice.model.Item;
import com.tallator.invoice.config.Config;

import io.realm.RealmResults;

/**
 * Catalogue item rows: name and price. The rows are worked out from the live results and the
 * filter text on every read, so they never hold a stale copy.
 */
public class ItemAdapter extends LiveFilterAdapter<Item, ItemAdapter.ViewHolder> {

    private final String currencySymbol;

    public ItemAdapter(RealmResults<Item> items, Context context) {
        super(items);
        // Read once when the adapter is built, so a later change of currency symbol needs a new
        // adapter.
        currencySymbol = SharedReferenceUtil.read(context, Config.CURRENCY_SYMBOL, Config.CURRENCY_SYMBOL_DEFAULT);
    }

    /**
     * Keeps the items whose name holds the text.
     */
    @Override
    boolean matches(Item item, String text) {
        // An item with no name never matches a non-empty filter.
        return holds(item.getName(), text);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes the filtered rows, not the results: with Pen, Paper and Ink and the
        // filter "p", position 1 is Paper.
        final Item item = rows().get(position);
        holder.txtName.setText(item.getName());
        holder.txtPrice.setText(StringUtil.formatNumber(item.getPrice(), currencySymbol));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at tap time, so one registered after binding still gets the
                // taps.
                if (callBack != null) {
                    callBack.callBack(item);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtName;
        final TextView txtPrice;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtPrice = itemView.findViewById(R.id.txtPrice);
        }
    }
}
