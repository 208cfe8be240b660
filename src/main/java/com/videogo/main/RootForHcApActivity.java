/*
 * Base activity that screens extend to share lifecycle bookkeeping: onCreate injects XRouter
 * fields and registers the instance with ActivityStack, onResume and onPause pair the stat hooks,
 * shake listening and scroll-position restore/save, and onDestroy undoes the registration. Toasts
 * are gated by mIsTip, which onStart sets and onStop clears, so messages appear only while the
 * activity is started. Every wait-dialog helper writes the single mWaitDlg field that
 * dismissWaitDialog and isDialogShowing read. A static permission listener is set by
 * setPermissionListener, called from onActivityResult and cleared in onDestroy, while getResources
 * keeps the font scale at its default.
 */
package com.videogo.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.oblatix.xrouter.XRouter;
import com.joker.api.Permissions4M;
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
 * Root activity<br>
 */
@SuppressLint("ToastUse")
public class RootForHcApActivity extends AppCompatActivity {
	/**
	 * Log tag for the shake start and stop messages written in onResume and onPause.
	 */
	public static final String TAG = "RootActivity";
	/**
	 * page name,use for stat<br>
	 */
    public int pageKey = -1;
	/**
	 * Holds only the latest wait dialog, because each show method replaces the reference, so
	 * dismissWaitDialog and isDialogShowing act on that latest one.
	 */
	public WaitDialog mWaitDlg;
	/**
	 * true while the activity is started; toasts are only shown then<br>
	 */
	public boolean mIsTip = false;

	/**
	 * Assigned only in onCreate when Config.FEEKBACK is on; onResume and onPause use it under the
	 * same flag.
	 */
	public ShakeHelper shakeHelper;
	/**
	 * Optional; once set through setScrollViewForAdapterView, its vertical offset is kept across
	 * pause and resume.
	 */
	public ScrollView mScrollViewForAdapterView;
	/**
	 * saved scroll position of mScrollViewForAdapterView<br>
	 */
	public int mSavedScrollY;

	/**
	 * Static, so one listener is shared by every instance: the last setPermissionListener call
	 * wins, and any instance's onDestroy clears it.
	 */
	public static PermissionHelper.PermissionListener mPermissionListener;
	public static final int RESULT_ADD = 102;
	public static final int RESULT_DELETE = 101;

	/**
	 * set status bar<br>
	 */
	public void setStatusBar() {
	}

	/**
	 * Both setContentView overrides call the setStatusBar hook right after the content is set, so
	 * a subclass override styles the bar once views exist.
	 */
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
		// Injection errors are printed and ignored so the activity still finishes creating.
		try {
            XRouter.getRouter().inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
		ActivityStack.getInstance().addActivity(this);
		// When no loading-activity class name is recorded, the app is sent to the loading screen
		// first.
		if(TextUtils.isEmpty(ActivityUtil.getLoadingActivityClassName())) {
			ActivityUtil.goToLoadingActivity();
		}

		// This check runs inside onCreate, so a pageKey set by a subclass after its super.onCreate
		// call misses the scene tag but still reaches the stat hooks in onResume and onPause.
		if(pageKey > 0){
			SmartStatisticsUtils.setUserSceneTag(RootForHcApActivity.this, pageKey);
		}

		if(Config.FEEKBACK) {
			shakeHelper = ShakeHelper.getInstance(getApplication());
			shakeHelper.setOnShakeListener(new ShakeHelper.OnShakeListener() {
				@Override
				public void onShake() {
					// Shakes are ignored while logged out; a shake screen opens only while
					// LocalInfo.isShakeActivityDestory is true and a screenshot was captured.
					if (!LocalInfo.getInstance().getIsLogin()) {
						return;
					}
					if(LocalInfo.isShakeActivityDestory) {
						byte[] bytes = shakeHelper.screenshot(RootForHcApActivity.this);
						if (bytes != null) {
							XRouter.getRouter().create(MainNavigator.class).toShakeActivity(bytes);
						}
					}
				}
			});
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (Config.STAT_SWITCH) {
			HikStat.onResume(pageKey);
		}
		// Restores the offset saved in onPause; it is 0 on the first resume.
		if (mScrollViewForAdapterView != null) {
			mScrollViewForAdapterView.smoothScrollTo(0, mSavedScrollY);
		}
		if (Config.FEEKBACK) {
			// A failure to resume shake detection is shown as a toast, which is visible because
			// onStart has already set mIsTip.
			try {
				shakeHelper.resume();
				LogUtil.infoLog(TAG, this.getClass().getSimpleName() + "start shake");
			} catch (Exception e) {
				this.showToast(e.getMessage());
			}

		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (Config.FEEKBACK) {
			shakeHelper.pause();
			LogUtil.infoLog(TAG, RootForHcApActivity.class.getSimpleName() + "stop shake");
		}
		if (Config.STAT_SWITCH) {
			HikStat.onPause(pageKey);
		}
		if (mScrollViewForAdapterView != null) {
			// Saved here so the next onResume can scroll back to the same place.
			mSavedScrollY = mScrollViewForAdapterView.getScrollY();
		}
	}

	@Override
	public void onDestroy() {
		// Clears the shared listener and feeds Permissions4M request code -1 with an empty result
		// array before super.onDestroy; errors are printed and ignored.
		mPermissionListener = null;
		try {
			 Permissions4M.onRequestPermissionsResult(this, -1,new int[0]);
		}catch (Exception e){
			e.printStackTrace();
		}
		super.onDestroy();
		// These two removals undo the addActivity made in onCreate.
		ActivityStack.getInstance().removeActivity(this);
		ActivityStack.getInstance().removeSingleActivity(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		mIsTip = true;
	}

	@Override
	public void onStop() {
		super.onStop();
		mIsTip = false;
	}

	public void hideInputMethod() {
		View currentFocus = this.getCurrentFocus();
		// Nothing to hide when no view has focus or the focused view has no window token.
		if (currentFocus != null && currentFocus.getWindowToken() != null) {
			InputMethodManager inputmethodmanager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			if(null != inputmethodmanager) {
                inputmethodmanager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
		}
	}

	/**
	 * show input method <br>
	 */
	public void showInputMethod(@NonNull View targetView) {
		// Focus comes first so the input method has a target view.
		targetView.requestFocus();
		InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (null != manager) {
			manager.showSoftInput(targetView, 0);
		}
	}

	/**
	 * remove handler<br>
	 */
	public void removeHandler(Handler handler) {
		if(null != handler) {
            // A null token removes every pending callback and message posted to this handler.
            handler.removeCallbacksAndMessages(null);
        }
	}

	/**
	 * set page name to RootActivity<br>
	 */
	public void setPageKey(int pageKey) {
		this.pageKey = pageKey;
	}
	
	public void setScrollViewForAdapterView(ScrollView scrollViewForAdapterView) {
		mScrollViewForAdapterView = scrollViewForAdapterView;
	}

	public void showCancelableWaitDialog() {
		mWaitDlg = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		mWaitDlg.setCancelable(true);
		mWaitDlg.show();
	}

	public void dismissWaitDialog() {
		if (null != mWaitDlg && mWaitDlg.isShowing()) {
			mWaitDlg.dismiss();
		}
	}

	/**
	 * show wait dialog <br>
	 */
	public void showWaitDialog(String text) {
		mWaitDlg = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		// Null or empty text leaves the dialog's own wait text in place.
		if(text!=null && !text.equals("")){
			mWaitDlg.setWaitText(text);
		}
		mWaitDlg.setCancelable(false);
		mWaitDlg.show();
	}

	public void showWaitDialog(int resId) {
		mWaitDlg = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		mWaitDlg.setWaitText(this.getString(resId));
		mWaitDlg.setCancelable(false);
		mWaitDlg.show();
	}

	public void showWaitDialog() {
		mWaitDlg = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		mWaitDlg.setCancelable(false);
		mWaitDlg.show();
	}

	public void showToast(int stringId) {
		String text = this.getString(stringId);
		showToast(text);
		// Unlike the CharSequence overload, this one also reports the text through
		// CommonUtils.reportError, even when the toast itself is suppressed.
		CommonUtils.reportError(this, text, 0);
	}

	/**
	 * show toast <br>
	 */
	public void showToast(CharSequence text) {
		// Nothing shows while the activity is stopped or finishing, and empty text is dropped.
		if(!mIsTip) {
			return;
		}
		if (isFinishing()) {
			return;
		}
		if (!TextUtils.isEmpty(text)) {
			ToastUtils.showLong(text);
		}
	}

	@Deprecated
	public void showToast(int errorCode, int moduleCode) {
		String description = CommonUtils.getErrorDes(this, errorCode, moduleCode);
		showToast(description);
	}

	@Deprecated
	public void showToast(String prefixStr, int errorCode, boolean isNotification) {
		String description = CommonUtils.getErrorDes(this, errorCode, prefixStr, isNotification);
		showToast(description);
	}

	@Deprecated
	public void showToast(int prefixId, int sufixId, int errorCode) {
		// The prefix and suffix strings are joined with ", ": ids for "Save failed" and "retry"
		// give "Save failed, retry", while a prefixId of 0 gives ", retry".
		String description = "";
		if (prefixId != 0) {
			description = this.getString(prefixId);
		}
		if (sufixId != 0) {
			description = description + ", " + this.getString(sufixId);
		}
		description = CommonUtils.getErrorDes(this, errorCode, description);
		showToast(description);
	}

	/**
	 * Central overload that the public prefix/code overloads fill with defaults; for example,
	 * showToast(prefix, code) passes module 0, a null postfix and false for isNotification.
	 */
	private void showToast(String prefixStr, int errorCode, int errorModule, String postfixStr, boolean isNotification) {
		String description = CommonUtils.getErrorDes(this, prefixStr, errorCode, errorModule, postfixStr, isNotification);
		showToast(description);
	}

	public void showToast(String prefixStr, int errorCode, int errorModule, boolean isNotification) {
		showToast(prefixStr, errorCode, errorModule, null, isNotification);
	}

	public void showToast(String prefixStr, int errorCode, int errorModule) {
		showToast(prefixStr, errorCode, errorModule, null, false);
	}

	public void showToast(String prefixStr, int errorCode) {
		showToast(prefixStr, errorCode, 0);
	}
	
	public void showToast(String prefixStr, int errorCode, String postfixStr) {
		showToast(prefixStr, errorCode, 0, postfixStr, false);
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
		// With isFinish true the new activity is started before this one finishes.
		this.startActivity(new Intent(this, cls));
		if (isFinish) {
			this.finish();
		}
	}

	public void intent2activity(Class<?> cls, Bundle bundle) {
		intent2activity(cls, bundle, false);
	}

	public void intent2activity(Class<?> cls, Bundle bundle, boolean isFinish) {
		Intent i = new Intent(this, cls);
		// The bundle's extras are copied into the intent before it is started.
		i.putExtras(bundle);
		startActivity(i);
		if (isFinish) {
			finish();
		}
	}

	@Override
	public Resources getResources() {
	    // When the font scale is not 1, the configuration is reset to defaults and applied, so a
	    // user scale of 1.3 becomes 1.0 and text sizes stay unscaled; errors leave res unchanged.
	    Resources res = super.getResources();
	    try {
            float scale = res.getConfiguration().fontScale;
            if (scale != 1) {  //1 means the font size is mid
                Configuration config = new Configuration();
                config.setToDefaults();
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        } catch (Exception e) {
	        e.printStackTrace();
        }
	    return res;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
        // A scale change triggers getResources so the default configuration is applied again
        // before the framework handles the change.
        if(newConfig.fontScale != 1) {//1 means the font size is mid
            getResources();
        }
		super.onConfigurationChanged(newConfig);
	}

	public boolean isDialogShowing(){
		return mWaitDlg != null && mWaitDlg.isShowing();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        try {
            // The router receives the result first, then the shared permission listener receives
            // only the request code.
            XRouter.getRouter().getActivityManager().onActivityResult(this, requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(mPermissionListener != null){
			mPermissionListener.permissionSetting(requestCode);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		try {
			// Permissions4M handles the result before the framework; its errors are printed so
			// super still runs.
			Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
		}catch (Exception e){
			e.printStackTrace();
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * set permission listener
	 */
	public void setPermissionListener(PermissionHelper.PermissionListener mListener){
		mPermissionListener = mListener;
	}

}
