/*
 * Draws a black-backed badge in three layers: an outer stroked ring, then a stroked or filled
 * foreground circle, then a bitmap centred in the view unless isSpecialCircle is set. The
 * constructor reads sizes, colours, alphas and the image from XML attributes. onLayout turns the
 * measured width into the radius and the two bounding rectangles, which the draw methods need
 * before they paint anything. updateCirColorWith changes the foreground colour and triggers a
 * redraw.
 */
package com.dortevia.application.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dortevia.application.utils.DensityUtil;
import com.dortevia.icannetzero.R;

public class CircleView extends View {

    //画布中心点坐标
    private int mViewCenterX ;
    private int mViewCenterY;

    //圆形宽度
    private float mCircleWidth;
    //外边圆宽度
    private float edgeWidth;

    /**
     * Stroke width of the outer ring in pixels: mCircleWidth plus edgeWidth passed through
     * DensityUtil.dip_to_px, or mCircleWidth minus 2 when edgeWidth is exactly 1.
     */
    private float edgeCircleWidth;

    //内圆最小半径
    private float mMinRadio;

    //内圆颜色
    private int mCircleColor;

    //内圆边框颜色
    private int cir_edge_color;

    private Bitmap mImage;//圆形背景图片

    /**
     * A second decode of the same resource that is never scaled; drawImageInCircle compares
     * mImage's width against it to tell whether mImage has already been scaled.
     */
    private Bitmap originImage;


    //外圆边框透明度
    private int edge_cir_alpha_value;

     private int mcir_alpha_value;


    private Paint mPaint;
    //最大的progress值
    private int mMaxValue;

    //圆形背景图片缩放scale

    private float  cir_img_scale_value;

    private boolean isColorDifference;

    private boolean isColorStyleFill;


    private RectF mRectF;//范围圆的范围
    //外圆范围
    private RectF edgeRectF;

    private RectF imgRectF;


    private int mSelectRing =0;


    private boolean isSpecialCircle;


    private ValueAnimator valueAnimator;

    private Context mContext;

    private static final String TAG = "CircleView";

    private View view;
    public int getmCircleColor() {
        return mCircleColor;
    }

    /**
     * Does not invalidate, so the new colour shows only on the next draw; updateCirColorWith
     * redraws immediately.
     */
    public void setmCircleColor(int mCircleColor) {
        this.mCircleColor = mCircleColor;
    }



    /**
     * Does not invalidate. If the new bitmap's width differs from originImage, the scale step in
     * drawImageInCircle is skipped for it.
     */
    public void setmImage(Bitmap mImage) {
        this.mImage = mImage;
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mContext = context;
        //获取自定义属性值
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleView);
        mCircleWidth = array.getFloat(R.styleable.CircleView_width,  DensityUtil.dip_to_px(mContext,2));
        // Read as a plain number and treated as dp on the next line when it is added to
        // mCircleWidth.
        edgeWidth = array.getFloat(R.styleable.CircleView_edgeWidth,  3);
        mcir_alpha_value = array.getInt(R.styleable.CircleView_cir_alpha_value,255);
        edgeCircleWidth =    mCircleWidth +  DensityUtil.dip_to_px(mContext,edgeWidth);
        cir_img_scale_value =array.getFloat(R.styleable.CircleView_cirle_image_scale_value,0);

        // An edge width of exactly 1 makes the outer ring 2 px narrower than the foreground ring
        // instead of wider.
        if(edgeWidth == 1){
            edgeCircleWidth = mCircleWidth - 2;
        }
        // getMeasuredWidth() is still 0 here, so the default is -edgeCircleWidth/2. onLayout
        // overwrites mMinRadio on every layout before any drawing uses it.
        mMinRadio = array.getFloat(R.styleable.CircleView_radiaus, (getMeasuredWidth() - edgeCircleWidth)/2);
        int resourceId = array.getResourceId(R.styleable.CircleView_circle_image, R.mipmap.zero_home);
        mImage = BitmapFactory.decodeResource(getResources(), resourceId);
        originImage = BitmapFactory.decodeResource(getResources(), resourceId);

        mCircleColor = array.getColor(R.styleable.CircleView_circle_color, Color.BLUE);
        cir_edge_color = array.getColor(R.styleable.CircleView_circle_edge_color, Color.WHITE);
        isColorDifference = array.getBoolean(R.styleable.CircleView_isColorDifference,false);
        isSpecialCircle = array.getBoolean(R.styleable.CircleView_isSpecialCircle,false);

        isColorStyleFill = array.getBoolean(R.styleable.CircleView_isColorStyleFill,false);

        edge_cir_alpha_value =  array.getInt(R.styleable.CircleView_edge_cir_alpha_value,122);

        array.recycle();//必须关闭

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);

        // Clears the will-not-draw flag so that onDraw is called for this view.
        setWillNotDraw(false);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        mViewCenterX = width /2;
        mViewCenterY = height /2;
        // Radius comes from the width only. Example: width 200, edgeCircleWidth 12 and
        // mCircleWidth 6 give centre 100 and radius 88. mRectF then spans 9 to 191 and edgeRectF
        // spans 6 to 194, so the outer ring's stroke reaches the view edge.
        mMinRadio = getMeasuredWidth()/2 - edgeCircleWidth;
        mRectF = new RectF(mViewCenterX - mMinRadio - mCircleWidth/2, mViewCenterY - mMinRadio- mCircleWidth/2, mViewCenterX + mMinRadio+ mCircleWidth/2, mViewCenterY + mMinRadio+ mCircleWidth/2);
        edgeRectF = new RectF(mViewCenterX - mMinRadio - edgeCircleWidth/2, mViewCenterY - mMinRadio - edgeCircleWidth/2, mViewCenterX + mMinRadio + edgeCircleWidth/2, mViewCenterY + mMinRadio + edgeCircleWidth/2);
        int imageWidth = mImage.getWidth();
        int imageHeight = mImage.getHeight();


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
       //draw outside circle
      drawEdgeCircle(canvas);

      drawForegroundCircle(canvas);
        // The order sets the stacking: the edge ring first, the foreground circle over it, and the
        // image on top.
        if(!isSpecialCircle) {
            drawImageInCircle(canvas);
        }


    }
    //circular image
    private void drawImageInCircle(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        //缩放功能
        if( cir_img_scale_value !=0 && mImage.getWidth() == originImage.getWidth()) {
            Matrix matrix = new Matrix();
            // 图片缩放
            matrix.postScale(cir_img_scale_value, cir_img_scale_value); // 长和宽放大缩小的比例
            mImage = Bitmap.createBitmap(mImage, 0, 0, mImage.getWidth(), mImage.getHeight(), matrix, true);
        }

        // Centres the bitmap. A bitmap larger than the view gets negative offsets and is clipped
        // evenly on both sides.
        int left = (width - mImage.getWidth())/2;
        int top = (height - mImage.getHeight())/2;


        canvas.drawBitmap(mImage,left,top,mPaint);
    }
    /**
     * Copies mPaint so that stroke and colour changes don't leak into the shared paint. setAlpha
     * comes after setColor because setColor also replaces the alpha.
     */
    private void drawForegroundCircle(Canvas canvas) {
        //画前景色圆
        Paint innerCircle = new Paint(mPaint);

        if( !isColorStyleFill){
            innerCircle.setStyle(Paint.Style.STROKE);
        }else{
            innerCircle.setStyle(Paint.Style.FILL);
        }


        innerCircle.setStrokeWidth(mCircleWidth);
        innerCircle.setColor(mCircleColor);
        innerCircle.setAlpha(mcir_alpha_value);



        if (mRectF != null) {
            // A start angle of 360 with a 360° sweep draws a full circle. The null check skips
            // drawing until onLayout has built the rectangle.
            canvas.drawArc(mRectF, 360, 360, false, innerCircle);
        }


    }
// outside border of circle
    private void drawEdgeCircle(Canvas canvas) {
        Paint edgeCircle = new Paint(mPaint);
        // 不填充
        edgeCircle.setStyle(Paint.Style.STROKE);
        edgeCircle.setStrokeWidth(edgeCircleWidth);
        // Without isColorDifference the ring takes mCircleColor, so updateCirColorWith recolours
        // both layers.
        if(isColorDifference) {
            edgeCircle.setColor(cir_edge_color);
        }else{
            edgeCircle.setColor(mCircleColor);
        }

        edgeCircle.setAlpha(edge_cir_alpha_value);

        if (edgeRectF != null) {
            canvas.drawArc(edgeRectF, 360, 360, true, edgeCircle);
        }
    }

    /**
     * Unlike setmCircleColor, this invalidates the view so the new colour is drawn on the next
     * frame.
     */
    public void updateCirColorWith(int color){
        this.mCircleColor = color;
        this.invalidate();
    }


}
