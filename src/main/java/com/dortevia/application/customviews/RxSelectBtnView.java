/*
 * A two-segment selector built from two text views inflated from rx_select_btn_merge. Tapping a
 * side, or calling its method directly, swaps both background drawables to mark that side selected
 * and records the choice in isLeftClicked. Text colour stays white on both sides in every state,
 * so only the backgrounds show the selection.
 */
package com.dortevia.application.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.dortevia.icannetzero.R;

public class RxSelectBtnView extends ConstraintLayout {

    private TextView leftTView;
    private TextView rightTView;

    public TextView getLeftTView() {
        return leftTView;
    }
    public TextView getRightTView() {
        return rightTView;
    }
    public Boolean getIsLeftClicked() {
        return isLeftClicked;
    }
    /**
     * Null until either side has been selected once. getIsLeftClicked returns null then, and
     * unboxing that into a boolean throws.
     */
    private Boolean isLeftClicked;

    public RxSelectBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true the merge layout's children are added to this view, so the
        // findViewById calls in initViews can find them.
        LayoutInflater.from(context).inflate(R.layout.rx_select_btn_merge, this,true);

        initViews(context, attrs);
    }


    private void initViews(Context context, AttributeSet attrs) {
        leftTView = (TextView) findViewById(R.id.rx_sel_left_textView);
        rightTView =  (TextView) findViewById(R.id.rx_sel_right_textView);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RxSelectBtnView);
        if(typedArray != null) {
            // A missing attribute gives null, which leaves the text view empty.
            String leftTitle = typedArray.getString(R.styleable.RxSelectBtnView_leftTitle);
            leftTView.setText(leftTitle);
            String rightTitle = typedArray.getString(R.styleable.RxSelectBtnView_rightTitle);
            rightTView.setText(rightTitle);

            typedArray.recycle();
        }

        leftTView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                leftBtnSelectedAndViewChange();
            }
        });

        rightTView.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v){
                rightBtnSelectedAndViewChange();
            }
        });
    }



    /**
     * Sets both sides every time, so the result is the same whichever side was selected before,
     * and repeated calls change nothing.
     */
    public void leftBtnSelectedAndViewChange(){
        isLeftClicked = true;
        leftTView.setTextColor(Color.parseColor("#FFFFFF"));
        leftTView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.left_circular_selected,null));
        rightTView.setTextColor(Color.parseColor("#FFFFFF"));
        rightTView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.right_circular_normal,null));
    }

    /**
     * Mirrors leftBtnSelectedAndViewChange with the selected and normal drawables swapped.
     */
    public void rightBtnSelectedAndViewChange(){
        isLeftClicked = false;
        rightTView.setTextColor(Color.parseColor("#FFFFFF"));
        rightTView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.right_circular_selected,null));
        leftTView.setTextColor(Color.parseColor("#FFFFFF"));
        leftTView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.left_circular_normal,null));
    }
}
