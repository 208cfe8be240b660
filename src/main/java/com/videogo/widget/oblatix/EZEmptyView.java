/*
 * Shows a placeholder panel with an optional icon, a message and an action button, set up either
 * from layout XML or in code. XML use goes through the three-argument constructor, which reads the
 * styled attributes once and applies them through the public setters. Code use fills a Builder,
 * and create passes it to the Builder constructor, which copies margins and contents into the
 * inflated views. After that, show and dismiss attach the view to, or remove it from, the
 * builder's parent or the activity's content area, and mShow makes repeated calls do nothing.
 */
package com.videogo.widget.oblatix;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.oblatix.library.view.R;

public class EZEmptyView extends FrameLayout {

    /**
     * Zero means "no key": with it, setButton and initViews leave the button's content description
     * as it was.
     */
    public static final int NO_ACTION_KEY = 0;

    /**
     * True from a show that attached the view until the next dismiss; it stops a second addView of
     * the same child, which the framework rejects.
     */
    public boolean mShow;

    public View mRootView;
    public ImageView mIcon;
    public TextView mText;
    public Button mButton;

    /**
     * Null when the view comes from XML or a context constructor, and then show and dismiss do
     * nothing.
     */
    public Builder mBuilder;

    public EZEmptyView(Context context) {
        this(context, null, 0);
    }

    public EZEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EZEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated against this frame without attaching it, so its layout params are FrameLayout
        // params, which lets the Builder constructor cast them to MarginLayoutParams.
        mRootView = LayoutInflater.from(context).inflate(R.layout.oblatix_empty_layout, this, false);
        super.addView(mRootView);
        findViews(mRootView);
        // With null attrs, as on the Builder path, every lookup returns its default: a null icon,
        // null texts and NO_ACTION_KEY. As a result setButton hides the button until initViews
        // sets its own values.
        TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.EZEmptyView, 0, 0);
        Drawable icon = typed.getDrawable(R.styleable.EZEmptyView_icon);
        String text = typed.getString(R.styleable.EZEmptyView_text);
        String buttonText = typed.getString(R.styleable.EZEmptyView_buttonText);
        int actionKey = typed.getInt(R.styleable.EZEmptyView_buttonActionKey, NO_ACTION_KEY);
        typed.recycle();
        setIcon(icon);
        setText(text);
        setButton(buttonText, actionKey, null);
    }

    /**
     * Runs the whole context constructor first, attribute pass included, then sets the margins and
     * calls initViews, so the builder's values replace what that pass set.
     */
    public EZEmptyView(Builder builder) {
        this(builder.mActivity);
        mBuilder = builder;
        ((MarginLayoutParams) mRootView.getLayoutParams()).topMargin = mBuilder.mTopPadding;
        ((MarginLayoutParams) mRootView.getLayoutParams()).bottomMargin = mBuilder.mBottomPadding;
        initViews();
    }

    private void findViews(View rootView) {
        mIcon = (ImageView) rootView.findViewById(R.id.icon);
        mText = (TextView) rootView.findViewById(R.id.text);
        mButton = (Button) rootView.findViewById(R.id.action_button);
    }

    private void initViews() {
        mIcon.setImageDrawable(mBuilder.mIcon);
        mText.setText(mBuilder.mText);
        mButton.setText(mBuilder.mButtonText);
        // The description is set only for a nonzero key; for example, key 7 gives the description
        // "7".
        if (mBuilder.mButtonActionKey != NO_ACTION_KEY) {
            mButton.setContentDescription(Integer.toString(mBuilder.mButtonActionKey));
        }
        mButton.setOnClickListener(mBuilder.mButtonOnClickListener);
        // Visibility depends only on the label: an empty or null label hides the button even when
        // a listener is given.
        mButton.setVisibility(TextUtils.isEmpty(mBuilder.mButtonText) ? GONE : VISIBLE);
    }

    public void setIcon(@DrawableRes int res) {
        mIcon.setImageResource(res);
    }

    public void setIcon(Drawable drawable) {
        mIcon.setImageDrawable(drawable);
    }

    public void setText(@StringRes int text) {
        mText.setText(text);
    }

    public void setText(CharSequence text) {
        mText.setText(text);
    }

    public void setButton(@StringRes int text, View.OnClickListener listener) {
        setButton(text, NO_ACTION_KEY, listener);
    }

    public void setButton(CharSequence text, View.OnClickListener listener) {
        setButton(text, NO_ACTION_KEY, listener);
    }

    /**
     * A resource id of 0 leaves the label unchanged and hides the button; any other id sets the
     * label and shows the button. A zero action key keeps any earlier content description.
     */
    public void setButton(@StringRes int text, int actionKey, View.OnClickListener listener) {
        if (text != 0) {
            mButton.setText(text);
        }
        if (actionKey != NO_ACTION_KEY) {
            mButton.setContentDescription(Integer.toString(actionKey));
        }
        mButton.setOnClickListener(listener);
        // NO_ACTION_KEY is 0, so the button is hidden exactly when the resource id is 0.
        mButton.setVisibility(text == NO_ACTION_KEY ? GONE : VISIBLE);
    }

    /**
     * Unlike the int overload, this one always sets the label, so null clears it;
     * TextUtils.isEmpty decides visibility, so "" hides the button and "Retry" shows it.
     */
    public void setButton(CharSequence text, int actionKey, View.OnClickListener listener) {
        mButton.setText(text);
        if (actionKey != NO_ACTION_KEY) {
            mButton.setContentDescription(Integer.toString(actionKey));
        }
        mButton.setOnClickListener(listener);
        mButton.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        mButton.setOnClickListener(listener);
    }

    /**
     * Does nothing when already shown, when there is no builder, or when the activity is
     * finishing. Without a parent the view goes in through addContentView and fills the content
     * area; otherwise it is appended to the parent at match_parent in both directions.
     */
    public void show() {
        if (!mShow && mBuilder != null && !mBuilder.mActivity.isFinishing()) {
            mShow = true;
            if (mBuilder.mParent == null) {
                mBuilder.mActivity.addContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                mBuilder.mParent.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    public void dismiss() {
        if (mShow && mBuilder != null && !mBuilder.mActivity.isFinishing()) {
            if (mBuilder.mParent == null) {
                // addContentView puts the view in the container with id android.R.id.content, so
                // removal has to go through that same container.
                ViewGroup contentView = (ViewGroup) mBuilder.mActivity.findViewById(android.R.id.content);
                contentView.removeView(this);
            } else {
                mBuilder.mParent.removeView(this);
            }
            // Cleared only after removal; if the activity is finishing, the flag stays true and
            // the view is left where it is.
            mShow = false;
        }
    }

    /**
     * Holds the content and placement for a view built in code; the resource setters resolve at
     * once through mActivity, so the activity must be non-null before they are called.
     */
    public static class Builder {

        public Activity mActivity;

        public ViewGroup mParent;

        public Drawable mIcon;
        public CharSequence mText;

        public CharSequence mButtonText;
        /**
         * Stays 0 (NO_ACTION_KEY) unless one of the setButton overloads sets it.
         */
        public int          mButtonActionKey;

        public View.OnClickListener mButtonOnClickListener;

        /**
         * Used as the top and bottom margins of the inflated layout, not as padding on this view.
         */
        public int mTopPadding;
        public int mBottomPadding;

        public Builder(Activity activity) {
            this.mActivity = activity;
        }

        public Builder setParent(ViewGroup parent) {
            this.mParent = parent;
            return this;
        }

        public Builder setIcon(@DrawableRes int res) {
            // Resolves the drawable immediately from the activity's resources rather than when the
            // view is built.
            this.mIcon = mActivity.getResources().getDrawable(res);
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.mIcon = icon;
            return this;
        }

        public Builder setText(@StringRes int res) {
            this.mText = mActivity.getText(res);
            return this;
        }

        public Builder setText(CharSequence text) {
            this.mText = text;
            return this;
        }

        public Builder setButton(@StringRes int res, View.OnClickListener listener) {
            return setButton(res, NO_ACTION_KEY, listener);
        }

        public Builder setButton(CharSequence text, View.OnClickListener listener) {
            return setButton(text, NO_ACTION_KEY, listener);
        }

        public Builder setButton(@StringRes int res, int actionKey, View.OnClickListener listener) {
            this.mButtonActionKey = actionKey;
            // getText keeps any styling spans in the resource string.
            this.mButtonText = mActivity.getText(res);
            this.mButtonOnClickListener = listener;
            return this;
        }

        public Builder setButton(CharSequence text, int actionKey, View.OnClickListener listener) {
            this.mButtonActionKey = actionKey;
            this.mButtonText = text;
            this.mButtonOnClickListener = listener;
            return this;
        }

        public Builder setPadding(int top, int bottom) {
            this.mTopPadding = top;
            this.mBottomPadding = bottom;
            return this;
        }

        /**
         * Shorthand for create followed by show on the new view; it returns the view so the caller
         * can dismiss it later.
         */
        public EZEmptyView show() {
            EZEmptyView view = create();
            view.show();
            return view;
        }

        public EZEmptyView create() {
            return new EZEmptyView(this);
        }
    }
}
