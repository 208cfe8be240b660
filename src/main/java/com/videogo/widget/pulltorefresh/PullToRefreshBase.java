/*
 * Wraps a scrollable view so that dragging past its start or end pulls a header or footer into
 * view and can start a refresh. Touches are claimed in onInterceptTouchEvent once a drag passes
 * the touch slop at a ready edge. onTouchEvent then feeds pullEvent, which scrolls the whole
 * wrapper and moves mState between PULL_TO_REFRESH and RELEASE_TO_REFRESH. setState runs the
 * layout callbacks for each state, and REFRESHING calls the listener once any scroll animation
 * ends. mCurrentMode, mState and the drag flags are shared by the touch path and the state path. A
 * vertical drag that no pull claims can be handed to an OnTouchDirectionListener instead.
 */
package com.videogo.widget.pulltorefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.oblatix.library.view.R;
import com.videogo.widget.PullToRefreshFooter;
import com.videogo.widget.PullToRefreshHeader;

/**
 * Wraps a scrollable view (the refreshable view) between a header and a footer loading layout that
 * sit just outside the visible area. When the view is at its start (or end) and the user drags on,
 * the whole wrapper scrolls to reveal the header (footer): at half the finger's distance; past the
 * layout's size the state goes from PULL_TO_REFRESH to RELEASE_TO_REFRESH, and releasing then
 * refreshes: the layout stays shown and the OnRefreshListener is called, until onRefreshComplete.
 * An end whose refresh is disabled (setFooterRefreshEnabled(false): nothing more to load) shows its
 * disabled look and springs back.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout implements IPullToRefresh<T> {
    /**
     * Finger distance is divided by this, so a 200 px drag scrolls 100 px; it also halves the size
     * for the scroll limit.
     */
    public static final float FRICTION = 2.0f;
    public static final int SMOOTH_SCROLL_DURATION_MS = 200;

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    /**
     * Makes the loading layouts (headerOrFooter true for the header).
     */
    public abstract static class LoadingLayoutCreator {
        public abstract LoadingLayout create(Context context, boolean headerOrFooter, Orientation orientation);
    }

    /**
     * Lets the screen take vertical drags that pull-to-refresh doesn't use (isUp: finger moving up).
     */
    public interface OnTouchDirectionListener {
        boolean onInterceptTouchScrollVertical(boolean isUp);

        /**
         * distance: how far the finger moved since the last call, positive downwards.
         */
        boolean onTouchScrollVertical(float distance);

        void onTouchScrollFinish(boolean isUp);
    }

    public T mRefreshableView;
    public FrameLayout mRefreshableViewWrapper;
    public LoadingLayout mHeaderLayout;
    public LoadingLayout mFooterLayout;
    public LoadingLayoutCreator mLoadingLayoutCreator;

    /**
     * mMode is the configured mode; mCurrentMode is the end in use, which for BOTH is picked per
     * drag and goes back to PULL_FROM_START on reset.
     */
    public Mode mMode = Mode.PULL_FROM_START;
    public Mode mCurrentMode = Mode.PULL_FROM_START;
    public State mState = State.RESET;
    public OnRefreshListener<T> mOnRefreshListener;
    public OnTouchDirectionListener mOnTouchDirectionListener;

    public boolean mHeaderRefreshEnabled = true;
    public boolean mFooterRefreshEnabled = true;
    public boolean mScrollingWhileRefreshingEnabled = false;
    public boolean mShowViewWhileRefreshing = true;
    public boolean mOverScrollEnabled = true;
    public boolean mLayoutVisibilityChangesEnabled = true;

    /**
     * Distance in px a finger must move before a drag is claimed, scaled for the screen density.
     */
    private int mTouchSlop;
    /**
     * Set only in onInterceptTouchEvent when a pull is claimed; cleared on up, cancel, down and
     * reset.
     */
    private boolean mIsBeingDragged;
    /**
     * True while vertical moves go to mOnTouchDirectionListener instead of pulling.
     */
    private boolean mIsDirectionDragging;
    private boolean mDirectionUp;
    /**
     * mLast* holds the down point until a drag is claimed, so before that the move distance adds
     * up from the down point.
     */
    private float mInitialMotionX, mInitialMotionY, mLastMotionX, mLastMotionY;
    /**
     * Kept so that a new smoothScrollTo cancels the running animation first.
     */
    private ValueAnimator mScrollAnimator;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        super(context);
        mMode = mode;
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        // Called from the constructor, so a subclass must answer without its own fields being set.
        setOrientation(getPullToRefreshScrollDirection() == Orientation.HORIZONTAL ? HORIZONTAL : VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        if (a.hasValue(R.styleable.PullToRefresh_ptrMode)) {
            // hasValue was checked first, so the default of 1 is never used here.
            mMode = Mode.mapIntToValue(a.getInteger(R.styleable.PullToRefresh_ptrMode, 1));
        }
        mCurrentMode = mMode == Mode.BOTH ? Mode.PULL_FROM_START : mMode;

        // Set before any XML child is inflated, so the addView override can route those children
        // into it.
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Zero size with weight 1 lets the wrapper take all the space left by the header and
        // footer.
        LinearLayout.LayoutParams lp = getPullToRefreshScrollDirection() == Orientation.HORIZONTAL
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        // super.addView puts the wrapper straight into this LinearLayout.
        super.addView(mRefreshableViewWrapper, -1, lp);

        mOverScrollEnabled = a.getBoolean(R.styleable.PullToRefresh_ptrOverScroll, true);
        mScrollingWhileRefreshingEnabled = a.getBoolean(R.styleable.PullToRefresh_ptrScrollingWhileRefreshingEnabled, false);
        handleStyledAttributes(a);
        // Recycled after handleStyledAttributes, so subclasses must not keep the TypedArray.
        a.recycle();

        // Installing the default creator builds the header and footer and places them through
        // updateUIForMode.
        setLoadingLayoutCreator(new LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, Orientation orientation) {
                return headerOrFooter ? new PullToRefreshHeader(context) : new PullToRefreshFooter(context);
            }
        });
    }

    /**
     * Subclasses read their own attributes here (called once, while constructing).
     */
    public void handleStyledAttributes(TypedArray a) {
    }

    public abstract Orientation getPullToRefreshScrollDirection();

    public abstract T createRefreshableView(Context context, AttributeSet attrs);

    public abstract boolean isReadyForPullStart();

    public abstract boolean isReadyForPullEnd();

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Children declared in XML go into the refreshable view when it is a ViewGroup.
        if (mRefreshableView instanceof ViewGroup && child != mRefreshableViewWrapper) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            // When the refreshable view is not a ViewGroup, children are added to this layout
            // itself.
            super.addView(child, index, params);
        }
    }

    @Override
    public final T getRefreshableView() {
        return mRefreshableView;
    }

    @Override
    public final Mode getMode() {
        return mMode;
    }

    @Override
    public final Mode getCurrentMode() {
        return mCurrentMode;
    }

    @Override
    public final State getState() {
        return mState;
    }

    @Override
    public final boolean isRefreshing() {
        return mState == State.REFRESHING || mState == State.MANUAL_REFRESHING;
    }

    public boolean isPullToRefreshEnabled() {
        return mMode.permitsPullToRefresh();
    }

    public boolean isPullToRefreshOverScrollEnabled() {
        return mOverScrollEnabled;
    }

    public void setPullToRefreshOverScrollEnabled(boolean enabled) {
        mOverScrollEnabled = enabled;
    }

    public boolean isScrollingWhileRefreshingEnabled() {
        return mScrollingWhileRefreshingEnabled;
    }

    public void setScrollingWhileRefreshingEnabled(boolean enabled) {
        mScrollingWhileRefreshingEnabled = enabled;
    }

    public boolean getShowViewWhileRefreshing() {
        return mShowViewWhileRefreshing;
    }

    public void setShowViewWhileRefreshing(boolean show) {
        mShowViewWhileRefreshing = show;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public void setOnTouchDirectionListener(OnTouchDirectionListener listener) {
        mOnTouchDirectionListener = listener;
    }

    /**
     * false: a pull at the start only springs back (the header shows its disabled look).
     */
    public void setHeaderRefreshEnabled(boolean enabled) {
        mHeaderRefreshEnabled = enabled;
        // While a refresh runs only the flag changes; the layout picks up its look at the next
        // reset through resetLoadingLayouts.
        if (mHeaderLayout != null && !isRefreshing()) {
            if (enabled) {
                mHeaderLayout.reset();
            } else {
                mHeaderLayout.disableRefresh();
            }
        }
    }

    /**
     * false: there is nothing more to load; a pull at the end only springs back and the footer says so.
     */
    public void setFooterRefreshEnabled(boolean enabled) {
        mFooterRefreshEnabled = enabled;
        if (mFooterLayout != null && !isRefreshing()) {
            if (enabled) {
                mFooterLayout.reset();
            } else {
                mFooterLayout.disableRefresh();
            }
        }
    }

    public boolean isHeaderRefreshEnabled() {
        return mHeaderRefreshEnabled;
    }

    public boolean isFooterRefreshEnabled() {
        return mFooterRefreshEnabled;
    }

    @Override
    public void setMode(Mode mode) {
        // A null mode or the current mode is ignored. A changed mode re-places the layouts, and
        // BOTH starts at the header end.
        if (mode == null || mode == mMode) {
            return;
        }
        mMode = mode;
        mCurrentMode = mode == Mode.BOTH ? Mode.PULL_FROM_START : mode;
        updateUIForMode();
    }

    public LoadingLayoutCreator getLoadingLayoutCreator() {
        return mLoadingLayoutCreator;
    }

    /**
     * Replaces the header and footer with the ones the creator makes.
     */
    public void setLoadingLayoutCreator(LoadingLayoutCreator loadingLayoutCreator) {
        mLoadingLayoutCreator = loadingLayoutCreator;
        Orientation orientation = getPullToRefreshScrollDirection();
        // Old layouts are removed before the new ones are made, so the creator must not be null.
        if (mHeaderLayout != null && mHeaderLayout.getParent() == this) {
            removeView(mHeaderLayout);
        }
        if (mFooterLayout != null && mFooterLayout.getParent() == this) {
            removeView(mFooterLayout);
        }
        mHeaderLayout = loadingLayoutCreator.create(getContext(), true, orientation);
        mFooterLayout = loadingLayoutCreator.create(getContext(), false, orientation);
        updateUIForMode();
    }

    public final LoadingLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public final LoadingLayout getFooterLayout() {
        return mFooterLayout;
    }

    public final int getHeaderSize() {
        return mHeaderLayout == null ? 0 : mHeaderLayout.getContentSize(getPullToRefreshScrollDirection());
    }

    public final int getFooterSize() {
        return mFooterLayout == null ? 0 : mFooterLayout.getContentSize(getPullToRefreshScrollDirection());
    }

    @Override
    public LoadingLayoutProxy getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        return createLoadingLayoutProxy(includeStart, includeEnd);
    }

    public LoadingLayoutProxy createLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        LoadingLayoutProxy proxy = new LoadingLayoutProxy();
        // Only layouts the mode shows are added, so a proxy can be empty.
        if (includeStart && mMode.showHeaderLoadingLayout()) {
            proxy.addLayout(mHeaderLayout);
        }
        if (includeEnd && mMode.showFooterLoadingLayout()) {
            proxy.addLayout(mFooterLayout);
        }
        return proxy;
    }

    /**
     * Puts the header and footer that the mode shows around the refreshable view.
     */
    public void updateUIForMode() {
        if (mHeaderLayout != null && mHeaderLayout.getParent() == this) {
            removeView(mHeaderLayout);
        }
        if (mFooterLayout != null && mFooterLayout.getParent() == this) {
            removeView(mFooterLayout);
        }
        boolean horizontal = getPullToRefreshScrollDirection() == Orientation.HORIZONTAL;
        if (mMode.showHeaderLoadingLayout() && mHeaderLayout != null) {
            // The header goes at index 0, before the wrapper, and the footer at the end. Then all
            // layouts are reset and the padding recomputed.
            super.addView(mHeaderLayout, 0, loadingLayoutParams(horizontal));
        }
        if (mMode.showFooterLoadingLayout() && mFooterLayout != null) {
            super.addView(mFooterLayout, -1, loadingLayoutParams(horizontal));
        }
        resetLoadingLayouts();
        refreshLoadingViewsSize();
    }

    private LinearLayout.LayoutParams loadingLayoutParams(boolean horizontal) {
        return horizontal
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void resetLoadingLayouts() {
        if (mHeaderLayout != null) {
            if (mHeaderRefreshEnabled) {
                mHeaderLayout.reset();
            } else {
                mHeaderLayout.disableRefresh();
            }
        }
        if (mFooterLayout != null) {
            if (mFooterRefreshEnabled) {
                mFooterLayout.reset();
            } else {
                mFooterLayout.disableRefresh();
            }
        }
    }

    /**
     * Negative padding keeps the header and footer just outside the visible area.
     */
    public void refreshLoadingViewsSize() {
        // Example: with a header size of 80 and no footer, top padding is -80 and bottom padding
        // 0, which hides the header just above the view.
        int header = mMode.showHeaderLoadingLayout() ? getHeaderSize() : 0;
        int footer = mMode.showFooterLoadingLayout() ? getFooterSize() : 0;
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            setPadding(-header, getPaddingTop(), -footer, getPaddingBottom());
        } else {
            setPadding(getPaddingLeft(), -header, getPaddingRight(), -footer);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshLoadingViewsSize();
        // The layout request is posted so that it runs after the current size change has finished.
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    /**
     * The farthest the wrapper scrolls: half its size.
     */
    public int getMaximumPullScroll() {
        // Example: height 1000 gives a limit of 500; before layout the size is 0, and
        // setHeaderScroll then skips clamping.
        return getPullToRefreshScrollDirection() == Orientation.HORIZONTAL
                ? Math.round(getWidth() / FRICTION) : Math.round(getHeight() / FRICTION);
    }

    /**
     * Scrolls the wrapper: negative values show the header, positive ones the footer.
     */
    public void setHeaderScroll(int value) {
        int max = getMaximumPullScroll();
        if (max > 0) {
            // Example: with a limit of 500, a value of -620 becomes -500.
            value = Math.min(max, Math.max(-max, value));
        }
        // Only the side being shown is visible; at 0 both layouts are invisible.
        if (mLayoutVisibilityChangesEnabled) {
            if (mHeaderLayout != null) {
                mHeaderLayout.setVisibility(value < 0 ? View.VISIBLE : View.INVISIBLE);
            }
            if (mFooterLayout != null) {
                mFooterLayout.setVisibility(value > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        }
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            scrollTo(value, 0);
        } else {
            scrollTo(0, value);
        }
    }

    public final int getHeaderScroll() {
        return getPullToRefreshScrollDirection() == Orientation.HORIZONTAL ? getScrollX() : getScrollY();
    }

    /**
     * Keeps the header and footer as they are while a subclass shows its own copies.
     */
    public void disableLoadingLayoutVisibilityChanges() {
        mLayoutVisibilityChangesEnabled = false;
    }

    public final void smoothScrollTo(int scrollValue) {
        smoothScrollTo(scrollValue, SMOOTH_SCROLL_DURATION_MS, null);
    }

    public final void smoothScrollTo(int scrollValue, long duration, final Runnable onFinished) {
        if (mScrollAnimator != null) {
            // A canceled animation does not run its onFinished, because of the flag set below.
            mScrollAnimator.cancel();
        }
        int from = getHeaderScroll();
        // With no distance to cover, or a duration of 0 or less, the scroll jumps and onFinished
        // runs before this method returns.
        if (from == scrollValue || duration <= 0) {
            setHeaderScroll(scrollValue);
            if (onFinished != null) {
                onFinished.run();
            }
            return;
        }
        mScrollAnimator = ValueAnimator.ofInt(from, scrollValue);
        mScrollAnimator.setDuration(duration);
        mScrollAnimator.setInterpolator(new DecelerateInterpolator());
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderScroll((Integer) animation.getAnimatedValue());
            }
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after onAnimationCancel too. This flag keeps a
            // superseded scroll from running its callback.
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled && onFinished != null) {
                    onFinished.run();
                }
            }
        });
        mScrollAnimator.start();
    }

    @Override
    public final void setRefreshing() {
        setRefreshing(true);
    }

    /**
     * Starts a refresh from the code: the header (footer in MANUAL_REFRESH_ONLY) shows refreshing
     * and the listener is called.
     */
    @Override
    public final void setRefreshing(boolean doScroll) {
        // Does nothing while a refresh is running. MANUAL_REFRESH_ONLY keeps its current mode, so
        // the footer layout is used.
        if (!isRefreshing()) {
            if (mMode != Mode.MANUAL_REFRESH_ONLY) {
                mCurrentMode = mMode.showHeaderLoadingLayout() || !mMode.showFooterLoadingLayout()
                        ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
            }
            setState(State.MANUAL_REFRESHING, doScroll);
        }
    }

    @Override
    public void onRefreshComplete() {
        if (isRefreshing()) {
            // RESET goes through onReset(), which animates the scroll back over
            // SMOOTH_SCROLL_DURATION_MS whatever doScroll is.
            setState(State.RESET, false);
        }
    }

    public final void setState(State state, boolean doScroll) {
        // The state is stored before the callback runs, so callbacks and isRefreshing already see
        // the new state.
        mState = state;
        switch (state) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                onPullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                break;
            case REFRESHING:
            case MANUAL_REFRESHING:
                onRefreshing(doScroll);
                break;
            default:
                break;
        }
    }

    private LoadingLayout currentLayout() {
        // MANUAL_REFRESH_ONLY counts as the end side here, as it does in onRefreshing and
        // callRefreshListener.
        return mCurrentMode == Mode.PULL_FROM_END || mCurrentMode == Mode.MANUAL_REFRESH_ONLY ? mFooterLayout : mHeaderLayout;
    }

    private boolean currentEndEnabled() {
        return mCurrentMode == Mode.PULL_FROM_END || mCurrentMode == Mode.MANUAL_REFRESH_ONLY
                ? mFooterRefreshEnabled : mHeaderRefreshEnabled;
    }

    public void onPullToRefresh() {
        LoadingLayout layout = currentLayout();
        if (layout != null) {
            // An end with refresh disabled shows its disabled look for the whole pull instead of
            // the pull prompt.
            if (currentEndEnabled()) {
                layout.pullToRefresh();
            } else {
                layout.disableRefresh();
            }
        }
    }

    public void onReleaseToRefresh() {
        LoadingLayout layout = currentLayout();
        if (layout != null) {
            layout.releaseToRefresh();
        }
    }

    /**
     * The layouts show refreshing; with doScroll the pulled one is scrolled fully into view first.
     */
    public void onRefreshing(final Boolean doScroll) {
        // Every layout the mode shows gets the refreshing look, not only the one that was pulled.
        if (mMode.showHeaderLoadingLayout() && mHeaderLayout != null) {
            mHeaderLayout.refreshing();
        }
        if (mMode.showFooterLoadingLayout() && mFooterLayout != null) {
            mFooterLayout.refreshing();
        }
        Runnable callListener = new Runnable() {
            @Override
            public void run() {
                callRefreshListener();
            }
        };
        // doScroll may be a null Boolean, which is treated as false. With a scroll, the listener
        // runs only when the animation ends; if another smoothScrollTo cancels it, the listener is
        // not called.
        if (doScroll != null && doScroll) {
            if (mShowViewWhileRefreshing) {
                boolean end = mCurrentMode == Mode.PULL_FROM_END || mCurrentMode == Mode.MANUAL_REFRESH_ONLY;
                smoothScrollTo(end ? getFooterSize() : -getHeaderSize(), SMOOTH_SCROLL_DURATION_MS, callListener);
            } else {
                smoothScrollTo(0, SMOOTH_SCROLL_DURATION_MS, callListener);
            }
        } else {
            // Without a scroll the listener is called at once, from inside setState.
            callListener.run();
        }
    }

    private void callRefreshListener() {
        if (mOnRefreshListener != null) {
            // The second argument is true when the pull came from the start (header) end.
            mOnRefreshListener.onRefresh(this,
                    mCurrentMode != Mode.PULL_FROM_END && mCurrentMode != Mode.MANUAL_REFRESH_ONLY);
        }
    }

    public void onReset() {
        onReset(SMOOTH_SCROLL_DURATION_MS);
    }

    /**
     * Back to idle, scrolling back in the given time (0: at once).
     */
    public void onReset(int duration) {
        // Clears the drag and turns layout visibility changes back on, so the next pull starts
        // clean.
        mIsBeingDragged = false;
        mLayoutVisibilityChangesEnabled = true;
        resetLoadingLayouts();
        smoothScrollTo(0, duration, null);
        if (mMode == Mode.BOTH) {
            mCurrentMode = Mode.PULL_FROM_START;
        }
    }

    private boolean isReadyForPull() {
        switch (mMode) {
            case PULL_FROM_START:
                return isReadyForPullStart();
            case PULL_FROM_END:
                return isReadyForPullEnd();
            case BOTH:
                return isReadyForPullStart() || isReadyForPullEnd();
            // MANUAL_REFRESH_ONLY and any other mode never allow a touch pull.
            default:
                return false;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Up or cancel ends a pull drag; the result says whether a direction drag still owns the
        // gesture.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsBeingDragged = false;
            return mIsDirectionDragging;
        }
        // Once a drag is claimed, later events are taken without checking again.
        if (action != MotionEvent.ACTION_DOWN && (mIsBeingDragged || mIsDirectionDragging)) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = mInitialMotionX = event.getX();
                mLastMotionY = mInitialMotionY = event.getY();
                mIsBeingDragged = false;
                mIsDirectionDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                // While refreshing with scrolling turned off, moves are taken from the child so
                // the content does not scroll; onTouchEvent then consumes them.
                if (!mScrollingWhileRefreshingEnabled && isRefreshing()) {
                    return true;
                }
                float x = event.getX();
                float y = event.getY();
                boolean horizontal = getPullToRefreshScrollDirection() == Orientation.HORIZONTAL;
                float diff = horizontal ? x - mLastMotionX : y - mLastMotionY;
                float oppositeDiff = horizontal ? y - mLastMotionY : x - mLastMotionX;
                float absDiff = Math.abs(diff);
                // Example: slop 16, dy 20, dx 5; 20 is above 16 and above 5, so the move counts on
                // the vertical axis.
                if (absDiff > mTouchSlop && absDiff > Math.abs(oppositeDiff)) {
                    if (isPullToRefreshEnabled() && isReadyForPull()) {
                        // A positive distance (finger moving down or right) pulls the header, and
                        // a negative one pulls the footer, each only when that edge is ready. In
                        // BOTH mode this also picks mCurrentMode.
                        if (mMode.showHeaderLoadingLayout() && diff >= 1f && isReadyForPullStart()) {
                            mLastMotionX = x;
                            mLastMotionY = y;
                            mIsBeingDragged = true;
                            if (mMode == Mode.BOTH) {
                                mCurrentMode = Mode.PULL_FROM_START;
                            }
                        } else if (mMode.showFooterLoadingLayout() && diff <= -1f && isReadyForPullEnd()) {
                            mLastMotionX = x;
                            mLastMotionY = y;
                            mIsBeingDragged = true;
                            if (mMode == Mode.BOTH) {
                                mCurrentMode = Mode.PULL_FROM_END;
                            }
                        }
                    }
                    // Only on a vertical layout and only when no pull was claimed. The listener
                    // decides whether to take the drag, and isUp is true when the finger moves up.
                    if (!mIsBeingDragged && !horizontal && mOnTouchDirectionListener != null
                            && mOnTouchDirectionListener.onInterceptTouchScrollVertical(diff < 0)) {
                        mDirectionUp = diff < 0;
                        mLastMotionY = y;
                        mIsDirectionDragging = true;
                    }
                }
                break;
            }
            default:
                break;
        }
        return mIsBeingDragged || mIsDirectionDragging;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (mIsDirectionDragging) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    float distance = event.getY() - mLastMotionY;
                    // A zero move keeps the last direction for onTouchScrollFinish.
                    if (distance != 0) {
                        mDirectionUp = distance < 0;
                    }
                    mLastMotionY = event.getY();
                    mOnTouchDirectionListener.onTouchScrollVertical(distance);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mIsDirectionDragging = false;
                    mOnTouchDirectionListener.onTouchScrollFinish(mDirectionUp);
                    return true;
                default:
                    return true;
            }
        }
        if (!isPullToRefreshEnabled()) {
            return false;
        }
        if (!mScrollingWhileRefreshingEnabled && isRefreshing()) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down reaches here only if no child took it, and it is accepted only at a ready
                // edge.
                if (isReadyForPull()) {
                    mLastMotionX = mInitialMotionX = event.getX();
                    mLastMotionY = mInitialMotionY = event.getY();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                // Moves act only after onInterceptTouchEvent has claimed a drag.
                if (mIsBeingDragged) {
                    mLastMotionX = event.getX();
                    mLastMotionY = event.getY();
                    pullEvent();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // Releasing an armed pull starts a refresh only when a listener is set;
                    // otherwise the pull resets. While a refresh is already running, a release
                    // just scrolls back to 0 and the refresh stays on.
                    if (mState == State.RELEASE_TO_REFRESH && mOnRefreshListener != null) {
                        setState(State.REFRESHING, true);
                    } else if (isRefreshing()) {
                        smoothScrollTo(0);
                    } else {
                        setState(State.RESET, false);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Follows the finger at half its distance and moves between PULL_TO_REFRESH and RELEASE_TO_REFRESH.
     */
    private void pullEvent() {
        boolean horizontal = getPullToRefreshScrollDirection() == Orientation.HORIZONTAL;
        float initial = horizontal ? mInitialMotionX : mInitialMotionY;
        float last = horizontal ? mLastMotionX : mLastMotionY;
        int newScroll;
        int itemDimension;
        // The end side counts only finger movement toward the start, as a positive scroll. Other
        // modes count only movement toward the end, as a negative scroll. Example: initial 100,
        // last 300 gives min(-200, 0) / 2 = -100.
        if (mCurrentMode == Mode.PULL_FROM_END) {
            newScroll = Math.round(Math.max(initial - last, 0) / FRICTION);
            itemDimension = getFooterSize();
        } else {
            newScroll = Math.round(Math.min(initial - last, 0) / FRICTION);
            itemDimension = getHeaderSize();
        }
        setHeaderScroll(newScroll);
        // At 0, or during a refresh, the scroll follows the finger but the layout and state are
        // left as they are.
        if (newScroll == 0 || isRefreshing()) {
            return;
        }
        LoadingLayout layout = currentLayout();
        if (layout != null && itemDimension > 0) {
            // Example: scroll -100 with a header of 80 gives a pull fraction of 1.25.
            layout.onPull(Math.abs(newScroll) / (float) itemDimension);
        }
        // Armed only strictly past the layout size: 100 > 80 is armed, 80 is not.
        boolean armed = Math.abs(newScroll) > itemDimension;
        // A disabled end stays in PULL_TO_REFRESH however far it is pulled, so a release resets
        // it.
        if (!currentEndEnabled()) {
            if (mState != State.PULL_TO_REFRESH) {
                setState(State.PULL_TO_REFRESH, false);
            }
        } else if (mState != State.PULL_TO_REFRESH && !armed) {
            setState(State.PULL_TO_REFRESH, false);
        } else if (mState == State.PULL_TO_REFRESH && armed) {
            setState(State.RELEASE_TO_REFRESH, false);
        }
    }
}
