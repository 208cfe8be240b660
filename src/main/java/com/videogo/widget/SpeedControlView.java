/*
 * Horizontal slider that maps a draggable circle's position on a track to an integer speed between
 * min and max, with colours, sizes, text, range and direction read from styled attributes. The
 * circle's left edge, offX, is the shared state: updateOffX derives it from speed, updateSpeed
 * derives speed from it, and onDraw clamps it before painting. onSizeChanged must run before the
 * first draw, since it sets width, height and the track rectangle.
 */
package com.videogo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.oblatix.library.view.R;

public class SpeedControlView extends View
{
    public Paint mPaint;
    public float lineHeight;
    public RectF lineRectF;
    public int lineBackground;
    public int cycleColor;
    public int statusTextColor;
    public float statusTextSize;
    public String statusText;
    public Paint mTextPaint;
    public float cycleRadius;
    
    public OnSpeedMoveListener onSpeedMoveListener;
    public OnSpeedChangListener onSpeedChangListener;
    
    public int speed;
    public int max = 1000;
    public int min = 300;
    public int width;
    public int height;
    
    public float startX;
    /**
     * 0 puts max at the left end and min at the right; any other value reverses that.
     */
    public int order = 0;
    
    public SpeedControlView(Context context)
    {
        this(context, null);
    }
    
    public SpeedControlView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    
    public SpeedControlView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // Midpoint of the field defaults (300 + 700 / 2 = 650); it is recomputed below once min
        // and max come from the attributes.
        speed = min + ((max - min) / 2);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.speed, defStyle, 0);
        cycleColor = typedArray.getColor(R.styleable.speed_cycle_color, 0);
        lineBackground = typedArray.getColor(R.styleable.speed_line_background, 0);
        cycleRadius = typedArray.getDimension(R.styleable.speed_cycle_radius, 10);
        lineHeight = typedArray.getDimension(R.styleable.speed_line_height, 4);
        statusText = typedArray.getString(R.styleable.speed_status_text);
        statusTextColor = typedArray.getColor(R.styleable.speed_status_text_color, 0);
        statusTextSize = typedArray.getDimension(R.styleable.speed_status_text_size, 0);
        max = typedArray.getInt(R.styleable.speed_num_max, 1000);
        min = typedArray.getInt(R.styleable.speed_num_min, 300);
        speed = min + ((max - min) / 2);
        order = typedArray.getInt(R.styleable.speed_num_order, 0);//顺向或逆向
        typedArray.recycle();
        
        mPaint = new Paint();
        mTextPaint = new Paint();
    }
    
    public void setOnSpeedChangListener(OnSpeedChangListener onSpeedChangListener)
    {
        this.onSpeedChangListener = onSpeedChangListener;
    }
    
    public void setOnSpeedMoveListener(OnSpeedMoveListener onSpeedMoveListener)
    {
        this.onSpeedMoveListener = onSpeedMoveListener;
    }
    
    /**
     * Left edge of the circle in pixels; the usable travel is width - 2 * cycleRadius, so the
     * whole circle stays inside the view.
     */
    public float offX = 0;
    
    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        //绘制块
        mPaint.setColor(lineBackground);
        canvas.drawRect(lineRectF, mPaint);
        //浮标
        mPaint.setColor(cycleColor);
        
        // Clamp so the circle never leaves the view; this also pulls back offX = width, which
        // setFastSpeed sets.
        if (offX < 0)
        {
            offX = 0;
        }
        else if (offX + cycleRadius * 2 > width)
        {
            offX = width - 2 * cycleRadius;
        }
        canvas.drawCircle(offX + cycleRadius, height / 2, cycleRadius, mPaint);
        
        //文字
        if (!TextUtils.isEmpty(statusText))
        {
            mTextPaint.setColor(statusTextColor);
            mTextPaint.setTextSize(statusTextSize);
            // The text starts half a text size left of the circle centre and sits above the circle
            // by its radius plus a Utils.dp2px offset.
            canvas.drawText(statusText, offX + cycleRadius - statusTextSize / 2, height / 2 - cycleRadius
                - Utils.dp2px(getContext(), 17.0F), mTextPaint);
        }
        
    }
    
    /**
     * With width 220 and radius 10 the travel is 200. For min 300, max 1000 and speed 650, the
     * scaled distance is 350 * 200 / 700 = 100, so offX is 200 - 100 = 100 for order 0 and 100
     * otherwise; speed 1000 with order 0 gives 0.
     */
    private void updateOffX()
    {
        if (order == 0)
        {
            offX = (width - cycleRadius * 2) - (speed - min) * (width - cycleRadius * 2) / (max - min);
        }
        else
        {
            offX = (speed - min) * (width - cycleRadius * 2) / (max - min);
        }
    }
    
    /**
     * Out-of-range positions are clamped and pinned to the end value; otherwise the distance from
     * the min end is scaled. With travel 200, order 0 and offX 50: temp = 150, so speed = 300 +
     * (int)(700 * 150 / 200) = 825, truncated by the cast.
     */
    private void updateSpeed()
    {
        if (offX < 0)
        {
            offX = 0;
            speed = (order == 0 ? max : min);
        }
        else if (offX + cycleRadius * 2 > width)
        {
            offX = width - 2 * cycleRadius;
            speed = (order == 0 ? min : max);
        }
        else
        {
            float temp = order == 0 ? (width - cycleRadius * 2) - offX : offX;
            speed = min + (int) ((max - min) * temp / (width - cycleRadius * 2));
        }
    }
    
    public int getSpeed()
    {
        return this.speed;
    }
    
    /**
     * The value is stored as given; offX follows it, and onDraw clamps anything outside the track.
     */
    public void setSpeed(int speed)
    {
        this.speed = speed;
        updateOffX();
        invalidate();
    }
    
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // The track rectangle is built only here, so onDraw depends on a layout pass having
        // happened first.
        lineRectF = new RectF(0, height / 2 - lineHeight / 2, width, height / 2 + lineHeight / 2);
        updateOffX();
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            // A tap jumps the circle so its centre sits under the finger; no listener is told
            // until a move or a release.
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                offX = startX - cycleRadius;
                updateSpeed();
                
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are applied as deltas from the last x, so the circle follows the finger.
                offX += event.getX() - startX;
                startX = event.getX();
                updateSpeed();
                if (onSpeedMoveListener != null)
                {
                    onSpeedMoveListener.onSpeedMoveListener(speed);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                offX += event.getX() - startX;
                startX = event.getX();
                updateSpeed();
                if (onSpeedChangListener != null)
                {
                    onSpeedChangListener.onSpeedChangListener(speed);
                }
                invalidate();
                break;
        }
        // Returning true for every action keeps the gesture's later move and up events coming to
        // this view.
        return true;
    }
    
    public void setFastSpeed()
    {
        // onDraw clamps this to width - 2 * cycleRadius, the right end of the travel.
        offX = width;
        speed = (order == 0 ? min : max);
        if (onSpeedChangListener != null)
        {
            onSpeedChangListener.onSpeedChangListener(speed);
        }
        invalidate();
    }
    
    public void setSlowSpeed()
    {
        offX = 0;
        speed = (order == 0 ? max : min);
        if (onSpeedChangListener != null)
        {
            onSpeedChangListener.onSpeedChangListener(speed);
        }
        invalidate();
    }
    
    public void setStatusText(String statusText)
    {
        this.statusText = statusText;
        invalidate();
    }
    
    public void setMax(int max)
    {
        // This only redraws: speed and offX keep their values until setSpeed, a resize or a touch
        // recomputes them.
        this.max = max;
        invalidate();
    }
    
    /**
     * Receives the speed on release and from setFastSpeed and setSlowSpeed; the move listener gets
     * it on each drag move.
     */
    public interface OnSpeedChangListener
    {
        public void onSpeedChangListener(int speed);
    }
    
    public interface OnSpeedMoveListener
    {
        public void onSpeedMoveListener(int speed);
    }
    
}
