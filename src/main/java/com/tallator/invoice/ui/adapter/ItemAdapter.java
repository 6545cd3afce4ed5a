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
import com.tallator.invoice.model.Item;
import com.tallator.invoice.config.Config;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Catalogue item rows: name and price. The rows are worked out from the live results and the
 * filter text on every read, so they never hold a stale copy.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    private final RealmResults<Item> items;
    private final String currencySymbol;
    private String filterText = "";
    private TallaTorCallBack<Item> callBack;

    /**
     * Null results, which the database helper gives on error, show as an empty list.
     */
    public ItemAdapter(RealmResults<Item> items, Context context) {
        this.items = items;
        currencySymbol = SharedReferenceUtil.read(context, Config.CURRENCY_SYMBOL, Config.CURRENCY_SYMBOL_DEFAULT);
    }

    public void registerCallBack(TallaTorCallBack<Item> callBack) {
        this.callBack = callBack;
    }

    /**
     * Keeps the items whose name holds the text, ignoring case; an empty text shows them all.
     */
    public void filter(String text) {
        filterText = text == null ? "" : text.toLowerCase();
        notifyDataSetChanged();
    }

    private List<Item> rows() {
        if (items == null) {
            return Collections.emptyList();
        }
        if (filterText.isEmpty()) {
            return items;
        }
        List<Item> rows = new ArrayList<>();
        for (Item item : items) {
            if (item.getName() != null && item.getName().toLowerCase().contains(filterText)) {
                rows.add(item);
            }
        }
        return rows;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Item item = rows().get(position);
        holder.txtName.setText(item.getName());
        holder.txtPrice.setText(StringUtil.formatNumber(item.getPrice(), currencySymbol));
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
        return rows().size();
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
