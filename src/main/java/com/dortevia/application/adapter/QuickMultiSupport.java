package com.dortevia.application.adapter;

/**
 * Lets a QuickAdapter show items of several kinds: each item names its view type and layout.
 */
public interface QuickMultiSupport<T> {
    int getViewTypeCount();

    /**
     * All items of one type must give the same getLayoutId, because QuickAdapter inflates the
     * first item's layout for all of them.
     */
    int getItemViewType(T data);

    int getLayoutId(T data);

    /**
     * True when the item takes the whole row of a grid.
     */
    boolean isSpan(T data);
}
