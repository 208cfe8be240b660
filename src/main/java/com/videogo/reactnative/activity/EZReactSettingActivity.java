/*
 * Hosts a React Native settings page with the same router, permission and ActivityStack handling
 * as the business activity, but with less on top. Launch parameters gain only telephoneCode, there
 * is no orientation tracking, and configuration changes go straight to the parent. onStart and
 * onStop send events to JavaScript only when the biz parameter contains "device-ipc". onCreate
 * adds the activity to ActivityStack and onDestroy removes it.
 */
package com.videogo.reactnative.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.oblatix.xrouter.XRouter;
import com.facebook.react.bridge.WritableMap;
import com.joker.api.Permissions4M;
import com.videogo.common.ActivityStack;
import com.videogo.ezhybridnativesdk.EZReactActivity;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.permission.PermissionHelper;
import com.videogo.util.LocalInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class EZReactSettingActivity extends EZReactActivity implements PermissionHelper.PermissionActivityListener {
    public static final String TAG = EZReactSettingActivity.class.getSimpleName();
    /**
     * Static and shared by all instances of this class, separate from the business activity's
     * listener; any instance's onDestroy clears it.
     */
    public static PermissionHelper.PermissionListener mPermissionListener;
    /**
     * When non-empty, replaces the platform's local class name; onCreate appends "_" and the biz
     * parameter.
     */
    public String mLocalClassName;
    public Boolean shouldAutorotate = false;

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setStatusBar();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setStatusBar();
    }
    
    /**
     * Empty hook run after either setContentView overload; subclasses override it.
     */
    public void setStatusBar() {
    
    }

    public String getLocalClassName() {
        return TextUtils.isEmpty(mLocalClassName) ? super.getLocalClassName() : mLocalClassName;
    }

    public void setLocalClassName(String localClassName) {
        mLocalClassName = localClassName;
    }

    /**
     * Adds only telephoneCode when the stored area JSON is non-empty and parses. For example, area
     * info {"telephoneCode":"86"} yields "86", while JSON without that key yields "" because
     * optString defaults to empty.
     */
    @Override
    public Bundle getParams_2() {
        Bundle bundle = super.getParams_2();
        String areaInfo = LocalInfo.getInstance().getAreaInfo();
        String telephoneCode = "";
        if (!TextUtils.isEmpty(areaInfo)) {
            try {
                JSONObject jsonObject = new JSONObject(areaInfo);
                telephoneCode = jsonObject.optString("telephoneCode");
                bundle.putString("telephoneCode", telephoneCode);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return bundle;
    }

    /**
     * Results reach the parent, then the router (failures printed), then the shared permission
     * listener with the request code.
     */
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
    public void onCreate(Bundle savedInstanceState) {
        // A router injection failure is printed and creation continues; the local class name gets
        // "_" plus the biz parameter, or "_null" when it is missing.
        super.onCreate(savedInstanceState);
        
        shouldAutorotate = false;

        try {
            XRouter.getRouter().inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityStack.getInstance().addActivity(this);

        if (getParams_2() != null) {
            setLocalClassName(getLocalClassName() + "_" + getParams_2().getString("biz"));
        }
    }

    /**
     * Passes straight to the parent without any local broadcast.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Keyed on biz rather than entry: a biz such as "device-ipc-settings" sends onStart with null
     * params, any other sends nothing; onStop below does the same.
     */
    @Override
    public void onStart() {
        super.onStart();
        String tempEntry = getParams_2().getString("biz");
        if( tempEntry != null && tempEntry.contains("device-ipc")) {
            WritableMap eventParams = null;
            EZReactContextManager.sendEvent("onStart", eventParams);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        String tempEntry = getParams_2().getString("biz");
        if( tempEntry != null && tempEntry.contains("device-ipc")) {
            WritableMap eventParams = null;
            EZReactContextManager.sendEvent("onStop", eventParams);
        }
    }

    @Override
    public void setPermissionListener(PermissionHelper.PermissionListener permissionListener) {
        mPermissionListener = permissionListener;
    }

    @Override
    public void onDestroy() {
        // clear the shared permission listener and any pending Permissions4M request
        mPermissionListener = null;
        try {
            Permissions4M.onRequestPermissionsResult(this, -1, new int[]{});
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The parent's onDestroy runs before the activity is removed from both ActivityStack
        // collections.
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        ActivityStack.getInstance().removeSingleActivity(this);
    }

    /**
     * Permissions4M gets the result first, and a failure there is printed so the parent still
     * receives it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
