/*
 * Shows one row view per adapter item, stacked in a vertical LinearLayout. setAdapter attaches the
 * single observer to the adapter's DataSetObservable, so each notifyDataSetChanged call runs
 * updateView. updateView reuses cached rows by position, creates rows only for positions past the
 * cache, rebinds every current position and hides leftover rows. The shown code only appends to
 * contentViews and to the children, so list index and child index stay equal.
 */
package com.videogo.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 不可滚动的listview，参照ListView使用
 */
public class NonScrollListView extends LinearLayout
{
    public Adapter           adapter;
    /**
     * One observer instance is moved from the old adapter to the new one, so a replaced adapter no
     * longer triggers refreshes of this view.
     */
    public DataSetObserver   observer     = new ScrollObserver();
    // 每一行的view持有, 用于缓存view以便重用
    public List<ViewHolder> contentViews = new ArrayList<ViewHolder>();

    public NonScrollListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setAdapter(Adapter adapter)
    {
        // A null adapter is ignored: the current adapter stays attached and nothing is redrawn.
        if (adapter == null)
        {
            return;
        }
        if (this.adapter != null)
        {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(observer);
        updateView();
    }

    /**
     * 刷新view，会重用contentViews中已存在的view
     * 
     */
    private void updateView()
    {
        // Example: with 5 cached rows and a count of 3, rows 0 to 2 are rebound and rows 3 and 4
        // become GONE; if the count later rises to 6, rows 3 and 4 are shown and rebound again and
        // row 5 is created.
        int count = adapter.getCount();
        for (int i = 0; i < count; i++)
        {
            ViewHolder holder = null;
            if (i < contentViews.size())
            {
                holder = contentViews.get(i);
            }
            if (holder == null)
            {
                // 如果原来不存在: 创建一个新的view, 并以key=i放到contentViews中
                holder = adapter.onCreateViewHolder(i);
                // A new holder is only made when i equals contentViews.size(), so the appended
                // child and the inserted holder land at the same index.
                addView(holder.rootView);
                contentViews.add(i, holder);
            }
            // Rows hidden by an earlier, shorter refresh must be made visible again before reuse.
            holder.rootView.setVisibility(View.VISIBLE);
            adapter.onBindViewHolder(i, holder);
        }
        // 如果原来的size比现在的size大，则隐藏多余的view
        if (contentViews.size() > count)
        {
            for (int i = count; i < contentViews.size(); i++)
            {
                contentViews.get(i).rootView.setVisibility(View.GONE);
            }
        }
    }

    public class ScrollObserver extends DataSetObserver
    {
        private ScrollObserver()
        {
        }

        @Override
        public void onChanged()
        {
            updateView();
        }
    }

    public static abstract class ViewHolder
    {
        public final View rootView;

        public ViewHolder(View rootView)
        {
            this.rootView = rootView;
        }
    }

    public static abstract class Adapter<VH extends ViewHolder>
    {
        /**
         * All observers registered on this adapter are notified together by notifyDataSetChanged.
         */
        public DataSetObservable dataSetObservable = new DataSetObservable();

        public void notifyDataSetChanged()
        {
            dataSetObservable.notifyChanged();
        }

        public void registerDataSetObserver(DataSetObserver observer)
        {
            dataSetObservable.registerObserver(observer);
        }

        public void unregisterDataSetObserver(DataSetObserver observer)
        {
            dataSetObservable.unregisterObserver(observer);
        }

        public abstract int getCount();

        public abstract void onBindViewHolder(int position, VH holder);

        /**
         * updateView passes the row position as viewType, so each row gets its own holder.
         */
        public abstract VH onCreateViewHolder(int viewType);
    }
}
