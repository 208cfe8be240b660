/*
 * Draws a horizontal slider with a background bar, a highlighted bar, a draggable circle and
 * optional status text above the circle. The circle's left edge sits offX pixels from the left,
 * and the usable track is width minus the diameter. updateOffX turns speed into offX and
 * updateSpeed turns offX into speed, with order choosing whether the left end means max or min.
 * Drags move the circle, reporting speed through OnSpeedMoveListener while moving and through
 * OnSpeedChangListener on release; the setters change speed or the ends and redraw.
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
import android.view.ViewConfiguration;

import com.oblatix.library.view.R;

/**
 * 运动效果
 */
public class MoveControlView extends View {
    public static final String TAG = "MoveControlView";
    public float startX; //上一次触摸位置X
    public float downX; //按下时的位置X
    public float judgeX; //抬起时的位置X

    public int width; //控件宽度
    public int height; //控件高度
    public float cycleRadius; //圆的半径
    public float lineHeight; //线的高度

    public int cycleColor; // 圆的颜色
    public int lineBackground; //线的颜色

    public float statusTextSize; //字的大小

    public float offX = 0; //往右滑动的距离,有负值
    public Paint mPaint; //画笔
    public Paint mTextPaint; //字体画笔
    public RectF lineRectF; //线的显示区域
    public RectF lightLineRectF; //高亮线的显示区域
    public int max = 1000, min = 300, speed, mTouchSlop;
    public int order = 0; //从左到右的取值方向（0是从max逐步减小到min，其他是从min逐步增大到max）
    public String statusText;
    public int statusTextColor;
    public OnSpeedChangListener onSpeedChangListener;
    public OnSpeedMoveListener onSpeedMoveListener;

    /**
     *
     自定义控件属性
     在XML中使用自定义属性，需要在values文件夹下attrs.xml文件中定义自定义属性，自有属性也是在这里定义个，
     属性定义好了，那么怎么使用自定义或自有属性呢？
     在自定义View的构造函数中获取属性值。
     构造函数中有一个AttributeSet参数，AttributeSet 是属性集合的意思，
     它包含了所有在xml文件中控件中设置的属性（包括系统自有属性或自定义属性）。
     **/
    public MoveControlView(Context context) {
        this(context, null);
    }

    public MoveControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化默认
        speed = (max - min) / 2 + min; //默认居中

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.move_control, defStyleAttr, 0);
        cycleColor = a.getColor(R.styleable.move_control_cycle_color_move, 0);
        lineBackground = a.getColor(R.styleable.move_control_line_background_move, 0);
        cycleRadius = a.getDimension(R.styleable.move_control_cycle_radius_move, 10);
        lineHeight = a.getDimension(R.styleable.move_control_line_height_move, 4);
        statusText = a.getString(R.styleable.move_control_status_text_move);
        statusTextColor = a.getColor(R.styleable.move_control_status_text_color_move, 0);
        statusTextSize = a.getDimension(R.styleable.move_control_status_text_size_move, 0);
        max = a.getInt(R.styleable.move_control_num_max_move, 1000);
        min = a.getInt(R.styleable.move_control_num_min_move, 300);
        // Recomputed after max and min are read, so the start value is the midpoint of the
        // configured range; with the defaults, (1000 - 300) / 2 + 300 = 650.
        speed = (max - min) / 2 + min; //默认居中
        order = a.getInt(R.styleable.move_control_num_order_move, 0);
        a.recycle();

        mPaint = new Paint();
        mTextPaint = new Paint();
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 根据速度更新偏移量
     */
    private void updateOffX() {
        // max and min must differ, since the float division by (max - min) otherwise gives
        // infinity or NaN. Example: width 220 and radius 10 (track 200), order 0, speed 650: offX
        // = 200 - 350 * 200 / 700 = 100.
        if (order == 0) {
            offX = (width - cycleRadius * 2) - (speed - min) * (width - cycleRadius * 2) / (max - min);
        } else {
            offX = (speed - min) * (width - cycleRadius * 2) / (max - min);
        }
    }

    /**
     * 根据偏移量更新速度
     */
    private void updateSpeed() {
        // Clamps the circle to the track and pins speed to the matching end; otherwise speed is
        // truncated to int. Example with track 200, order 0, offX 50: 700 * 150 / 200 + 300 = 825.
        if (offX < 0) {
            offX = 0;
            speed = order == 0 ? max : min;
        } else if (cycleRadius * 2 + offX > width) {
            offX = width - cycleRadius * 2;
            speed = order == 0 ? min : max;
        } else {
            speed = (int) ((max - min) * (order == 0 ? ((width - cycleRadius * 2) - offX) : offX) / (width - cycleRadius * 2)) + min;
        }
    }

    public int getSpeed() {
        return speed;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //draw background line
        mPaint.setColor(lineBackground);
        canvas.drawRect(lineRectF, mPaint);
        //draw highlighted line
        mPaint.setColor(cycleColor);
        // The highlighted bar length uses speed / max times the full width, not offX; speed 650
        // with max 1000 fills 65% of the width.
        float t = ((float) speed) / (max);
        lightLineRectF = new RectF(0, height / 2 - lineHeight / 2, t * width, height / 2 + lineHeight / 2);
        canvas.drawRect(lightLineRectF, mPaint);

        //draw cycle
        if (offX < 0) {
            offX = 0;
        } else if (offX + cycleRadius * 2 > width) {
            offX = width - cycleRadius * 2;
        }
        canvas.drawCircle(cycleRadius + offX, height / 2, cycleRadius, mPaint);
        // Status text appears only for speeds up to 100. It is shifted left by Utils.dp2px of 4,
        // or of 14 when speed is exactly 100, and raised by Utils.dp2px of 8 above the circle.
        if (!TextUtils.isEmpty(statusText) && speed < 100) {
            mTextPaint.setColor(statusTextColor);
            mTextPaint.setTextSize(statusTextSize);
            canvas.drawText(statusText, cycleRadius + offX - statusTextSize / 2 - Utils.dp2px(getContext(), 4), height / 2 - cycleRadius - Utils.dp2px(getContext(), 8), mTextPaint);
        } else if (!TextUtils.isEmpty(statusText) && speed == 100) {
            mTextPaint.setColor(statusTextColor);
            mTextPaint.setTextSize(statusTextSize);
            canvas.drawText(statusText, cycleRadius + offX - statusTextSize / 2 - Utils.dp2px(getContext(), 14), height / 2 - cycleRadius - Utils.dp2px(getContext(), 8), mTextPaint);
        }

    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;
        // onDraw draws lineRectF built here, and the speed-to-position mapping needs the new
        // width, so offX is recomputed.
        lineRectF = new RectF(0, height / 2 - lineHeight / 2, width, height / 2 + lineHeight / 2);
        lightLineRectF = new RectF(0, height / 2 - lineHeight / 2, width, height / 2 + lineHeight / 2);
        updateOffX();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                downX = startX;
                float y = event.getY();
                //只有按在圆内才处理
                if (Math.sqrt(Math.pow(downX - cycleRadius - offX, 2) + Math.pow(y - height / 2, 2))
                        > cycleRadius) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // offX changes by the delta since the previous event, not since the press, and
                // updateSpeed then clamps it back into the track.
                offX += event.getX() - startX;
                startX = event.getX();
                updateSpeed();
                if (onSpeedMoveListener != null) {
                    onSpeedMoveListener.onSpeedMoveListener(speed);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                judgeX = event.getX();
                float disx = Math.abs(judgeX - downX);
                offX += event.getX() - startX;
                startX = event.getX();
                //上下滚动时不移动
                if (disx > 1) {
                    updateSpeed();
                    if (onSpeedChangListener != null) {
                        onSpeedChangListener.onSpeedChangListener(speed);
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }

    /**
     * 设置最大速度
     *
     * @param max 最大值
     */
    public void setMax(int max) {
        // Only max changes; offX keeps its place until updateOffX runs through setSpeed or a
        // resize, though the highlighted bar reflects the new max at once.
        this.max = max;
        invalidate();
    }

    /**
     * 设置当前速度
     *
     * @param speed 当前速度
     */
    public void setSpeed(int speed) {
        // speed is not clamped to min and max, so an out-of-range value moves offX past the track,
        // which onDraw then clamps.
        this.speed = speed;
        updateOffX();
        invalidate();
    }

    /**
     * 设置最快速度
     */
    public void setFastSpeed() {
        // Pushes the circle past the right end; onDraw clamps it to width minus the diameter. The
        // listener fires even when speed was already at that end.
        offX = width;
        speed = order == 0 ? min : max;
        if (onSpeedChangListener != null) {
            onSpeedChangListener.onSpeedChangListener(speed);
        }
        invalidate();
    }

    /**
     * 设置最慢速度
     */
    public void setSlowSpeed() {
        offX = 0;
        speed = order == 0 ? max : min;
        if (onSpeedChangListener != null) {
            onSpeedChangListener.onSpeedChangListener(speed);
        }
        invalidate();
    }

    public void setOnSpeedChangListener(OnSpeedChangListener onSpeedChangListener) {
        this.onSpeedChangListener = onSpeedChangListener;
    }

    public void setOnSpeedMoveListener(OnSpeedMoveListener onSpeedMoveListener) {
        this.onSpeedMoveListener = onSpeedMoveListener;
    }

    /**
     * 设置文本描述
     */
    public void setStatusText(String statusText) {
        this.statusText = statusText;
        invalidate();
    }

    public interface OnSpeedChangListener {
        /**
         * 速度修改后回调
         *
         * @param speed 当前速度
         */
        void onSpeedChangListener(int speed);
    }

    public interface OnSpeedMoveListener {
        /**
         * 移动中回调
         *
         * @param speed 当前速度
         */
        void onSpeedMoveListener(int speed);
    }
}
