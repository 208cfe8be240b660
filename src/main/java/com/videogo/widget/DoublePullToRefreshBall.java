/*
 * Draws one filled ball that sits in one of three horizontal slots (left, center, right) on the
 * view's vertical middle, and lets a horizontal drag stretch the ball and move it to a
 * neighbouring slot. The host passes touch positions and a ratio to setMoveEvent. Below a ratio of
 * 1 the ball only shrinks and fades. At 1, the drag distance from a latched lastX drives
 * updateCurrentPosition and then calculatePath. A slot change starts a short timed slide, which
 * onDraw renders frame by frame by invalidating itself, and BallCheckListener receives slot checks
 * and fade or slide progress.
 */
package com.videogo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.oblatix.library.view.R;

public class DoublePullToRefreshBall extends View {
    // 魔法数字
    public final static float MAGIC_NUMBER = 0.5522848f; // 4 * (sqrt(2) - 1) / 3
    /**
     * Fraction of the drag distance added to the leading side of the ball, so a drag of 50 px
     * pushes that edge 10 px past the radius.
     */
    public final static float BIG_TRANSFORM_RATIO = 0.2f;
    /**
     * Fraction of the drag distance taken off the trailing side; times checkDistance, it also sets
     * how far past the old slot each slide begins.
     */
    public final static float SMALL_TRANSFORM_RATIO = 0.05f;
    // 位置
    public final static int POSITION_LEFT = 0;
    public final static int POSITION_CENTER = 1;
    public final static int POSITION_RIGHT = 2;

    // 三个位置的X坐标和公共的Y坐标
    public float leftCenterX;
    /**
     * The slot X values and the shared Y are set once, on the first onDraw, from the laid-out
     * size; later size changes do not update them.
     */
    public float centerX;
    public float rightCenterX;
    public float centerY;

    /**
     * Gap between the view edge and a side slot's circle, so leftCenterX ends up maxRadius +
     * padding from the left edge.
     */
    public float padding;
    public float maxRadius;
    /**
     * Signed horizontal drag measured from lastX, positive when dragged right; zero means no
     * deformation, and onDraw then skips the path.
     */
    public float distance;
    public Paint paint;
    public int currentPosition;
    public Path path;
    /**
     * Ratio from setMoveEvent, capped at 1; it scales radius and alpha, and any value below 1
     * turns stretching off.
     */
    public float percent = 1.0f;
    public boolean init = false;
    /**
     * Becomes true once a full-ratio move event has latched lastX; only after that do move events
     * measure distance.
     */
    public boolean canTransform = false;
    /**
     * While isAnim is set, onDraw slides the ball instead of drawing the path; animToLeft chooses
     * the direction of a slide into the center slot, and startAnimTime is its start in wall-clock
     * milliseconds.
     */
    public boolean isAnim = false;
    public boolean animToLeft;
    public long startAnimTime;

    /**
     * Drag length, from Utils.dp2px of 50, that must be exceeded to switch slots.
     */
    public float checkDistance;
    public float lastX;

    public DoublePullToRefreshBall(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 更新path
     */
    private void calculatePath() {
        // With no drag there is nothing to deform, so the old path is kept; onDraw does not draw
        // the path while distance is zero.
        if (distance == 0) {
            return;
        }
        float circleX;

        if (currentPosition == POSITION_LEFT) {
            circleX = leftCenterX;
        } else if (currentPosition == POSITION_RIGHT) {
            circleX = rightCenterX;
        } else {
            circleX = centerX;
        }

        float circleCenterX = circleX;
        float circleCenterY = centerY;

        path.reset();
        // The shape is built from four quarter-sectors that each start and end at the center, so
        // filling them gives the ball; each quarter's cubic uses MAGIC_NUMBER to approximate a
        // circular arc.
        path.moveTo(circleCenterX, circleCenterY);
        if (distance > 0) {
            // Dragging right: the right half bulges out to maxRadius + 0.2 * distance and the left
            // half narrows to maxRadius - 0.05 * distance. With maxRadius 60 and distance 100, the
            // right edge is 80 from the center and the left edge 55.
            float topControlDisX = maxRadius - distance * SMALL_TRANSFORM_RATIO;
            // 第一个
            path.lineTo(circleCenterX, circleCenterY - maxRadius);
            path.cubicTo(circleCenterX + maxRadius * MAGIC_NUMBER,
                    circleCenterY - maxRadius, circleCenterX + maxRadius
                            + BIG_TRANSFORM_RATIO * distance, circleCenterY
                            - MAGIC_NUMBER * maxRadius, circleCenterX + maxRadius
                            + BIG_TRANSFORM_RATIO * distance, circleCenterY);

            path.lineTo(circleCenterX, circleCenterY);

            path.lineTo(circleCenterX, circleCenterY + maxRadius);
            path.cubicTo(circleCenterX + maxRadius * MAGIC_NUMBER,
                    circleCenterY + maxRadius, circleCenterX + maxRadius
                            + BIG_TRANSFORM_RATIO * distance, circleCenterY
                            + MAGIC_NUMBER * maxRadius, circleCenterX + maxRadius
                            + BIG_TRANSFORM_RATIO * distance, circleCenterY);

            path.lineTo(circleCenterX, circleCenterY);
            // 第二个
            path.lineTo(circleCenterX, circleCenterY - maxRadius);
            path.cubicTo(circleCenterX - maxRadius * MAGIC_NUMBER,
                    circleCenterY - maxRadius, circleCenterX - topControlDisX,
                    circleCenterY - MAGIC_NUMBER * maxRadius, circleCenterX
                            - topControlDisX, circleCenterY);

            path.lineTo(circleCenterX, circleCenterY);

            path.lineTo(circleCenterX, circleCenterY + maxRadius);
            path.cubicTo(circleCenterX - maxRadius * MAGIC_NUMBER,
                    circleCenterY + maxRadius, circleCenterX - topControlDisX,
                    circleCenterY + MAGIC_NUMBER * maxRadius, circleCenterX
                            - topControlDisX, circleCenterY);
            path.lineTo(circleCenterX, circleCenterY);
        } else {
            // Dragging left, distance is negative and the shape mirrors: the left edge moves out
            // to maxRadius - 0.2 * distance and the right edge narrows to maxRadius + 0.05 *
            // distance. With maxRadius 60 and distance -100 these are 80 and 55.
            float topControlDisX = maxRadius + distance * SMALL_TRANSFORM_RATIO;
            // 第一个
            path.lineTo(circleCenterX, circleCenterY - maxRadius);
            path.cubicTo(circleCenterX - maxRadius * MAGIC_NUMBER,
                    circleCenterY - maxRadius, circleCenterX + distance
                            * BIG_TRANSFORM_RATIO - maxRadius, circleCenterY
                            - MAGIC_NUMBER * maxRadius, circleCenterX + distance
                            * BIG_TRANSFORM_RATIO - maxRadius, circleCenterY);

            path.lineTo(circleCenterX, circleCenterY);

            path.lineTo(circleCenterX, circleCenterY + maxRadius);
            path.cubicTo(circleCenterX - maxRadius * MAGIC_NUMBER,
                    circleCenterY + maxRadius, circleCenterX + distance
                            * BIG_TRANSFORM_RATIO - maxRadius, circleCenterY
                            + MAGIC_NUMBER * maxRadius, circleCenterX + distance
                            * BIG_TRANSFORM_RATIO - maxRadius, circleCenterY);
            path.lineTo(circleCenterX, circleCenterY);

            // 第二个
            path.lineTo(circleCenterX, circleCenterY - maxRadius);
            path.cubicTo(circleCenterX + maxRadius * MAGIC_NUMBER,
                    circleCenterY - maxRadius, circleCenterX + topControlDisX,
                    circleCenterY - MAGIC_NUMBER * maxRadius, circleCenterX
                            + topControlDisX, circleCenterY);

            path.lineTo(circleCenterX, circleCenterY);

            path.lineTo(circleCenterX, circleCenterY + maxRadius);
            path.cubicTo(circleCenterX + maxRadius * MAGIC_NUMBER,
                    circleCenterY + maxRadius, circleCenterX + topControlDisX,
                    circleCenterY + MAGIC_NUMBER * maxRadius, circleCenterX
                            + topControlDisX, circleCenterY);

            path.lineTo(circleCenterX, circleCenterY);
        }
        Log.d("paintbeziercal", "" + distance);
    }

    /**
     * Starts the timed slide; onDraw works out the ball position from startAnimTime and keeps
     * invalidating until the ball reaches the target slot.
     */
    private void doAnimation() {
        isAnim = true;
        startAnimTime = System.currentTimeMillis();
        invalidate();
    }

    /**
     * Sizes come from Utils.dp2px, and the ball starts in the center slot.
     */
    private void init(Context context) {
        maxRadius = Utils.dp2px(context, 20);
        padding = Utils.dp2px(context, 5);
        checkDistance = Utils.dp2px(context, 50);

        currentPosition = POSITION_CENTER;

        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.c1));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
    }

    /**
     * Runs from setMoveEvent after distance is updated and before calculatePath. Passing
     * checkDistance toward a neighbouring slot switches currentPosition, zeroes distance and
     * starts the slide. Because canTransform is cleared or isAnim is set, the next move event
     * latches a fresh lastX instead of measuring from the old anchor.
     */
    private void updateCurrentPosition(float currentX) {
        switch (currentPosition) {
                case POSITION_LEFT:
                    // The left slot cannot go further left, so the anchor follows the finger and
                    // the method returns without notifying the listener.
                    if (distance < 0) {
                        distance = 0;
                        lastX = currentX;
                        return;
                    }
                    if (distance > checkDistance) {
                        currentPosition = POSITION_CENTER;
                        distance = 0;
                        canTransform = false;
                        animToLeft = false;
                        doAnimation();
                    }
                    break;
                case POSITION_CENTER:
                    // At most one of these two checks fires, because the first one zeroes
                    // distance; canTransform stays set here, but isAnim still makes the next move
                    // event re-latch lastX.
                    if (distance < -checkDistance) {
                        currentPosition = POSITION_LEFT;
                        distance = 0;
                        animToLeft = true;
                        doAnimation();
                    }
                    if (distance > checkDistance) {
                        currentPosition = POSITION_RIGHT;
                        distance = 0;
                        canTransform = false;
                        animToLeft = false;
                        doAnimation();
                    }
                    break;
                case POSITION_RIGHT:
                    // Mirror of the left-slot clamp: a rightward drag only moves the anchor.
                    if (distance > 0) {
                        distance = 0;
                        lastX = currentX;
                        return;
                    }
                    if (distance < -checkDistance) {
                        currentPosition = POSITION_CENTER;
                        distance = 0;
                        canTransform = false;
                        animToLeft = true;
                        doAnimation();
                    }
                    break;
                default:
                    break;
            }

        // Runs on every call that did not return early, whether or not the slot changed.
        if (this.ballCheckListener != null){
            ballCheckListener.onBallChecked(currentPosition);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        // The slot coordinates need the laid-out size, so they are computed on the first draw;
        // getWidth() / 2 is integer division, so a width of 301 gives a centerX of 150.
        if (!init) {
            init = true;
            centerX = getWidth() / 2;
            centerY = getHeight() / 2;
            leftCenterX = maxRadius + padding;
            rightCenterX = getWidth() - maxRadius - padding;
        }
        // During a slide, the ball crosses the gap between slots linearly in ANIM_DURITION ms. It
        // starts 0.05 * checkDistance past the slot it left and is clamped at the target, and the
        // clamp also ends the animation.
        if (isAnim) {
            if (currentPosition == POSITION_LEFT) {
                float disX = Math.abs(leftCenterX - centerX);
                // Example: with centerX 540, leftCenterX 75 and checkDistance 150, disX is 465.
                // The ball starts at 532.5, is at 300 after 50 ms, and is clamped to 75 by 100 ms.
                float tempCircleCenterX = centerX - SMALL_TRANSFORM_RATIO * checkDistance
                        - disX * (System.currentTimeMillis() - startAnimTime)
                                / ANIM_DURITION;
                if (tempCircleCenterX < leftCenterX) {
                    tempCircleCenterX = leftCenterX;
                    isAnim = false;
                }
                canvas.drawCircle(tempCircleCenterX, centerY,
                        percent * maxRadius, paint);
                // Invalidating on every frame keeps the slide running; the frame after isAnim
                // clears falls through to the static drawing.
                invalidate();

            } else if (currentPosition == POSITION_RIGHT) {
                float disX = Math.abs(rightCenterX - centerX);
                float tempCircleCenterX = centerX + SMALL_TRANSFORM_RATIO * checkDistance
                        + disX * (System.currentTimeMillis() - startAnimTime)
                                / ANIM_DURITION;
                if (tempCircleCenterX > rightCenterX) {
                    tempCircleCenterX = rightCenterX;
                    isAnim = false;
                }
                canvas.drawCircle(tempCircleCenterX, centerY,
                        percent * maxRadius, paint);
                invalidate();

            } else if (currentPosition == POSITION_CENTER) {
                // The start point of a slide into the center depends on where the ball came from:
                // animToLeft means it came from the right slot.
                if (animToLeft) {
                    float disX = Math.abs(rightCenterX - centerX);
                    float tempCircleCenterX = rightCenterX - SMALL_TRANSFORM_RATIO * checkDistance
                            - disX * (System.currentTimeMillis() - startAnimTime)
                                    / ANIM_DURITION;
                    if (tempCircleCenterX < centerX) {
                        tempCircleCenterX = centerX;
                        isAnim = false;
                    }
                    canvas.drawCircle(tempCircleCenterX, centerY, percent
                            * maxRadius, paint);
                    invalidate();
                } else {
                    float disX = Math.abs(leftCenterX - centerX);
                    float tempCircleCenterX = leftCenterX + SMALL_TRANSFORM_RATIO * checkDistance
                            + disX * (System.currentTimeMillis() - startAnimTime)
                                    / ANIM_DURITION;
                    if (tempCircleCenterX > centerX) {
                        tempCircleCenterX = centerX;
                        isAnim = false;
                    }
                    canvas.drawCircle(tempCircleCenterX, centerY, percent * maxRadius,
                            paint);
                    invalidate();
                }
            }
            // Progress is elapsed time divided by ANIM_DURITION, so it can go above 1 on the last
            // frame.
            if (ballCheckListener != null) {
                ballCheckListener.onFadeEvent(currentPosition, ((System.currentTimeMillis() - startAnimTime) / (float) ANIM_DURITION));
            }
        } else if (percent < 1.0f || !canTransform || distance == 0) {
            paint.setAlpha((int) (percent * 255));
            Log.d("paintbezierpercent", "" + percent);
            // At or below 0.65 nothing is drawn, but the listener still gets the percent.
            if (percent > 0.65) {
                if (currentPosition == POSITION_CENTER) {
                    canvas.drawCircle(centerX, centerY, percent * maxRadius,
                            paint);
                } else if (currentPosition == POSITION_LEFT) {
                    canvas.drawCircle(leftCenterX, centerY, percent * maxRadius,
                            paint);
                } else if (currentPosition == POSITION_RIGHT) {
                    canvas.drawCircle(rightCenterX, centerY, percent * maxRadius,
                            paint);
                }
            }

            if (ballCheckListener != null) {
                ballCheckListener.onFadeEvent(currentPosition, percent);
            }
        } else {
            Log.d("paintbezierdraw", "" + distance);
            // Draws the stretched shape from calculatePath with the alpha last set in the fade
            // branch.
            canvas.drawPath(path, paint);
        }

    }

    /**
     * Changes the slot directly, with no animation, listener call or redraw.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    /**
     * Touch-move input, where a ratio above 1 counts as 1. At full ratio, the first event (or any
     * event during a slide) latches lastX with zero distance; later events measure distance, may
     * switch slots and rebuild the path. Any ratio below 1 drops canTransform, so stretching
     * restarts from a new anchor.
     */
    public void setMoveEvent(float currentX, float currentY, float ratio) {
        if (ratio > 1) {
            percent = 1.0f;
        } else {
            percent = ratio;
        }
        if (percent == 1f) {
            if (!canTransform || isAnim) {
                canTransform = true;
                lastX = currentX;
                distance = 0;
            } else {
                distance = currentX - lastX;
                updateCurrentPosition(currentX);
                calculatePath();
            }
        } else {
            canTransform = false;
        }
        invalidate();
    }

    public BallCheckListener ballCheckListener;

    /**
     * Slide duration in milliseconds, used both for the ball position and for the progress sent to
     * onFadeEvent.
     */
    public static final int ANIM_DURITION = 100;
    /**
     * onBallChecked gets the slot after each drag check that does not return early; onFadeEvent
     * gets the slot together with either the fade percent or the slide progress.
     */
    public interface BallCheckListener {
        public void onBallChecked(int position);
        public void onFadeEvent(int position, float time);
    }

    public void setOnBallCheckListener(BallCheckListener listener) {
        this.ballCheckListener = listener;
    }
}
