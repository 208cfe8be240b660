/*
 * Shows an overlay holding either a spinner with a loading message or a retry icon with a retry
 * message. A Builder records the activity, an optional parent and margins; its show creates the
 * view and attaches it. After that, loading and retry swap the contents and attach the view if it
 * is not attached yet. In the retry state, taps on the overlay reach onClick, which reports the
 * click to LogInject before passing it to the stored listener.
 */
package com.videogo.widget.oblatix;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.oblatix.library.view.R;
import com.videogo.log.LogInject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EZLoadingView extends FrameLayout implements View.OnClickListener {

    // Join point used to log clicks on this view
    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // Fills ajc$tjp_0 when the class loads, so it is set before any onClick reads it.
        ajc$preClinit();
    }

    /**
     * Set when show attaches the view and cleared by dismiss; it stops the view from being added
     * twice.
     */
    public boolean mShow;

    public View mRootView;
    public ProgressBar mProgressBar;
    public ImageView mRetry;
    public TextView mText;

    public Builder mBuilder;

    public EZLoadingView(Context context) {
        this(context, null, 0);
    }

    public EZLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EZLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated against this frame without attaching it, which gives it the FrameLayout params
        // that the margin casts rely on.
        mRootView = LayoutInflater.from(context).inflate(R.layout.common_loading_layout, this, false);
        super.addView(mRootView);
        findViews(mRootView);
    }

    public EZLoadingView(Builder builder) {
        this(builder.mActivity);
        mBuilder = builder;
        ((MarginLayoutParams) mRootView.getLayoutParams()).topMargin = mBuilder.mTopPadding;
        ((MarginLayoutParams) mRootView.getLayoutParams()).bottomMargin = mBuilder.mBottomPadding;
    }

    public static void ajc$preClinit() {
        // Describes this class's onClick(View v) as a method-execution point, so each logged click
        // carries that signature.
        Factory factory = new Factory("EZLoadingView.java", EZLoadingView.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.videogo.widget.oblatix.EZLoadingView", "android.view.View",
                        "v", "", "void"), 101);
    }

    private void findViews(View rootView) {
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progress);
        mRetry = (ImageView) rootView.findViewById(R.id.retry);
        mText = (TextView) rootView.findViewById(R.id.text);
    }

    /**
     * Reached from loading, retry and Builder.show. Without a builder, as with the XML or context
     * constructors, nothing is attached, so loading and retry only change the contents.
     */
    private void show() {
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
                ViewGroup contentView = (ViewGroup) mBuilder.mActivity.findViewById(android.R.id.content);
                contentView.removeView(this);
            } else {
                mBuilder.mParent.removeView(this);
            }
            mShow = false;
        }
    }

    /**
     * Sets the same margins the Builder sets; requestLayout applies a change to a view that is
     * already attached.
     */
    public void setViewPadding(int top, int bottom) {
        ((MarginLayoutParams) mRootView.getLayoutParams()).topMargin = top;
        ((MarginLayoutParams) mRootView.getLayoutParams()).bottomMargin = bottom;
        mRootView.requestLayout();
    }

    public void loading() {
        // Removes the root's click listener so taps during loading do nothing.
        mRootView.setOnClickListener(null);
        mProgressBar.setVisibility(View.VISIBLE);
        mRetry.setVisibility(View.GONE);
        mText.setText(R.string.common_loading_tip);
        show();
    }

    public View.OnClickListener mOnClickListener;

    /**
     * Sends root clicks to this view instead of to the listener directly, so every tap passes
     * through onClick's logging; the listener may be null, and then taps are only logged.
     */
    public void retry(View.OnClickListener listener) {
        mOnClickListener = listener;
        mRootView.setOnClickListener(this);
        mProgressBar.setVisibility(View.GONE);
        mRetry.setVisibility(View.VISIBLE);
        mText.setText(R.string.common_retry_tip);
        show();
    }

    @Override
    public void onClick(View v) {
        // Builds a join point for this call, with this view as both this and target and the
        // clicked view as the argument.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        LogInject.aspectOf().injectClick(point);
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }
    }

    public static class Builder {

        public Activity mActivity;

        public ViewGroup mParent;

        public int mTopPadding;
        public int mBottomPadding;

        public Builder(Activity activity) {
            this.mActivity = activity;
        }

        public Builder setParent(ViewGroup parent) {
            this.mParent = parent;
            return this;
        }

        public Builder setPadding(int top, int bottom) {
            this.mTopPadding = top;
            this.mBottomPadding = bottom;
            return this;
        }

        public EZLoadingView show() {
            EZLoadingView view = create();
            view.show();
            return view;
        }

        public EZLoadingView create() {
            return new EZLoadingView(this);
        }
    }
}
