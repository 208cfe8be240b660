/*
 * Shows a horizontally scrolling strip of menu items supplied by a MenuAdapter. updateView
 * rebuilds the strip inside a single horizontal LinearLayout, keeps each item's holder in
 * viewSparseArray by position, and styles the item at currentPosition as selected. Calling
 * notifyDataSetChanged on the adapter reaches MenuDataObserver, which runs the rebuild again. A
 * click only reports its position to TopMenuClick. Moving the highlight and scrolling the item
 * toward the screen center happen only when setSelection or setSelectionWithOffset is called.
 */
package com.videogo.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.videogo.log.LogInject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TopMenuScrollView extends HorizontalScrollView implements View.OnClickListener {

    // join point used for click logging
    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    public LinearLayout linearLayout;
    /**
     * Maps position to the holder from the last rebuild. It stays null until setAdapter first runs
     * updateView.
     */
    public SparseArray<ViewHolder> viewSparseArray;
    /**
     * Starts at 0, so the first item is styled as selected on the first build.
     */
    public int currentPosition;

    public MenuAdapter adapter;
    public MenuDataObserver menuDataObserver;
    public TopMenuClick topMenuClick;
    /**
     * The screen width in pixels, used as the viewport width when centering items, whatever this
     * view's own width is.
     */
    public int displayWidth;
    /**
     * Read only in updateView, so a value set after setAdapter applies from the next rebuild.
     */
    public int rightSpace;

    static {
        ajc$preClinit();
    }

    public TopMenuScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        setHorizontalScrollBarEnabled(false);
        // HorizontalScrollView allows one direct child, so any existing children are cleared
        // before the row layout is added.
        removeAllViews();
        linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        linearLayout.setLayoutParams(params);
        addView(linearLayout);
        requestLayout();
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("TopMenuScrollView.java", TopMenuScrollView.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.videogo.widget.TopMenuScrollView", "android.view.View", "v",
                        "", "void"), 64);
    }

    /**
     * Measures with UNSPECIFIED in both directions, which returns the view's natural width even
     * before or apart from layout.
     */
    private int getWidthByMeasure(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }


    /**
     * Creates a new holder for every position on each rebuild. Each item gets a 15dp left margin,
     * and the last item also gets rightSpace as its right margin.
     */
    private void updateView() {
        if (viewSparseArray == null) {
            viewSparseArray = new SparseArray<>();
        } else {
            viewSparseArray.clear();
        }
        linearLayout.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            ViewHolder viewHolder = adapter.getView(i);
            viewSparseArray.put(i, viewHolder);
            if (i == currentPosition)
                adapter.menuSelected(viewHolder, i);
            else
                adapter.menuNormal(viewHolder, i);
            // The tag holds the item's position as an Integer, and onClick unboxes it.
            viewHolder.rootView.setTag(i);
            viewHolder.rootView.setOnClickListener(this);
            linearLayout.addView(viewHolder.rootView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i == (adapter.getCount() - 1)) {
                Log.d("rightSpace", rightSpace + "");
                params.setMargins(Utils.dp2px(getContext(), 15), 0, rightSpace, 0);
            } else
                params.setMargins(Utils.dp2px(getContext(), 15), 0, 0, 0);
            viewHolder.rootView.setLayoutParams(params);
        }
        requestLayout();
    }

    /**
     * Returns null if nothing has been built yet, no adapter is set, or no holder exists for the
     * last position.
     */
    public View getLastView() {
        if (viewSparseArray != null && viewSparseArray.size() > 0 && adapter != null) {
            int position = adapter.getCount() - 1;
            ViewHolder viewHolder = viewSparseArray.get(position);
            if (viewHolder != null) {
                return viewHolder.rootView;
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        LogInject.aspectOf().injectClick(point);
        // Only item roots created in updateView have this listener, and each of them carries an
        // Integer tag.
        int position = (int) v.getTag();
        if (topMenuClick != null)
            topMenuClick.OnTopMenuClick(position);
    }


    /**
     * A null adapter is ignored. Once an adapter is set, a new one replaces it only if its
     * dataChanged() returns true; otherwise the call returns with no change. On replacement, the
     * observer is removed from the old adapter, a new observer is registered on the new one, and
     * the strip is rebuilt.
     */
    public void setAdapter(MenuAdapter menuAdapter) {
        if (menuAdapter == null)
            return;
        if (this.adapter != null) {
            if (menuAdapter.dataChanged()) {
                if (this.adapter != null && this.menuDataObserver != null) {
                    adapter.unregisterDataSetObserver(this.menuDataObserver);
                }
            } else {
                return;
            }
        }
        this.adapter = menuAdapter;
        this.menuDataObserver = new MenuDataObserver();
        this.adapter.registerDataSetObserver(this.menuDataObserver);
        updateView();
    }

    public void setRightSpace(int rightSpace) {
        this.rightSpace = rightSpace;
    }

    /**
     * Resets the old item to normal, highlights item i, and scrolls so its center sits at the
     * screen center, clamped at 0. Example: displayWidth 1080, item x 900, width 200 gives 900 -
     * 540 + 100 = 460.
     */
    public void setSelection(int i) {
        ViewHolder viewHolder = viewSparseArray.get(i);
        if (viewHolder != null && adapter != null) {
            // The old item is restyled only when currentPosition is within the built range and has
            // a holder.
            if (currentPosition >= 0 && viewSparseArray.size() > currentPosition && viewSparseArray.get(currentPosition) != null)
                adapter.menuNormal(viewSparseArray.get(currentPosition), currentPosition);
            adapter.menuSelected(viewHolder, i);
            currentPosition = i;
            View view = viewHolder.rootView;
            int x = (int) view.getX() - displayWidth / 2 + getWidthByMeasure(view) / 2;
            smoothScrollTo(x < 0 ? 0 : x, (int) view.getY());
        }
    }

    /**
     * Works like setSelection, adds the caller's offset, and does not clamp x at 0. scrollOffset
     * is the previous item's laid-out width minus its freshly measured width. That item lies
     * before item i when moving forward, so a change in its width shifts item i by the same
     * amount. Example: displayWidth 1080, item x 900, width 200, offset 0, previous item laid out
     * at 240 but measured at 200 gives 900 - 440 - 40 = 420.
     */
    public void setSelectionWithOffset(int i, int offset) {
        ViewHolder viewHolder = viewSparseArray.get(i);
        if (viewHolder != null && adapter != null) {
            // True when moving to a higher index. Only then does the previous item lie to the left
            // of the new one.
            boolean back = i > currentPosition;
            if (currentPosition >= 0 && viewSparseArray.size() > currentPosition && viewSparseArray.get(currentPosition) != null) {
                adapter.menuNormal(viewSparseArray.get(currentPosition), currentPosition);
            }
            // Fetched after menuNormal, so the width measured below reflects the previous item's
            // normal styling.
            ViewHolder lastHolder1 = viewSparseArray.get(currentPosition);
            adapter.menuSelected(viewHolder, i);
            currentPosition = i;
            View view = viewHolder.rootView;
            int scrollOffset = 0;
            if (lastHolder1 != null && back)
                scrollOffset = lastHolder1.rootView.getWidth() - getWidthByMeasure(lastHolder1.rootView);

            int x = (int) view.getX() - (displayWidth - getWidthByMeasure(view)) / 2 + offset - scrollOffset;
            smoothScrollTo(x, (int) view.getY());
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Uses the same centering formula as setSelection, but jumps with scrollTo instead of
     * animating.
     */
    public void scrollLastViewToCenter() {
        if (adapter != null) {
            int index = adapter.getCount() - 1;
            ViewHolder viewHolder = viewSparseArray.get(index);
            if (viewHolder != null) {
                View view = viewHolder.rootView;
                int offset = (int) view.getX() - displayWidth / 2 + getWidthByMeasure(view) / 2;
                scrollTo(offset < 0 ? 0 : offset, (int) view.getY());
            }
        }

    }

    /**
     * updateView calls getView once per position on every rebuild and styles each holder with
     * menuNormal or menuSelected. dataChanged decides whether setAdapter accepts this adapter in
     * place of an existing one.
     */
    public abstract static class MenuAdapter<T extends ViewHolder> {

        public DataSetObservable dataSetObservable = new DataSetObservable();

        public abstract int getCount();

        public abstract T getView(int i);

        public abstract void menuNormal(T view, int i);

        public abstract void menuSelected(T view, int i);

        public abstract Object getData(int i);

        public abstract boolean dataChanged();

        /**
         * Calls onChanged on every registered observer. For this view, that rebuilds the whole
         * strip through MenuDataObserver.
         */
        public void notifyDataSetChanged() {
            dataSetObservable.notifyChanged();
        }

        public void registerDataSetObserver(DataSetObserver observer) {
            dataSetObservable.registerObserver(observer);
        }

        public void unregisterDataSetObserver(DataSetObserver observer) {
            dataSetObservable.unregisterObserver(observer);
        }

    }

    public abstract static class ViewHolder {
        public final View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
        }

    }

    public interface TopMenuClick {
        void OnTopMenuClick(int position);
    }

    /**
     * An inner, non-static class so that it can call updateView on the view that registered it.
     */
    public class MenuDataObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            updateView();
        }
    }

    public void setTopMenuClick(TopMenuClick topMenuClick) {
        this.topMenuClick = topMenuClick;
    }
}
