/*
 * Keeps one floating debug button for the whole process and moves it between Activity content
 * views. add builds the button lazily from the stored settings; listener, layoutParams,
 * setNeedEdge and setFloatBirdClick each store their value for a later add and also pass it to the
 * current button. attach moves the button into a container and remembers that container weakly, so
 * a later add can place a new button there. detach takes the button out only from the container it
 * sits in, and remove drops it so that the next add builds a fresh one.
 */
package com.dorrelix.tools.log.floatingview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.dorrelix.tools.R;

import java.lang.ref.WeakReference;

/**
 * The one floating debug button of the process: made by add, shown in the content view of the
 * Activity it is attached to (FloatBirdManager attaches it to the started Activity and detaches it
 * from the stopped one), taken away by remove.
 */
public class FloatingView implements IFloatingView {

    /**
     * Volatile, so a thread passing the unlocked first check in get never sees a half-built
     * instance.
     */
    private static volatile FloatingView mInstance;

    private FloatingMagnetView mEnFloatingView;
    /**
     * Held weakly, so the remembered container does not keep a finished Activity's view tree
     * alive; getContainer then returns null.
     */
    private WeakReference<FrameLayout> mContainer;
    @LayoutRes
    private int mLayoutId = R.layout.debug_entrance_activity;
    @DrawableRes
    private int mIconRes;
    private ViewGroup.LayoutParams mLayoutParams;
    private MagnetViewListener mMagnetViewListener;
    private FloatBirdClickListener mFloatBirdClick;
    private boolean mNeedEdge = true;

    private FloatingView() {
    }

    public static FloatingView get() {
        if (mInstance == null) {
            synchronized (FloatingView.class) {
                // Checked again under the lock, so two threads that both pass the first check
                // still create only one instance.
                if (mInstance == null) {
                    mInstance = new FloatingView();
                }
            }
        }
        return mInstance;
    }

    @Override
    public FloatingView add(Context context) {
        if (mEnFloatingView == null) {
            // Built with the application context, so the button does not hold the Activity it is
            // shown in.
            EnFloatingView view = new EnFloatingView(context.getApplicationContext(), mLayoutId);
            // An icon id of 0 leaves the image that the layout gives.
            if (mIconRes != 0) {
                view.setIconImage(mIconRes);
            }
            mEnFloatingView = view;
            setUp();
            // With no container attached yet, the button is not shown until the next attach.
            FrameLayout container = getContainer();
            if (container != null) {
                container.addView(mEnFloatingView);
            }
        }
        return this;
    }

    private void setUp() {
        mEnFloatingView.setLayoutParams(mLayoutParams != null ? mLayoutParams : defaultLayoutParams());
        mEnFloatingView.setNeedEdge(mNeedEdge);
        if (mMagnetViewListener != null) {
            mEnFloatingView.setMagnetViewListener(mMagnetViewListener);
        }
        if (mFloatBirdClick != null) {
            mEnFloatingView.setFloatBirdClick(mFloatBirdClick);
        }
    }

    private static FrameLayout.LayoutParams defaultLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.START;
        // Margins are raw pixels, not scaled by density: 13 px on the left and 500 px from the
        // bottom.
        params.setMargins(13, params.topMargin, params.rightMargin, 500);
        return params;
    }

    private FrameLayout getContainer() {
        return mContainer == null ? null : mContainer.get();
    }

    private static FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) {
            return null;
        }
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Null when the content view is not a FrameLayout; attach then changes nothing and detach
        // returns at once.
        return content instanceof FrameLayout ? (FrameLayout) content : null;
    }

    @Override
    public FloatingView attach(Activity activity) {
        FrameLayout root = getActivityRoot(activity);
        return root == null ? this : attach(root);
    }

    @Override
    public FloatingView detach(Activity activity) {
        return detach(getActivityRoot(activity));
    }

    @Override
    public FloatingView attach(FrameLayout container) {
        if (container == null) {
            return this;
        }
        // A button already in this container stays where it is; one in another container is taken
        // out first, because a view can have only one parent.
        if (mEnFloatingView != null && mEnFloatingView.getParent() != container) {
            if (mEnFloatingView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
            }
            container.addView(mEnFloatingView);
        }
        mContainer = new WeakReference<>(container);
        return this;
    }

    @Override
    public FloatingView detach(FrameLayout container) {
        if (container == null) {
            return this;
        }
        if (mEnFloatingView != null && mEnFloatingView.getParent() == container) {
            container.removeView(mEnFloatingView);
        }
        // Clears the remembered container only if it is this one, so detaching a stopped Activity
        // after the next Activity has attached keeps the newer container.
        if (getContainer() == container) {
            mContainer = null;
        }
        return this;
    }

    @Override
    public FloatingView customView(FloatingMagnetView view) {
        // The given view is stored as it is: setUp's settings are not applied to it, and it is
        // shown only by a later attach, since add then builds nothing.
        mEnFloatingView = view;
        return this;
    }

    @Override
    public FloatingView customView(@LayoutRes int layoutId) {
        // Takes effect only when add next builds a button.
        mLayoutId = layoutId;
        return this;
    }

    @Override
    public FloatingView listener(MagnetViewListener viewListener) {
        mMagnetViewListener = viewListener;
        if (mEnFloatingView != null) {
            mEnFloatingView.setMagnetViewListener(viewListener);
        }
        return this;
    }

    /** Takes the button away (on the main thread) and tells its listener. */
    @Override
    public FloatingView remove() {
        // Posted to the main looper, so the view is removed on the UI thread; mEnFloatingView is
        // read when the post runs, not when remove is called.
        new Handler(Looper.getMainLooper()).post(() -> {
            FloatingMagnetView view = mEnFloatingView;
            if (view == null) {
                return;
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.onRemove();
            mEnFloatingView = null;
        });
        return this;
    }

    @Override
    public FloatingView icon(@DrawableRes int resId) {
        mIconRes = resId;
        return this;
    }

    @Override
    public FloatingMagnetView getView() {
        return mEnFloatingView;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        mLayoutParams = params;
        if (mEnFloatingView != null) {
            mEnFloatingView.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public FloatingView setNeedEdge(Boolean needEdge) {
        mNeedEdge = needEdge;
        if (mEnFloatingView != null) {
            mEnFloatingView.setNeedEdge(needEdge);
        }
        return this;
    }

    @Override
    public FloatingView setFloatBirdClick(FloatBirdClickListener floatBirdClick) {
        mFloatBirdClick = floatBirdClick;
        if (mEnFloatingView != null) {
            mEnFloatingView.setFloatBirdClick(floatBirdClick);
        }
        return this;
    }
}
