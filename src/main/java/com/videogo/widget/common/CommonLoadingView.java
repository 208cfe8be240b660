/*
 * Shows a full-screen overlay in one of three states (loading spinner with text, image-only
 * animation slot, or tap-to-retry) on top of the hosting Activity's content. Each constructor
 * inflates one inner layout, sets its top and bottom margins, and caches the progress bar, image
 * and text. Each state method switches those children's visibility and then calls show, which adds
 * the overlay to the Activity once, guarded by mShow. dismiss removes it from android.R.id.content
 * and clears the flag. In the retry state a tap reaches onClick, which reports the click to
 * LogInject and then forwards it to the caller's listener.
 */
package com.videogo.widget.common;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblatix.library.view.R;
import com.videogo.log.LogInject;
import com.videogo.widget.Utils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *
 * 加载中提示框
 *
 */
public class CommonLoadingView extends FrameLayout implements View.OnClickListener {
    /**
     * Describes onClick. It is filled once by ajc$preClinit from the static initializer and passed
     * to LogInject on every click.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Cast from the constructor context, so any non-Activity context fails with ClassCastException
     * at construction. show and dismiss check isFinishing on it.
     */
    public Activity mActivity;

    // 加载中布局
    public View mLayout;
    public ProgressBar mProgressBar;
    public ImageView mRetry;
    public TextView mText;
    /**
     * Set by retry. onClick forwards to it only when it is non-null.
     */
    public View.OnClickListener mOnClickListener;

    // 标记是否已经显示
    public boolean mShow;

    public CommonLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public CommonLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActivity = (Activity) context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as parent but attachToRoot false gives the layout FrameLayout margin
        // params, which can be edited before addView. The default 44dp top margin leaves a title
        // bar strip uncovered.
        View layout = inflater.inflate(R.layout.common_loading_layout, this, false);

        // 加载中布局默认有一个标题栏的高度
        ((MarginLayoutParams) layout.getLayoutParams()).topMargin = Utils.dp2px(context, 44.0F);
        ((MarginLayoutParams) layout.getLayoutParams()).bottomMargin = 0;
        addView(layout);
        findViews(layout);
    }

    /**
     * Takes the margins in raw pixels instead of the 44dp default. It reads no XML attributes.
     */
    public CommonLoadingView(Context context,int top,int bottom){
        super(context, null);
        mActivity = (Activity) context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.common_loading_layout, this, false);

        ((MarginLayoutParams) layout.getLayoutParams()).topMargin = top;
        ((MarginLayoutParams) layout.getLayoutParams()).bottomMargin = bottom;

        addView(layout);
        findViews(layout);
    }

    /**
     * Every state method dereferences these four fields, so they must be set before any of them
     * runs.
     */
    private void findViews(View layout) {
        this.mLayout = layout;
        mProgressBar = (ProgressBar) layout.findViewById(R.id.progress);
        mRetry = (ImageView) layout.findViewById(R.id.retry);
        mText = (TextView) layout.findViewById(R.id.text);
    }

    /**
     * 显示加载中
     *
     */
    public void loading() {
        // Clearing the listener stops a tap from firing a retry listener set earlier.
        mLayout.setOnClickListener(null);
        mProgressBar.setVisibility(View.VISIBLE);
        mRetry.setVisibility(View.GONE);
        mText.setVisibility(View.VISIBLE);
        mText.setText(R.string.common_loading_tip);
        show();
    }

    /**
     * Hides the spinner and text and reuses the retry ImageView as a 50x87 dp slot. No image is
     * set here; callers reach it through getImageView.
     */
    public void loadingAnim(){
        mLayout.setOnClickListener(null);
        mProgressBar.setVisibility(View.GONE);
        ViewGroup.LayoutParams lp = mRetry.getLayoutParams();
        int width = Utils.dp2px(mActivity, 50.0F);
        int height = Utils.dp2px(mActivity, 87.0F);
        lp.width = width;
        lp.height = height;
        mRetry.setVisibility(View.VISIBLE);
        mText.setVisibility(View.GONE);
        show();
    }

    /**
     * 重试
     *
     */
    public void retry(View.OnClickListener l) {
        // The listener is stored before the layout becomes clickable, so the first tap already
        // finds it.
        mOnClickListener = l;
        mLayout.setOnClickListener(this);
        mProgressBar.setVisibility(View.GONE);
        mRetry.setVisibility(View.VISIBLE);
        mText.setVisibility(View.VISIBLE);
        mText.setText(R.string.common_retry_tip);
        show();
    }

    @Override
    public void onClick(View view) {
        // The join point is built from ajc$tjp_0, this and the tapped view, and is logged before
        // the caller's listener runs.
        LogInject.aspectOf().injectClick(Factory.makeJP(ajc$tjp_0, this, this, view));
        if (mOnClickListener != null) {
            mOnClickListener.onClick(view);
        }
    }

    /**
     * 同系统的setVisibility功能类似
     */
    private void show() {

        // mShow stops a second addContentView, which would fail because the view already has a
        // parent. On a finishing Activity nothing is added and mShow stays false.
        if (!mShow && !mActivity.isFinishing()) {
            mShow = true;
            mActivity.addContentView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

    }

    /**
     * 隐藏外壳布局
     */
    public void dismiss() {

        Activity activity = (Activity) getContext();
        // If the Activity is finishing, the overlay stays attached and mShow stays true.
        if (mShow && !mActivity.isFinishing()) {
            ViewGroup holder = (ViewGroup) activity.findViewById(android.R.id.content);
            holder.removeView(this);
            mShow = false;
        }
    }

    /**
     * 获得重试按钮
     */
    public ImageView getImageView() {
        return mRetry;
    }

    /**
     * Margins are in pixels. requestLayout applies them while the overlay is already shown.
     */
    public void setViewTop(int top,int bottom){
        ((MarginLayoutParams) mLayout.getLayoutParams()).topMargin = top;
        ((MarginLayoutParams) mLayout.getLayoutParams()).bottomMargin = bottom;
        mLayout.requestLayout();
    }

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static part for public void onClick(View) of this class. It runs before any
     * instance exists.
     */
    public static void ajc$preClinit() {
        Factory factory = new Factory("CommonLoadingView.java", CommonLoadingView.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.videogo.widget.common.CommonLoadingView", "android.view.View", "v", "", "void"), 129);
    }


}
