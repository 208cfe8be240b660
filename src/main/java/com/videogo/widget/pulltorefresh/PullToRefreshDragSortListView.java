/*
 * Wraps a DragSortListView in the pull-to-refresh base class, scrolling vertically. With list
 * extras enabled, it also creates a second pair of loading layouts that live inside the list
 * itself. The header one is added as a list header when setLoadingLayoutCreator runs. The footer
 * one is held in a frame until the list's setAdapter attaches it. During a refresh, onRefreshing
 * hides the base class's header or footer and shows the in-list one instead. onReset swaps them
 * back and finishes through the base reset, either immediately or normally depending on the
 * resetImmediately flag set by onRefreshComplete(boolean).
 */
package com.videogo.widget.pulltorefresh;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.oblatix.library.view.R;
import com.videogo.widget.sort.DragSortListView;

public class PullToRefreshDragSortListView extends PullToRefreshAdapterViewBase<DragSortListView>{
    /**
     * Read from the ptrListViewExtrasEnabled attribute, default true. When false, the refresh and
     * reset overrides defer to the base class and no in-list loading layouts are created.
     */
    public boolean mListViewExtrasEnabled;

    /**
     * Holds the in-list footer layout; it is attached to the list only when
     * InternalListView.setAdapter runs.
     */
    public FrameLayout mLvFooterLoadingFrame;

    /**
     * Both stay null unless setLoadingLayoutCreator runs with extras enabled, and both stay GONE
     * until a refresh shows one of them.
     */
    public LoadingLayout mHeaderLoadingView;

    public LoadingLayout mFooterLoadingView;

    /**
     * 特殊处理reset & onRefreshcomplete的差异逻辑
     */
    public boolean resetImmediately = false;

    public PullToRefreshDragSortListView(Context context) {
        super(context);
    }

    public PullToRefreshDragSortListView(Context context, IPullToRefresh.Mode mode) {
        super(context, mode);
    }

    public PullToRefreshDragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * API 9 and above gets the subclass that forwards overscroll to OverscrollHelper; older
     * versions get the plain InternalListView.
     */
    public DragSortListView createListView(Context context, AttributeSet attrs) {
        final DragSortListView lv;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
            lv = new InternalListViewSDK9(context, attrs);
        else
            lv = new InternalListView(context, attrs);

        return lv;
    }

    @Override
    public DragSortListView createRefreshableView(Context context, AttributeSet attrs) {
        DragSortListView lv = createListView(context, attrs);
        lv.setId(android.R.id.list);
        return lv;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public final class InternalListViewSDK9 extends InternalListView {

        public InternalListViewSDK9(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                       int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            // The list handles the overscroll first and its own result is returned unchanged; the
            // deltas are also passed to OverscrollHelper together with this pull-to-refresh view.
            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                    maxOverScrollX, maxOverScrollY, isTouchEvent);

            // Does all of the hard work...
            OverscrollHelper.overScrollBy(PullToRefreshDragSortListView.this, deltaX, scrollX, deltaY, scrollY, isTouchEvent);

            return returnValue;
        }
    }

    @Override
    public LoadingLayoutProxy createLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        LoadingLayoutProxy proxy = super.createLoadingLayoutProxy(includeStart, includeEnd);

        // The in-list layouts are added only for the sides the current mode shows, so the proxy
        // covers them together with the base layouts.
        if (mListViewExtrasEnabled) {
            final IPullToRefresh.Mode mode = getMode();

            if (includeStart && mode.showHeaderLoadingLayout()) {
                proxy.addLayout(mHeaderLoadingView);
            }
            if (includeEnd && mode.showFooterLoadingLayout()) {
                proxy.addLayout(mFooterLoadingView);
            }
        }

        return proxy;
    }

    @Override
    public final PullToRefreshBase.Orientation getPullToRefreshScrollDirection() {
        return PullToRefreshBase.Orientation.VERTICAL;
    }

    @Override
    public void handleStyledAttributes(TypedArray a) {
        super.handleStyledAttributes(a);

        mListViewExtrasEnabled = a.getBoolean(R.styleable.PullToRefresh_ptrListViewExtrasEnabled, true);

        // Scrolling while refreshing is turned on by default with extras, but an explicit value in
        // the attribute set is left to the base class.
        if (mListViewExtrasEnabled && !a.hasValue(R.styleable.PullToRefresh_ptrScrollingWhileRefreshingEnabled)) {
            setScrollingWhileRefreshingEnabled(true);
        }
    }

    public void onRefreshComplete(boolean resetImmediately){
        // The flag is not cleared afterwards, so later resets keep using it until this is called
        // again.
        this.resetImmediately = resetImmediately;
        super.onRefreshComplete();
    }

    @Override
    public void onRefreshing(final Boolean doScroll) {
        final ListAdapter adapter = mRefreshableView.getAdapter();
        /**
         * If we're not showing the Refreshing view, or the list is empty, the
         * the header/footer views won't show so we use the normal method.
         */
        if (!mListViewExtrasEnabled || !getShowViewWhileRefreshing() || null == adapter || adapter.isEmpty()) {
            super.onRefreshing(doScroll);
            return;
        }

        // Scrolling is turned off in the base call, so only the block below positions the view.
        super.onRefreshing(false);

        final LoadingLayout origLoadingView, llShowLoadingView, ptrShowLoadingView;
        final int selection, scrollToY;

        // Pulling from the end uses the footer and the last list position, and everything else
        // uses the header and position 0. With a header 120 tall and scrollY -200, scrollToY is
        // -200 + 120 = -80.
        switch (getCurrentMode()) {
            case MANUAL_REFRESH_ONLY:
            case PULL_FROM_END:
                origLoadingView = getFooterLayout();
                llShowLoadingView = mFooterLoadingView;
                ptrShowLoadingView = mHeaderLoadingView;
                selection = mRefreshableView.getCount() - 1;
                scrollToY = getScrollY() - getFooterSize();
                break;
            case PULL_FROM_START:
            default:
                origLoadingView = getHeaderLayout();
                llShowLoadingView = mHeaderLoadingView;
                ptrShowLoadingView = mFooterLoadingView;
                selection = 0;
                scrollToY = getScrollY() + getHeaderSize();
                break;
        }

        // Hide our original Loading View
        origLoadingView.reset();
        // After this the refreshing indicator shown is the one inside the list content, not the
        // base class's header or footer.
        origLoadingView.hideAllViews();
        // Make sure the pulllist loading view is hidden
        if (null != ptrShowLoadingView) {
            ptrShowLoadingView.setVisibility(View.GONE);
        }
        // Show the ListView Loading View and set it to refresh
        llShowLoadingView.setVisibility(View.VISIBLE);
        llShowLoadingView.refreshing();

        // disableLoadingLayoutVisibilityChanges must come before the scroll calls, so the base
        // class does not show its hidden layout again while scrolling.
        if (doScroll) {
            // We need to disable the automatic visibility changes for now
            disableLoadingLayoutVisibilityChanges();

            // We scroll slightly so that the ListView's header/footer is at the
            // same Y position as our normal header/footer
            setHeaderScroll(scrollToY);

            // Make sure the ListView is scrolled to show the loading
            // header/footer
            mRefreshableView.setSelection(selection);

            // Smooth scroll as normal
            smoothScrollTo(0);
        }
    }

    @Override
    public void onReset() {
        if (!mListViewExtrasEnabled) {
            super.onReset();
            return;
        }

        final LoadingLayout originalLoadingLayout, listViewLoadingLayout;
        final int scrollToHeight, selection;
        final boolean scrollLvToEdge;

        switch (getCurrentMode()) {
            case MANUAL_REFRESH_ONLY:
            case PULL_FROM_END:
                originalLoadingLayout = getFooterLayout();
                listViewLoadingLayout = mFooterLoadingView;
                selection = mRefreshableView.getCount() - 1;
                scrollToHeight = getFooterSize();
                // True when the list is within one row of its edge. With a count of 20, selection
                // is 19, and a last visible position of 18 gives |18 - 19| = 1, so it is true; 17
                // gives false.
                scrollLvToEdge = Math.abs(mRefreshableView.getLastVisiblePosition() - selection) <= 1;
                break;
            case PULL_FROM_START:
            default:
                originalLoadingLayout = getHeaderLayout();
                listViewLoadingLayout = mHeaderLoadingView;
                scrollToHeight = -getHeaderSize();
                selection = 0;
                scrollLvToEdge = Math.abs(mRefreshableView.getFirstVisiblePosition() - selection) <= 1;
                break;
        }

        // If the ListView header loading layout is showing, then we need to
        // flip so that the original one is showing instead
        if (listViewLoadingLayout.getVisibility() == View.VISIBLE) {

            // Set our Original View to Visible
            originalLoadingLayout.showInvisibleViews();

            // Hide the ListView Header/Footer
            listViewLoadingLayout.setVisibility(View.GONE);

            /**
             * Scroll so the View is at the same Y as the ListView
             * header/footer, but only scroll if: we've pulled to refresh, it's
             * positioned correctly
             */
            if (scrollLvToEdge && getState() != IPullToRefresh.State.MANUAL_REFRESHING) {
                mRefreshableView.setSelection(selection);
                setHeaderScroll(scrollToHeight);
            }
        }
         // When the flag is set, onReset(0) is used for the base reset instead of the default
         // onReset().
         if(resetImmediately){
             super.onReset(0);
         }else{
             super.onReset();
         }
    }

    @Override
    public void setLoadingLayoutCreator(PullToRefreshBase.LoadingLayoutCreator loadingLayoutCreator) {
        super.setLoadingLayoutCreator(loadingLayoutCreator);

        if (mListViewExtrasEnabled) {
            // The header layout goes into its own frame, which is added at once as a
            // non-selectable list header. If the creator returns null, that frame is not added.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            FrameLayout llFrame = new FrameLayout(getContext());
            mHeaderLoadingView = getLoadingLayoutCreator().create(getContext(), true, getPullToRefreshScrollDirection());
            if (null != mHeaderLoadingView) {
                mHeaderLoadingView.setVisibility(View.GONE);
                llFrame.addView(mHeaderLoadingView, lp);
                mRefreshableView.addHeaderView(llFrame, null, false);
            }

            // The footer frame is created even if no footer layout comes back, and setAdapter
            // attaches it either way.
            mLvFooterLoadingFrame = new FrameLayout(getContext());
            mFooterLoadingView = getLoadingLayoutCreator().create(getContext(), false, getPullToRefreshScrollDirection());
            if (null != mFooterLoadingView) {
                mFooterLoadingView.setVisibility(View.GONE);
                mLvFooterLoadingFrame.addView(mFooterLoadingView, lp);
            }
        }
    }

    public class InternalListView extends DragSortListView implements EmptyViewMethodAccessor {

        /**
         * Makes sure the footer is added only once, however many times an adapter is set.
         */
        public boolean mAddedLvFooter = false;

        public InternalListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void dispatchDraw(Canvas canvas) {

            /**
             * This is a bit hacky, but Samsung's ListView has got a bug in it
             * when using Header/Footer Views and the list is empty. This masks
             * the issue so that it doesn't cause an FC.
             */
            try {
                super.dispatchDraw(canvas);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Any exception from the list's touch dispatch is printed, and the event is reported
            // as not handled.
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return super.onTouchEvent(ev);

        }

        @Override
        public void setAdapter(ListAdapter adapter) {
            // Add the Footer View at the last possible moment
            if (null != mLvFooterLoadingFrame && !mAddedLvFooter) {
                addFooterView(mLvFooterLoadingFrame, null, false);
                mAddedLvFooter = true;
            }

            super.setAdapter(adapter);
        }

        @Override
        public void setEmptyView(View emptyView) {
            // Sends the empty view to the outer pull-to-refresh view; setEmptyViewInternal is the
            // route to ListView's own setEmptyView.
            PullToRefreshDragSortListView.this.setEmptyView(emptyView);
        }

        @Override
        public void setEmptyViewInternal(View emptyView) {
            super.setEmptyView(emptyView);
        }

    }

}
