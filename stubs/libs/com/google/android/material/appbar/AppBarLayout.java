// Stand-in for Material Components' AppBarLayout. The registry serves Material, but its res does
// not pass aapt1 (1.9 uses <macro>, 1.4 forward @id references), and the app uses none of it;
// but SmartRefreshLayout's DesignUtil names it and its OnOffsetChangedListener when it looks for
// a CoordinatorLayout around the list, so the type must exist to be loaded.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        super(context);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        // Kept but never called; the real layout reports each scroll offset.
        listeners.add(listener);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
