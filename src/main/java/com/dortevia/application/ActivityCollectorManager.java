package com.dortevia.application;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live screens in the order they were opened (index 0 is the root), so the app can go
 * back several screens at once and show or hide the offline banner on every screen.
 */
public class ActivityCollectorManager {
    /**
     * Screens in the order they were opened, with the newest last.
     */
    public static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        // Removes the first matching entry; a screen that is not in the list changes nothing.
        activities.remove(activity);
    }

    /**
     * 关闭当前界面，回到上一个界面
     */
    public static void backToPreviousActivity() {
        if (!activities.isEmpty()) {
            // With no screens this does nothing.
            activities.get(activities.size() - 1).finish();
        }
    }

    /**
     * 只保留根界面
     */
    public static void backToRootActivity() {
        // With count equal to size, index is 0, so every screen but the root is finished. For
        // example, with 4 screens it finishes indexes 3, 2 and 1.
        backToDesignatedActivity(activities.size());
    }

    /**
     * Goes back count screens: finishes the top count screens (the current one included), never
     * the root, so the screen below them shows again.
     */
    public static void backToDesignatedActivity(int count) {
        // For example, with 5 screens and a count of 2, index is 2 and the screens at 4 and 3
        // close. A count of 0 or less closes nothing.
        int index = Math.max(0, activities.size() - 1 - count);
        for (int i = activities.size() - 1; i > index; i--) {
            activities.get(i).finish();
        }
    }

    public static void showNotNetWorkTip() {
        // Works on a copy, so adding or removing a screen during the loop cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showNotNetWorkTip();
            }
        }
    }

    public static void hideNotNetWorkTip() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).hideNotNetWorkTip();
            }
        }
    }
}
