/*
 * Handles pulls by resizing two zero-size children, the header and the footer, along the scroll
 * axis through their layout params. onInterceptTouchEvent records where a gesture starts and takes
 * it over once a move passes touch slop at an edge that is ready and allowed; onTouchEvent then
 * sizes that edge and updates its label, and on release either starts a refresh or closes the
 * edge. State shared by both handlers is downPos, dragging, pullingHeader and refreshing.
 * OverscrollHelper calls showOverscroll for flings that run past an edge.
 */
package com.ys7.sdk.devops.log.display.widget.PullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Lays out header, refreshable view and footer in a line. A drag that starts while the view is
 * at its start (or end) pulls the header (or footer) open by half the finger's travel; released
 * past the layout's trigger size it refreshes and calls the listener, else it closes again.
 * onRefreshComplete closes it.
 */
public abstract class YPullToRefreshBase<T extends View> extends LinearLayout implements IYPullToRefresh<T> {

    public enum Orientation {
        VERTICAL,
        HORIZONTAL
    }

    public interface LoadingLayoutCreator {
        YLoadingLayout create(Context context, boolean headerOrFooter, Orientation orientation);
    }

    /**
     * Edge size is finger travel divided by FRICTION: 240 px of travel opens the header 120 px.
     */
    private static final float FRICTION = 2f;
    /**
     * How long a fling overscroll keeps the header or footer half open.
     */
    private static final long OVERSCROLL_SHOW_MS = 300;

    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private YLoadingLayout header;
    private YLoadingLayout footer;
    private boolean refreshing;
    private boolean scrollingWhileRefreshing;
    /**
     * Travel a finger must pass before interception starts, so taps and small moves reach the
     * refreshable view.
     */
    private final int touchSlop;

    /**
     * Position on the scroll axis at ACTION_DOWN; every pull distance is measured from it, touch
     * slop included.
     */
    private float downPos;
    private boolean dragging;
    private boolean pullingHeader;

    public YPullToRefreshBase(Context context) {
        this(context, (AttributeSet) null);
    }

    public YPullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context, attrs);
        // Zero size with weight 1 on the scroll axis lets the refreshable view take whatever
        // length header and footer leave.
        addView(refreshableView, getPullToRefreshScrollDirection() == Orientation.HORIZONTAL
                ? new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setLoadingLayoutCreator(new LoadingLayoutCreator() {
            @Override
            public YLoadingLayout create(Context context, boolean headerOrFooter, Orientation orientation) {
                return headerOrFooter ? new YPullToRefreshHeader(context) : new YPullToRefreshFooter(context);
            }
        });
    }

    public YPullToRefreshBase(Context context, Mode mode) {
        this(context);
        setMode(mode);
    }

    public abstract T createRefreshableView(Context context, AttributeSet attrs);

    public abstract Orientation getPullToRefreshScrollDirection();

    public abstract boolean isReadyForPullStart();

    public abstract boolean isReadyForPullEnd();

    @Override
    public final T getRefreshableView() {
        return refreshableView;
    }

    /** Replaces header and footer with the ones the creator makes. */
    public void setLoadingLayoutCreator(LoadingLayoutCreator creator) {
        if (header != null) {
            removeView(header);
        }
        if (footer != null) {
            removeView(footer);
        }
        Orientation orientation = getPullToRefreshScrollDirection();
        // Must run before edgeParams, which reads getOrientation to choose the dimension that
        // carries the size.
        setOrientation(orientation == Orientation.HORIZONTAL ? HORIZONTAL : VERTICAL);
        header = creator.create(getContext(), true, orientation);
        footer = creator.create(getContext(), false, orientation);
        // Header at index 0 before the refreshable view, footer last; both start at zero size and
        // so stay hidden.
        addView(header, 0, edgeParams(0));
        addView(footer, edgeParams(0));
        // A refresh running during the swap shows on the new header at trigger size, whichever
        // edge started it.
        if (refreshing) {
            show(true, header.getTriggerSize());
            header.refreshing();
        }
    }

    /**
     * size goes along the scroll axis; the other dimension fills the parent.
     */
    private LayoutParams edgeParams(int size) {
        return getOrientation() == HORIZONTAL
                ? new LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size);
    }

    private void show(boolean atStart, int size) {
        YLoadingLayout layout = atStart ? header : footer;
        if (layout != null) {
            layout.setLayoutParams(edgeParams(size));
        }
    }

    @Override
    public void setMode(Mode mode) {
        // Null is taken as DISABLED, so getMode never returns null.
        this.mode = mode == null ? Mode.DISABLED : mode;
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public void setScrollingWhileRefreshingEnabled(boolean enabled) {
        scrollingWhileRefreshing = enabled;
    }

    /** Opens the header and refreshes as if it had been pulled. */
    @Override
    public void setRefreshing() {
        startRefresh(true);
    }

    @Override
    public void onRefreshComplete() {
        // Both edges close and reset, whichever one was refreshing.
        refreshing = false;
        dragging = false;
        show(true, 0);
        show(false, 0);
        if (header != null) {
            header.reset();
        }
        if (footer != null) {
            footer.reset();
        }
    }

    private void startRefresh(boolean atStart) {
        // Set before the listener runs, so the listener sees isRefreshing true and may call
        // onRefreshComplete at once.
        refreshing = true;
        YLoadingLayout layout = atStart ? header : footer;
        // Closes the opposite edge, which an overscroll hint may have left open.
        show(!atStart, 0);
        if (layout != null) {
            show(atStart, layout.getTriggerSize());
            layout.refreshing();
        }
        if (listener != null) {
            listener.onRefresh(this, atStart);
        }
    }

    /** Shows the header or footer's pull state briefly after a fling past an edge. */
    void showOverscroll(final boolean atStart) {
        final YLoadingLayout layout = atStart ? header : footer;
        // No hint during a drag, which sizes the layout itself.
        if (layout == null || dragging) {
            return;
        }
        layout.pullToRefresh();
        // Half the trigger size: 84 px when the trigger is 168 px (56 dp at density 3).
        show(atStart, layout.getTriggerSize() / 2);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // A refresh or drag begun within the delay owns the layout's size, so it is left
                // as is.
                if (!refreshing && !dragging) {
                    show(atStart, 0);
                }
            }
        }, OVERSCROLL_SHOW_MS);
    }

    private float position(MotionEvent event) {
        return getPullToRefreshScrollDirection() == Orientation.HORIZONTAL ? event.getX() : event.getY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Disabled, or refreshing with scrolling allowed: every event goes to the refreshable
        // view.
        if (mode == Mode.DISABLED || (refreshing && scrollingWhileRefreshing)) {
            return false;
        }
        if (refreshing) {
            // Refreshing without scrolling: every event is taken, and onTouchEvent swallows it.
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture clears any drag left from the last one.
                downPos = position(event);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float diff = position(event) - downPos;
                // With a touch slop of 24 px, a move of +30 px at the start edge begins a header
                // drag, -30 px at the end edge a footer drag, and +10 px takes nothing yet.
                if (diff > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    dragging = true;
                    pullingHeader = true;
                } else if (diff < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    dragging = true;
                    pullingHeader = false;
                }
                break;
            default:
                break;
        }
        // Returning true from the move that starts a drag hands the rest of the gesture to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging || refreshing) {
            // Outside a drag, events are consumed only while a refresh blocks scrolling.
            return refreshing && !scrollingWhileRefreshing;
        }
        YLoadingLayout layout = pullingHeader ? header : footer;
        // abs gives a positive size for either edge: with FRICTION 2, a footer pulled up 400 px
        // opens 200 px.
        int distance = (int) (Math.abs(position(event) - downPos) / FRICTION);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                show(pullingHeader, distance);
                if (layout != null) {
                    // The label tells whether a release now would refresh.
                    if (distance >= layout.getTriggerSize()) {
                        layout.releaseToRefresh();
                    } else {
                        layout.pullToRefresh();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Only ACTION_UP past the trigger size refreshes; ACTION_CANCEL, or a release
                // short of it, closes the edge and resets its label.
                if (layout != null && distance >= layout.getTriggerSize()
                        && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh(pullingHeader);
                } else {
                    show(pullingHeader, 0);
                    if (layout != null) {
                        layout.reset();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
