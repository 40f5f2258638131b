package com.dortevia.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for simple lists: one layout for every row, or one layout per item kind
 * through QuickMultiSupport. Subclasses fill each row in convert.
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickViewHolder> {
    protected Context mContext;
    protected List<T> mData;
    private int mLayoutId;
    private QuickMultiSupport<T> mMultiSupport;

    public QuickAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        // A null list becomes an empty one, so getItemCount and binding never see null.
        mData = data == null ? new ArrayList<>() : data;
        mLayoutId = layoutId;
    }

    public QuickAdapter(Context context, List<T> data, QuickMultiSupport<T> multiSupport) {
        // The layout id is 0 here; in this mode each layout comes from the items in
        // onCreateViewHolder.
        this(context, data, 0);
        mMultiSupport = multiSupport;
    }

    public abstract void convert(QuickViewHolder holder, T item, int position);

    @Override
    public int getItemViewType(int position) {
        if (mMultiSupport != null) {
            // Items of the same kind share a view type, so they reuse each other's holders.
            return mMultiSupport.getItemViewType(mData.get(position));
        }
        // Single-layout mode: every row has the default view type.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = mLayoutId;
        if (mMultiSupport != null) {
            // 多布局：取第一个该类型条目的布局
            for (T item : mData) {
                if (mMultiSupport.getItemViewType(item) == viewType) {
                    // Every item of one view type must use the same layout, because a holder made
                    // here is later bound to any item of its type.
                    layoutId = mMultiSupport.getLayoutId(item);
                    break;
                }
            }
        }
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new QuickViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position) {
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only in multi mode on a grid. With 3 columns, an isSpan item takes 3 spans and any other
        // item takes 1.
        if (mMultiSupport != null && manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Reads mData when it is called, so it follows lists set by replaceAll.
                    return mMultiSupport.isSpan(mData.get(position)) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Builds and binds the row at position, for callers that want it as a plain view.
     */
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Builds a new holder on every call; convertView is not reused.
        QuickViewHolder holder = onCreateViewHolder(parent, getItemViewType(position));
        onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * 替换全部数据并刷新。The adapter shows the given list itself (never clears it), so passing
     * the list it already shows, or changing that list and calling notifyDataSetChanged, both work.
     */
    public void replaceAll(List<T> data) {
        // Keeps the caller's list itself, not a copy.
        mData = data == null ? new ArrayList<>() : data;
        // A full refresh, so rows are rebound without item animations.
        notifyDataSetChanged();
    }
}
