/*
 * Builds a floating window for a BaseFloating and moves it from page to page. The constructor
 * inflates the floating's layout into a FrameLayout that can be dragged, wires click reporting,
 * and listens to MdpLifecycle. While showing is set, the frame is added to the content view of
 * each resumed page, and it is removed on every pause. show and hide flip showing, fire the life
 * callback only when it really changes, and attach or detach the frame on the page currently held.
 * Dragging moves the frame with the finger, and releasing slides it to the nearer side edge.
 */
package com.ys7.sdk.devops.floating.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.floating.BaseFloating;
import com.ys7.sdk.devops.floating.MdpLifecycle;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * The floating window of a BaseFloating: its layout in a frame that can be dragged, laid over the
 * content of each page that comes to the front while it is shown, except the floating's filter
 * pages. Every view of the layout that has an id and is clickable reports its clicks and long
 * clicks to the floating.
 */
public class FloatingView implements IFloatingView {

    public final BaseFloating floating;
    public final FrameLayout dkFloatingView;
    public final View contentView;
    public WeakReference<Activity> currentActivity = new WeakReference<>(null);
    public boolean showing;
    public FloatingLifeCallback lifeCallback;

    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;

    @SuppressLint("ClickableViewAccessibility")
    public FloatingView(Application application, BaseFloating floating) {
        this.floating = floating;
        dkFloatingView = new FrameLayout(application);
        dkFloatingView.setLayoutParams(floating.getLayoutParams());
        // Inflated with the frame as parent but not attached, so the root's layout params are
        // built for a FrameLayout, then added explicitly.
        contentView = LayoutInflater.from(application).inflate(floating.getLayoutId(), dkFloatingView, false);
        dkFloatingView.addView(contentView);
        bindClicks(contentView);
        // Only touches that no child consumes reach this listener, so the frame is dragged by its
        // parts that are not clickable.
        dkFloatingView.setOnTouchListener((v, event) -> drag(event));
        MdpLifecycle.get().register(application);
        MdpLifecycle.get().listener(new MdpLifecycle.Callback() {
            @Override
            public void activityAttach(Activity activity) {
                // The page is remembered even while the window is hidden, so a later show can
                // attach to it at once.
                currentActivity = new WeakReference<>(activity);
                if (showing) {
                    attach(activity);
                }
            }

            @Override
            public void activityDetach(Activity activity) {
                if (currentActivity.get() == activity) {
                    currentActivity.clear();
                }
                // Detaching on every pause, not only the remembered page's, keeps the frame off a
                // page that goes to the background; the next resume attaches it again if it is
                // showing.
                detach();
            }
        });
        Activity current = MdpLifecycle.get().getCurrentActivity();
        // Falls back to DevOps when MdpLifecycle has seen no resume yet, for example when it was
        // registered after the current page had resumed.
        currentActivity = new WeakReference<>(current != null ? current : DevOps.getCurrentActivity());
    }

    private void bindClicks(View view) {
        // Only views with an id that are clickable get listeners, and each reports its captured id
        // to the floating; the walk still recurses into every ViewGroup, including ones that got
        // listeners.
        if (view.getId() != View.NO_ID && view.isClickable()) {
            final int id = view.getId();
            view.setOnClickListener(v -> floating.onClick(id));
            view.setOnLongClickListener(v -> {
                // Returning true consumes the long press, so no click follows it.
                floating.onLongClick(id);
                return true;
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindClicks(group.getChildAt(i));
            }
        }
    }

    private boolean drag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stores the finger's screen position and the frame's start position, so each move
                // sets the frame to the start plus the finger's offset: a frame at x=100 and a
                // finger moving from rawX 300 to 350 put the frame at 150.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = dkFloatingView.getX();
                downY = dkFloatingView.getY();
                // Returning true for ACTION_DOWN is what makes the later MOVE and UP events arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                dkFloatingView.setX(downX + event.getRawX() - downRawX);
                dkFloatingView.setY(downY + event.getRawY() - downRawY);
                return true;
            case MotionEvent.ACTION_UP:
                updateMoveToEdge();
                return true;
            default:
                return false;
        }
    }

    /** True when the page in front is one the floating is not shown on. */
    public boolean currentIsFilterActivity() {
        Activity activity = currentActivity.get();
        // contains compares Class objects by equality, so a subclass of a filter page is not
        // treated as filtered.
        return activity != null && Arrays.asList(floating.getFilterActivity()).contains(activity.getClass());
    }

    private void attach(Activity activity) {
        // On a filter page the frame is removed instead of added.
        if (currentIsFilterActivity()) {
            detach();
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        // Does nothing when the page has no FrameLayout content or the frame already sits in it,
        // so repeated shows and resumes never add it twice.
        if (!(content instanceof FrameLayout) || dkFloatingView.getParent() == content) {
            return;
        }
        // A view can have only one parent, and addView throws otherwise, so the frame is taken out
        // of any previous page first.
        detach();
        ((FrameLayout) content).addView(dkFloatingView);
    }

    private void detach() {
        if (dkFloatingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) dkFloatingView.getParent()).removeView(dkFloatingView);
        }
    }

    @Override
    public void show() {
        if (!showing) {
            showing = true;
            if (lifeCallback != null) {
                lifeCallback.onShow();
            }
        }
        // Runs even when the window was already showing, so calling show again puts the frame back
        // on a page that lost it.
        Activity activity = currentActivity.get();
        if (activity != null) {
            attach(activity);
        }
    }

    @Override
    public void hide() {
        detach();
        if (showing) {
            showing = false;
            if (lifeCallback != null) {
                lifeCallback.onDismiss();
            }
        }
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public View getView() {
        return contentView;
    }

    @Override
    public FrameLayout getDkFloatingView() {
        return dkFloatingView;
    }

    @Override
    public void updateView(ViewGroup.LayoutParams params) {
        dkFloatingView.setLayoutParams(params);
    }

    @Override
    public void updateMoveToEdge() {
        // Outside a page nothing moves.
        if (!(dkFloatingView.getParent() instanceof View)) {
            return;
        }
        View parent = (View) dkFloatingView.getParent();
        float middle = parent.getWidth() / 2f;
        // The frame's centre picks the side. In a parent 1080 wide, a frame 200 wide at x=300 has
        // its centre at 400, below 540, so it goes to 0; at x=500 its centre is 600, so it goes to
        // 880.
        float target = dkFloatingView.getX() + dkFloatingView.getWidth() / 2f < middle ? 0
                : parent.getWidth() - dkFloatingView.getWidth();
        // Only X is animated, over 200 ms, so the dragged Y is kept.
        dkFloatingView.animate().x(target).setDuration(200).start();
    }

    @Override
    public void setFloatingLifeCallback(FloatingLifeCallback callback) {
        this.lifeCallback = callback;
    }
}
