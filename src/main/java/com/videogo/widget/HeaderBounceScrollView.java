/*
 * Scroll view whose header view stretches when the user pulls down while the content is scrolled
 * to the top, and springs back on release. Touch events drive three states. A down or move at
 * scroll position 0 enters the drag state and records the start point and header height. Later
 * moves set the header's layout height to that height plus half the downward distance, and up or
 * cancel starts a decelerating animation back to the rest height taken in onMeasure. Each height
 * change goes to an optional listener with the height and its ratio to the rest height.
 */
package com.videogo.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

/**
 * 顶部支持回弹的Scrollview
 *
 */
public class HeaderBounceScrollView extends ScrollView {
    public static final String TAG = HeaderBounceScrollView.class.getSimpleName();

    /**
     * 拉动阻力
     */
    public static final float DRAG_SCALE = 0.5f;

    /**
     * 初始状态
     */
    public static final int STATE_INIT = 1;
    /**
     * View被拉动状态
     */
    public static final int STATE_DRAG = 2;
    /**
     * View回弹状态
     */
    public static final int STATE_BOUNCE = 3;

    /**
     * 当前状态
     */
    public int mState = STATE_INIT;

    /**
     * 顶部View
     */
    public View mHeaderView;
    /**
     * 顶部View初始高度
     */
    public int mViewHeight;
    /**
     * 记录触摸事件开始Y轴位置
     */
    public float mStartY;
    /**
     * 记录顶部View的开始高度
     */
    public int mViewStartHeight;
    /**
     * 顶部View拉动监听
     */
    public HeaderViewListener mHeaderViewListener;

    /**
     * 回弹动画
     */
    public ValueAnimator mAnimator;

    /**
     * 顶部拉伸放大监听
     */
    public interface HeaderViewListener {
        void onBounce(int headerHeight, float scale);
    }

    public HeaderBounceScrollView(Context context) {
        this(context, null);
    }

    public HeaderBounceScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderBounceScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeaderView(View headerView) {
        this.mHeaderView = headerView;
    }

    public void setHeaderViewListener(HeaderViewListener headerViewListener) {
        this.mHeaderViewListener = headerViewListener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The rest height is captured only in the initial state, because during a drag or bounce
        // the header is measured at its stretched height.
        if(mHeaderView != null && mState == STATE_INIT) {
            mViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev){
        // Without a header, touches are handled like a plain ScrollView.
        if(mHeaderView == null) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Cancelling a running bounce makes the platform call onAnimationEnd, which resets
                // the state and clears the animator, so a new drag can start from the header's
                // current height.
                stopBounce();
                if(getScrollY() == 0) {
                    mState = STATE_DRAG;
                    mStartY = ev.getY();
                    // A positive layout height is the header's current explicit height; otherwise,
                    // as with wrap content, the measured rest height is used.
                    mViewStartHeight = (mHeaderView.getLayoutParams().height > 0) ?
                            mHeaderView.getLayoutParams().height : mViewHeight;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Starting the drag on a move as well lets a gesture that scrolls the content back
                // to the top go straight on into stretching, measured from where the top was
                // reached.
                if(getScrollY() == 0 && mState != STATE_DRAG) {
                    mState = STATE_DRAG;
                    mStartY = ev.getY();
                    mViewStartHeight = (mHeaderView.getLayoutParams().height > 0) ?
                            mHeaderView.getLayoutParams().height : mViewHeight;
                }
                if(mState == STATE_DRAG) {
                    float offsetY = (ev.getY() - mStartY);
                    // Example: a start height of 300 and a finger 100 px below its start give a
                    // 350 px header; an upward offset falls through to normal scrolling.
                    if(offsetY >= 0) {
                        setHeaderViewHeight((int) (mViewStartHeight + offsetY * DRAG_SCALE));
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing after a drag consumes the event, so ScrollView's own up handling is
                // skipped.
                if(mState == STATE_DRAG) {
                    smoothBounce();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 平滑回弹
     */
    private void smoothBounce() {
        // Only one bounce runs at a time; a call while one is running does nothing.
        if (mAnimator == null) {
            int startHeight = (mHeaderView.getLayoutParams().height > 0) ?
                    mHeaderView.getLayoutParams().height : mViewHeight;
            // Animates from the current height to the rest height over the platform's short
            // animation time.
            mAnimator = ValueAnimator.ofInt(startHeight, mViewHeight);
            mAnimator.setDuration(getContext().getResources().getInteger(
                    android.R.integer.config_shortAnimTime));

            mAnimator.setInterpolator(new DecelerateInterpolator());
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    setHeaderViewHeight(value);
                }
            });
            mAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mState = STATE_BOUNCE;
                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Clearing the animator here lets the next release create a new one.
                    mState = STATE_INIT;
                    mAnimator = null;
                }
                @Override
                public void onAnimationCancel(Animator animation) {

                }
                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            mAnimator.start();
        }
    }

    /**
     * 取消回弹动画
     */
    private void stopBounce() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private void setHeaderViewHeight(int height) {
        mHeaderView.getLayoutParams().height = height;
        mHeaderView.requestLayout();
        if(mHeaderViewListener != null) {
            // The scale is height over rest height, for example 350 / 300 ≈ 1.17, and reaches 1.0
            // when the bounce ends.
            mHeaderViewListener.onBounce(height, height / (float) mViewHeight);
        }
    }
}
