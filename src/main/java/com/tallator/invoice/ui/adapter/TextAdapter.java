package com.tallator.invoice.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallator.invoice.R;
import com.tallator.invoice.callback.TallaTorCallBack;
import com.tallator.invoice.config.SelectListEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * The select list's entries, with a search filter. A tap calls back with the entry's text, except
 * for the DATE type: its callers parse the answer as a CacheHelper key, so it calls back with the
 * entry's index in the whole list, which stays right while a filter is on.
 */
public class TextAdapter extends RecyclerView.Adapter<TextAdapter.ViewHolder> {

    private final List<String> data;
    private final String type;
    /**
     * Indexes into data of the entries that pass the filter.
     */
    private final List<Integer> rows = new ArrayList<>();
    private TallaTorCallBack<String> callBack;

    public TextAdapter(List<String> data, String type) {
        this.data = data;
        this.type = type;
        filter("");
    }

    public void registerCallBack(TallaTorCallBack<String> callBack) {
        this.callBack = callBack;
    }

    /**
     * Keeps the entries that hold the text, ignoring case; an empty text shows them all.
     */
    public void filter(String text) {
        String filterText = text == null ? "" : text.toLowerCase();
        rows.clear();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).toLowerCase().contains(filterText)) {
                rows.add(i);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final int index = rows.get(position);
        holder.txtText.setText(data.get(index));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack == null) {
                    return;
                }
                if (SelectListEnum.DATE.getValue().equals(type)) {
                    callBack.callBack(String.valueOf(index));
                } else {
                    callBack.callBack(data.get(index));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtText;

        ViewHolder(View itemView) {
            super(itemView);
            txtText = itemView.findViewById(R.id.txtText);
        }
    }
}
