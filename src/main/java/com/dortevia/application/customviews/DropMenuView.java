package com.dortevia.application.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.dortevia.application.adapter.DropMenuAdapter;
import com.dortevia.icannetzero.R;

/**
 * Drop-down selector: the title shows the chosen row; tapping it opens the rows the
 * DropMenuAdapter supplies, and a tapped row is handed to the adapter's selectTabView.
 */
public class DropMenuView extends LinearLayout {

    private TextView titleTView;
    private LinearLayout itemsLayout;
    private DropMenuAdapter dropMenuAdapter;
    /**
     * The chosen index. It starts at 0, so the first row's text shows once an adapter is set.
     */
    private int currentValue = 0;

    public DropMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_drop_menu, this, true);
        titleTView = findViewById(R.id.dropdown_menu_title);
        itemsLayout = findViewById(R.id.dropdown_menu_item);
        // The arrow sits at the end side of the title.
        titleTView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ResourcesCompat.getDrawable(getResources(), R.mipmap.drop_down, null), null);
        titleTView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title again closes the list.
                itemsLayout.setVisibility(itemsLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    /**
     * Builds one row a position from the adapter and shows the current one in the title.
     */
    public void setDropMenuAdapter(DropMenuAdapter adapter) {
        dropMenuAdapter = adapter;
        // Setting a new adapter replaces the rows instead of adding to them.
        itemsLayout.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View itemView = adapter.getContentMenuView(i, itemsLayout);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list closes before the adapter is told. itemView is null when the row is
                    // not a TextView.
                    itemsLayout.setVisibility(GONE);
                    dropMenuAdapter.selectTabView(position, titleTView,
                            itemView instanceof TextView ? (TextView) itemView : null);
                }
            });
            itemsLayout.addView(itemView);
        }
        // currentValue is kept from before, so the title shows that index among the new rows.
        updateTitle();
    }

    /**
     * Marks position as chosen without calling the adapter back, so selectTabView may call it.
     * A position with no row keeps the title as it is.
     */
    public void setCurrentSelected(int position) {
        // An out-of-range position is still stored and returned by getCurrentValue; only the title
        // stays as it is.
        currentValue = position;
        updateTitle();
    }

    public int getCurrentValue() {
        return currentValue;
    }

    private void updateTitle() {
        // Negative or too-large indexes and rows that are not TextViews leave the title unchanged.
        if (currentValue >= 0 && currentValue < itemsLayout.getChildCount()
                && itemsLayout.getChildAt(currentValue) instanceof TextView) {
            titleTView.setText(((TextView) itemsLayout.getChildAt(currentValue)).getText());
        }
    }
}
