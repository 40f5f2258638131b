/*
 * Lets the user toggle days of the week on seven buttons and reports the selection as a
 * comma-separated list of day indexes, from 0 for Sunday to 6 for Saturday. Each button carries a
 * tag from 100 to 106, which handelBtnWithTag turns back into a position in weekBtnArr and
 * prepareBoolOfDaysArr; both lists share that order. updateBtnWithWeekStr marks days from a stored
 * string, and getWeekStr rebuilds the string from prepareBoolOfDaysArr, so a stored selection
 * round-trips through the view. The user sees the selection only through each button's background
 * colour.
 */
package com.dortevia.application.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortevia.icannetzero.R;

import java.util.ArrayList;

/***
 * Features:
 * 时间设置下的重复天数选择
 */
public class TimerRepeatView extends ConstraintLayout {
    /**
     * Day indexes 0 to 6, in the same order as weekBtnArr.
     */
    private ArrayList<Integer> daysOfWeekWholeArr = new ArrayList<Integer>(){{
        add(0);
        add(1);
        add(2);
        add(3);
        add(4);
        add(5);
        add(6);
    }};
    /**
     * Days marked by updateBtnWithWeekStr; unlike prepareBoolOfDaysArr, taps do not change it.
     */
    private ArrayList<Boolean> orginBoolOfDaysArr = new ArrayList<Boolean>(){{
        add(false);
        add(false);
        add(false);
        add(false);
        add(false);
        add(false);
        add(false);
    }};

    private String weekStr;
    private ArrayList<Button> weekBtnArr = new ArrayList<>();
    /**
     * Current selection per day index, flipped by each tap and read by getWeekStr. It must keep
     * exactly seven entries because the button tags map directly onto these positions.
     */
    private ArrayList<Boolean> prepareBoolOfDaysArr = new ArrayList<Boolean>(){{
        add(false);
        add(false);
        add(false);
        add(false);
        add(false);
        add(false);
        add(false);
    }};

    /**
     * With Monday and Wednesday selected, the loop appends each selected index plus a comma to
     * give "1,3,", then the last comma is cut to give "1,3". With nothing selected it returns an
     * empty string.
     */
    public String getWeekStr() {
        weekStr = "";
        for (int i = 0; i < prepareBoolOfDaysArr.size(); i++) {
            if (prepareBoolOfDaysArr.get(i)) {
                weekStr += (i + ",");
            }
        }
        // Drops the trailing comma left by the loop.
        if (weekStr.length() > 0 && weekStr.contains(",")) {
            weekStr = weekStr.substring(0,weekStr.length() - 1);
        }

        return weekStr;
    }

    public TimerRepeatView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        // inflate view from xml
        LayoutInflater.from(context).inflate(R.layout.view_timer_repeat, this, true);

        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        Button sundayBtn = (Button)findViewById(R.id.sunday_btn);
        // Tags start at 100 and rise by one per day, so handelBtnWithTag subtracts 100 to get the
        // list index.
        sundayBtn.setTag(100);
        sundayBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int btnTag = (Integer)v.getTag();
                TimerRepeatView.this.handelBtnWithTag(btnTag);
            }
        });

        Button mondayBtn = (Button)findViewById(R.id.monday_btn);
        mondayBtn.setTag(101);
        mondayBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int btnTag = (Integer)v.getTag();
                TimerRepeatView.this.handelBtnWithTag(btnTag);
            }
        });

        Button tuesdayBtn = (Button)findViewById(R.id.tuesday_btn);
        tuesdayBtn.setTag(102);
        tuesdayBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int btnTag = (Integer)v.getTag();
                TimerRepeatView.this.handelBtnWithTag(btnTag);
            }
        });

        Button wednesdayBtn = (Button)findViewById(R.id.wednesday_btn);
        wednesdayBtn.setTag(103);
        wednesdayBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int btnTag = (Integer)v.getTag();
                TimerRepeatView.this.handelBtnWithTag(btnTag);
            }
        });

        Button thursdayBtn = (Button)findViewById(R.id.thursday_btn);
        thursdayBtn.setTag(104);
        thursdayBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int btnTag = (Integer)v.getTag();
                TimerRepeatView.this.handelBtnWithTag(btnTag);
            }
        });

        Button fridayBtn = (Button)findViewById(R.id.friday_btn);
        fridayBtn.setTag(105);
        fridayBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int btnTag = (Integer)v.getTag();
                TimerRepeatView.this.handelBtnWithTag(btnTag);
            }
        });

        Button saturdayBtn = (Button)findViewById(R.id.saturday_btn);
        saturdayBtn.setTag(106);
        saturdayBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int btnTag = (Integer)v.getTag();
                TimerRepeatView.this.handelBtnWithTag(btnTag);
            }
        });

        // The add order must match the tag order 100 to 106, because the index derived from a tag
        // selects the button from this list.
        weekBtnArr.add(sundayBtn);
        weekBtnArr.add(mondayBtn);
        weekBtnArr.add(tuesdayBtn);
        weekBtnArr.add(wednesdayBtn);
        weekBtnArr.add(thursdayBtn);
        weekBtnArr.add(fridayBtn);
        weekBtnArr.add(saturdayBtn);
    }

    /**
     * Tag 103 gives index 3 (Wednesday): its flag goes from false to true and the button turns
     * green, and a second tap sets the flag back to false and the button to grey.
     */
    private void handelBtnWithTag(int btnTag) {
        btnTag = btnTag - 100;
        Button selBtn = weekBtnArr.get(btnTag);
        boolean isSel = prepareBoolOfDaysArr.get(btnTag);
        prepareBoolOfDaysArr.set(btnTag, !isSel);
        // isSel holds the state before the flip, so false means the day has just been selected.
        if (!isSel) {
            selBtn.setBackgroundColor(Color.parseColor("#698B69"));
        }else {
            selBtn.setBackgroundColor(Color.parseColor("#4F4F4F"));
        }
    }

    /**
     * Marks the days in a stored string such as "1,3" as selected, in both flag lists and on the
     * buttons. It only adds selections and never clears a day that is already selected. Each entry
     * is parsed as a double and truncated, so "3.0" also selects index 3, and Double.parseDouble
     * ignores spaces around an entry. A non-numeric entry throws, and so does an index outside 0
     * to 6.
     */
    public void updateBtnWithWeekStr(String preWeekStr) {
        if (preWeekStr.contains(" ")) {
            preWeekStr.replaceAll(" ","");
        }
        if (preWeekStr.length() > 0) {
            final String dot = ",";
            String[] weekArr;
            // A string without commas is treated as a single entry.
            if (preWeekStr.contains(dot)) {
                weekArr = preWeekStr.split(dot);
            }else {
                weekArr = new String[]{preWeekStr};
            }
            for (int i = 0; i < weekArr.length; i++) {
                int index = (int)Double.parseDouble(weekArr[i]);
                orginBoolOfDaysArr.set(index,true);
                prepareBoolOfDaysArr.set(index,true);
                weekBtnArr.get(index).setBackgroundColor(Color.parseColor("#698B69"));
            }
        }
    }
}
