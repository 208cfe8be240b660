/*
 * A full-width dialog anchored to the bottom of the screen that shows an optional title, optional
 * content text, an optional custom view, a list of menu rows and an optional cancel row.
 * Constructors only store settings and size the window. The views are inflated and filled once in
 * onCreate, so setContent and setCustomView take effect only if called before the dialog is first
 * shown. Tapping a row reports its position to OnSelectListener and then dismisses the dialog.
 * Tapping cancel runs cancelBtnListener and then cancels. MenuAdapter reads mMenuItems,
 * selectIndex and selectColor from the enclosing dialog each time it draws a row.
 */
package com.videogo.ysmp.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.videogo.ysmp.R;
import com.videogo.ysmp.util.ParamUtil;

public class SelectMenuDialog extends Dialog {

    public String mTitle;
    public String mContent;

    /**
     * A null array means zero rows, and MenuAdapter then hides the list.
     */
    public Item[] mMenuItems;
    /**
     * When null, the cancel button is hidden. Otherwise its text and textColor style that button.
     */
    public Item cancelItem;

    public View mCustomView;

    public OnSelectListener mOnSelectListener;

    public TextView mMenuTitle;
    public TextView mMenuContent;
    public ListView mMenuListView;
    public TextView mCancelButton;
    public FrameLayout mCustomContainer;

    public View.OnClickListener cancelBtnListener;
    public boolean mShowRadius;

    /**
     * -1 means no highlight. Any other value is compared with each row position in
     * MenuAdapter.getView.
     */
    public int selectIndex = -1;
    /**
     * A color int passed straight to TextView.setTextColor, not a color resource id.
     */
    public int selectColor = 0;

    /**
     * Shows a cancel row by default and uses the layout without rounded corners.
     */
    public SelectMenuDialog(Context context, String[] items, OnSelectListener onSelectListener) {
        this(context, items, true, onSelectListener);
    }

    public SelectMenuDialog(Context context, String[] items, boolean showCancel, OnSelectListener onSelectListener) {
        this(context, false, null, items, showCancel, onSelectListener);
    }

    public SelectMenuDialog(Context context, boolean showRadius, String[] items, OnSelectListener onSelectListener) {
        this(context, showRadius, null, items, true, onSelectListener);
    }

    public SelectMenuDialog(Context context, String title, String[] items, boolean showCancel, OnSelectListener onSelectListener) {
        this(context, false, title, items, showCancel, onSelectListener);
    }

    public SelectMenuDialog(Context context, boolean showRadius, String title, String[] items, boolean showCancel, OnSelectListener onSelectListener) {
        // Plain strings become Items through getTempItems. The cancel row, when wanted, uses the
        // localized cancel string with no key or color.
        this(context, showRadius, title, getTempItems(items), showCancel ? new Item(null, context.getString(R.string.ysmp_cancel), null) : null, onSelectListener);
    }

    /**
     * Main constructor. It only records its arguments, and the views are bound later in onCreate.
     */
    public SelectMenuDialog(Context context, boolean showRadius, String title, Item[] items, Item cancel, OnSelectListener onSelectListener) {
        super(context, R.style.YsmpBottomDialog);
        Window window = this.getWindow();
        // Anchoring to the bottom and zeroing the decor padding, together with MATCH_PARENT width,
        // lets the sheet span the full screen width.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        this.mTitle = title;
        mMenuItems = items;
        cancelItem = cancel;
        mOnSelectListener = onSelectListener;
        this.mShowRadius = showRadius;
    }

    /**
     * Null or empty input returns null, which the adapter counts as zero rows. For example,
     * {"A","B"} gives two Items whose key and textColor are null.
     */
    public static Item[] getTempItems(String[] stringItems) {
        if (stringItems == null || stringItems.length == 0) {
            return null;
        }
        Item[] items = new Item[stringItems.length];
        for (int i = 0; i < stringItems.length; i++) {
            items[i] = new Item(null, stringItems[i], null);
        }

        return items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mShowRadius picks between two layouts. Both must supply the view ids used in findViews.
        setContentView(mShowRadius ?
                R.layout.ysmp_select_menu_radius_dialog : R.layout.ysmp_select_menu_dialog);
        // findViews must run before initViews, because initViews dereferences the fields it fills.
        findViews();
        initViews();
    }

    private void findViews() {
        mMenuTitle = (TextView) findViewById(R.id.menu_title);
        mMenuContent = (TextView) findViewById(R.id.menu_content);
        mMenuListView = (ListView) findViewById(R.id.menu_list);
        mCancelButton = (TextView) findViewById(R.id.cancel_button);
        mCustomContainer = (FrameLayout) findViewById(R.id.custom_view_container);
    }

    private void initViews() {
        // A null or empty title hides the title view rather than showing a blank line.
        if (!TextUtils.isEmpty(mTitle)) {
            mMenuTitle.setText(mTitle);
            mMenuTitle.setVisibility(View.VISIBLE);
        } else {
            mMenuTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mContent)) {
            mMenuContent.setText(mContent);
            mMenuContent.setVisibility(View.VISIBLE);
        } else {
            mMenuContent.setVisibility(View.GONE);
        }

        if (mCustomView != null) {
            // The custom view is added once, because initViews runs only from onCreate.
            mCustomContainer.addView(mCustomView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        if (cancelItem != null) {
            mCancelButton.setVisibility(View.VISIBLE);
            mCancelButton.setText(cancelItem.text);
            // If ParamUtil.parseColor throws for this style string, the exception is printed and
            // the layout's text color stays.
            setTextColor(mCancelButton, cancelItem.textColor);
            mCancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelBtnListener != null) {
                        cancelBtnListener.onClick(v);
                    }
                    // cancel() is used rather than dismiss(), so an OnCancelListener registered on
                    // the dialog also fires.
                    SelectMenuDialog.this.cancel();
                }
            });
        } else {
            mCancelButton.setVisibility(View.GONE);
        }

        mMenuListView.setAdapter(new MenuAdapter());
        mMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnSelectListener != null) {
                    // position indexes mMenuItems directly, since the list has no header rows.
                    mOnSelectListener.onSelect(SelectMenuDialog.this, position);
                }
                // Selection dismisses rather than cancels, so cancel listeners are not notified.
                SelectMenuDialog.this.dismiss();
            }
        });
    }

    /**
     * Wraps the parse so that a bad color string never aborts view setup.
     */
    private void setTextColor(TextView tv, String colorStyle) {
        try {
            tv.setTextColor(ParamUtil.parseColor(colorStyle));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public void setCustomView(View mCustomView) {
        this.mCustomView = mCustomView;
    }

    public void setOnCancelClickListener(View.OnClickListener cancelBtnListener) {
        this.cancelBtnListener = cancelBtnListener;
    }

    public void setOnSelectListener(OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }
    //设置下选中的颜色
    public void setSelectMenu(int selectIndex, int selectColor){
        // Only stored here. MenuAdapter.getView applies it when rows are next drawn.
        this.selectIndex = selectIndex;
        this.selectColor = selectColor;
    }

    /**
     * textColor is a style string for ParamUtil.parseColor. Items built from plain strings leave
     * key and textColor null.
     */
    public static class Item {
        public String key;
        public String text;
        public String textColor;

        public Item(String key, String text, String textColor) {
            this.key = key;
            this.text = text;
            this.textColor = textColor;
        }
    }
    
    public class MenuAdapter extends BaseAdapter {

        private MenuAdapter() {
        }

        @Override
        public int getCount() {
            // Counting has a side effect: the ListView is set to GONE when there are no items, and
            // to VISIBLE otherwise.
            int count = mMenuItems==null ? 0 : mMenuItems.length;
            mMenuListView.setVisibility(count==0 ? View.GONE : View.VISIBLE);
            return count;
        }

        @Override
        public Object getItem(int position) {
            // Assumes mMenuItems is non-null, which holds whenever getCount returned a positive
            // count.
            return mMenuItems[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv;

            final Item item = (Item) getItem(position);

            if (convertView == null) {
                // Styling is set only on a newly built row. A recycled convertView keeps it, and
                // only its text and color are reset below.
                tv = new TextView(getContext());
                tv.setTextColor(getContext().getResources().getColor(R.color.ysmp_dialog_button_text_color));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.ysmp_f6));
                tv.setGravity(Gravity.CENTER);
                // Horizontal padding and minimum height are converted from dp with dp2px. For
                // example, 10dp at density 1.5 gives 15 px.
                int padding = dp2px(getContext(), 10);
                tv.setPadding(padding, 0, padding, 0);
                tv.setMinHeight(dp2px(getContext(), 44f));
                tv.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                tv = (TextView) convertView;
            }
            tv.setText(item.text);
            // The default color is applied, then the item's own color. When a selection is set, the selected row
            // gets selectColor and every other row goes back to the default color, which replaces
            // its item color.
            tv.setTextColor(getContext().getResources().getColor(R.color.ysmp_dialog_button_text_color));
            setTextColor(tv, item.textColor);
            if (selectIndex != -1){
                try {
                    if (position == selectIndex){
                        // selectColor is applied as a raw color int.
                        tv.setTextColor(selectColor);
                    } else {
                        tv.setTextColor(getContext().getResources().getColor(R.color.ysmp_dialog_button_text_color));
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            return tv;
        }

        /**
         * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10dp at
         * density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26. A null context returns the dp
         * value unchanged.
         */
        private int dp2px(Context context, float dpVal) {
            if (context == null){
                return (int) dpVal;
            }
            return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }

    /**
     * which is the zero-based position of the tapped row in mMenuItems.
     */
    public interface OnSelectListener {
        void onSelect(SelectMenuDialog dialog, int which);
    }
}
