// Stand-in for the ando WheelView: holds an adapter and the current item, and draws the current
// item in the middle with its neighbours above and below, lighter. Dragging up or down moves by
// as many items as the drag covers; a tap above or below the middle moves by one. Each move the
// user makes is reported to the OnItemSelectedListener; setCurrentItem reports nothing.
package ando.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import ando.widget.wheelview.adapter.WheelAdapter;
import ando.widget.wheelview.listener.OnItemSelectedListener;

public class WheelView extends View {

    /** Items drawn: the current one and this many on each side. */
    private static final int SIDE_ITEMS = 2;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private WheelAdapter<?> adapter;
    private int currentItem;
    private boolean cyclic = true;
    private float textSize = 16f;
    private String label;
    private OnItemSelectedListener onItemSelectedListener;

    private float downY;
    private float dragY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(0xFFA8A8A8);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(textSize);
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    /** The current item stays where it was, or moves to the last item of a shorter adapter. */
    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = Math.max(0, Math.min(currentItem, getItemsCount() - 1));
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** The size is in sp. */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    /** Text drawn after the current item, e.g. a unit. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float getItemHeight() {
        return centerPaint.getTextSize() * 2f;
    }

    /** The item index steps away from the current one, or -1 when there is none. */
    private int indexAt(int steps) {
        int count = getItemsCount();
        int index = currentItem + steps;
        if (cyclic && count > 0) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    private void moveBy(int steps) {
        int count = getItemsCount();
        if (steps == 0 || count == 0) {
            return;
        }
        int index = cyclic ? indexAt(steps) : Math.max(0, Math.min(currentItem + steps, count - 1));
        if (index != currentItem) {
            currentItem = index;
            invalidate();
            if (onItemSelectedListener != null) {
                // Called at once here; the real wheel posts this callback with a short delay after
                // its scroll settles.
                onItemSelectedListener.onItemSelected(currentItem);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getItemHeight() * (2 * SIDE_ITEMS + 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragY = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragY = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                float itemHeight = getItemHeight();
                int steps;
                if (Math.abs(dragY) < itemHeight / 4) {
                    // A tap: above the middle goes back one, below goes on one.
                    float middle = getHeight() / 2f;
                    steps = Math.abs(event.getY() - middle) < itemHeight / 2 ? 0 : (event.getY() < middle ? -1 : 1);
                } else {
                    steps = -Math.round(dragY / itemHeight);
                }
                dragY = 0;
                moveBy(steps);
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragY = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getItemsCount() == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        float x = getWidth() / 2f;
        float middle = getHeight() / 2f + dragY;
        float baseline = -(centerPaint.ascent() + centerPaint.descent()) / 2f;
        for (int steps = -SIDE_ITEMS; steps <= SIDE_ITEMS; steps++) {
            int index = indexAt(steps);
            if (index < 0) {
                continue;
            }
            String text = String.valueOf(adapter.getItem(index));
            if (steps == 0 && label != null) {
                text = text + label;
            }
            canvas.drawText(text, x, middle + steps * itemHeight + baseline, steps == 0 ? centerPaint : outerPaint);
        }
    }
}
