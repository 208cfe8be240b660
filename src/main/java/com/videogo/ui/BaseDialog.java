/*
 * Dialog counterpart of BaseActivity for the view contract. The host activity passed to the
 * constructor is used for toasts, the wait dialog and the finishing check. The loading view and
 * the Glide load use the dialog's own context. The presenter is released when the dialog's window
 * detaches, not when closePage() or dismiss() is called.
 */
package com.videogo.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.bumptech.glide.Glide;
import com.videogo.common.R;
import com.videogo.exception.BaseException;
import com.videogo.util.CommonUtils;
import com.videogo.widget.WaitDialog;
import com.videogo.widget.common.CommonLoadingView;

/**
 * @description:Dialog的基类
 */
public class BaseDialog<T extends BaseContract.Presenter>
        extends Dialog implements BaseContract.View<T> {

    public CommonLoadingView mLoadingView;

    public T mPresenter;

    public WaitDialog mWaitDialog;

    /**
     * Host activity, kept because toasts, the wait dialog and isFinishing() need an activity
     * rather than the dialog's context.
     */
    public Activity mActivity;


    public BaseDialog(Activity context) {
        // Uses the ShareDialog style when no theme is given.
        this(context, R.style.ShareDialog);
    }

    public BaseDialog(Activity context, int themeResId) {
        super(context, themeResId);
        mActivity = context;
    }

    @Override
    public T getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(T presenter) {
        mPresenter = presenter;
    }

    @Override
    public void closePage() {
        // Any exception thrown while dismissing is swallowed, so closePage() never throws.
        try {
            dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching from the window ends the presenter's subscriptions, which covers dismissal and
        // the host being destroyed.
        if (mPresenter != null) {
            mPresenter.release();
        }
    }


    @Override
    public void showLoadingView() {
        if (mLoadingView == null) {
            mLoadingView = new CommonLoadingView(getContext());
        }
        mLoadingView.loading();
    }

    @Override
    public void dismissLoadingRetryView() {
        if (null != mLoadingView) {
            mLoadingView.dismiss();
        }
    }


    @Override
    public void showRetryView(View.OnClickListener clickListener) {
        if (mLoadingView == null) {
            mLoadingView = new CommonLoadingView(getContext());
        }
        mLoadingView.retry(clickListener);
    }

    @Override
    public void showLoadingAnim() {
        if (mLoadingView == null) {
            mLoadingView = new CommonLoadingView(getContext());
        }
        mLoadingView.loadingAnim();

        // Plays the loading GIF, not the loading_grey one used by BaseActivity, with Glide tied to
        // the dialog's context.
        Glide.with(getContext()).asGif().load(R.drawable.loading)
                .into(mLoadingView.getImageView());
    }

    @Override
    public void showToast(String message) {
        CommonUtils.showToast(mActivity, message);
        // String toasts are also reported with code 0. The resource and BaseException overloads
        // below are not reported.
        CommonUtils.reportError(mActivity, message, 0);
    }

    @Override
    public void showWaitingDialog(String message) {
        mWaitDialog = new WaitDialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDialog.setCancelable(false);
        mWaitDialog.setWaitText(message);
        mWaitDialog.show();
    }

    @Override
    public void dismissWaitingDialog() {
        // The finishing check looks at the host activity, because a dialog has no finishing state
        // of its own.
        if (mWaitDialog != null && !mActivity.isFinishing()) {
            mWaitDialog.dismiss();
        }
        mWaitDialog = null;
    }

    @Override
    public void showToast(int resId) {
        CommonUtils.showToast(mActivity, resId);
    }

    @Override
    public void showLoadingView(int topMargin, int bottomMargin) {
        if (mLoadingView == null) {
            mLoadingView = new CommonLoadingView(getContext(), topMargin, bottomMargin);
        } else {
            mLoadingView.setViewTop(topMargin, bottomMargin);
        }
        mLoadingView.loading();
    }

    @Override
    public void showRetryView(int topMargin, int bottomMargin, View.OnClickListener clickListener) {
        if (mLoadingView == null) {
            mLoadingView = new CommonLoadingView(getContext(), topMargin, bottomMargin);
        }
        else {
            mLoadingView.setViewTop(topMargin, bottomMargin);
        }
        mLoadingView.retry(clickListener);
    }

    @Override
    public void showToast(BaseException e) {
        // Shows the exception's description with its error code directly through CommonUtils.
        CommonUtils.showToast(mActivity, e.getResultDes(), e.getErrorCode());

    }
}
