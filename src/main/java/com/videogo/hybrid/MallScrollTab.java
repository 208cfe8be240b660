/*
 * Builds a horizontally scrolling row of text tabs from a list of mall middle-button entries and
 * tracks which one is selected. setData stores the list and calls addTab, which inflates one view
 * per entry, keeps its TextView in textViews at the same index as its child in mTabsContainer, and
 * wires a click handler. A click restyles the tabs through refresh, records currIndex, centers the
 * tab with scrollToChild and notifies the TabClickListener. Style setters should run before
 * setData.
 */
package com.videogo.hybrid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.videogo.model.v3.mall.MallNativeConfigInfo;
import com.videogo.widget.Utils;

import java.util.ArrayList;
import java.util.List;

public class MallScrollTab extends HorizontalScrollView {

    public float downX = 0;
    public int currIndex;
    /**
     * Color resource ids, resolved through getResources().getColor each time a tab is styled.
     */
    public int noCurrColor = R.color.default_mall_scroll_tab;
    public int currColor = R.color.select_mall_scroll_tab;
    public float defaultTextSize = 15, selectTextSize = 15;
    /**
     * Copied from currColor when the field is initialised, so a later setCurrColor does not change
     * it.
     */
    public int offLineColor = currColor;
    public int background = R.color.white;

    /**
     * Holds each tab's TextView in the same order as the children of mTabsContainer; refresh
     * relies on that order.
     */
    public List<TextView> textViews;

    /**
     * 指示器画笔
     */
    public Paint mRectPaint;

    /**
     * tab的容器
     */
    public LinearLayout mTabsContainer;
    public TabClickListener mTabClickListener;
    public Context context;
    public List<MallNativeConfigInfo.FooterTab.MiddleButton> list;

    public MallScrollTab(Context context) {
        this(context, null);
    }

    public MallScrollTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MallScrollTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setFillViewport(true);//设置滚动视图是否可以伸缩其内容以填充视口
        setWillNotDraw(false);//重写onDraw方法,需要调用这个方法来清除flag

        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 43.5f));
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        mTabsContainer.setLayoutParams(layoutParams);
        // The background resource is applied only here, so setBackground changes just the stored
        // id.
        setBackgroundResource(background);
        addView(mTabsContainer);

        // 指示器
        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        mRectPaint.setStyle(Paint.Style.FILL);
        textViews = new ArrayList<>();

    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Returns the default display width in pixels; context must be an Activity or the cast fails,
     * and if getMetrics throws, the width stays 0.
     */
    private int getWth() {
        WindowManager winManager = ((Activity) context).getWindowManager();
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        try {
            winManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int width = localDisplayMetrics.widthPixels;
        return width;
    }

    /**
     * 创建并添加tab
     */
    private void addTab() {
        // A null or empty list adds no tabs; a non-empty one is appended after any tabs already
        // present, since nothing is cleared first.
        if (list != null && list.size() > 0) {
            for (int x = 0; x < list.size(); x++) {
                final MallNativeConfigInfo.FooterTab.MiddleButton middleButton = list.get(x);
                final int tabIndex = x;
                View view = View.inflate(context, R.layout.mall_scroll_tab, null);
                TextView TextView = (TextView) view.findViewById(R.id.text);
                final ImageView redDot = (ImageView) view.findViewById(R.id.red_dot);
                LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The red dot shows when the entry's tip flag is nonzero.
                if (middleButton.getIsTip() == 0) redDot.setVisibility(View.GONE);
                else redDot.setVisibility(View.VISIBLE);

                // The first tab is drawn as selected and never shows its dot, in line with
                // currIndex starting at 0.
                if (x == 0) {
                    redDot.setVisibility(View.GONE);
                    TextView.setTextColor(getResources().getColor(currColor));
                    TextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectTextSize);
                } else {
                    TextView.setTextColor(getResources().getColor(noCurrColor));
                    TextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize);
                }
                imgParams.gravity = Gravity.CENTER_VERTICAL;
                view.setLayoutParams(imgParams);


                TextView.setGravity(Gravity.CENTER);
                TextView.setText(middleButton.getTagName());

                //绑定按钮监听事件
                view.requestFocus();
                view.requestFocusFromTouch();
                view.setFocusable(true);
                view.setClickable(true);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks on the already selected tab do nothing; otherwise the tip flag is
                        // cleared on the list entry so the dot stays hidden, then styling, index,
                        // scroll and listener follow in that order.
                        if (currIndex != tabIndex) {
                            redDot.setVisibility(View.GONE);
                            middleButton.setIsTip(0);
                            refresh(tabIndex);
                            currIndex = tabIndex;
                            scrollToChild(currIndex, 0);
                            if (mTabClickListener != null) {
                                mTabClickListener.onTabClick(currIndex);
                            }
                        }
                    }
                });
                textViews.add(TextView);

                mTabsContainer.addView(view);
            }
        }

        invalidate();
    }

    /**
     * Gives the tab at index the selected color and size and every other tab the default ones; an
     * index outside the list leaves all tabs unselected.
     */
    private synchronized void refresh(int index) {
        for (int x = 0; x < textViews.size(); x++) {
            if (x != index) {


                textViews.get(x).setTextColor(getResources().getColor(noCurrColor));
                textViews.get(x).setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize);

            } else {
                textViews.get(x).setTextColor(getResources().getColor(currColor));
                textViews.get(x).setTextSize(TypedValue.COMPLEX_UNIT_SP, selectTextSize);
            }
        }
    }

    private synchronized void scrollToChild(int position, int offset) {
        // Centers the child: its left edge minus half this view's width plus half the child's
        // width. For left 300, view width 720 and child width 100 this gives -10, which
        // smoothScrollTo clamps to 0; offset is passed as the vertical target.
        final int newScrollX = mTabsContainer.getChildAt(position).getLeft() - getWidth() / 2
                + mTabsContainer.getChildAt(position).getWidth() / 2;
        smoothScrollTo(newScrollX, offset);
    }

    /**
     * Style setters only change the stored values; existing tabs pick them up at the next click
     * through refresh, or when tabs are built.
     */
    public void setSelectTextSize(float selectTextSize) {
        this.selectTextSize = selectTextSize;
    }

    public void setDefaultTextSize(float defaultTextSize) {
        this.defaultTextSize = defaultTextSize;
    }

    public void setNoCurrColor(int noCurrColor) {
        this.noCurrColor = noCurrColor;
    }

    public void setCurrColor(int currColor) {
        this.currColor = currColor;
    }

    public void setOffLineColor(int color) {
        this.offLineColor = color;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public float getSelectTextSize() {
        return selectTextSize;
    }

    public float getDefaultTextSize() {
        return defaultTextSize;
    }

    /**
     * Stores the list and builds the tabs immediately; calling it again adds a second set of tabs.
     */
    public void setData(List<MallNativeConfigInfo.FooterTab.MiddleButton> list) {
        this.list = list;
        addTab();
    }

    public void setTabClickListener(TabClickListener tabClickListener) {
        mTabClickListener = tabClickListener;
    }

    public interface TabClickListener {
        void onTabClick(int position);
    }

}
