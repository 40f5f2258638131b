package com.dortevia.application.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Supplies the rows of a DropMenuView and hears which one was picked.
 */
public interface DropMenuAdapter {
    /**
     * DropMenuView builds this many rows once, in setDropMenuAdapter.
     */
    int getCount();

    /**
     * The title can show this row's text only when the row is a TextView.
     */
    View getContentMenuView(int position, ViewGroup parent);

    /**
     * Called when the row at position is chosen; titleParentView is the menu's title, itemView the
     * chosen row.
     */
    void selectTabView(int position, TextView titleParentView, TextView itemView);
}
