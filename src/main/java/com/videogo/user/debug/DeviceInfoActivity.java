/*
 * Debug screen that lists the app's version name and code, each static field of android.os.Build,
 * and the OS release, one "key:value" per line. collectCrashDeviceInfo fills the Properties map,
 * and onCreate then prints it. The printed order follows the map's hashing, not the order of
 * collection.
 */
package com.videogo.user.debug;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.videogo.ui.BaseActivity;
import com.videogo.user.R;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.lang.reflect.Field;
import java.util.Properties;

public class DeviceInfoActivity extends BaseActivity {
    private static final String TAG = "DeviceInfoActivity";
    /** Version Name */
    private static final String VERSION_NAME = "versionName";
    /** Version Code */
    private static final String VERSION_CODE = "versionCode";

    /** device crash info */
    private Properties mDeviceCrashInfo = new Properties();

    /**
     * Keys are field names, so a Build field named like one of the version keys would overwrite
     * that entry.
     */
    public void collectCrashDeviceInfo(Context context) {
        String versionName = CommonUtils.getVersionName(context, true);
        // The version name comes from CommonUtils and the version code from LocalInfo, and both
        // are stored as strings.
        int versionCode = LocalInfo.getInstance().getVersionCode();
        mDeviceCrashInfo.put(VERSION_NAME, versionName);
        mDeviceCrashInfo.put(VERSION_CODE, String.valueOf(versionCode));

        // getDeclaredFields covers only Build's own fields, not those of nested classes such as
        // Build.VERSION.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                // Makes private fields readable so they are included as well.
                field.setAccessible(true);
                mDeviceCrashInfo.put(field.getName(), field.get(null).toString());
                LogUtil.debugLog(TAG, field.getName() + " : " + field.get(null).toString());
            } catch (SecurityException e) {
                LogUtil.errorLog(TAG, "Error while collect crash info", e);
            } catch (IllegalAccessException e) {
                LogUtil.errorLog(TAG, "Error while collect crash info", e);
            } catch (IllegalArgumentException e) {
                LogUtil.errorLog(TAG, "Error while collect crash info", e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_deviceinfo);
        collectCrashDeviceInfo(this);
        TextView textView = findViewById(R.id.device_info_tv);
        StringBuilder stringBuilder = new StringBuilder();
        // Entries are printed in the map's iteration order.
        for (Object obj : mDeviceCrashInfo.keySet()) {
            String value = mDeviceCrashInfo.getProperty(obj.toString());
            stringBuilder.append(obj.toString()).append(":").append(value).append("\n");
        }
        // The release is appended last and separately, because Build.VERSION fields are not among
        // those collected above.
        stringBuilder.append("version").append(":").append(android.os.Build.VERSION.RELEASE);
        textView.setText(stringBuilder.toString());
    }
}
