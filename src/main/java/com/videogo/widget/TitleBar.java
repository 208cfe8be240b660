/*
 * Inflates a fixed layout into this FrameLayout and keeps its parts in public fields: a centre row
 * holding the title text block, and left and right rows that buttons and views are appended to in
 * call order. Styled attributes supply the background, text colour, text-button colour and back
 * drawable, which later added buttons read. newImageButton and newTextButton build the buttons,
 * and buttonParams sizes each one by whether it carries a drawable or text. mBackButton tracks the
 * back button so setBackButton can restyle it and removeAllLeftView can drop it.
 */
package com.videogo.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.videogo.common.R;

/**
 * The screens' title bar: a title (with an optional sub-title and title button) in the middle, and
 * rows of buttons or views on the left and on the right. Buttons are added by the screen; the back
 * button is a left button reading "Back" over the back drawable that the style (or setBackButton) gives.
 */
public class TitleBar extends FrameLayout {
    public ViewGroup mTitleLayout;
    public LinearLayout mLeftLayout;
    public LinearLayout mRightLayout;
    public LinearLayout mCenterLayout;
    public LinearLayout mTitleTextLayout;
    public TextView mTitleView;
    public TextView mSubTitleView;
    public ImageView mTitleButtonView;
    /**
     * Held so the next addCenterView can remove it before adding another.
     */
    public View mCenterView;

    /**
     * Read by addBackButton at the moment it runs; setBackButton also updates the button last
     * added that way, while any earlier back buttons keep theirs.
     */
    public Drawable mBackDrawable;
    /**
     * Null when the style gives no text-button colour, and text buttons then keep Button's default
     * colour.
     */
    public ColorStateList mButtonTextColor;
    public Button mBackButton;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this, true);
        mTitleLayout = (ViewGroup) findViewById(R.id.title_layout);
        mLeftLayout = (LinearLayout) findViewById(R.id.title_left_layout);
        mRightLayout = (LinearLayout) findViewById(R.id.title_right_layout);
        mCenterLayout = (LinearLayout) findViewById(R.id.title_center_layout);
        mTitleTextLayout = (LinearLayout) findViewById(R.id.title_text_layout);
        mTitleView = (TextView) findViewById(R.id.title_text);
        mSubTitleView = (TextView) findViewById(R.id.sub_title_text);

        // Attributes that neither the XML nor defStyle sets fall back to the TitleBar_Light style.
        // Every read has to come before recycle.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyle, R.style.TitleBar_Light);
        if (a.hasValue(R.styleable.TitleBar_titleBackground)) {
            mTitleLayout.setBackground(a.getDrawable(R.styleable.TitleBar_titleBackground));
        }
        // This colour reaches only the title and sub-title; buttons use mButtonTextColor instead.
        if (a.hasValue(R.styleable.TitleBar_textColor)) {
            int color = a.getColor(R.styleable.TitleBar_textColor, 0);
            mTitleView.setTextColor(color);
            mSubTitleView.setTextColor(color);
        }
        mButtonTextColor = a.getColorStateList(R.styleable.TitleBar_textButtonColor);
        mBackDrawable = a.getDrawable(R.styleable.TitleBar_backButton);
        // Read before recycle and applied after it; with no title attribute, the layout's own text
        // stays.
        String title = a.getString(R.styleable.TitleBar_titleText);
        a.recycle();
        if (title != null) {
            mTitleView.setText(title);
        }
    }

    public TextView setTitle(int resId) {
        return setTitle(getContext().getText(resId));
    }

    public TextView setTitle(CharSequence title) {
        mTitleView.setText(title);
        return mTitleView;
    }

    /**
     * Shows the view in the middle in place of the title.
     */
    public void setTitle(View view) {
        addCenterView(view);
    }

    public TextView setSubTitle(int resId) {
        mSubTitleView.setText(resId);
        mSubTitleView.setVisibility(View.VISIBLE);
        return mSubTitleView;
    }

    public void setTitleVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the centre row's size in the layout while it is hidden.
        mCenterLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * An image button beside the title; the listener hears clicks on the whole title.
     */
    public ImageView addTitleButton(int resId, View.OnClickListener onClickListener) {
        // The image view is created once and reused, so later calls only change its picture and
        // the click listener.
        if (mTitleButtonView == null) {
            mTitleButtonView = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            lp.leftMargin = dp(4);
            mCenterLayout.addView(mTitleButtonView, lp);
        }
        mTitleButtonView.setImageResource(resId);
        // The listener goes on the whole centre row, so taps on the title text or a centre view
        // reach it as well.
        mCenterLayout.setOnClickListener(onClickListener);
        return mTitleButtonView;
    }

    /**
     * The drawable of the back button, for this bar's back button and the ones added later.
     */
    public void setBackButton(int resId) {
        mBackDrawable = getResources().getDrawable(resId);
        if (mBackButton != null) {
            mBackButton.setBackground(mBackDrawable);
        }
    }

    public Button addBackButton(View.OnClickListener onClickListener) {
        // buttonParams runs before the text is set. With a back drawable it therefore gives the
        // drawable's intrinsic size and 12dp margins; below, only the width is reopened to wrap
        // the word, and the height stays the drawable's. With no drawable, the button wraps and
        // fills the row's height.
        mBackButton = addLeftButton(mBackDrawable, onClickListener);
        // the word is drawn over the back drawable; the button is as wide as the word
        mBackButton.setText(R.string.back);
        mBackButton.setAllCaps(false);
        mBackButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mBackButton.setPadding(dp(6), 0, dp(6), 0);
        mBackButton.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        return mBackButton;
    }

    /**
     * A back button that finishes the screen.
     */
    public Button addBackButtonFinish() {
        return addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the bar's context is not an Activity, the click does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public Button addLeftButton(int resId, View.OnClickListener onClickListener) {
        return addLeftButton(getResources().getDrawable(resId), onClickListener);
    }

    public Button addLeftButton(int resId, int marginLeft, View.OnClickListener onClickListener) {
        Button button = addLeftButton(getResources().getDrawable(resId), onClickListener);
        ((LinearLayout.LayoutParams) button.getLayoutParams()).leftMargin = marginLeft;
        return button;
    }

    public Button addLeftButton(Drawable drawable, View.OnClickListener onClickListener) {
        Button button = newImageButton(drawable, onClickListener);
        mLeftLayout.addView(button, buttonParams(button));
        return button;
    }

    public Button addLeftTextButton(CharSequence text, View.OnClickListener onClickListener) {
        Button button = newTextButton(text, onClickListener);
        mLeftLayout.addView(button, buttonParams(button));
        return button;
    }

    public void addLeftView(View view) {
        mLeftLayout.addView(view);
    }

    public void addLeftView(View view, int marginLeft) {
        // The view's own LinearLayout params are reused when it has them, so its size is kept;
        // otherwise it wraps its content. Either way the left margin and centre gravity are
        // overwritten.
        LinearLayout.LayoutParams lp = view.getLayoutParams() instanceof LinearLayout.LayoutParams
                ? (LinearLayout.LayoutParams) view.getLayoutParams()
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = marginLeft;
        lp.gravity = Gravity.CENTER_VERTICAL;
        mLeftLayout.addView(view, lp);
    }

    public void removeAllLeftView() {
        mLeftLayout.removeAllViews();
        // Dropping the reference keeps setBackButton from restyling a button no longer in the bar.
        mBackButton = null;
    }

    public Button addRightButton(int resId, View.OnClickListener onClickListener) {
        Button button = newImageButton(getResources().getDrawable(resId), onClickListener);
        mRightLayout.addView(button, buttonParams(button));
        return button;
    }

    public Button addRightButton(int resId, int marginRight, View.OnClickListener onClickListener) {
        Button button = addRightButton(resId, onClickListener);
        ((LinearLayout.LayoutParams) button.getLayoutParams()).rightMargin = marginRight;
        return button;
    }

    public Button addRightTextButton(int resId, View.OnClickListener onClickListener) {
        return addRightTextButton(getContext().getText(resId), onClickListener);
    }

    public Button addRightTextButton(CharSequence text, View.OnClickListener onClickListener) {
        Button button = newTextButton(text, onClickListener);
        mRightLayout.addView(button, buttonParams(button));
        return button;
    }

    public CheckTextButton addRightCheckedText(int resId, int checkedResId,
                                               CompoundButton.OnCheckedChangeListener listener) {
        return addRightCheckedText(getContext().getText(resId), getContext().getText(checkedResId), listener);
    }

    /**
     * A toggle that reads text while unchecked and checkedText while checked.
     */
    public CheckTextButton addRightCheckedText(final CharSequence text, final CharSequence checkedText,
                                               final CompoundButton.OnCheckedChangeListener listener) {
        CheckTextButton button = new CheckTextButton(getContext());
        button.setText(text);
        button.setBackground(null);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        if (mButtonTextColor != null) {
            button.setTextColor(mButtonTextColor);
        }
        button.setPadding(dp(12), 0, dp(12), 0);
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The text is swapped before the caller's listener runs, so the caller already
                // sees the new label.
                buttonView.setText(isChecked ? checkedText : text);
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mRightLayout.addView(button, lp);
        return button;
    }

    public void addRightView(View view) {
        mRightLayout.addView(view);
    }

    public void addRightView(View view, ViewGroup.LayoutParams params) {
        mRightLayout.addView(view, params);
    }

    public void removeAllRightView() {
        mRightLayout.removeAllViews();
    }

    /**
     * Puts the view in the middle instead of the title; a view added before is replaced.
     */
    public void addCenterView(View view) {
        if (mCenterView != null) {
            // Only the earlier centre view is removed; a title button added by addTitleButton
            // stays in the row.
            mCenterLayout.removeView(mCenterView);
        }
        mCenterView = view;
        // After a centre view is added the title text block stays hidden; setTitle changes its
        // text but does not show it again.
        mTitleTextLayout.setVisibility(View.GONE);
        mCenterLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private Button newImageButton(Drawable drawable, View.OnClickListener onClickListener) {
        Button button = new Button(getContext());
        button.setBackground(drawable);
        // Both the TextView minimum (setMinWidth) and the View minimum (setMinimumWidth) are
        // zeroed, so Button's default minimum size can't stretch the button past its drawable.
        button.setMinWidth(0);
        button.setMinHeight(0);
        button.setMinimumWidth(0);
        button.setMinimumHeight(0);
        button.setOnClickListener(onClickListener);
        return button;
    }

    private Button newTextButton(CharSequence text, View.OnClickListener onClickListener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setBackground(null);
        button.setAllCaps(false);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        if (mButtonTextColor != null) {
            button.setTextColor(mButtonTextColor);
        }
        button.setPadding(dp(12), 0, dp(12), 0);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setOnClickListener(onClickListener);
        return button;
    }

    private LinearLayout.LayoutParams buttonParams(Button button) {
        LinearLayout.LayoutParams lp;
        // An image button (a background and no text) gets the drawable's intrinsic size, such as
        // 48 by 48 px for a 48 px icon. When the drawable reports no size (-1, as a colour
        // drawable does), it gets 24dp a side instead, plus 12dp on each side. Every other button
        // wraps its content and fills the row's height.
        if (button.getBackground() != null && button.getText().length() == 0) {
            int w = button.getBackground().getIntrinsicWidth();
            int h = button.getBackground().getIntrinsicHeight();
            lp = new LinearLayout.LayoutParams(w > 0 ? w : dp(24), h > 0 ? h : dp(24));
            lp.leftMargin = dp(12);
            lp.rightMargin = dp(12);
        } else {
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        lp.gravity = Gravity.CENTER_VERTICAL;
        return lp;
    }

    private int dp(int value) {
        // The cast truncates: at density 1.5, dp(6) is 9, and at density 2.75, dp(6) is 16.5 and
        // becomes 16.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
