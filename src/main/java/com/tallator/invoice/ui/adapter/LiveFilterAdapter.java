package com.tallator.invoice.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.tallator.invoice.callback.TallaTorCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list over live query results with a text filter and a tap callback. The lists keep one adapter
 * while the results change underneath, so the rows are worked out from the results and the filter
 * text on every read, never from a stale copy.
 */
public abstract class LiveFilterAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> results;
    private String filterText = "";
    TallaTorCallBack<T> callBack;

    /**
     * Null results, which the database helper gives on error, show as an empty list.
     */
    LiveFilterAdapter(List<T> results) {
        this.results = results;
    }

    public void registerCallBack(TallaTorCallBack<T> callBack) {
        this.callBack = callBack;
    }

    /**
     * Keeps the rows that match the text, ignoring case; an empty text shows them all.
     */
    public void filter(String text) {
        filterText = text == null ? "" : text.toLowerCase();
        notifyDataSetChanged();
    }

    /**
     * Whether row matches text, which is already lower case.
     */
    abstract boolean matches(T row, String text);

    /**
     * Whether value holds text (lower case), ignoring case; a null value holds nothing.
     */
    static boolean holds(String value, String text) {
        return value != null && value.toLowerCase().contains(text);
    }

    List<T> rows() {
        if (results == null) {
            return Collections.emptyList();
        }
        if (filterText.isEmpty()) {
            return results;
        }
        List<T> rows = new ArrayList<>();
        for (T row : results) {
            if (matches(row, filterText)) {
                rows.add(row);
            }
        }
        return rows;
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }
}
