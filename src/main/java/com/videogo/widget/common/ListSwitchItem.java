/*
 * A settings-row view with a title, an optional content line and a right-hand switch icon, all
 * inflated from list_switch into this RelativeLayout. Construction runs in three steps: it
 * inflates the layout and caches the children, reads the XML attributes into them, then applies
 * the chosen style. Each step relies on what the one before it set up. After that, callers change
 * the texts, the icon or the style through the public setters, which act directly on the cached
 * child views.
 */
package com.videogo.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblatix.library.view.R;

public class ListSwitchItem extends RelativeLayout {

    public TextView titleText;
    public TextView contentText;
    public ImageView rightIcon;
    public RelativeLayout textArea;
    public RelativeLayout iconArea;
    public static final int LIST_SWITCH_STYLE_1 = 1; //默认是样式1
    public static final int LIST_SWITCH_STYLE_2 = 2;
    public int style = LIST_SWITCH_STYLE_1; //常规样式


    public ListSwitchItem(@NonNull Context context) {
        this(context, null);

    }

    public ListSwitchItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListSwitchItem(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must run before initAttr, which writes the attribute text into the titleText and
        // contentText views looked up here.
        init(context);
        initAttr(attrs, defStyleAttr);
        initView();
    }

    private void init(Context context) {

        LayoutInflater.from(context).inflate(R.layout.list_switch, this);
        titleText = findViewById(R.id.title_text);
        contentText = findViewById(R.id.content_text);
        rightIcon = findViewById(R.id.switch_icon);
        textArea = findViewById(R.id.text_area);
        iconArea = findViewById(R.id.icon_area);

    }

    private void initAttr(AttributeSet attrs, int defStyleAttr) {

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ListSwitchItem, defStyleAttr, 0);
        titleText.setText(ta.getText(R.styleable.ListSwitchItem_upper_text));
        contentText.setText(ta.getText(R.styleable.ListSwitchItem_down_text));
        // An unset switch_style attribute keeps style 1; initView then applies whatever value was
        // read here.
        style = ta.getInt(R.styleable.ListSwitchItem_switch_style, LIST_SWITCH_STYLE_1);
        ta.recycle();

    }

    public boolean flag = false;

    /**
     * True shows the on drawable and false shows the off drawable; the choice is applied to the
     * icon at once.
     */
    public void setRightIcon(boolean flag) {
        if (flag) {
            rightIcon.setImageResource(R.drawable.ys_list_switch_on);
        } else {
            rightIcon.setImageResource(R.drawable.ys_list_switch_off);
        }
    }

    private void initView() {

        // Style 1 changes nothing. Style 2 hides the content line and sets text-area margins of 0,
        // 15, 64 and 15 pixels. Any other value is ignored. The LayoutParams cast assumes that
        // text_area's parent is a RelativeLayout.
        switch (style) {
            case LIST_SWITCH_STYLE_1:
                break;

            case LIST_SWITCH_STYLE_2:
                contentText.setVisibility(GONE);
                LayoutParams params = (LayoutParams) textArea.getLayoutParams();
                params.setMargins(0, 15, 64, 15);
                textArea.setLayoutParams(params);
                break;

        }

    }

    /**
     * Stores the style and reapplies it at once. Changes made by style 2 stay in place if style 1
     * is chosen later, because style 1 does nothing in initView.
     */
    public void setItemStyle(int style) {
        this.style = style;
        initView();
    }

    /**
     * 外界调用，主要是为了修改开关
     *
     * @param iconResId
     */
    public void setSwitchIcon(int iconResId) {
        rightIcon.setImageResource(iconResId);
    }

    /**
     * Null or empty text is ignored, so this cannot clear the title; setContentText follows the
     * same rule.
     */
    public void setTitleText(String upperText) {
        if (TextUtils.isEmpty(upperText)) {
            return;
        }
        titleText.setText(upperText);
    }

    public void setContentText(String downText) {
        if (TextUtils.isEmpty(downText)) {
            return;
        }
        contentText.setText(downText);
    }
}
