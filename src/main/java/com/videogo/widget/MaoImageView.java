/*
 * Image view that cycles through an array of bitmaps, one every PLAY_PERIOD milliseconds. A draw
 * with more than one bitmap and no pending switch posts the view itself as a Runnable and advances
 * the index, wrapping to 0. run then shows the bitmap at that index, fades it in, holds it, fades
 * it out, and clears drawFlag so that a later draw schedules the next switch. The list setter
 * restarts the cycle and fades in the first bitmap; onePic replaces the fades with full opacity.
 */
package com.videogo.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;

import java.util.List;

public class MaoImageView extends ImageViewCircle implements Runnable {
    public static final String TAG = "MaoImageView";

    public Bitmap[] bitmaps = null;
    public int current = 0;
    public boolean drawFlag = false;// 这个标识对于此处来说很关键。因为onDraw会被频繁调用而此处就依Draw事件子而转的。但实际上此处并不需要这么频繁。事实上应该一子保定的时间之后变更现时的bitmap即可
    public boolean onePic = false;
    public long storeTime = 0;
    public boolean returnDo = false;
    public static final int PLAY_PERIOD = 2500;

    public MaoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MaoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaoImageView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // drawFlag stays true from scheduling until run executes, so the many draws in between
        // post nothing; with three bitmaps the index goes 1, 2, then wraps to 0, each shown when
        // its run fires 2500 ms later.
        if (bitmaps != null && bitmaps.length > 1 && !drawFlag) {
            drawFlag = true;

            removeCallbacks(this);// 先要做的事情是移除现先的事件启动
            Log.d(TAG, "onDraw Time postDelayed: " + System.currentTimeMillis());
            postDelayed(this, PLAY_PERIOD);// 相关的事宜还是移到Run里面去处理较为稳妥些
            // 此处变更一次现时的动画状态位，向前一推
            current++;
            if (current >= bitmaps.length) {
                current = 0;
            }
        }
    }

    @Override
    public void run() {
        if (bitmaps != null && current < bitmaps.length) {
            if (current == -1) {
                current = 0;
            }

            if (current >= 0) {
                setImageBitmap(bitmaps[current]);
                Log.d(TAG, "current pos: " + current);

                if (!onePic) {
                    // The 400, 1700 and 400 ms phases add up to PLAY_PERIOD, so each picture has
                    // faded out just as the next is shown.
                    ObjectAnimator twengeAnim = ObjectAnimator.ofFloat(this, "alpha", new float[]{0.0f,
                            1.0f}).setDuration(400);// 渐变过程

                    final ObjectAnimator holdAnim = ObjectAnimator.ofFloat(this, "alpha",
                            new float[]{1.0f, 1.0f}).setDuration(1700);// 停留过程

                    final ObjectAnimator hideAnim = ObjectAnimator.ofFloat(this, "alpha",
                            new float[]{1.0f, 0.0f}).setDuration(400);// 隐去过程

                    twengeAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            holdAnim.start();
                        }
                    });
                    holdAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            hideAnim.start();
                        }
                    });

                    twengeAnim.start();
                } else {
                    setAlpha(1.0f);
                }

                // Clearing the flag re-arms the cycle: the redraws requested by setImageBitmap and
                // the alpha animation reach onDraw after run returns and post the next switch.
                drawFlag = false;
            }
        }
    }

    public void setImageBitmaps(Bitmap[] bitmaps) {
        this.bitmaps = bitmaps;
        current = 0;

        // A null or empty array cancels the pending switch and clears drawFlag, and current stays 0.
        if (bitmaps != null && bitmaps.length > 0) {
            // The array setter shows the first bitmap at the view's current alpha, without a fade.
            setImageBitmap(bitmaps[0]);
        } else {
            removeCallbacks(this);
            drawFlag = false;
        }

        invalidate();
    }

    public void setOnePic(boolean onePic) {
        this.onePic = onePic;
    }

    public void setImageBitmaps(List<Bitmap> bmpLists) {
        // The list's contents are copied into a new array, so later changes to the list do not
        // affect the cycle.
        bitmaps = new Bitmap[bmpLists.size()];
        current = 0;

        for (int i = 0; i < bmpLists.size(); i++) {
            bitmaps[i] = bmpLists.get(i);
        }

        if (bitmaps.length > 0) {
            setImageBitmap(bitmaps[0]);

            if (!onePic) {
                ObjectAnimator twengeAnim = ObjectAnimator.ofFloat(this, "alpha", new float[]{0.0f,
                        1.0f}).setDuration(400);// 渐变过程

                final ObjectAnimator holdAnim = ObjectAnimator.ofFloat(this, "alpha",
                        new float[]{1.0f, 1.0f}).setDuration(1700);// 停留过程

                final ObjectAnimator hideAnim = ObjectAnimator.ofFloat(this, "alpha",
                        new float[]{1.0f, 0.0f}).setDuration(400);// 隐去过程

                twengeAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        holdAnim.start();
                    }
                });
                holdAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        hideAnim.start();
                    }
                });

                twengeAnim.start();
            }
        } else {
            // With an empty list the view is made fully opaque instead.
            setAlpha(1.0f);
        }
        // Cancelling any posted switch and clearing drawFlag lets the next draw schedule a fresh
        // switch 2500 ms later, advancing the index from 0 to 1.
        drawFlag = false;
        removeCallbacks(this);
        invalidate();
    }
}
