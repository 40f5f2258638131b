/*
 * Caches the child views of one row by view id, so rebinding a recycled row skips repeated
 * findViewById calls. Every setter finds its view through getView and returns this holder, so
 * calls can be chained inside QuickAdapter's convert.
 */
package com.dortevia.application.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of QuickAdapter; child views are looked up once and kept by id.
 */
public class QuickViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public QuickViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The first call for an id searches the row and stores the result. Later calls return the
        // stored view. If the search finds nothing, null is stored, so the next call searches
        // again.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The type comes from the caller's variable, so a wrong type only fails where the result
        // is assigned.
        return (T) view;
    }

    public QuickViewHolder setText(int viewId, CharSequence text) {
        // viewId must name a TextView in this row; no check is made.
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public QuickViewHolder setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    /**
     * @param visibility View.VISIBLE, View.INVISIBLE or View.GONE
     */
    public QuickViewHolder setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /**
     * 整行点击
     */
    public QuickViewHolder setOnClickListener(View.OnClickListener listener) {
        // The overload without an id sets the listener on the whole row. The one below sets it
        // only on that child.
        itemView.setOnClickListener(listener);
        return this;
    }

    public QuickViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * 整行长按
     */
    public QuickViewHolder setOnLongClickListener(View.OnLongClickListener listener) {
        itemView.setOnLongClickListener(listener);
        return this;
    }
}
