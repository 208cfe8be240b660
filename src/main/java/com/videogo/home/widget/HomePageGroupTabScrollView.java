/*
 * Shows a horizontally scrolling strip of group tabs that are built from a MenuAdapter inside one
 * horizontal LinearLayout, and keeps the strip in step with a ViewPager. A tap marks isOnTabClick,
 * restyles the old and new tabs, notifies OnGroupTabClickListener and animates the strip so the
 * tab is centred. A page swipe instead scales the two visible titles by the scroll offset and
 * commits the position when the pager goes idle. The flag isOnTabClick is shared between the click
 * path and the pager callbacks, and it stops each path from redoing the other's styling.
 * setAdapter and setupWithViewPager must be called before the tabs respond, and centring relies on
 * displayWidth, which onMeasure records.
 */
package com.videogo.home.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.home.homepage.utils.HomePageUtils;
import com.videogo.log.LogInject;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.stat.HikStat;
import com.videogo.util.LogUtil;
import com.videogo.widget.Utils;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *     首页 -- 摄像机滚动条  (分组 Tab)
 */
public class HomePageGroupTabScrollView extends HorizontalScrollView implements View.OnClickListener, ViewPager.OnPageChangeListener {

    public static final String TAG = HomePageGroupTabScrollView.class.getSimpleName();
    public ValueAnimator valueAnimator;
    /**
     * Margins in dp, converted with Utils.dp2px in updateView: leftSpace goes before the first
     * tab, tabSpace goes before every later tab, and rightSpace goes after the last tab.
     */
    public float leftSpace = 15f;

    //标签之间的间距
    public float tabSpace = 13f;

    public float rightSpace = 10f;

    /**
     * Duration of the centring scroll animation, passed to ValueAnimator.setDuration, so it is in
     * milliseconds.
     */
    public int animatToSelectTime = 300;

    //选中的tab
    public int currentPosition;

    public boolean isStepSelect;

    /**
     * Last page reported by onPageSelected; it is committed as the selected tab when scrolling
     * goes idle.
     */
    public int pageSelectedPosition;

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Extra scale added at full selection. A title's scale runs from 1.0 to 1.0 + 0.8 = 1.8, which
     * matches the sizes the adapter uses for normal and selected tabs.
     */
    public static final float titleScale = 0.8f;



    /**
     * Tab holders keyed by position, filled in updateView. Selection and scrolling look tabs up
     * here, so a position that is not present is ignored.
     */
    public SparseArray<ViewHolder> viewSparseArray;

    public ViewPager viewPage;

    /**
     * 点击事件，防止点击的时候，滚动 view pager 也引起标题缩放计算
     */
    public boolean isOnTabClick;

    /**
     * Width taken from the last width spec in onMeasure and used to centre the selected tab.
     */
    public int displayWidth;

    public LinearLayout linearLayout;

    public MenuAdapter<ViewHolder> adapter;

    public HomePageGroupTabScrollView.MenuDataObserver menuDataObserver;

    /**
     * A HorizontalScrollView holds a single child, so any existing children are removed and one
     * horizontal LinearLayout, 50 dp high and full width at the bottom start, becomes the
     * container for every tab.
     */
    public HomePageGroupTabScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        removeAllViews();
        linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, Utils.dp2px(context,50F));
        params.gravity = Gravity.START | Gravity.BOTTOM;
        linearLayout.setLayoutParams(params);
        addView(linearLayout);
        requestLayout();
    }

    /**
     * Created lazily on first use and reused afterwards. Each animation frame scrolls the strip to
     * the current animated x value.
     */
    private void ensureScrollAnimator() {
        if (valueAnimator == null) {
            valueAnimator = new ValueAnimator();
            valueAnimator.setDuration(animatToSelectTime);
            valueAnimator.setRepeatCount(0);
            valueAnimator.addUpdateListener(
                    new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            int xPos = (Integer) valueAnimator.getAnimatedValue();
                            updatePos(xPos);
                        }
                    }
            );
        }
    }

    /**
     * A null adapter is ignored. Once an adapter is set, a new one is taken only if it reports
     * dataChanged, so an unchanged adapter does not rebuild the tabs. The observer is moved from
     * the old adapter to the new one, so notifyDataSetChanged on the current adapter also rebuilds
     * the strip.
     */
    public void setAdapter(MenuAdapter adapter) {
        if (adapter != null) {
            if (this.adapter == null || (this.adapter != null && adapter.dataChanged())) {
                if (this.adapter != null && menuDataObserver != null) {
                    this.adapter.unregisterDataSetObserver(menuDataObserver);
                }
                this.adapter = adapter;
                menuDataObserver = new MenuDataObserver();
                this.adapter.registerDataSetObserver(menuDataObserver);
                updateView();
            }
        }
    }

    public class MenuDataObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            super.onChanged();
            updateView();
        }
    }

    /**
     * Measuring with UNSPECIFIED gives the item's natural width even before it has been laid out.
     */
    private int getWidthByMeasure(View itemWrap) {
        int measureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        itemWrap.measure(measureSpec, measureSpec);
        return itemWrap.getMeasuredWidth();
    }

    /**
     * Returns only the size part of the spec, whatever its mode.
     */
    private int measureWidth(int measureSpec) {
        return MeasureSpec.getSize(measureSpec);
    }

    /**
     * Rebuilds every tab from the adapter. Each root view is tagged with its index so onClick can
     * recover it, and the view whose index matches CameraGroupHelper's current index is styled as
     * selected while the others are styled as normal.
     */
    private void updateView() {
        if (viewSparseArray == null) {
            viewSparseArray = new SparseArray<>();
        } else {
            viewSparseArray.clear();
        }
        linearLayout.removeAllViews();


        for (int i = 0; i < adapter.getCount(); i++) {
            ViewHolder viewHoder = adapter.getView(i);
            viewHoder.rootView.setTag(i);
            viewHoder.rootView.setOnClickListener(this);
            linearLayout.addView(viewHoder.rootView);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // The last-tab branch is tested first, so with a single tab that tab gets tabSpace on
            // the left and rightSpace on the right, and leftSpace is not used.
            if (i == adapter.getCount() - 1) {
                Log.d("rightSpace", rightSpace + "");
                params.setMargins(Utils.dp2px(getContext(), tabSpace), 0, Utils.dp2px(getContext(), rightSpace), 0);
            } else if (i == 0) {
                params.setMargins(Utils.dp2px(getContext(), leftSpace), 0, 0, 0);
            } else {
                params.setMargins(Utils.dp2px(getContext(), tabSpace), 0, 0, 0);
            }
            // 首页滚动条布局
            viewHoder.rootView.setLayoutParams(params);

            //将tab添加到缓存
            viewSparseArray.put(i, viewHoder);

            // currentPosition is read again from CameraGroupHelper for each tab, so selected()
            // later resets the tab at that index.
            currentPosition = CameraGroupHelper.INSTANCE.getCurrentIndex();

            if (i == currentPosition) {
                adapter.menuSelected(viewHoder, i);
            } else {
                adapter.menuNormal(viewHoder, i);
            }
        }
        requestLayout();
    }


    private void updatePos(int xPos) {
        super.scrollTo(xPos, 0);
    }



    @Override
    public void onClick(View view) {
        // Reports the click to the LogInject aspect, using the static join point built in
        // initJoinPoints, before the click is handled.
        JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
        LogInject.aspectOf().injectClick(point);

        //点击事件
        int position = (int) view.getTag();
        // Set before setSelection so the pager scroll that follows the click skips title scaling
        // in onPageScrolled, and so selected() restyles the tabs.
        isOnTabClick = true;
        setSelection(position);
    }


    public void setOnTabClick(boolean isOnTabClick) {
        this.isOnTabClick = isOnTabClick;
    }

    /**
     * The order is: restyle the tabs, notify the listener, then centre the tab. This method is
     * also called from onPageSelected, so the listener fires for swipes as well as taps.
     */
    public void setSelection(int position) {
        selected(position, isOnTabClick);
        if (onGroupTabClickListener != null) {
            onGroupTabClickListener.onNormalTabClick(position);
        }
        smoothScrollToSelection(position);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        displayWidth = measureWidth(widthSpec);
    }

    /**
     * Uses the isOnTabClick field, not the parameter. On a click, the previous tab is reset to
     * normal and the new one is styled as selected. Otherwise only currentPosition moves, and the
     * sizes already set by onPageScrolled stay as they are.
     */
    private void selected(int pos, boolean scrollSelected) {
        ViewHolder holder = viewSparseArray.get(pos);
        if (holder == null || adapter == null) {
            return;
        }
        if (currentPosition >= 0) {
            if (viewSparseArray.size() > currentPosition && viewSparseArray.get(currentPosition) != null && isOnTabClick) {
                adapter.menuNormal(viewSparseArray.get(currentPosition), currentPosition);
            }

        }
        if (isOnTabClick) {
            //手动滚动的时候，不引起tab大小变化
            adapter.menuSelected(holder, pos);
        }
        currentPosition = pos;
    }


    /**
     * Registers this strip as a page-change listener, so swipes drive title scaling and selection.
     */
    public void setupWithViewPager(ViewPager viewPage) {
        this.viewPage = viewPage;
        this.viewPage.addOnPageChangeListener(this);
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int i2) {
        LogUtil.d("OnPageChangeListener","positionOffset:"+positionOffset);

        if (isOnTabClick) {
            // 由点击引起滚动的 就不需要再计算 值和间距等
            return;
        }

        List<CameraGroup> allCameraGroup = CameraGroupHelper.INSTANCE.getAllCameraGroup();
        // Example: with positionOffset 0.25 the current title scales to 1 + 0.8 × 0.75 = 1.6, and
        // the next title (scale2) scales to 1 + 0.8 × 0.25 = 1.2. The two sizes cross as the swipe
        // progresses.
        float scale1 = 1.0F + titleScale * (1 - positionOffset);
        // 这里是用于当前的title
        ViewHolder holder = viewSparseArray.get(position);
        // Titles are read from CameraGroupHelper's group list, not from the adapter, so both sizes
        // are bounds-checked against that list.
        if (holder != null && position < allCameraGroup.size()) {
            String name = allCameraGroup.get(position).getName();
            TextView view = (TextView) holder.rootView;
            HomePageUtils.getInstance().setTextSize(view, name, scale1);
            LogUtil.d(TAG, "onPageScrolled: " + ",position:" + position + " ,groupName:" + name + " "
                    + ",scale2:" + scale1);
        }
        float scale2 = 1.0F + titleScale * positionOffset;

        if ((position < adapter.getCount() - 1) && (position < allCameraGroup.size()-1)) {
            // 这里是用于下一个 title
            ViewHolder view1 = viewSparseArray.get(position + 1);
            if (view1 != null) {
                String name = allCameraGroup.get(position + 1).getName();
                TextView view = (TextView) view1.rootView;
                HomePageUtils.getInstance().setTextSize(view, name, scale2);
                LogUtil.d(TAG, "onPageScrolled: " + ",position:" + (position + 1) + " ,groupName:" + name + " "
                        + ",scale2:" + scale2);
            }
        }

    }

    @Override
    public void onPageSelected(int position) {
        LogUtil.d("OnPageChangeListener","position:"+ position);
        pageSelectedPosition = position;
        // After a click, selected() has already set currentPosition to this page, so the same tab
        // is not selected a second time.
        if (currentPosition != pageSelectedPosition) {
            setSelection(pageSelectedPosition);
        }
        // Records a statistics event on every page selection.
        HikStat.onEvent(16238);

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        LogUtil.d("OnPageChangeListener","state:"+state);
        // The flag is cleared before calling selected, so this only sets currentPosition to the
        // settled page and does not restyle the tabs.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            isOnTabClick = false;
            selected(pageSelectedPosition, true);
        }
    }


    private static void initJoinPoints() {
        Factory factory = new Factory("SourceFile", HomePageGroupTabScrollView.class);
        HomePageGroupTabScrollView.clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.home.widget.HomePageGroupTabScrollView", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        // Runs once when the class loads, so clickJoinPoint exists before any onClick.
        HomePageGroupTabScrollView.initJoinPoints();
    }

    public static JoinPoint.StaticPart clickJoinPoint;

    public static abstract class ViewHolder {

        /**
         * The view added to the strip for this tab; it carries its position tag and the click
         * listener.
         */
        public final View rootView;

        public ViewHolder(View itemView) {
            rootView = itemView;
        }

    }

    /**
     * 手动滚动ScrollView
     */
    private void smoothScrollToSelection(int position) {
        ViewHolder holder = viewSparseArray.get(position);
        if (holder == null || adapter == null) {
            return;
        }
        //选中view
        View itemView = holder.rootView;
        int itemWidth = getWidthByMeasure(itemView);
        int[] location = new int[2];
        itemView.getLocationInWindow(location);
        //中间X轴位移
        int dx = location[0] + (itemWidth / 2) - (displayWidth / 2);
        int scrollX = getScrollX();
        ensureScrollAnimator();
        valueAnimator.setIntValues(scrollX, scrollX + dx);
        // If an animation is already running, it is cancelled and the strip jumps straight to the
        // new target instead of starting a second animation from a position that is still
        // changing.
        if (valueAnimator.isRunning()) {
            valueAnimator.cancel();
            updatePos(scrollX + dx);
            LogUtil.d(TAG, "valueAnimator.cancel()");
        } else {
            valueAnimator.start();
            LogUtil.d(TAG, "valueAnimator.start()");
        }
    }



    /**
     * Contract the strip uses to build tabs and to style them as normal or selected. Each adapter
     * owns a DataSetObservable, and through it notifyDataSetChanged rebuilds any strip registered
     * by setAdapter.
     */
    public abstract static class MenuAdapter<T extends ViewHolder> {

        public abstract int getCount();

        public abstract boolean dataChanged();

        public abstract Object getData(int position);

        public abstract T getView(int position);

        // default style
        public abstract void menuNormal(T view, int pos);

        public abstract void menuSelected(T view, int pos);

        public DataSetObservable dataSetObservable;

        public MenuAdapter() {
            dataSetObservable = new DataSetObservable();
        }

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


    public OnGroupTabClickListener onGroupTabClickListener;

    public void setOnGroupTabClickListener(OnGroupTabClickListener onGroupTabClickListener) {
        this.onGroupTabClickListener = onGroupTabClickListener;
    }

    /**
     * Called from setSelection, which runs both for tab taps and for pager selections that change
     * the tab.
     */
    public interface OnGroupTabClickListener {

        /**
         * 普通tab 点击事件
         */
        void onNormalTabClick(int position);


    }

}
