/*
 * Hosts a React Native business page. It enriches the launch parameters with area and family data,
 * and forwards activity results and permission callbacks to the router and Permissions4M. It also
 * tracks itself in ActivityStack and pushes device-angle and lifecycle events to JavaScript
 * through EZReactContextManager. onCreate installs the orientation listener and stack entry that
 * onDestroy tears down. setShouldAutorotate either pins portrait or lets the sensor rotate, and
 * the same flag decides whether onConfigurationChanged passes on the new orientation.
 */
package com.videogo.reactnative.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.oblatix.xrouter.XRouter;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.github.yamill.orientation.OrientationModule;
import com.joker.api.Permissions4M;
import com.videogo.common.ActivityStack;
import com.videogo.data.family.FamilyRepository;
import com.videogo.ezhybridnativesdk.EZReactActivity;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.permission.PermissionHelper;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class EZReactBizActivity extends EZReactActivity implements PermissionHelper.PermissionActivityListener {
    public static final String TAG = EZReactBizActivity.class.getSimpleName();
    /**
     * Static, so one listener is shared by every instance of this class: whichever instance sets
     * it last wins, and any instance's onDestroy clears it.
     */
    public static PermissionHelper.PermissionListener mPermissionListener;
    /**
     * When non-empty, replaces the platform's local class name; onCreate sets it to that default
     * name plus "_" and the biz parameter.
     */
    public String mLocalClassName;
    /**
     * Last snapped angle (0, 90, 180 or 270) sent to JavaScript; starting at 0 means the first
     * event fires only once the device turns away from upright.
     */
    public int mCurrentOrientation;
    /**
     * Read by onConfigurationChanged; onCreate resets it to false whatever it held before.
     */
    public Boolean shouldAutorotate = false;

    public OrientationEventListener mOrientationEventListener;

    public EZReactBizActivity() {
        mCurrentOrientation = 0;
    }

    /**
     * Both setContentView overloads call setStatusBar after the content is set, giving subclasses
     * one hook that runs on either path.
     */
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
    
    public void setStatusBar() {
    
    }

    public String getLocalClassName() {
        return TextUtils.isEmpty(mLocalClassName) ? super.getLocalClassName() : mLocalClassName;
    }

    public void setLocalClassName(String localClassName) {
        mLocalClassName = localClassName;
    }

    /**
     * Adds telephoneCode from the stored area JSON to the parent's bundle. Only when that JSON is
     * non-empty and parses does it also fill familyVo (as JSON) and familyId from the locally
     * stored current family, if the bundle lacks familyVo and that family has an id. It also puts
     * defaultGroupId in that case. Empty or unparsable area info returns the parent's bundle
     * without these keys.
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
                String familyVo = bundle.getString("familyVo", null);
                // A familyVo supplied by the caller is kept; the local lookup only fills a missing
                // one.
                if (TextUtils.isEmpty(familyVo)) {
                    FamilyVo currentVo = FamilyRepository.getCurrentFamilyVo().local();
                    if (currentVo != null && currentVo.getId() != null) {
                        bundle.putString("familyId", currentVo.getId() + "");
                        familyVo = JsonUtils.toJson(currentVo);
                        bundle.putString("familyVo", familyVo);
                    }
                }
                String cameraGroupId = CameraGroup.DEFAULT_GROUP + "";
                bundle.putString("defaultGroupId", cameraGroupId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return bundle;
    }

    /**
     * Results go to the parent, then to the router's activity manager, then, as a request code, to
     * the shared permission listener. A router failure is printed and does not stop the listener
     * call.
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
        // The router injection is wrapped so a failure there is printed and creation continues.
        // The local class name gets the biz suffix, e.g. biz "device" gives the default name plus
        // "_device", and a missing biz gives "_null".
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
        mOrientationEventListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                int newOrientation = 0;
                // Readings snap to a right angle only within about 10 degrees of it; anything in
                // the gaps counts as 0. For example, 95 becomes 90 but 45 becomes 0.
                if (orientation > 350 || orientation < 10) {
                    newOrientation = 0;
                } else if (orientation > 80 && orientation < 100) {
                    newOrientation = 90;
                } else if (orientation > 170 && orientation < 190) {
                    newOrientation = 180;
                } else if (orientation > 260 && orientation < 280) {
                    newOrientation = 270;
                }

                // Only a change is sent, so wobbles inside one band produce a single
                // orientationAngleChange event carrying the new angle.
                if (newOrientation != mCurrentOrientation) {
                    mCurrentOrientation = newOrientation;
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putInt("orientation", newOrientation);
                    EZReactContextManager.sendEvent("orientationAngleChange", writableMap);
                }
            }
        };
        // If the device cannot report orientation the listener stays disabled and no angle events
        // are sent.
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable();
        }
    }

    /**
     * Rebroadcasts the configuration locally for the orientation module. With autorotation off,
     * the passed configuration's orientation is overwritten with the current resource orientation
     * before sending, so receivers see no change of orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Intent intent = new Intent(OrientationModule.ON_CONFIGURATION_CHANGED);
        if(!shouldAutorotate) {
            newConfig.orientation = getResources().getConfiguration().orientation;
        }
        intent.putExtra("newConfig", newConfig);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Sends onStart with null params only when the entry parameter contains "playBackPreview";
     * onStop below follows the same rule.
     */
    @Override
    public void onStart() {
        super.onStart();
        String tempEntry = getParams_2().getString("entry");
        if( tempEntry != null && tempEntry.contains("playBackPreview")) {
            WritableMap eventParams = null;
            EZReactContextManager.sendEvent("onStart", eventParams);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        String tempEntry = getParams_2().getString("entry");
        if( tempEntry != null && tempEntry.contains("playBackPreview")) {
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
        // Turning the sensor listener off here stops angle events once the activity is going away;
        // the stack entries are removed only after the parent's onDestroy.
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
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
    /**
     * Stores the flag onConfigurationChanged reads; true lets the sensor choose orientation, false
     * pins portrait.
     */
    public void setShouldAutorotate(Boolean rotateStatus) {
        shouldAutorotate = rotateStatus;
        if(rotateStatus) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
