// Stand-in for Material's AppBarLayout, the one class of that library SmartRefreshLayout names: it
// checks whether its content sits in a CoordinatorLayout with an AppBarLayout and then follows
// the bar's offset. The app has no such bar; this lets SmartRefreshLayout's classes load and
// keeps the listeners it is given, telling them of no offset since nothing scrolls it.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.remove(listener);
    }

    /** How far the bar scrolls: its height, as it scrolls away whole. */
    public int getTotalScrollRange() {
        return getHeight();
    }
}
