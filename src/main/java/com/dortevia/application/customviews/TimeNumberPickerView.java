/*
 * Shows a numeric picker with an optional plus/minus toggle and writes the chosen number back into
 * whichever TextView the caller registered. The constructor reads layout attributes before wiring
 * the child views, so the picker's range and mode are fixed once, at construction. On confirm, the
 * value goes first to the optional TimeNumblePickerEI listener and then, formatted, into the
 * registered TextView. Both cancel and confirm only make the view invisible.
 * setNumberPickerWithString and setNumberPickerShowValue preload the picker. setCurrentClickedEdit
 * must have been called before confirm is tapped, because the confirm handler writes to that view
 * directly.
 */
package com.dortevia.application.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortevia.application.adapter.TimeNumblePickerEI;
import com.dortevia.icannetzero.R;

public class TimeNumberPickerView extends ConstraintLayout {

    private RxNumberPicker numberPicker;
    private Button cancelBtn;
    private Button sureBtn;
    private TextView currentClickedEdit;
    private TextView nz_plus_minus_tView;
    private TextView nz_minute_textView;

    /**
     * Sign state, flipped by the sign label and set by setNumberPickerWithString; it only changes
     * the output when mIsNumHaveMinus is true.
     */
    private boolean isCurrentPlus = true;
    private boolean mIsNumHaveMinus = false;
    private boolean mIsTimePicker = true;

    private int mStartValue = 0;
    private int mEndValue = 23;

    private TimeNumblePickerEI numbPickerEI;
    public void setNumbPickerEI(TimeNumblePickerEI numbPickerEI) {
        this.numbPickerEI = numbPickerEI;
    }

    public boolean isCurrentPlus() {
        return isCurrentPlus;
    }

    /**
     * Only stores the value: the picker's minimum was applied during construction, so a later call
     * changes the range check in setNumberPickerShowValue but not the picker itself.
     */
    public void setmStartValue(int mStartValue) {
        this.mStartValue = mStartValue;
    }

    public void setCurrentClickedEdit(TextView currentClickedEdit) {
        this.currentClickedEdit = currentClickedEdit;
    }

    public TimeNumberPickerView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.time_number_picker_merge,this,true);
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.TimeNumberPickerView);
        if (a != null) {
            mIsTimePicker = a.getBoolean(R.styleable.TimeNumberPickerView_isTimePicker,true);
            mIsNumHaveMinus = a.getBoolean(R.styleable.TimeNumberPickerView_isNumHaveMinus,false);
            // startValue is read as a float and truncated, so 2.9 gives 2, while endValue is read
            // as an integer.
            mStartValue = (int) a.getFloat(R.styleable.TimeNumberPickerView_startValue,0);
            mEndValue = a.getInteger(R.styleable.TimeNumberPickerView_endValue,23);
        }

        // Runs after the attributes are read because it applies mStartValue and mEndValue to the
        // picker.
        initCustomNumberPickerViews(context, attrs);
    }

    private void initCustomNumberPickerViews(final Context context, AttributeSet attrs)
    {
        numberPicker = (RxNumberPicker)findViewById(R.id.nz_number_hour_picker);
        nz_minute_textView = (TextView)findViewById(R.id.nz_minute_textView);
        nz_plus_minus_tView = (TextView)findViewById(R.id.nzp_plus_minus_tView);

        cancelBtn = (Button) findViewById(R.id.nz_picker_cancel_btn);
        sureBtn = (Button) findViewById(R.id.nz_picker_sure_btn);

        // Both branches set the same maximum; plain-number mode differs only by blanking the
        // minute label.
        if (mIsTimePicker) {
            numberPicker.setMaxValue(mEndValue);
        }else {
            numberPicker.setMaxValue(mEndValue);
            nz_minute_textView.setText("");
        }
        numberPicker.setMinValue(mStartValue);

        if (mIsNumHaveMinus) {
            nz_plus_minus_tView.setVisibility(View.VISIBLE);
        }

        // Flips the label text and isCurrentPlus together, so the label always shows the sign that
        // confirm will apply.
        nz_plus_minus_tView.setOnClickListener(v -> {
            if (isCurrentPlus) {
                nz_plus_minus_tView.setText("-");
            }else {
                nz_plus_minus_tView.setText("+");
            }
            isCurrentPlus = !isCurrentPlus;
        });

        cancelBtn.setOnClickListener(v -> {
            hideView();
        });

        sureBtn.setOnClickListener(v -> {
            // The listener receives the raw, unsigned picker value; the minus sign is only added
            // to the text written below.
            if (numbPickerEI != null) {
                numbPickerEI.numberPickerDidSelected(numberPicker.getValue());
            }
            String temStr = String.valueOf(numberPicker.getValue());
            // With minus selected, a picked 7 becomes "-7 : 00" in time mode and "-7" in number
            // mode.
            if (mIsTimePicker) {
                if (mIsNumHaveMinus && !isCurrentPlus) {
                    temStr = "-" + temStr;
                }
                currentClickedEdit.setText(temStr + " : 00");
            }else {
                currentClickedEdit.setText(mIsNumHaveMinus && !isCurrentPlus ? "-" + temStr : temStr);
            }

            hideView();
        });
    }

    private void hideView() {
        setVisibility(View.INVISIBLE);
    }

    /**
     * Parses text in the form the confirm handler writes back into the picker. With minus allowed,
     * "-7 : 00" sets the sign to minus, drops the first character to get "7 : 00", splits on the
     * colon and selects 7. Any text containing "--" selects 0 and leaves the sign untouched. Empty
     * text also selects 0. Text that is still not a number after stripping makes Integer.valueOf
     * throw NumberFormatException.
     */
    public void setNumberPickerWithString(String itemStr)
    {
        if (itemStr.contains("--")) {
            numberPicker.setValue(0);
            return;
        }else if (mIsNumHaveMinus) {
            if (itemStr.contains("-")) {
                nz_plus_minus_tView.setText("-");
                // Only the first character is removed, so the minus must lead the string.
                itemStr = itemStr.substring(1,itemStr.length());
                isCurrentPlus = false;
            }else {
                nz_plus_minus_tView.setText("+");
                isCurrentPlus = true;
            }
        }

        if (itemStr.contains(":")) {
            String[] items = itemStr.split(":");
            numberPicker.setValue(Integer.valueOf(items[0].trim()));
        }else if (itemStr != null && itemStr.length() >= 1) {
            numberPicker.setValue(Integer.valueOf(itemStr));
        }else {
            numberPicker.setValue(0);
        }
    }

    /**
     * Out-of-range values fall back to 0. Time mode accepts mStartValue to mEndValue and number
     * mode accepts 0 to mEndValue, so with a time range of 5 to 23 a value of 30 selects 0.
     */
    public void setNumberPickerShowValue(int value) {
        if (mIsTimePicker) {
            if (value >= mStartValue && value <= mEndValue) {
                numberPicker.setValue(value);
            }else {
                numberPicker.setValue(0);
            }
        }else {
            if (value >= 0 && value <= mEndValue) {
                numberPicker.setValue(value);
            }else {
                numberPicker.setValue(0);
            }
        }

    }


}
