/*
 * Gives TitleBar skin switching: styled attributes are read through SkinTypedArray at construction
 * and again on every onSkinChanged call, then applied to the title text, background, back button
 * and the added buttons. The setter and add-button overrides record resource ids, listeners and
 * created child views in fields, so initFromAttributes can re-apply them after a skin change. The
 * constructor must run initView before initFromAttributes, because the latter writes into the
 * views initView looks up.
 */
package com.videogo.skinview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatix.changeskin.SkinTypedArray;
import com.oblatix.changeskin.callback.ISkinChangedListener;
import com.videogo.common.R;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.TitleBar;

/**
 * 有皮肤更换功能的TitleBar
 */
public class SkinTitleBar extends TitleBar implements ISkinChangedListener {
    /**
     * Kept with defStyle so onSkinChanged can re-read the same attributes later.
     */
    public AttributeSet attrs;
    public int defStyle;
    public SkinTitleBar(Context context) {
        this(context, null);
    }

    public ViewGroup mTitleLayout;
    public TextView mTextView;
    public TextView mSubTextView;
    public ImageView mTitleButton;
    public Button mLeftButton;
    public Button mRightTextButton;
    public CheckTextButton mCheckTextButton;

    public Drawable mBackground;
    /**
     * Sentinel: initFromAttributes applies the color to the title texts only when it is not -1.
     */
    public int mTextColor = -1;// 白色
    public Drawable mBackButton;
    public String mTitle;
    public ColorStateList mTextButtonColor;

    /**
     * Resource ids recorded by the overrides below; 0 means never set, and each non-zero id is
     * re-applied on every initFromAttributes call.
     */
    public int mTitleRes = 0;
    public int mSubTitleRes = 0;
    public int mTitleBtnRes = 0;

    public int mLeftBtnRes = 0;
    public int mBackBtnRes = 0;
    public int mCheckTextBtnTextRes = 0;
    public int mCheckTextBtnCheckedTextRes = 0;
    public int mRightTextButtonTextRes = 0;

    /**
     * The caller's listener, called after the internal listener has swapped the check button's
     * text.
     */
    public CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

    public SkinTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.attrs = attrs;
        this.defStyle = defStyle;
        initView();
        initFromAttributes(attrs, defStyle);
    }

    /**
     * Defaults come from the TitleBar_Light style. A field is overwritten only when hasSkinValue
     * reports that attribute, so values from an earlier call stay in place when a skin leaves one
     * out.
     */
    private void initFromAttributes(AttributeSet attrs, int defStyle) {
        final SkinTypedArray a = SkinTypedArray.obtainStyledAttributes(getContext(), attrs,
                R.styleable.TitleBar, defStyle, R.style.TitleBar_Light);

        if (a.hasSkinValue(R.styleable.TitleBar_textColor)) {
            mTextColor = a.getColor(R.styleable.TitleBar_textColor, 0);
        }

        if (a.hasSkinValue(R.styleable.TitleBar_textButtonColor)) {
            mTextButtonColor = a.getColorStateList(R.styleable.TitleBar_textButtonColor);
        }

        if (a.hasSkinValue(R.styleable.TitleBar_titleBackground)) {
            mBackground = a.getDrawable(R.styleable.TitleBar_titleBackground);
        }
        if (a.hasSkinValue(R.styleable.TitleBar_backButton)) {
            mBackButton = a.getDrawable(R.styleable.TitleBar_backButton);
        }
        if (a.hasSkinValue(R.styleable.TitleBar_titleText)) {
            mTitle = a.getString(R.styleable.TitleBar_titleText);
        }

        a.recycle();

        if (mTitle != null) {
            mTextView.setText(mTitle);
        }
        if (mBackground != null) {
            mTitleLayout.setBackgroundDrawable(mBackground);
        }
        if (mTextColor != -1) {
            mTextView.setTextColor(mTextColor);
            mSubTextView.setTextColor(mTextColor);
            mSubTextView.setTextColor(mTextColor);
        }

        if (mCheckTextButton != null) {
            if (mTextButtonColor != null) {
                mCheckTextButton.setTextColor(mTextButtonColor);
            }
            // Both ids are required; the text follows the button's current checked state.
            if (mCheckTextBtnTextRes != 0 && mCheckTextBtnCheckedTextRes != 0) {
                mCheckTextButton.setText(mCheckTextButton.isChecked() ? mCheckTextBtnCheckedTextRes : mCheckTextBtnTextRes);
            }
        }
        if (mLeftButton != null) {
            // A recorded back-button id reloads the drawable and replaces the attribute value; a
            // left-button id is applied last, so it wins. Example: mBackBtnRes and mLeftBtnRes
            // both non-zero leaves the left-button drawable as background.
            if (mBackBtnRes != 0) {
                mBackButton = getResources().getDrawable(mBackBtnRes);
            }
            if (mBackButton != null) {
                mLeftButton.setBackgroundDrawable(mBackButton);
            }
            if (mLeftBtnRes != 0) {
                mLeftButton.setBackgroundDrawable(getResources().getDrawable(mLeftBtnRes));
            }
        }

        if (mTitleButton != null && mTitleBtnRes != 0) {
            mTitleButton.setImageResource(mTitleBtnRes);
        }

        // super is called directly because the id is already stored.
        if (mTitleRes != 0) {
            super.setTitle(mTitleRes);
        }

        if (mSubTitleRes != 0) {
            super.setSubTitle(mSubTitleRes);
        }

        // mRightTextButton is assigned in the same method that sets this id, so it is set whenever
        // the id is non-zero.
        if (mRightTextButtonTextRes != 0) {
            mRightTextButton.setText(mRightTextButtonTextRes);
        }
    }

    /**
     * Looks up views from the layout that TitleBar's constructor has already set up.
     */
    private void initView() {
        mTitleLayout = (ViewGroup) findViewById(R.id.title_layout);
        mTextView = (TextView) findViewById(R.id.title_text);
        mSubTextView = (TextView) findViewById(R.id.sub_title_text);
    }

    @Override
    public TextView setTitle(int resId) {
        mTitleRes = resId;
        return super.setTitle(resId);
    }

    @Override
    public TextView setSubTitle(int resId) {
        mSubTitleRes = resId;
        return super.setSubTitle(resId);
    }

    @Override
    public void setBackButton(int resId) {
        mBackBtnRes = resId;
        // Stores the drawable as well, so a later addLeftButton(Drawable, ...) call can apply it.
        mBackButton = getResources().getDrawable(resId);
        super.setBackButton(resId);
    }

    @Override
    public ImageView addTitleButton(int resId, View.OnClickListener onClickListener) {
        mTitleBtnRes = resId;
        mTitleButton = super.addTitleButton(resId, onClickListener);
        return mTitleButton;
    }

    @Override
    public Button addLeftButton(int resId, View.OnClickListener onClickListener) {
        // Only records the id; mLeftButton is assigned by the Drawable overload.
        mLeftBtnRes = resId;
        return super.addLeftButton(resId, onClickListener);
    }

    @Override
    public Button addLeftButton(Drawable drawable, View.OnClickListener onClickListener) {
        mLeftButton = super.addLeftButton(drawable, onClickListener);
        // The stored back-button drawable replaces the passed one as background when one exists.
        if (mLeftButton != null && mBackButton != null) {
            mLeftButton.setBackgroundDrawable(mBackButton);
        }
        return mLeftButton;
    }

    @Override
    public CheckTextButton addRightCheckedText(int resId, int selectedResId,
                                               CompoundButton.OnCheckedChangeListener listener) {
        mCheckTextButton = super.addRightCheckedText(resId, selectedResId, listener);
        mCheckTextBtnTextRes = resId;
        mCheckTextBtnCheckedTextRes = selectedResId;
        mOnCheckedChangeListener = listener;
        if (mCheckTextButton != null) {
            // Replaces the caller's listener with one that first sets the checked or unchecked
            // text, then forwards the event.
            mCheckTextButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mCheckTextBtnTextRes != 0 && mCheckTextBtnCheckedTextRes != 0) {
                        buttonView.setText(isChecked ? mCheckTextBtnCheckedTextRes : mCheckTextBtnTextRes);
                    }
                    if (mOnCheckedChangeListener != null) {
                        mOnCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                    }
                }
            });
            if (mTextButtonColor != null) {
                mCheckTextButton.setTextColor(mTextButtonColor);
            }
        }
        return mCheckTextButton;
    }

    @Override
    public Button addRightTextButton(int resId, View.OnClickListener onClickListener) {
        mRightTextButton = super.addRightTextButton(resId, onClickListener);
        mRightTextButtonTextRes = resId;
        return mRightTextButton;
    }

    @Override
    public void onSkinChanged() {
        // Re-reads with the attrs and defStyle saved by the constructor; called by the skin
        // library when the skin changes.
        initFromAttributes(attrs, defStyle);
    }
}
