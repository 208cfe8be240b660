/*
 * Base fragment that mirrors the root activity's lifecycle helpers: XRouter injection in
 * onViewCreated, scroll offset saved in onPause and restored in onResume, and a static permission
 * listener that receives request codes from onActivityResult and is cleared in onDestroy. mContext
 * is taken from LocalInfo at construction and backs the *Ex resource getters whenever the fragment
 * is not added. The startActivity and startActivityForResult overrides add FLAG_ACTIVITY_NEW_TASK
 * in that not-added case.
 */
package com.videogo.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.oblatix.changeskin.base.BaseSkinFragment;
import com.oblatix.xrouter.XRouter;
import com.joker.api.Permissions4M;
import com.videogo.permission.PermissionHelper;
import com.videogo.util.LocalInfo;

public class RootFragment extends BaseSkinFragment {
	/**
	 * Static and shared by every RootFragment instance; it is separate from the activity's field
	 * of the same name.
	 */
	public static PermissionHelper.PermissionListener mPermissionListener = null;
	public Context mContext = null;
	public ScrollView mScrollViewForAdapterView;
	/**
	 * saved scroll position of mScrollViewForAdapterView<br>
	 */
	public int mSavedScrollY;

	public RootFragment() {
        // Taken from LocalInfo at construction rather than from a host activity, so it is
        // available before attachment.
        mContext = LocalInfo.getInstance().getContext();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		try {
            XRouter.getRouter().inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
	public void onResume() {
        // A NullPointerException from super.onResume is printed and swallowed so the scroll
        // restore still runs.
        try {
            super.onResume();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        if (mScrollViewForAdapterView != null) {
            // Restores the offset saved in onPause; it is 0 on the first resume.
            mScrollViewForAdapterView.smoothScrollTo(0, mSavedScrollY);
        }
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mScrollViewForAdapterView != null) {
			mSavedScrollY = mScrollViewForAdapterView.getScrollY();
		}
	}

	@Override
	public void onDestroy() {
		// Clears the shared listener, then feeds Permissions4M request code -1 with an empty
		// result array; errors in this step and in super.onDestroy are printed and ignored.
		mPermissionListener = null;
		try {
			Permissions4M.onRequestPermissionsResult(this, -1,new int[0]);
		}catch (Exception e){
			e.printStackTrace();
		}

		try {
			super.onDestroy();
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}

	public void setScrollViewForAdapterView(ScrollView scrollViewForAdapterView) {
		mScrollViewForAdapterView = scrollViewForAdapterView;
	}

	public final Resources getResourcesEx() {
		// The fragment's own resources are used while it is added; otherwise the getter falls back
		// to mContext.
		if (isAdded()) {
			return getResources();
		} else {
			return mContext.getResources();
		}
	}

	public final String getStringEx(int resId) {
		if (isAdded()) {
			return getString(resId);
		} else {
			return mContext.getString(resId);
		}
	}
	/**
	 * Format arguments are applied in the same way on both branches; for example, a "%d items"
	 * string with argument 3 yields "3 items".
	 */
	public final String getStringEx(int resId, Object... formatArgs) {
		if (isAdded()) {
			return getString(resId, formatArgs);
		} else {
			return mContext.getString(resId, formatArgs);
		}
	}

	public final CharSequence getTextEx(int resId) {
		if (isAdded()) {
			return getText(resId);
		} else {
			return mContext.getText(resId);
		}
	}

	public boolean isActivityFinishing() {
		Activity activity = getActivity();
		// A missing host activity counts as finishing.
		return activity == null || activity.isFinishing();
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// When the fragment is not added, FLAG_ACTIVITY_NEW_TASK is OR-ed into the intent's
		// existing flags before delegating; an added fragment passes the intent through unchanged.
		// The other three start overrides follow the same rule.
		if (isAdded()) {
			super.startActivityForResult(intent, requestCode);
		} else {
			intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
			super.startActivityForResult(intent, requestCode);
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		if (isAdded()) {
			super.startActivityForResult(intent, requestCode, options);
		} else {
			intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
			super.startActivityForResult(intent, requestCode, options);
		}
	}

	@Override
	public void startActivity(Intent intent) {
		if (isAdded()) {
			super.startActivity(intent);
		} else {
			intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
			super.startActivity(intent);
		}
	}

	@Override
	public void startActivity(Intent intent, Bundle options) {
		if (isAdded()) {
			super.startActivity(intent, options);
		} else {
			intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
			super.startActivity(intent, options);
		}
	}

	public void intent2activity(Class<?> cls) {
		intent2activity(cls, false);
	}

	public void intent2activity(Class<?> cls, boolean isFinish) {
		// getActivity supplies both the intent's context and the activity to finish, so this
		// method expects the fragment to be attached.
		this.startActivity(new Intent(getActivity(), cls));
		if (isFinish) {
			getActivity().finish();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
            // The host activity is passed to the router, then the shared permission listener
            // receives the request code.
            XRouter.getRouter().getActivityManager().onActivityResult(getActivity(), requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(mPermissionListener != null){
			mPermissionListener.permissionSetting(requestCode);
		}
	}

	/**
	 * set permission listener
	 */
	public void setPermissionListener(PermissionHelper.PermissionListener mListener){
		mPermissionListener = mListener;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		try {
			// Permissions4M sees the result before the framework; its errors are printed so super
			// still runs.
			Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
		}catch (Exception e){
			e.printStackTrace();
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
