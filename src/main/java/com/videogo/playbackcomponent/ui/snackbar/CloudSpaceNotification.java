/*
 * Shows a small notice that slides in from the top, hides itself after five seconds, and can be
 * flung upward to hide it sooner. show attaches the view to the activity's content area, and
 * showNotification attaches it to a container passed to the second constructor; both then start
 * the slide-in and arm the auto-hide timer. An upward fling and the timer both go through release,
 * which starts the slide-out and tells the callback the offer was cancelled. Tapping the
 * add-collect button instead cancels the timer, slides out, and passes the current CloudFile to
 * the callback. When the slide-out ends, the view removes itself from its parent and clears
 * iShowing.
 */
package com.videogo.playbackcomponent.ui.snackbar;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.videogo.back.R;
import com.videogo.log.LogInject;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.model.v3.cloudspace.CloudSpaceInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CloudSpaceNotification extends FrameLayout implements View.OnClickListener, View.OnTouchListener {
    /**
     * Slide-in and slide-out both last 1000 ms, the auto-hide fires 5000 ms after showing, and a
     * fling must move at least 50 px upward to close the notice.
     */
    public static final long NOTIFICATION_ANIMATION_TIME = 1000;
    public static final long NOTIFICATION_SHOW_TIME = 5000;
    public static final float FLIP_DISTANCE = 50;

    public TranslateAnimation mInAnimator;
    public ObjectAnimator mOutAnimator;

    public Activity mActivity;
    public View mCloudSpaceNotificationLayout;
    public CloudFile mCloudFile;
    public GestureDetector mGestureDetector;
    /**
     * True from show or showNotification until the view is removed, or until release runs. Both
     * show paths check it, so the notice cannot be attached twice.
     */
    public boolean iShowing = false;
    /**
     * This Handler is bound to the looper of the thread that constructs the view, and the
     * auto-hide runnable is posted on it.
     */
    public Handler mHandler = new Handler();
    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            release();
        }
    };
    public OnAddCollectCallback mAddCollectCallback;
    /**
     * Set by the cloud-space-full constructor: the notice is shown in it and removed from it.
     */
    public ViewGroup mContainer;

    public interface OnAddCollectCallback {
        void onAddCollectListener(CloudFile cloudFile);

        void onCancelCollectListener();
    }

    /**
     * The callback may be null. In that case a tap on the add button does nothing, and release
     * skips the cancel notification.
     */
    public CloudSpaceNotification(@NonNull Activity activity, CloudFile cloudFile, OnAddCollectCallback callback) {
        super(activity);
        this.mActivity = activity;
        this.mCloudFile = cloudFile;
        this.mAddCollectCallback = callback;

        // Inflates without attaching, binds the add button's click to onClick through the
        // generated binding, and then adds the layout as this frame's only child.
        mCloudSpaceNotificationLayout = LayoutInflater.from(activity)
                .inflate(R.layout.cloudspace_notification_layout, this, false);
        ButterKnife.bind(this, mCloudSpaceNotificationLayout);
        super.addView(mCloudSpaceNotificationLayout);

        // The whole layout also forwards clicks to onClick, but onClick acts only on the add
        // button's id, so taps elsewhere on the notice only get logged.
        mCloudSpaceNotificationLayout.setOnClickListener(this);
        mCloudSpaceNotificationLayout.setOnTouchListener(this);

        // Only onFling acts. Every other gesture returns false, so the detector leaves those
        // touches to the view's normal click handling.
        mGestureDetector = new GestureDetector(activity, new GestureDetector.OnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Y grows downward, so a start at y=200 and an end at y=120 gives 80 > 50, which
                // is an upward fling that closes the notice. A downward or shorter fling is
                // ignored.
                if (e1.getY() - e2.getY() > FLIP_DISTANCE) {
                    //已经飞走了
                    release();
                    return true;
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }
        });

    }

    /**
     * The cloud-space-full notice, shown over the top of container (the playback view) rather than
     * the whole page.
     */
    public CloudSpaceNotification(@NonNull Activity activity, CloudSpaceInfo cloudSpaceInfo, ViewGroup container) {
        // Reuses the main constructor with no file and no callback, so this notice never reports
        // add or cancel events. cloudSpaceInfo is not read.
        this(activity, (CloudFile) null, null);
        this.mContainer = container;
    }

    /**
     * Attaches to mContainer at full width and wrap-content height. mContainer is set only by the
     * container constructor.
     */
    public void showNotification() {
        if (!iShowing) {
            mContainer.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT));
            iShowing = true;
            startAnimation();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * Measured sizes stay 0 until the layout has gone through a measure pass.
     */
    public int getNotificationHeight() {
        return mCloudSpaceNotificationLayout.getMeasuredHeight();
    }

    public int getNotificationWidth() {
        return mCloudSpaceNotificationLayout.getMeasuredWidth();
    }

    public boolean iShowing() {
        return iShowing;
    }

    private void startAnimation() {
        // Slides from one full height of the layout above its place (y -1 relative to self) down
        // to its resting position.
        mInAnimator = new TranslateAnimation(Animation.RELATIVE_TO_SELF
                , 0, Animation.RELATIVE_TO_SELF
                , 0, Animation.RELATIVE_TO_SELF
                , -1, Animation.RELATIVE_TO_SELF
                , 0);
        mInAnimator.setDuration(NOTIFICATION_ANIMATION_TIME);
        mInAnimator.setFillAfter(true);
        // Resets the translationY that a previous slide-out left at minus the height. Without this
        // reset, a reshown notice would end up off-screen.
        mCloudSpaceNotificationLayout.setTranslationY(0);
        mCloudSpaceNotificationLayout.startAnimation(mInAnimator);

        // Cancels any pending auto-hide before arming a new one, so repeated shows never stack
        // timers.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, NOTIFICATION_SHOW_TIME);
    }

    private void stopAnimation() {
        // Unlike the slide-in, this animates the real translationY property, so the layout stays
        // hidden after the animation ends.
        mOutAnimator = ObjectAnimator.ofFloat(mCloudSpaceNotificationLayout
                , "translationY", -getNotificationHeight());
        mOutAnimator.setDuration(NOTIFICATION_ANIMATION_TIME);
        mOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mActivity.isFinishing()) {
                    // Removes the view from whichever parent it was given: mContainer if one was
                    // set, otherwise the activity's content root, where show placed it.
                    final ViewGroup viewGroup = mContainer != null ? mContainer : (ViewGroup) mActivity
                            .findViewById(android.R.id.content);
                    viewGroup.post(new Runnable() {
                        @Override
                        public void run() {
                            // iShowing is cleared only when the removal runs. If the activity is
                            // finishing, the view is not removed and the flag is left as it was.
                            viewGroup.removeView(CloudSpaceNotification.this);
                            iShowing = false;
                        }
                    });
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        mOutAnimator.start();
    }

    public void show() {
        // The getParent check also blocks a reshow while an earlier slide-out is still waiting to
        // remove the view, even though release has already cleared iShowing.
        if (!iShowing && getParent() == null) {
            mActivity.addContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT));
            iShowing = true;
            startAnimation();
        }
    }

    public void dismiss() {
        if (!mActivity.isFinishing()) {
            stopAnimation();
        }
    }

    /**
     * Shared by the auto-hide timer and the upward fling. The iShowing check makes repeated calls
     * start only one slide-out and send only one cancel callback.
     */
    public void release() {
        if (!mActivity.isFinishing() && iShowing) {
            dismiss();
            if (mAddCollectCallback != null) {
                mAddCollectCallback.onCancelCollectListener();
            }
            iShowing = false;
        }
    }

    public static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static join point for onClick once per class load. onClick passes it to the
     * click-logging aspect.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("CloudSpaceNotification.java", CloudSpaceNotification.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.videogo.playbackcomponent.ui.snackbar.CloudSpaceNotification", "android.view.View", "v", "", "void"), 215);
    }

    @Override
    public void onClick(View v) {
        // Every click is logged first, whatever view it came from.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        LogInject.aspectOf().injectClick(joinPoint);

        if (v.getId() == R.id.add_collect_btn) {
            if (mAddCollectCallback != null) {
                // Stops the pending auto-hide and uses dismiss instead of release, so an add never
                // also reports a cancel. iShowing stays true until the slide-out removes the view.
                mHandler.removeCallbacks(mRunnable);
                dismiss();
                mAddCollectCallback.onAddCollectListener(mCloudFile);
            }
        }
    }

    /**
     * Changes which file a later add-button tap reports to the callback.
     */
    public void setCloudFile(CloudFile cloudFile) {
        this.mCloudFile = cloudFile;
    }
}
