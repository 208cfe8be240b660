/*
 * A bottom-anchored, full-width dialog that lists text options and an optional cancel button, and
 * reports the chosen row or a cancellation to an OnSelectListener. The String-based constructors
 * wrap each string in an Item with no key or colour. When asked, they also add a cancel Item
 * labelled with common_cancel. They then pass everything to the Item-based constructor, which only
 * sets up the window and stores the values. Views are built in onCreate, so the title, content and
 * items are read at that point.
 */
package com.videogo.widget.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.oblatix.library.view.R;
import com.videogo.log.LogInject;
import com.videogo.widget.Utils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SelectMenuDialog extends Dialog {
    public boolean mShowRadius;
    public String mTitle;
    public String mContent;
    public TextView mMenuTitle;//标题
    public TextView mMenuContent;//内容文本
    public Item[] mMenuItems;
    public ListView mMenuListView;
    public TextView mCancelButton;
    public Item cancelItem;
    public OnSelectListener mOnSelectListener;
    public int selectIndex = -1;
    public int selectColor = 0;
    /**
     * Shorthand for a square-cornered menu with no title and with a cancel button.
     */
    public SelectMenuDialog(Context context, String[] items, OnSelectListener onSelectListener) {
        this(context, items, true, onSelectListener);
    }

    public SelectMenuDialog(Context context, boolean showRadius, String[] items, OnSelectListener onSelectListener) {
        this(context, showRadius, null, items, true, onSelectListener);
    }

    public SelectMenuDialog(Context context, String[] items, boolean showCancel, OnSelectListener onSelectListener) {
        this(context, false, null, items, showCancel, onSelectListener);
    }

    public SelectMenuDialog(Context context, String title, String[] items, boolean showCancel, OnSelectListener onSelectListener) {
        this(context, false, title, items, showCancel, onSelectListener);
    }

    public SelectMenuDialog(Context context, boolean showRadius, String title, String[] items, boolean showCancel, OnSelectListener onSelectListener) {
        // A cancel Item is built only when showCancel is true. Its null colour leaves the button's
        // layout colour in place. Null or empty items become a null array, which the adapter
        // treats as zero rows.
        this(context, showRadius, title, getTempItems(items), showCancel ? new Item(null, context.getString(R.string.common_cancel), null) : null, onSelectListener);
    }

    public SelectMenuDialog(Context context, boolean showRadius, String title, Item[] items, Item cancelItem, OnSelectListener onSelectListener) {
        super(context, R.style.BottomDialog);
        // Pins the window to the bottom edge with no decor padding and stretches it to full width,
        // while the height follows the content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
        mTitle = title;
        mMenuItems = items;
        this.cancelItem = cancelItem;
        mOnSelectListener = onSelectListener;
        mShowRadius = showRadius;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showRadius chooses select_menu_radius_dialog over select_menu_dialog; both layouts must
        // contain the four ids looked up in findViews.
        setContentView(mShowRadius ? R.layout.select_menu_radius_dialog : R.layout.select_menu_dialog);

        findViews();
        initViews();
    }

    private void findViews() {
        mMenuTitle = (TextView) findViewById(R.id.menu_title);
        mMenuContent = (TextView) findViewById(R.id.menu_content);
        mMenuListView = (ListView) findViewById(R.id.menu_list);
        mCancelButton = (TextView) findViewById(R.id.cancel_button);
    }

    private void initViews() {

        if (!TextUtils.isEmpty(mTitle)) {
            mMenuTitle.setText(mTitle);
            mMenuTitle.setVisibility(View.VISIBLE);
        } else {
            mMenuTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mContent)){
            mMenuContent.setText(mContent);
            mMenuContent.setVisibility(View.VISIBLE);
        }else {
            mMenuContent.setVisibility(View.GONE);
        }

        // With a cancel Item, the button takes its text and colour. A click first passes a join
        // point to LogInject. It then calls onCancel, but only if the listener is an
        // OnSelectListenerEx. Last it calls cancel(), which also runs any OnCancelListener set on
        // the dialog.
        if (cancelItem != null) {
            mCancelButton.setVisibility(View.VISIBLE);
            mCancelButton.setText(cancelItem.text);
            setTextColor(mCancelButton, cancelItem.textColor);
            mCancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogInject.aspectOf().injectClick(Factory.makeJP(ajc$tjp_0, this, this, v));
                    if (mOnSelectListener != null && mOnSelectListener instanceof OnSelectListenerEx) {
                        ((OnSelectListenerEx) mOnSelectListener).onCancel();
                    }
                    cancel();
                }

                JoinPoint.StaticPart ajc$tjp_0;

                {
                    Factory factory = new Factory("SelectMenuDialog.java", getClass());
                    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.widget.common.SelectMenuDialog$1", "android.view.View", "v", "", "void"), 131);
                }
            });
        } else {
            mCancelButton.setVisibility(View.GONE);
        }

        mMenuListView.setAdapter(new MenuAdapter());
        // A row click reports its zero-based position to the listener and then dismisses; dismiss
        // calls neither onCancel nor any cancel listener.
        mMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnSelectListener != null) {
                    mOnSelectListener.onSelect(SelectMenuDialog.this, position);
                }
                dismiss();
            }
        });
    }

    /**
     * 设置内容
     * @param content
     */
    public void setContent(String content){
        // Only initViews in onCreate reads this, so it must be set before the dialog is first
        // shown.
        mContent = content;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }


    /**
     * A selectindex of -1 turns highlighting off. Rows read these values when they bind, so a
     * change made after showing appears once the list rebinds.
     */
    public void setSelectMenu(int selectindex,int selectColor){
        this.selectIndex = selectindex;
        this.selectColor = selectColor;
    }

    /**
     * Returns null, not an empty array, for null or empty input. For example, {"A","B"} gives two
     * Items with null key and colour, at positions 0 and 1.
     */
    public static Item[] getTempItems(String[] items) {
        if (items == null || items.length == 0) {
            return null;
        }
        Item[] tempItems = new Item[items.length];
        for (int i = 0; i < items.length; i++) {
            tempItems[i] = new Item(null, items[i], null);
        }
        return tempItems;
    }

    /**
     * Reads mMenuItems and the selection fields of the enclosing dialog directly, so it sees later
     * changes on the next bind.
     */
    public class MenuAdapter extends BaseAdapter {

        private MenuAdapter() {
        }

        @Override
        public int getCount() {
            // Besides counting, this hides the ListView when there are no items and shows it
            // otherwise, each time the list asks for the count.
            int count = mMenuItems == null ? 0 : mMenuItems.length;
            mMenuListView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            return count;
        }

        @Override
        public Object getItem(int position) {
            return mMenuItems[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = (Item) getItem(position);
            TextView textView;
            // Rows are plain TextViews built in code, 58dp high and centred. Recycled rows are
            // reused, with their text colour reset below.
            if (convertView == null) {
                textView = new TextView(getContext());
                textView.setTextColor(getContext().getResources().getColor(R.color.primary_label_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.f6));
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Utils.dp2px(getContext(), 58)));
            } else {
                textView = (TextView) convertView;
            }
            // Colours are applied in order: the default label colour, then the item's own colour,
            // then the selection override. With selectIndex 2, row 2 takes selectColor, and rows 0
            // and 1 fall back to the default even if their Item names a colour.
            textView.setText(item.text);
            textView.setTextColor(getContext().getResources().getColor(R.color.primary_label_color));
            setTextColor(textView, item.textColor);
            if (selectIndex != -1){
                try {
                    if (position == selectIndex){
                        textView.setTextColor(selectColor);
                    }else {
                        textView.setTextColor(getContext().getResources().getColor(R.color.primary_label_color));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            return textView;
        }
    }

    /**
     * A null or unparsable colour string throws inside Color.parseColor; the exception is caught
     * and printed, and the view keeps its current colour.
     */
    private void setTextColor(TextView textView, String color) {
        try {
            textView.setTextColor(Color.parseColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One menu row: text is displayed, and textColor colours it when it can be parsed.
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

    public interface OnSelectListener {
        void onSelect(SelectMenuDialog dialog, int position);
    }

    /**
     * A listener with an optional cancel hook. onCancel does nothing by default and is called only
     * from the cancel button.
     */
    public static abstract class OnSelectListenerEx implements OnSelectListener {
        public void onCancel() {
        }
    }
}
