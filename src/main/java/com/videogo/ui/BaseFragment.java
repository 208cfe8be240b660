/*
 * Fragment counterpart of BaseActivity for the view contract. Every operation that builds UI
 * returns early when getActivity() is null, that is, when the fragment is not attached. The wait
 * dialog is attached to the outermost activity through getActivityEx(). onDestroyView dismisses
 * the wait dialog and releases the presenter, so subscriptions end with the fragment's view, not
 * with the fragment instance.
 */
package com.videogo.ui;

import android.app.Activity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.videogo.common.R;
import com.videogo.exception.BaseException;
import com.videogo.main.RootFragment;
import com.videogo.util.CommonUtils;
import com.videogo.widget.WaitDialog;
import com.videogo.widget.common.CommonLoadingView;

public class BaseFragment<T extends BaseContract.Presenter>
        extends RootFragment implements BaseContract.View<T> {

    public T mPresenter;

    public CommonLoadingView mLoadingView;

    public WaitDialog mWaitDialog;


    /**
     * Returns the parent activity when the host is embedded, otherwise the host; the result is
     * null while detached.
     */
    private Activity getActivityEx() {
        final Activity activity = getActivity();
        return activity != null && activity.getParent() != null ? activity.getParent() : activity;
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
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Removes this fragment through the host activity's FragmentManager. If the fragment is
        // detached, the method does nothing.
        activity.getFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed before the presenter is released, so neither outlives the view.
        dismissWaitingDialog();
        if (mPresenter != null) {
            mPresenter.release();
        }
    }


    @Override
    public void showLoadingView() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (mLoadingView == null) {
            // Created once and reused; later calls only switch its state.
            mLoadingView = new CommonLoadingView(activity);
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
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (mLoadingView == null) {
            mLoadingView = new CommonLoadingView(activity);
        }
        mLoadingView.retry(clickListener);
    }

    @Override
    public void showLoadingAnim() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (mLoadingView == null) {
            mLoadingView = new CommonLoadingView(activity);
        }
        mLoadingView.loadingAnim();

        // Glide is bound to the host activity and plays the loading GIF.
        Glide.with(activity).asGif().load(R.drawable.loading)
                .into(mLoadingView.getImageView());
    }

    @Override
    public void showToast(String message) {
        CommonUtils.showToast(getActivity(), message);
        // String toasts are also reported with code 0, as in the other base classes.
        CommonUtils.reportError(getActivity(), message, 0);
    }

    @Override
    public void showWaitingDialog(String message) {
        final Activity activity = getActivityEx();
        if (activity == null) {
            return;
        }
        mWaitDialog = new WaitDialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDialog.setCancelable(false);
        mWaitDialog.setWaitText(message);
        mWaitDialog.show();
    }

    @Override
    public void dismissWaitingDialog() {
        final Activity activity = getActivityEx();
        // When there is no activity, the method returns before the field is cleared.
        if (activity == null) {
            return;
        }

        // Skips dismiss while the outer activity is finishing but still clears the reference.
        if (mWaitDialog != null && !activity.isFinishing()) {
            mWaitDialog.dismiss();
        }
        mWaitDialog = null;
    }

    @Override
    public void showToast(int resId) {
        CommonUtils.showToast(getActivity(), resId);
    }

    @Override
    public void showToast(BaseException e) {
        CommonUtils.showToast(getActivity(), e.getResultDes(), e.getErrorCode());
    }

    @Override
    public void showLoadingView(int topMargin, int bottomMargin) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (mLoadingView == null) {
            // An existing view gets the new margins instead of being rebuilt.
            mLoadingView = new CommonLoadingView(activity, topMargin, bottomMargin);
        } else {
            mLoadingView.setViewTop(topMargin, bottomMargin);
        }
        mLoadingView.loading();
    }

    @Override
    public void showRetryView(int topMargin, int bottomMargin, View.OnClickListener clickListener) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (mLoadingView == null) {
            mLoadingView = new CommonLoadingView(activity, topMargin, bottomMargin);
        } else {
            mLoadingView.setViewTop(topMargin, bottomMargin);
        }
        mLoadingView.retry(clickListener);
    }

}
