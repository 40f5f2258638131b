/*
 * Draws the view's text itself through a StaticLayout that wraps to the view's width and centres
 * each line, and onDraw does not call the superclass drawing. The layout is built when the view's
 * size changes. onDraw rebuilds it whenever the text, text size or current colour no longer match,
 * so setText or setTextColor calls made after sizing take effect without waiting for a resize.
 */
package com.dortevia.application.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CenterTextView extends AppCompatTextView {


    /**
     * Fresh anti-aliased paint that copies only the text size and current colour from the view;
     * other TextView paint settings such as typeface are not carried over.
     */
    private TextPaint textPaint;
    private StaticLayout myStaticLayout;

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The layout wraps to getWidth(), so it is rebuilt on every size change; text, size or
        // colour set later are picked up in onDraw.
        initView();
    }

    private void initView() {
        //init paint, textsize, color;
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(this.getTextSize());
        textPaint.setColor(this.getCurrentTextColor());

        // Wraps at the full getWidth() with no padding subtracted and covers the whole current
        // text; the layout is later drawn at the canvas origin.
        myStaticLayout = StaticLayout.Builder.obtain(this.getText(), 0, this.getText().length(), textPaint, getWidth())
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setIncludePad(true)
                .setLineSpacing(0.0f, 1.0f).build();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!TextUtils.equals(myStaticLayout.getText(), this.getText())
                || textPaint.getTextSize() != this.getTextSize()
                || textPaint.getColor() != this.getCurrentTextColor()) {
            initView();
        }
        myStaticLayout.draw(canvas);
    }
}
