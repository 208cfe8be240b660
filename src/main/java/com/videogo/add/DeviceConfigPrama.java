/*
 * Holds the settings passed between the device-adding and network-configuration screens: device
 * identity, verify code, Wi-Fi credentials, capability flags, a nested DeviceConfigInfo, a config
 * mode and the page it came from. It travels in two ways. The Intent constructor and toIntent read
 * and write one matching set of extras keys, and the @Parcel(FIELD) annotation lets
 * DeviceConfigPrama$$Parcelable copy the public fields directly. The usual flow is to build one
 * from an incoming Intent or from the five-argument constructor, change it with setters, then call
 * toIntent on the Intent for the next screen. deviceMac and addFromQRcode are not among the
 * extras, so they survive only the Parcelable path.
 */
package com.videogo.add;

import android.content.Intent;

import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.util.LogUtil;

import org.parceler.Parcel;
import org.parceler.Parcels;

/**
 * FIELD serialization reads and writes the public fields directly. It does not use the getters, so
 * the derived getters below do not affect what is parceled.
 */
@Parcel(Parcel.Serialization.FIELD)
public class DeviceConfigPrama {
    public static final String TAG = "DeviceConfigPrama";
    /**
     * Values named for the fromPage field. When the extra is missing, the Intent constructor
     * leaves fromPage at 0.
     */
    public static final String FROM_PAGE = "from_page";
    public static final int FROM_PAGE_SERIES_NUM_SEARCH_ACTIVITY = 1;
    public static final int FROM_PAGE_FROM_RN = 2;
    public String deviceId;
    public String verifycode;
    public String wiwiSSid;
    public String wifiPassword;
    public String wifiMac;
    public String deviceType;
    public boolean isSupportLine;
    public boolean isSupportWifi;
    public boolean isSupportSoudWave;
    public boolean isDebugSendSadp;
    public DeviceConfigInfo deviceConfigration;
    public boolean isFromAddDevice;
    public int configMode;
    public boolean isSupportAp;
    public int fromPage;
    public String deviceVersion;
    public boolean isFromDeviceSetting;
    public boolean manualVerifyCode;
    public boolean addFromQRcode;
    public boolean isDeviceWatch;
    public String deviceMac;

    /**
     * Sets only these five fields, and every other field keeps its Java default. For example,
     * isSupportLine and isSupportWifi are false here, while the Intent constructor defaults them
     * to true.
     */
    public DeviceConfigPrama(String deviceId, String verifycode,String deviceType,String mac,boolean isAddFromQRCode){
        this.deviceId = deviceId;
        this.verifycode = verifycode;
        addFromQRcode = isAddFromQRCode;
        this.deviceType = deviceType;
        deviceMac = mac;
    }

    /**
     * Needed by DeviceConfigPrama$$Parcelable.read, which creates an empty instance and then fills
     * each field.
     */
    public DeviceConfigPrama(){}


    /**
     * Each extra that is missing falls back to a default. Strings become null. isSupportLine,
     * isSupportWifi and isDebugSendSadp become true. Other booleans become false, and ints become
     * 0. The keys must match toIntent exactly for a round trip to keep the values.
     */
    public DeviceConfigPrama(Intent intent){
        deviceId = intent.getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
        verifycode = intent.getStringExtra("com.oblatix.smart.EXTRA_VERIFY_CODE");
        wiwiSSid = intent.getStringExtra("com.oblatix.smart.EXTRA_WIFI_SSID");
        wifiPassword = intent.getStringExtra("com.oblatix.smart.EXTRA_WIFI_PWD");
        wifiMac = intent.getStringExtra("com.oblatix.smart.EXTRA_WIFI_MAC");
        deviceType = intent.getStringExtra("com.oblatix.smart.EXTRA_DEVICE_TYPE");
        isSupportLine = intent.getBooleanExtra("com.oblatix.smart.EXTRA_SUPPORT_NET_WORK",true);
        isSupportWifi = intent.getBooleanExtra("com.oblatix.smart.EXTRA_SUPPORT_WIFI",true);
        isSupportSoudWave = intent.getBooleanExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_SUPPORT_VOICE_WAVE",false);
        isDebugSendSadp = intent.getBooleanExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_SUPPORT_SMART",true);
        // Unwraps the Parcelable that toIntent stored with Parcels.wrap.
        deviceConfigration = (DeviceConfigInfo) Parcels.unwrap(intent.getParcelableExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_INFO"));
        // isFromAddDevice is stored under this key in both directions, so it round-trips.
        // addFromQRcode is not involved.
        isFromAddDevice = intent.getBooleanExtra("com.oblatix.smart.ADD_FROM_QRCODE",false);
        configMode = intent.getIntExtra("com.oblatix.smartEXTRA_CONFIG_TYPE",0);
        isSupportAp = intent.getBooleanExtra("com.oblatix.smart.EXTRA_SUPPORT_AP",false);
        fromPage = intent.getIntExtra("com.oblatix.smartEXTRA_FROM_PAGE",0);
        deviceVersion = intent.getStringExtra("com.oblatix.smart.EXTRA_DEVICE_VERSION");
        isFromDeviceSetting = intent.getBooleanExtra("com.oblatix.smart.EXTRA_IS_FROM_DEVICE_SETTING",false);
        manualVerifyCode = intent.getBooleanExtra("com.oblatix.smart.MANUAL_VERIFY_CODE",false);
        isDeviceWatch = intent.getBooleanExtra("com.oblatix.smart.IS_DEVICE_WATCH",false);
        // Logs only identity and capability fields. The Wi-Fi password and verify code are not
        // included.
        LogUtil.debugLog(TAG,"serialNo = "+ deviceId +
                        ",wifiSSID = "+ wiwiSSid+
                        ",isSupportNetWork "+ isSupportLine +
                        ",isSupportWifi "+ isSupportWifi +
                        ",isFromDeviceSetting = "+ isFromDeviceSetting +
                        ",deviceType="+ deviceType);
    }

    public boolean isDeviceWatch() {
        return isDeviceWatch;
    }

    public void setDeviceWatch(boolean deviceWatch) {
        isDeviceWatch = deviceWatch;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    /**
     * The result does not come from the isSupportAp field. It comes from the nested config's AP
     * mode and is true only when that mode equals 2. With no DeviceConfigInfo the mode is 0, so
     * this returns false. Calling setSupportAp does not change what this method returns.
     */
    public boolean isSupportAp() {
        int supportApMode = getSupportApMode();
        return supportApMode == 2;
    }

    public int getSupportApMode() {
        // Guards against a null nested config by treating it as mode 0.
        return null == deviceConfigration ? 0 : deviceConfigration.getSupportApMode();
    }

    public void setSupportAp(boolean supportAp) {
        // This field is what toIntent writes under EXTRA_SUPPORT_AP and what the parcel carries.
        // isSupportAp() returns something different.
        isSupportAp = supportAp;
    }

    public int getConfigMode() {
        return configMode;
    }

    public void setConfigMode(int configMode) {
        this.configMode = configMode;
    }

    public boolean isDebugSendSadp() {
        return isDebugSendSadp;
    }

    public void setDebugSendSadp(boolean debugSendSadp) {
        isDebugSendSadp = debugSendSadp;
    }

    /**
     * Comes from the nested config's isSupportNewSoundWave, not from the isSupportSoudWave field.
     * It is false when there is no DeviceConfigInfo. toIntent and the parcel still carry the raw
     * field.
     */
    public boolean isSupportSoudWave() {
        if(deviceConfigration != null){
            return deviceConfigration.isSupportNewSoundWave();
        }
        return false;
    }

    public String getVerifycode() {
        return verifycode;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }

    public boolean isFromAddDevice() {
        return isFromAddDevice;
    }

    public void setFromAddDevice(boolean fromAddDevice) {
        isFromAddDevice = fromAddDevice;
    }

    public DeviceConfigInfo getDeviceConfigration() {
        return deviceConfigration;
    }

    public void setDeviceConfigration(DeviceConfigInfo deviceConfigration) {
        this.deviceConfigration = deviceConfigration;
    }

    public String getWiwiSSid() {
        return wiwiSSid;
    }

    public void setWiwiSSid(String wiwiSSid) {
        this.wiwiSSid = wiwiSSid;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isSupportLine() {
        return isSupportLine;
    }

    public void setSupportLine(boolean supportLine) {
        isSupportLine = supportLine;
    }

    public boolean isSupportWifi() {
        return isSupportWifi;
    }

    public void setSupportWifi(boolean supportWifi) {
        isSupportWifi = supportWifi;
    }

    public int getFromPage() {
        return fromPage;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public boolean isFromDeviceSetting() {
        return isFromDeviceSetting;
    }

    public void setFromDeviceSetting(boolean fromDeviceSetting) {
        isFromDeviceSetting = fromDeviceSetting;
    }

    public boolean isManualVerifyCode() {
        return manualVerifyCode;
    }

    public void setManualVerifyCode(boolean manualVerifyCode) {
        this.manualVerifyCode = manualVerifyCode;
    }

    public boolean isAddFromQRcode() {
        return addFromQRcode;
    }

    public void setAddFromQRcode(boolean addFromQRcode) {
        this.addFromQRcode = addFromQRcode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    /**
     * Writes the same keys the Intent constructor reads, then returns the Intent it was given so
     * calls can be chained. It writes the raw isSupportAp and isSupportSoudWave fields, not the
     * values their getters compute.
     */
    public Intent toIntent(Intent intent){
        intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_ID",deviceId);
        intent.putExtra("com.oblatix.smart.EXTRA_VERIFY_CODE",verifycode);
        intent.putExtra("com.oblatix.smart.EXTRA_WIFI_SSID",wiwiSSid);
        intent.putExtra("com.oblatix.smart.EXTRA_WIFI_PWD",wifiPassword);
        intent.putExtra("com.oblatix.smart.EXTRA_WIFI_MAC",wifiMac);
        intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_TYPE",deviceType);
        intent.putExtra("com.oblatix.smart.EXTRA_SUPPORT_NET_WORK",isSupportLine);
        intent.putExtra("com.oblatix.smart.EXTRA_SUPPORT_WIFI",isSupportWifi);
        intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_SUPPORT_VOICE_WAVE", isSupportSoudWave);
        intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_SUPPORT_SMART", isDebugSendSadp);
        // Wraps the nested config in a Parcelable so it can travel as one extra.
        intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_INFO", Parcels.wrap(deviceConfigration));
        intent.putExtra("com.oblatix.smart.ADD_FROM_QRCODE",isFromAddDevice);
        intent.putExtra("com.oblatix.smartEXTRA_CONFIG_TYPE",configMode);
        intent.putExtra("com.oblatix.smart.EXTRA_SUPPORT_AP",isSupportAp);
        intent.putExtra("com.oblatix.smartEXTRA_FROM_PAGE",fromPage);
        intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_VERSION",deviceVersion);
        intent.putExtra("com.oblatix.smart.EXTRA_IS_FROM_DEVICE_SETTING",isFromDeviceSetting);
        intent.putExtra("com.oblatix.smart.MANUAL_VERIFY_CODE",manualVerifyCode);
        intent.putExtra("com.oblatix.smart.IS_DEVICE_WATCH",isDeviceWatch);
        return intent;
    }
}
