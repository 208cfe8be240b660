/*
 * Keeps push registration state as keys in the shared preferences from GlobalVariable:
 * registration flag, protocol type, per-protocol device tokens, client id, server hosts and ports,
 * and on/off switches. setRegistered writes registration, storing the flag and, on success, the
 * type and token before logging the user into or out of OblatixLog; the isRegistered overloads
 * read it back. The client id is also mirrored to an external system config file when storage
 * permission allows.
 */
package com.videogo.push;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.oblatix.ezvizlog.OblatixLog;
import com.videogo.constant.Constant;
import com.videogo.data.configuration.SystemConfigRepository;
import com.videogo.model.v3.configuration.SystemConfigInfo;
import com.videogo.util.Config;
import com.videogo.util.FileUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.IPAddressUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

/**
 * 推送缓存
 */
public class PushCache {

    public static String TAG = "SmartPush_PushCache";

    /*
     * 获取deviceToken的类型
     */
    public static int getProtoType() {
        // The type comes from the build's international flag, PROTO_TYPE_FCM (6) when set and
        // PROTO_TYPE_GETUI (12) otherwise; the value saved by setProtoType is not read here.
        return Config.INSTANCE.getIS_INTL() ? PushConsts.PROTO_TYPE_FCM : PushConsts.PROTO_TYPE_GETUI;
    }

    /**
     * 保存设备Token
     */
    public static void setDeviceToken(int protoType, String token) {
        // Null or empty tokens are skipped, so a token stored earlier for that type stays. Each
        // type has its own key, DEVICE_TOKEN plus the type number, so type 12 is saved under
        // DEVICE_TOKEN12.
        if (!TextUtils.isEmpty(token)) {
            LogUtil.d(TAG, protoType + " DEVICE_TOKEN:" + token);
            GlobalVariable.getSharedPreferences().putString(PushConsts.DEVICE_TOKEN + protoType, token);
        }
    }

    /*
     *设置deviceToken的类型类型
     */
    public static void setProtoType(int protoType) {
        GlobalVariable.getSharedPreferences().putInt(PushConsts.PROTOTYPE, protoType);
    }

    /**
     * Push Register flag
     * setRegistered 成功后 设置
     */
    public static void setRegistered(boolean registered) {
        // With registered true this stores PROTOTYPE as -1 and saves no token, because
        // setDeviceToken ignores the null.
        setRegistered(-1, registered, null);
    }

    /**
     * Push Register flag
     */
    public static void setRegistered(int protoType, boolean registered, String token) {
        // The flag is written first whatever its value; only a true flag goes on to store type and
        // token and log in with the current user and session ids.
        GlobalVariable.getSharedPreferences().putBoolean(PushConsts.REGISTERED, registered);
        if (registered) {
            setProtoType(protoType);
            setDeviceToken(protoType, token);
            OblatixLog.login(LocalInfo.getInstance().getUserID(), LocalInfo.getInstance().getSessionID());
        } else {
            OblatixLog.logout();
        }
    }

    /**
     * 是否注册过
     */
    public static boolean isRegistered() {
        return GlobalVariable.getSharedPreferences().getBoolean(PushConsts.REGISTERED, false);
    }

    public static boolean isRegistered(int protoType) {
        return isRegistered(protoType, null);
    }

    /**
     * 是否已用指定类型和token注册过
     */
    public static boolean isRegistered(int protoType, String token) {
        boolean bRegistered = GlobalVariable.getSharedPreferences().getBoolean(PushConsts.REGISTERED, false);
        int cachedProtoType = getProtoType();
        // True only when the flag is set, protoType equals the config-derived type, and the token
        // is empty or matches the stored token ignoring case; e.g. flag true, protoType 12 on a
        // non-international build and a null token gives true.
        return bRegistered && cachedProtoType == protoType && (TextUtils.isEmpty(token) || token.equalsIgnoreCase(getDeviceToken()));
    }

    /*
     * 获取当前服务的设备类型的token
     */
    public static String getDeviceToken() {
        return getDeviceToken(getProtoType());
    }

    public static String getDeviceToken(int protoType) {
        return GlobalVariable.getSharedPreferences().getString(PushConsts.DEVICE_TOKEN + protoType, "");
    }

    /**
     * 保存推送客户端id
     */
    public static void savePushClientId(String clientId) {
        GlobalVariable.getSharedPreferences().putString("PUSH_CLIENTID", clientId);
        // The preference copy is always written; the file copy only below Android 6.0, where no
        // runtime grant exists, or when write storage permission is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(LocalInfo.getInstance().getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            FileUtil.saveYSSystemConfig("pushclientid", clientId);
        }
    }

    /**
     * 获取推送客户端ID
     */
    public static String getPushClientId() {
        String clientId = GlobalVariable.getSharedPreferences().getString("PUSH_CLIENTID", "");
        // Only on a preference miss is the file read, and only with read permission; a value found
        // there is written back so later calls hit preferences.
        if (TextUtils.isEmpty(clientId)) {
            //如果被卸载，则尝试从数据中还原
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(LocalInfo.getInstance().getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                clientId = FileUtil.getYSSystemConfig("pushclientid");
            }
            if (!TextUtils.isEmpty(clientId)) {
                GlobalVariable.getSharedPreferences().putString("PUSH_CLIENTID", clientId);
            }
        }
        // Never returns null: an empty or null result from both sources becomes the empty string.
        return TextUtils.isEmpty(clientId) ? "" : clientId;
    }

    public static boolean isClearSession() {
        return GlobalVariable.getSharedPreferences().getBoolean("PUSH_CLEAR_SESSION", false);
    }

    public static void setClearSeeion(boolean isClearSession) {
        GlobalVariable.getSharedPreferences().putBoolean("PUSH_CLEAR_SESSION", isClearSession);
    }

    /**
     * 获取推送ACK开关
     */
    public static boolean getPushAck() {
        // Defaults to true, so ACK stays on until explicitly disabled.
        return GlobalVariable.getSharedPreferences().getBoolean("PUSH_ACK", true);
    }

    /**
     * 设置推送ACK开关
     */
    public static void setPushAck(boolean enable) {
        GlobalVariable.getSharedPreferences().putBoolean("PUSH_ACK", enable);
    }

    public static int getXmppPort() {
        // Defaults to 5222, the same number as PushConsts.XMPPPORT, when no port was stored.
        return GlobalVariable.getSharedPreferences().getInt(PushConsts.XMPP_PORT, 5222);
    }

    public static void setXmppPort(int port) {
        GlobalVariable.getSharedPreferences().putInt(PushConsts.XMPP_PORT, port);
    }

    /**
     * 设置leaderHost
     */
    public static void setLeaderHost(String leaderHost) {
        GlobalVariable.getSharedPreferences().putString("LEADER_HOST", leaderHost);
    }

    /**
     * 获取leaderHost
     */
    public static String getLeaderHost() {
        // In the main process the locally cached system config wins, its push address and HTTPS
        // port combined by IPAddressUtil; the stored LEADER_HOST is used only without that config
        // or in other processes.
        if (TextUtils.equals(LocalInfo.getInstance().getRunningProcessName(), Constant.PROCESS_NAME_MAIN)) {
            SystemConfigInfo systemConfigInfo = SystemConfigRepository.getSystemConfig().local();
            if (systemConfigInfo != null) {
                //主进程优先使用配置中的推送地址
                return IPAddressUtil.getUrlAddress(systemConfigInfo.getPushAddr(), systemConfigInfo.getPushHttpsPort());
            }
        }
        return GlobalVariable.getSharedPreferences().getString("LEADER_HOST", "");
    }

    /**
     * 设置mqtts
     */
    public static void setMqtts(String mqtts) {
        GlobalVariable.getSharedPreferences().putString(PushConsts.MQTTS, mqtts);
    }

    /**
     * 获取mqtts
     */
    public static String getMqtts() {
        return GlobalVariable.getSharedPreferences().getString(PushConsts.MQTTS, "");
    }

    /**
     * 设置xmpp主机
     */
    public static void setXmppHost(String xmppHost) {
        GlobalVariable.getSharedPreferences().putString(PushConsts.XMPP_HOST, xmppHost);
    }

    /**
     * 获取xmpp主机
     */
    public static String getXmppHost() {
        String xmppHost = GlobalVariable.getSharedPreferences().getString(PushConsts.XMPP_HOST, "");
        return xmppHost;
    }

    public static void setGetuiPushEnable(boolean enable) {
        GlobalVariable.getSharedPreferences().putBoolean("GETUI_PUSH_ENABLE", enable);
    }

    public static boolean getGetuiPushEnable() {
        // This switch and the ROM switch both default to true, so each stays enabled until set
        // false.
        return GlobalVariable.getSharedPreferences().getBoolean("GETUI_PUSH_ENABLE", true);
    }

    public static void setRomPushEnable(boolean enable) {
        GlobalVariable.getSharedPreferences().putBoolean("ROM_PUSH_ENABLE", enable);
    }

    public static boolean getRomPushEnable() {
        return GlobalVariable.getSharedPreferences().getBoolean("ROM_PUSH_ENABLE", true);
    }
}
