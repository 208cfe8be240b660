/*
 * Draws a circular progress indicator: a full background ring, a progress arc or pie slice
 * starting at twelve o'clock, and an optional centred percentage. Colours, sizes, max and text
 * visibility come from styled attributes with fallback defaults, and one shared Paint is
 * reconfigured before each shape in onDraw. setProgress is synchronized and redraws through
 * postInvalidate, so progress can be pushed from any thread; the other setters only store a value
 * that the next draw picks up.
 */
package com.videogo.add.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.videogo.add.R;

public class AddProgressBar extends View {

    /**
     * 画笔对象
     */
    public Paint paint;

    /**
     * 圆环的颜色
     */
    public int roundColor;

    /**
     * 圆环进度的颜色
     */
    public int roundProgressColor;

    /**
     * 中间进度百分比的字符串的颜色
     */
    public int textColor;

    /**
     * 中间进度百分比的字符串的字体
     */
    public float textSize;

    /**
     * 圆环的宽度
     */
    public float roundWidth;

    /**
     * 最大进度
     */
    public int max;

    /**
     * 当前进度
     */
    public int progress;
    /**
     * 是否显示中间的进度
     */
    public boolean textIsDisplayable;

    /**
     * Selects STROKE (arc plus percentage text) or FILL (pie slice, no text); it is not read from
     * attributes, so it stays STROKE unless assigned directly.
     */
    public int style;

    public static final int STROKE = 0;
    public static final int FILL = 1;

    public AddProgressBar(Context context) {
        this(context,null);
    }

    /**
     * Converts dp to pixels, rounding to nearest: at density 3.0, 50 dp gives 150.5, truncated to
     * 150. A null context returns the dp value unscaled.
     */
    public static int dp2px(Context context, float dpValue) {
        if (context == null) return (int) dpValue;
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public int getCricleColor() {
        return roundColor;
    }

    public void setCricleColor(int cricleColor) {
        this.roundColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return roundProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.roundProgressColor = cricleProgressColor;
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * 设置进度的最大值
     *
     * @param max 最大进度
     *
     * @throws IllegalArgumentException 如果最大值小于0。
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        // The new max is not applied to the current progress and no redraw is requested here.
        this.max = max;
    }

    /**
     * 获取进度，需要同步
     */
    public synchronized int getProgress() {
        return progress;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     *
     * @param progress 进度值
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped rather than rejected: with max 90, setProgress(120) stores
        // 90.
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            // postInvalidate schedules onDraw on the UI thread, which is why this may be called
            // from a worker thread.
            postInvalidate();
        }
    }


    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public AddProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        // Unset attributes fall back to the defaults below; textSize's 50 is raw pixels while
        // roundWidth's 50 goes through dp2px.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.AddProgressBar);
        //获取自定义属性和默认值
        roundColor = mTypedArray.getColor(R.styleable.AddProgressBar_roundColor, Color.parseColor("#83D500"));
        roundProgressColor = mTypedArray.getColor(R.styleable.AddProgressBar_roundProgressColor,Color.parseColor("#83D55C"));
        textColor = mTypedArray.getColor(R.styleable.AddProgressBar_textColor,Color.parseColor("#00C800"));
        textSize = mTypedArray.getDimension(R.styleable.AddProgressBar_textSize, 50);
        roundWidth = mTypedArray.getDimension(R.styleable.AddProgressBar_roundWidth, dp2px(context, 50));
        max = mTypedArray.getInteger(R.styleable.AddProgressBar_max, 90);
        textIsDisplayable = mTypedArray.getBoolean(R.styleable.AddProgressBar_textIsDisplayable, true);
        // The TypedArray is recycled once every attribute is read so the framework can reuse it.
        mTypedArray.recycle();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /**
         * 画最外层的大圆环
         */

        int centre = getWidth() / 2; //获取圆心的x坐标
        // Width alone sets the centre on both axes, so the ring fills a square of the view's
        // width. The stroke straddles the radius, so subtracting half its width keeps it inside:
        // width 300 and roundWidth 40 give centre 150 and radius 130, the stroke spanning 110 to
        // 150 from the centre.
        int radius = (int) (centre - roundWidth / 2); //圆环的半径
        paint.setColor(roundColor); //设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setAntiAlias(true);  //消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); //画出圆环

        Log.e("log","" + centre);

        /**
         * 画进度百分比
         */
        paint.setStrokeWidth(0);
        // The shared Paint still holds the ring's stroke settings, so width, style and typeface
        // are reset before text is drawn.
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.DEFAULT_BOLD);  //设置字体
        // With progress 45 and max 90 this gives 0.5 * 100 = 50, drawn as "50%".
        int percent = (int) (((float) progress / (float) max) * 100);  //中间的进度百分比，先转换成float在进行除法运算，不然都为0
        float textWidth = paint.measureText(percent + "%");   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间

        // Text is skipped at 0 percent and in FILL style; a baseline at centre plus half the text
        // size roughly centres the glyphs vertically.
        if (textIsDisplayable && percent != 0 && style == STROKE) {
            canvas.drawText(percent + "%", centre - textWidth / 2,
                    centre + textSize / 2, paint); //画出进度百分比
        }

        /**
         * 画圆弧 ，画圆环的进度
         */

        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setColor(roundProgressColor);  //设置进度的颜色
        RectF oval = new RectF(centre - radius, centre - radius, centre
                + radius, centre + radius);  //用于定义的圆弧的形状和大小的界限

        switch (style) {
            case STROKE: {
                paint.setStyle(Paint.Style.STROKE);
                // The sweep starts at -90 degrees (twelve o'clock) and multiplies before dividing
                // in integer math: 360 * 45 / 90 = 180 degrees, a half ring.
                canvas.drawArc(oval, -90, 360 * progress / max, false, paint);  //根据进度画圆弧
                break;
            }
            case FILL: {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // FILL draws a wedge through the centre (useCenter true) and draws nothing at zero
                // progress.
                if (progress != 0)
                    canvas.drawArc(oval, -90, 360 * progress / max, true, paint);  //根据进度画圆弧
                break;
            }
        }

    }

}
