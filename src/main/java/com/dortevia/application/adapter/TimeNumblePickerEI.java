package com.dortevia.application.adapter;

/**
 * Hears the value picked in a TimeNumberPickerView.
 */
public interface TimeNumblePickerEI {
    void numberPickerDidSelected(int value);
}
