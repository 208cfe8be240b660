/*
 * An overlay frame with two states. Loading shows a progress bar and loading text and ignores
 * clicks. Retry shows a retry icon, a retry button and an error text, and forwards clicks on the
 * whole layout or the button to the listener given to retry. Both states make the view visible,
 * and dismiss hides it with GONE. setViewTop moves the inflated root by changing its top and
 * bottom margins in pixels.
 */
package com.videogo.playbackcomponent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.back.R;
import com.videogo.log.LogInject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CloudLoadingView extends FrameLayout implements View.OnClickListener {

    // Join point handed to LogInject when onClick runs
    public static JoinPoint.StaticPart CLICK_STATIC_PART = null;

    static {
        Factory factory = new Factory("CloudLoadingView.java", CloudLoadingView.class);
        CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.videogo.playbackcomponent.widget.CloudLoadingView",
                        "android.view.View", "v", "", "void"), 80);
    }

    public View mLayout;

    public CloudLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public CloudLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The root is inflated against this frame but not attached, then added. This gives it
        // FrameLayout params, which are margin params, as the cast in setViewTop requires.
        View root = LayoutInflater.from(context).inflate(R.layout.playback_cloud_loading_layout, this, false);
        super.addView(root);
        findViews(root);
    }

    private void findViews(View root) {
        // Must run before loading or retry, since both touch these views without null checks.
        mLayout = root;
        mProgressBar = root.findViewById(R.id.progress);
        mRetry = root.findViewById(R.id.retry);
        mText = root.findViewById(R.id.text);
        mFailRetry = root.findViewById(R.id.fail_retry_btn);
    }

    private void show() {
        setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        setVisibility(View.GONE);
    }

    public ProgressBar mProgressBar;

    public TextView mText;

    public ImageView mRetry;

    public Button mFailRetry;

    public void loading() {
        // Clearing both listeners stops taps during loading from triggering the previous retry
        // action.
        mLayout.setOnClickListener(null);
        mFailRetry.setOnClickListener(null);
        mProgressBar.setVisibility(VISIBLE);
        mRetry.setVisibility(GONE);
        mFailRetry.setVisibility(GONE);
        mText.setText(R.string.common_loading_tip);
        show();
    }

    public OnClickListener mOnClickListener;

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(CLICK_STATIC_PART, this, this, v);
        LogInject.aspectOf().injectClick(point);
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }
    }

    public void retry(OnClickListener onClickListener) {
        // Each call replaces any earlier listener; only the latest one receives clicks.
        mOnClickListener = onClickListener;
        mLayout.setOnClickListener(this);
        mFailRetry.setOnClickListener(this);
        mProgressBar.setVisibility(GONE);
        mRetry.setVisibility(VISIBLE);
        mFailRetry.setVisibility(VISIBLE);
        mText.setText(R.string.cloud_list_service_exception);
        show();
    }

    /**
     * Both values are pixels. requestLayout is needed because changing the margin fields alone
     * does not re-run layout.
     */
    public void setViewTop(int top, int bottom) {
        ((MarginLayoutParams) mLayout.getLayoutParams()).topMargin = top;
        ((MarginLayoutParams) mLayout.getLayoutParams()).bottomMargin = bottom;
        mLayout.requestLayout();
    }
}
