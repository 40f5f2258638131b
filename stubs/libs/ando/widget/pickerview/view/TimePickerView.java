// Stand-in for the ando pickerview's TimePickerView: a dialog with a wheel for each field the
// builder's type shows (year, month, day, hours, minutes, seconds) under a cancel and a submit
// button. Fields without a wheel keep the value of the date it was given (or of now). Submit hands
// the time to the builder's OnTimeSelectListener; moving a wheel tells its change listener.
// The picker is always shown in a Dialog window.
package ando.widget.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ando.widget.pickerview.adapter.ArrayWheelAdapter;
import ando.widget.pickerview.builder.TimePickerBuilder;
import ando.widget.wheelview.WheelView;

public class TimePickerView {

    /** The Calendar field behind each wheel, in the builder's type order. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int FIRST_YEAR = 1900;
    private static final int LAST_YEAR = 2100;

    private final TimePickerBuilder builder;
    private final Calendar selected = Calendar.getInstance();
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        if (builder.date != null) {
            selected.setTimeInMillis(builder.date.getTimeInMillis());
        }

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(builder.context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(builder.cancelText, Gravity.START);
        TextView submit = button(builder.submitText, Gravity.END);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);

        LinearLayout wheelRow = new LinearLayout(builder.context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= builder.type.length || !builder.type[i]) {
                continue;
            }
            final int wheelIndex = i;
            WheelView wheel = new WheelView(builder.context);
            // Every wheel except the year turns round here, whereas the library's TimePickerView
            // keeps all wheels non-cyclic unless the builder's cyclic option is turned on; this
            // stub's builder offers no such option.
            wheel.setCyclic(i != 0);
            wheel.setLabel(builder.labels[i]);
            wheel.setOnItemSelectedListener(index -> onWheelMoved(wheelIndex));
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheelRow);
        showOnWheels();

        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            if (builder.timeSelectListener != null) {
                builder.timeSelectListener.onTimeSelect(selected.getTime(), v);
            }
            dialog.dismiss();
        });
    }

    /** Puts date on the wheels. */
    public void setDate(Calendar date) {
        selected.setTimeInMillis(date.getTimeInMillis());
        showOnWheels();
    }

    public void show() {
        dialog.show();
    }


    private TextView button(String text, int gravity) {
        TextView button = new TextView(builder.context);
        button.setText(text);
        button.setTextSize(16f);
        button.setGravity(gravity | Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * builder.context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /** The values wheel i offers: years, months 1-12, the days of the selected month, 0-23, 0-59. */
    private List<String> valuesOf(int i) {
        int first;
        int last;
        switch (FIELDS[i]) {
            case Calendar.YEAR:
                first = FIRST_YEAR;
                last = LAST_YEAR;
                break;
            case Calendar.MONTH:
                first = 1;
                last = 12;
                break;
            case Calendar.DAY_OF_MONTH:
                first = 1;
                last = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            case Calendar.HOUR_OF_DAY:
                first = 0;
                last = 23;
                break;
            default:
                first = 0;
                last = 59;
                break;
        }
        List<String> values = new ArrayList<>();
        for (int v = first; v <= last; v++) {
            values.add(i == 0 ? String.valueOf(v) : String.format("%02d", v));
        }
        return values;
    }

    /** The wheel position of the selected time's field i. */
    private int positionOf(int i) {
        int value = selected.get(FIELDS[i]);
        switch (FIELDS[i]) {
            case Calendar.YEAR:
                return Math.max(0, Math.min(value - FIRST_YEAR, LAST_YEAR - FIRST_YEAR));
            case Calendar.DAY_OF_MONTH:
                return value - 1;
            default:
                return value;
        }
    }

    private void showOnWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setAdapter(new ArrayWheelAdapter<>(valuesOf(i)));
                wheels[i].setCurrentItem(positionOf(i));
            }
        }
    }

    private void onWheelMoved(int moved) {
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                values[i] = selected.get(FIELDS[i]);
            } else if (FIELDS[i] == Calendar.YEAR) {
                values[i] = FIRST_YEAR + wheels[i].getCurrentItem();
            } else if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                values[i] = wheels[i].getCurrentItem() + 1;
            } else {
                values[i] = wheels[i].getCurrentItem();
            }
        }
        // The day is set last: a day past the end of the new month becomes its last day.
        selected.set(values[0], values[1], 1, values[3], values[4], values[5]);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(values[2], selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (FIELDS[moved] == Calendar.YEAR || FIELDS[moved] == Calendar.MONTH) {
            showOnWheels();
        }
        if (builder.timeSelectChangeListener != null) {
            builder.timeSelectChangeListener.onTimeSelectChanged(selected.getTime());
        }
    }
}
