/*
 * Draws a circular pan-tilt joystick, made of a fixed outer ring and a draggable inner knob, and
 * reports the drag direction to an OnDirectionListener. Touch events update the knob position and
 * the direction state in judgeDir, then invalidate. onDraw picks the ring overlay from that state,
 * and onDrawInnerCircle keeps the knob inside the ring. init loads the drawables for a mode and
 * records their intrinsic sizes, which the first onMeasure uses to center the ring, so init must
 * run before layout. Callers can mark a direction as reaching its limit through setEndDirection,
 * and judgeDir keeps that end state while the drag stays in the same direction.
 */
package com.videogo.play.component.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.videogo.play.component.R
import com.videogo.util.LogUtil

import kotlin.math.pow
import kotlin.math.sqrt

class PlayComponentPtzCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs) {
    /**
     * Intrinsic pixel sizes of the knob and ring drawables, set by init. The knob's travel radius
     * is half the difference of the two heights.
     */
    private var innerHeight = 0
    private var innerWidth = 0
    private var outerHeight = 0
    private var outerWidth = 0

    /**
     * outer is always drawn. The directional variants are drawn over it and get the same bounds.
     */
    private var outer: Drawable? = null
    private var inner: Drawable? = null
    private var outerUp: Drawable? = null
    private var outerDown: Drawable? = null
    private var outerLeft: Drawable? = null
    private var outerRight: Drawable? = null
    private var outerUpEnd: Drawable? = null
    private var outerBottomEnd: Drawable? = null
    private var outerLeftEnd: Drawable? = null
    private var outerRightEnd: Drawable? = null

    /**
     * Current direction, one of the DRAG_ constants, or DRAG_NONE when idle.
     */
    private var judgeDir = 0
    /**
     * Set only by a touch event past the move threshold and cleared by the next onDraw. It gates
     * the plain direction highlights but not the END images.
     */
    private var outerDrawFlag = false
    /**
     * Ring center in view coordinates. 50 is used only until the first onMeasure replaces it with
     * half the measured size.
     */
    private var initX = 50
    private var initY = 50
    /**
     * Touch point the knob follows. It is reset to the center on release.
     */
    private var smallX = 50
    private var smallY = 50
    /**
     * Cleared by the first onDraw, so later measure passes neither re-center the ring nor move the
     * knob back.
     */
    private var firstMeasure = true
    /**
     * A single rect set as bounds on every outer drawable, centered on (initX, initY).
     */
    private var drawRect = Rect()

    interface OnDirectionListener {
        /**
         * 云台结束移动时调用此方法
         */
        fun onPtzEnd()

        /**
         * 拖动超过阈值时按判断出的方向调用此方法
         */
        fun onPtzMove(dir: Int, distance: Float, rate: Float)
    }

    private var directionListener: OnDirectionListener? = null

    init {
        // Mode defaults to MODE_VERTICAL when the attribute is absent. The TypedArray is recycled
        // before init runs.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PlayComponentPtzCircle)
        val mode = ta.getInt(R.styleable.PlayComponentPtzCircle_play_component_circle_mode, MODE_VERTICAL)
        ta.recycle()
        init(mode)
    }

    /**
     * 根据当前触点相对初始点的斜率判断拖动方向，已处于边缘状态的方向保持不变
     */
    private fun judgeDir(curX: Float, curY: Float): Int {
        // Screen y grows downward, so k negates dy to give a conventional slope. With center
        // (100,100), touch (130,110) gives dx 30, dy 10 and k -0.33, which is RIGHT. Touch
        // (110,60) gives dx 10, dy -40 and k 4 above the center, which is UP.
        val dy = curY - initY
        val dx = curX - initX
        // Pure horizontal or vertical offsets are handled first, where the slope would be
        // infinite. Each branch keeps a matching END state so the limit image stays while the drag
        // continues that way.
        if (dy == 0f && dx > 0) {
            return if (judgeDir == DRAG_RIGHT_END) {
                judgeDir
            } else {
                DRAG_RIGHT
            }
        } else if (dy == 0f && dx < 0) {
            return if (judgeDir == DRAG_LEFT_END) {
                judgeDir
            } else {
                DRAG_LEFT
            }
        } else if (dx == 0f && dy > 0) {
            return if (judgeDir == DRAG_DOWN_END) {
                judgeDir
            } else {
                DRAG_DOWN
            }
        } else if (dx == 0f && dy < 0) {
            return if (judgeDir == DRAG_UP_END) {
                judgeDir
            } else {
                DRAG_UP
            }
        }
        // When dx and dy are both zero, k is NaN, every comparison below fails and the result is
        // DRAG_NONE. Exact diagonals, where k is 1 or -1, also fall through to DRAG_NONE.
        val k = -dy / dx
        LogUtil.infoLog(TAG, "control dy: $dy dx: $dx slope: $k")
        if (curX > initX && k > -1 && k < 1) {
            return if (judgeDir == DRAG_RIGHT_END) {
                judgeDir
            } else {
                DRAG_RIGHT
            }
        } else if (curX < initX && k > -1 && k < 1) {
            return if (judgeDir == DRAG_LEFT_END) {
                judgeDir
            } else {
                DRAG_LEFT
            }
        } else if (curY < initY && (k > 1 || k < -1)) {
            return if (judgeDir == DRAG_UP_END) {
                judgeDir
            } else {
                DRAG_UP
            }
        } else if (curY > initY && (k > 1 || k < -1)) {
            return if (judgeDir == DRAG_DOWN_END) {
                judgeDir
            } else {
                DRAG_DOWN
            }
        }
        return DRAG_NONE
    }

    /**
     * Resets the direction without redrawing or calling the listener. After this, setEndDirection
     * is ignored until a drag sets a direction again.
     */
    fun setDragNone() {
        judgeDir = DRAG_NONE
    }

    /**
     * 设置云台移动方向
     *
     * @param direction 方向
     */
    fun setEndDirection(direction: Int) {
        // Applied only while a direction is set, so a limit notice after release leaves no END
        // image showing. postInvalidate allows the call from a non-UI thread.
        if (judgeDir != DRAG_NONE) {
            judgeDir = direction
            postInvalidate()
        }
    }

    private fun onDrawInnerCircle(canvas: Canvas) {
        // r is the furthest the knob center may move from the ring center.
        val r = (outerHeight - innerHeight) / 2
        val ba =
            sqrt(((smallX - initX).toDouble().pow(2.0)) + ((smallY - initY).toDouble().pow(2.0)))
        // Within r, the knob is centered on the touch point.
        if (ba < r) {
            inner?.setBounds(
                smallX - innerWidth / 2,
                smallY - innerHeight / 2,
                smallX + innerWidth / 2,
                smallY + innerHeight / 2
            )
            inner?.draw(canvas)
        } else {
            // Otherwise the knob is projected onto the circle of radius r along the line from the
            // center to the touch, with x = r*|dx|/distance. For example, center (100,100), r 40
            // and touch (160,180) give distance 100 and x 24, so img_x is 124 and img_y is
            // 24*80/60+100 = 132.
            val x = sqrt(r.toDouble().pow(2.0) * ((smallX - initX).toDouble().pow(2.0)) / ((smallX - initX).toDouble().pow(2.0) + (smallY - initY).toDouble().pow(2.0)))
            val img_x: Int
            var img_y: Int
            if (smallX > initX) {
                img_x = x.toInt() + initX
                img_y = (img_x - initX) * (smallY - initY) / (smallX - initX) + initY
            } else if (smallX >= initX) {
                if (smallY > initY) {
                    img_y = initY + r
                } else if (smallY < initY) {
                    img_y = initY - r
                } else {
                    img_y = initY
                }
                img_x = initX
            } else {
                // Left of the center the offset is subtracted, and the same line equation gives
                // img_y.
                img_x = initX - x.toInt()
                img_y = (img_x - initX) * (smallY - initY) / (smallX - initX) + initY
            }
            inner?.setBounds(
                img_x - innerWidth / 2,
                img_y - innerHeight / 2,
                img_x + innerWidth / 2,
                img_y + innerHeight / 2
            )
            inner?.draw(canvas)
        }
    }

    /**
     * 初始化视图
     *
     * @param mode 模式类型，竖向或者横向
     */
    fun init(mode: Int) {
        // Resets the direction but not the knob position or the bounds.
        judgeDir = DRAG_NONE
        // A mode other than the two constants loads no drawables and leaves the fields as they
        // were.
        if (mode == MODE_HORIZONTAL) {
            outer = ContextCompat.getDrawable(context, R.drawable.play_component_platform_transverse_handle_normal)
            inner = ContextCompat.getDrawable(context, R.drawable.play_component_platform_transverse_normal_point)
            outerUp = ContextCompat.getDrawable(context, R.drawable.play_component_platform_transverse_handle_up)
            outerDown = ContextCompat.getDrawable(context, R.drawable.play_component_platform_transverse_handle_down)
            outerLeft = ContextCompat.getDrawable(context, R.drawable.play_component_platform_transverse_handle_left)
            outerRight = ContextCompat.getDrawable(context, R.drawable.play_component_platform_transverse_handle_right)
            outerUpEnd = ContextCompat.getDrawable(context, R.drawable.play_component_platform_transverse_handle_upend)
            outerBottomEnd = ContextCompat.getDrawable(context, R.drawable.play_component_platform_transverse_handle_downend)
            outerLeftEnd = ContextCompat.getDrawable(context, R.drawable.play_component_platform_transverse_handle_leftend)
            outerRightEnd = ContextCompat.getDrawable(context, R.drawable.play_component_platform_transverse_handle_rightend)
        } else if (mode == MODE_VERTICAL) {
            outer = ContextCompat.getDrawable(context, R.drawable.play_component_platform_handle_normal)
            inner = ContextCompat.getDrawable(context, R.drawable.play_component_platform_normal_point)
            outerUp = ContextCompat.getDrawable(context, R.drawable.play_component_platform_handle_up)
            outerDown = ContextCompat.getDrawable(context, R.drawable.play_component_platform_handle_down)
            outerLeft = ContextCompat.getDrawable(context, R.drawable.play_component_platform_handle_left)
            outerRight = ContextCompat.getDrawable(context, R.drawable.play_component_platform_handle_right)
            outerUpEnd = ContextCompat.getDrawable(context, R.drawable.play_component_platform_handle_upend)
            outerBottomEnd = ContextCompat.getDrawable(context, R.drawable.play_component_platform_handle_downend)
            outerLeftEnd = ContextCompat.getDrawable(context, R.drawable.play_component_platform_handle_leftend)
            outerRightEnd = ContextCompat.getDrawable(context, R.drawable.play_component_platform_handle_rightend)
        }
        // These sizes feed drawRect in onMeasure and the knob radius in onDrawInnerCircle.
        outer?.let {
            outerHeight = it.intrinsicHeight
            outerWidth = it.intrinsicWidth
        }
        inner?.let {
            innerHeight = it.intrinsicHeight
            innerWidth = it.intrinsicWidth
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Draws the base ring first, then at most one overlay chosen by the state, then the knob
        // on top.
        outer?.draw(canvas)
        if (judgeDir == DRAG_DOWN && outerDrawFlag) {
            outerDown?.draw(canvas)
        } else if (judgeDir == DRAG_UP && outerDrawFlag) {
            outerUp?.draw(canvas)
        } else if (judgeDir == DRAG_LEFT && outerDrawFlag) {
            outerLeft?.draw(canvas)
        } else if (judgeDir == DRAG_RIGHT && outerDrawFlag) {
            outerRight?.draw(canvas)
        } else if (judgeDir == DRAG_RIGHT_END) {
            outerRightEnd?.draw(canvas)
        } else if (judgeDir == DRAG_LEFT_END) {
            outerLeftEnd?.draw(canvas)
        } else if (judgeDir == DRAG_UP_END) {
            outerUpEnd?.draw(canvas)
        } else if (judgeDir == DRAG_DOWN_END) {
            outerBottomEnd?.draw(canvas)
        }
        onDrawInnerCircle(canvas)
        firstMeasure = false
        // Because the flag is cleared here, a redraw not caused by a touch past the threshold
        // shows no plain highlight. Examples are the redraw after ACTION_UP or after a touch under
        // the threshold.
        outerDrawFlag = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs only before the first draw. It centers the ring and knob in the measured area and
        // gives all outer drawables the same bounds.
        if (firstMeasure) {
            //初始点
            initX = measuredWidth / 2
            initY = measuredHeight / 2
            //拖动点
            smallX = measuredWidth / 2
            smallY = measuredHeight / 2
            //大圆绘制区域
            drawRect.left = initX - outerWidth / 2
            drawRect.top = initY - outerHeight / 2
            drawRect.right = initX + outerWidth / 2
            drawRect.bottom = initY + outerHeight / 2
            outer?.bounds = drawRect
            outerUp?.bounds = drawRect
            outerDown?.bounds = drawRect
            outerLeft?.bounds = drawRect
            outerRight?.bounds = drawRect
            outerUpEnd?.bounds = drawRect
            outerBottomEnd?.bounds = drawRect
            outerLeftEnd?.bounds = drawRect
            outerRightEnd?.bounds = drawRect
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y
                val dx = x.toInt()
                val dy = y.toInt()
                // Touches beyond the outer radius (outerWidth / 2, integer-divided) return false,
                // so this view gets no further events of that gesture.
                val ba = sqrt((x - initX).toDouble().pow(2.0) + (y - initY).toDouble().pow(2.0))
                if (ba > outerWidth / 2) {
                    return false
                }
                smallX = dx
                smallY = dy
                // The local judgeDir is copied into the field by also.
                val judgeDir = judgeDir(dx.toFloat(), dy.toFloat())
                judgeDir.also { this.judgeDir = it }
                LogUtil.infoLog(TAG, "TouchDownDir$judgeDir")
                // The threshold is 3/20 of the outer width, for example 30 px for a 200 px ring. A
                // closer touch moves the knob but reports nothing. The listener always receives 0
                // for distance and rate.
                if (ba >= outerWidth * 3 / 20) {
                    directionListener?.onPtzMove(judgeDir, 0f, 0f)
                    outerDrawFlag = true
                }
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y
                // The knob follows every move and redraws even under the threshold, while the
                // direction field keeps its last value.
                val distance = sqrt((x - initX).toDouble().pow(2.0) + (y - initY).toDouble().pow(2.0))
                smallX = x.toInt()
                smallY = y.toInt()
                invalidate()
                // Above the threshold, the direction is recomputed and reported on every move
                // event, not only when it changes.
                if (distance > outerWidth * 3 / 20) {
                    val judgeDir = judgeDir(x, y)
                    this.judgeDir = judgeDir
                    LogUtil.infoLog(TAG, "MoveDir$judgeDir")
                    directionListener?.onPtzMove(judgeDir, 0f, 0f)
                    outerDrawFlag = true
                    return true
                }
                return false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Release or cancel recenters the knob and clears the direction. It always calls
                // onPtzEnd, even if no move was reported.
                smallX = initX
                smallY = initY
                judgeDir = DRAG_NONE
                invalidate()
                directionListener?.onPtzEnd()
                return true
            }
        }
        // Other actions fall back to the default View handling.
        return super.onTouchEvent(event)
    }

    fun setDirectionListener(directionListener: OnDirectionListener) {
        this.directionListener = directionListener
    }

    companion object {
        const val TAG = "PlayComponentPtzCircle"

        /**
         * Plain directions are 1 to 4, DRAG_NONE is 5 and END forms are 6 to 9. END values enter
         * the state only through setEndDirection and are kept by judgeDir.
         */
        const val DRAG_LEFT = 1
        const val DRAG_RIGHT = 2
        const val DRAG_UP = 3
        const val DRAG_DOWN = 4
        const val DRAG_NONE = 5
        const val DRAG_LEFT_END = 6
        const val DRAG_RIGHT_END = 7
        const val DRAG_UP_END = 8
        const val DRAG_DOWN_END = 9

        /**
         * Values of the play_component_circle_mode attribute that are passed to init.
         */
        const val MODE_VERTICAL = 1
        const val MODE_HORIZONTAL = 2
    }
}
