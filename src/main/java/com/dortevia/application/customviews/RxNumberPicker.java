package com.dortevia.application.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Number wheel of TimeNumberPickerView; the value is only scrolled, never typed, so the
 * keyboard does not open over the picker.
 */
public class RxNumberPicker extends NumberPicker {

    public RxNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inner text field cannot take focus, so the keyboard does not open; scrolling still
        // changes the value.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
