/*
 * Draws a settings row with a main title, a hint text and a right-side icon. The list_style
 * attribute (default 1) decides which of these show. The constructor inflates the row, reads the
 * texts and style from XML, then applies the style. setStyle applies a new style at runtime.
 */
package com.videogo.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblatix.library.view.R;
import com.videogo.widget.Utils;

/**
 * 设置列表点击视图
 *
 */
public class ListItemView extends FrameLayout {

    public static final int LIST_ITEM_STYLE_YS_1 = 1;//三个view
    public static final int LIST_ITEM_STYLE_YS_2 = 2;//隐藏 hint view，扩充main view 宽度
    public static final int LIST_ITEM_STYLE_YS_3 = 3;//显示右边图标
    public TextView mainText;
    public TextView hintText;
    public ImageView rightIcon;

    /**
     * Values 1 to 3 match the constants. Any other value takes the default branch, the same as 1.
     */
    public int style = 1;

    public ListItemView(@NonNull Context context) {
        this(context, null);
    }

    public ListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: init finds the views, initAttr writes into them and reads style, and initView
     * acts on that style.
     */
    public ListItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initAttr(attrs, defStyleAttr);
        initView();
    }


    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.common_list_item_layout, this);
        mainText = (TextView) findViewById(R.id.title_text);
        hintText = (TextView) findViewById(R.id.content_text);
        rightIcon = (ImageView) findViewById(R.id.switch_icon);
    }


    private void initAttr(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ListItemView, defStyle, 0);
        mainText.setText(a.getText(R.styleable.ListItemView_main_text));
        hintText.setText(a.getText(R.styleable.ListItemView_hint_text));
        style = a.getInt(R.styleable.ListItemView_list_style, 1);
        a.recycle();
    }

    private void initView() {
        // Style 2 hides the hint and pads the main text 30dp on the right. Style 3 changes
        // nothing, and every other style hides the icon. Nothing here sets a view back to VISIBLE
        // or resets padding, so an earlier style's effects remain after setStyle.
        switch (style) {
            case LIST_ITEM_STYLE_YS_2:
                hintText.setVisibility(GONE);
                mainText.setPadding(0, 0, Utils.dp2px(getContext(), 30.0F), 0);
                break;
            case LIST_ITEM_STYLE_YS_3:
                break;

            default:
                rightIcon.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置右侧文案
     *
     * @param text 文案内容
     */
    public void setHintText(String text) {
        // Null or empty text is ignored, so this cannot clear the hint; the previous text stays.
        // setMainText behaves the same.
        if (TextUtils.isEmpty(text)) return;
        hintText.setText(text);
    }

    /**
     * 设置主标题文案
     *
     * @param text 文案内容
     */
    public void setMainText(String text) {
        if (TextUtils.isEmpty(text)) return;
        mainText.setText(text);
    }

    /**
     * 隐藏右侧图标
     */
    public void setIconGone() {
        rightIcon.setVisibility(View.GONE);
    }

    /**
     * 设置样式
     */
    public void setStyle(int style) {
        // The field is stored first, because initView reads it.
        this.style = style;
        initView();
    }


}
