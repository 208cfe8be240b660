/*
 * Base activity for the view contract. It holds the bound presenter and releases it in onDestroy.
 * A single CommonLoadingView, created lazily, serves the loading, retry and animation states. Each
 * showWaitingDialog call builds a new non-cancelable WaitDialog, and that dialog is attached to
 * the parent activity when there is one. String toasts are also sent to CommonUtils.reportError.
 */
package com.videogo.ui;

import android.app.Activity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.videogo.common.R;
import com.videogo.exception.BaseException;
import com.videogo.main.RootActivity;
import com.videogo.util.CommonUtils;
import com.videogo.widget.WaitDialog;
import com.videogo.widget.common.CommonLoadingView;

public abstract class BaseActivity<T extends BaseContract.Presenter>
        extends RootActivity implements BaseContract.View<T> {

    public CommonLoadingView mLoadingView;

    public T mPresenter;

    public WaitDialog mWaitDialog;


    /**
     * Returns the parent when this activity is embedded in another one, so the wait dialog is
     * attached to the outer activity.
     */
    private Activity getActivity(){
        return getParent() != null ? getParent() : this;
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
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Runs after super.onDestroy(), so the presenter's subscriptions are dropped only when
            // the activity is torn down.
            mPresenter.release();
        }
    }


    @Override
    public void showLoadingView() {
        // Created on first use and reused, so a later retry or animation call swaps the state of
        // the same view.
        if (mLoadingView == null) {
            mLoadingView = new CommonLoadingView(this);
        }
        mLoadingView.loading();
    }

    @Override
    public void dismissLoadingRetryView() {
        if (mLoadingView != null) {
            mLoadingView.dismiss();
        }
    }


    @Override
    public void showRetryView(View.OnClickListener clickListener) {
        if (mLoadingView == null) {
            mLoadingView = new CommonLoadingView(this);
        }
        mLoadingView.retry(clickListener);
    }

    @Override
    public void showLoadingAnim() {
        if (mLoadingView == null) {
            mLoadingView = new CommonLoadingView(this);
        }
        mLoadingView.loadingAnim();

        // Glide ties the GIF load to this activity's lifecycle and plays loading_grey in the
        // loading view's image.
        Glide.with(this).asGif().load(R.drawable.loading_grey)
                .into(mLoadingView.getImageView());
    }

    @Override
    public void showToast(String message) {
        super.showToast(message);
        // Each string toast, including those from showToast(int), is reported with code 0. The
        // BaseException overload goes to the superclass directly and is not reported.
        CommonUtils.reportError(this, message, 0);
    }
    
    @Override
    public void showWaitingDialog(String message) {
        mWaitDialog = new WaitDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDialog.setCancelable(false);
        mWaitDialog.setWaitText(message);
        mWaitDialog.show();
    }
    
    @Override
    public void dismissWaitingDialog() {
        // Skips dismiss while the activity is finishing but always clears the field, so the next
        // show starts from a fresh dialog.
        if (mWaitDialog != null && !isFinishing()) {
            mWaitDialog.dismiss();
        }
        mWaitDialog = null;
    }

    @Override
    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    public void showLoadingView(int topMargin, int bottomMargin) {
        // If the view already exists, it is repositioned with the new margins instead of being
        // recreated.
        if (mLoadingView == null) {
            mLoadingView = new CommonLoadingView(this, topMargin, bottomMargin);
        }else {
            mLoadingView.setViewTop(topMargin,bottomMargin);
        }
        mLoadingView.loading();
    }

    @Override
    public void showRetryView(int topMargin, int bottomMargin, View.OnClickListener clickListener) {
        if (mLoadingView == null) {
            mLoadingView = new CommonLoadingView(this, topMargin, bottomMargin);
        }else {
            mLoadingView.setViewTop(topMargin,bottomMargin);
        }
        mLoadingView.retry(clickListener);
    }

    @Override
    public void showToast(BaseException e) {
        super.showToast(e.getResultDes(), e.getErrorCode());
    }

}
