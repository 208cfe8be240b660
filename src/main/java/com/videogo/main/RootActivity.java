package com.videogo.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.joker.api.Permissions4M;
import com.oblatix.changeskin.base.BaseSkinAppCompatActivity;
import com.oblatix.xrouter.XRouter;
import com.videogo.common.ActivityStack;
import com.videogo.constant.Config;
import com.videogo.permission.PermissionHelper;
import com.videogo.stat.HikStat;
import com.videogo.thirdparty.statistics.SmartStatisticsUtils;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.ToastUtils;
import com.videogo.widget.WaitDialog;
import com.videogo.xrouter.navigator.MainNavigator;

/**
 * Base of the app's screens: skin (BaseSkinAppCompatActivity), router injection, the activity
 * stack, page statistics, shake-to-feedback, the wait dialog, toasts that are only shown while the
 * screen is started, the keyboard, and the permission results.
 */
@SuppressLint("ToastUse")
public class RootActivity extends BaseSkinAppCompatActivity implements PermissionHelper.PermissionActivityListener {
    public static final String TAG = "RootActivity";
    public static final int RESULT_ADD = 102;
    public static final int RESULT_DELETE = 101;

    /**
     * Listener of the permission screen results; one for all screens, cleared when any is destroyed.
     */
    public static PermissionHelper.PermissionListener mPermissionListener;

    /**
     * Page key for statistics, -1 when unset; set it before super.onCreate.
     */
    public int pageKey = -1;
    public WaitDialog mWaitDlg;
    /**
     * True between onStart and onStop: toasts are only shown then.
     */
    public boolean mIsTip = false;
    /** The name statistics know this screen by; pages of several kinds append their kind. */
    public String mLocalClassName;
    public ShakeHelper shakeHelper;
    private ShakeHelper.OnShakeListener mOnShakeListener;
    public ScrollView mScrollViewForAdapterView;
    public int mSavedScrollY;

    @Override
    public String getLocalClassName() {
        return mLocalClassName == null || mLocalClassName.isEmpty() ? super.getLocalClassName() : mLocalClassName;
    }

    public void setLocalClassName(String localClassName) {
        mLocalClassName = localClassName;
    }

    /**
     * Called after each setContentView; screens with their own status bar override it.
     */
    public void setStatusBar() {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setStatusBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setStatusBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            XRouter.getRouter().inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityStack.getInstance().addActivity(this);
        // A screen restored without the app having started goes through the launch screen first.
        if (TextUtils.isEmpty(ActivityUtil.getLoadingActivityClassName())) {
            ActivityUtil.goToLoadingActivity();
        }
        if (pageKey > 0) {
            SmartStatisticsUtils.setUserSceneTag(this, pageKey);
        }
        if (Config.FEEKBACK) {
            shakeHelper = ShakeHelper.getInstance(getApplication());
            mOnShakeListener = new ShakeHelper.OnShakeListener() {
                @Override
                public void onShake() {
                    if (!LocalInfo.getInstance().getIsLogin() || !LocalInfo.isShakeActivityDestory) {
                        return;
                    }
                    byte[] bytes = shakeHelper.screenshot(RootActivity.this);
                    if (bytes != null) {
                        XRouter.getRouter().create(MainNavigator.class).toShakeActivity(bytes);
                    }
                }
            };
            shakeHelper.setOnShakeListener(mOnShakeListener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsTip = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Config.STAT_SWITCH) {
            HikStat.onResume(pageKey);
        }
        if (mScrollViewForAdapterView != null) {
            mScrollViewForAdapterView.smoothScrollTo(0, mSavedScrollY);
        }
        if (Config.FEEKBACK) {
            try {
                shakeHelper.setOnShakeListener(mOnShakeListener);
                shakeHelper.resume();
                LogUtil.infoLog(TAG, getClass().getSimpleName() + "start shake");
            } catch (Exception e) {
                showToast(e.getMessage());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Config.FEEKBACK) {
            shakeHelper.pause();
            LogUtil.infoLog(TAG, getClass().getSimpleName() + "stop shake");
        }
        if (Config.STAT_SWITCH) {
            HikStat.onPause(pageKey);
        }
        if (mScrollViewForAdapterView != null) {
            mSavedScrollY = mScrollViewForAdapterView.getScrollY();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsTip = false;
    }

    @Override
    public void onDestroy() {
        mPermissionListener = null;
        try {
            Permissions4M.onRequestPermissionsResult(this, -1, new int[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        ActivityStack.getInstance().removeSingleActivity(this);
    }

    public void setPageKey(int pageKey) {
        this.pageKey = pageKey;
    }

    /**
     * The scroll view whose position is kept while the screen is paused.
     */
    public void setScrollViewForAdapterView(ScrollView scrollViewForAdapterView) {
        mScrollViewForAdapterView = scrollViewForAdapterView;
    }

    public void hideInputMethod() {
        View focus = getCurrentFocus();
        if (focus != null && focus.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    public void showInputMethod(@NonNull View targetView) {
        targetView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(targetView, 0);
        }
    }

    /**
     * Drops every pending message and callback of the handler.
     */
    public void removeHandler(Handler handler) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Each show makes a new dialog; dismissWaitDialog and isDialogShowing see the latest one.
     */
    public void showWaitDialog() {
        showWaitDialog((String) null);
    }

    public void showWaitDialog(int resId) {
        showWaitDialog(getString(resId));
    }

    public void showWaitDialog(String text) {
        dismissWaitDialog();
        mWaitDlg = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        if (!TextUtils.isEmpty(text)) {
            mWaitDlg.setWaitText(text);
        }
        mWaitDlg.setCancelable(false);
        mWaitDlg.show();
    }

    public void showCancelableWaitDialog() {
        mWaitDlg = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDlg.setCancelable(true);
        mWaitDlg.show();
    }

    public void dismissWaitDialog() {
        if (mWaitDlg != null && mWaitDlg.isShowing()) {
            mWaitDlg.dismiss();
        }
    }

    public boolean isDialogShowing() {
        return mWaitDlg != null && mWaitDlg.isShowing();
    }

    /**
     * Shown only while the screen is started and not finishing; empty text shows nothing.
     */
    public void showToast(CharSequence text) {
        if (!mIsTip || isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            ToastUtils.showLong(text);
        }
    }

    public void showToast(int stringId) {
        String text = getString(stringId);
        showToast(text);
        CommonUtils.reportError(this, text, 0);
    }

    @Deprecated
    public void showToast(int errorCode, int moduleCode) {
        showToast(CommonUtils.getErrorDes(this, errorCode, moduleCode));
    }

    @Deprecated
    public void showToast(String prefixStr, int errorCode, boolean isNotification) {
        showToast(CommonUtils.getErrorDes(this, errorCode, prefixStr, isNotification));
    }

    /**
     * "prefix, suffix" and the error's description; a zero id is left out.
     */
    @Deprecated
    public void showToast(int prefixId, int sufixId, int errorCode) {
        String description = "";
        if (prefixId != 0) {
            description = getString(prefixId);
        }
        if (sufixId != 0) {
            description = description.isEmpty() ? getString(sufixId) : description + ", " + getString(sufixId);
        }
        showToast(CommonUtils.getErrorDes(this, errorCode, description));
    }

    public void showToast(String prefixStr, int errorCode) {
        showToast(prefixStr, errorCode, 0);
    }

    public void showToast(String prefixStr, int errorCode, int errorModule) {
        showToast(prefixStr, errorCode, errorModule, null, false);
    }

    public void showToast(String prefixStr, int errorCode, int errorModule, boolean isNotification) {
        showToast(prefixStr, errorCode, errorModule, null, isNotification);
    }

    public void showToast(String prefixStr, int errorCode, String postfixStr) {
        showToast(prefixStr, errorCode, 0, postfixStr, false);
    }

    private void showToast(String prefixStr, int errorCode, int errorModule, String postfixStr, boolean isNotification) {
        showToast(CommonUtils.getErrorDes(this, prefixStr, errorCode, errorModule, postfixStr, isNotification));
    }

    public String getErrorTip(int prefixId, int errorCode) {
        return CommonUtils.getErrorTip(this, prefixId, errorCode);
    }

    public String getErrorTip(Context context, int prefixId, int errorCode, boolean isNotification) {
        return CommonUtils.getErrorTip(this, prefixId, errorCode, isNotification);
    }

    public void intent2activity(Class<?> cls) {
        intent2activity(cls, false);
    }

    public void intent2activity(Class<?> cls, boolean isFinish) {
        startActivity(new Intent(this, cls));
        if (isFinish) {
            finish();
        }
    }

    public void intent2activity(Class<?> cls, Bundle bundle) {
        intent2activity(cls, bundle, false);
    }

    public void intent2activity(Class<?> cls, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            XRouter.getRouter().getActivityManager().onActivityResult(this, requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mPermissionListener != null) {
            mPermissionListener.permissionSetting(requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setPermissionListener(PermissionHelper.PermissionListener listener) {
        mPermissionListener = listener;
    }
}
