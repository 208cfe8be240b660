/*
 * Holds one LAN device's discovery data and login state as public fields, with bean getters and
 * setters that LanDeviceInfo$$Parcelable uses to parcel it. An instance is either built empty, as
 * the parcel reader does, or built from a SADP_DEVICE_INFO, whose strings are converted with new
 * String and trimmed. updateLoginData later copies channel, disk and alarm-port counts from a
 * NET_DVR_DEVICEINFO_V30 and records a login id. Two getters are not plain: getLoginName falls
 * back to "admin", and getLoginPwd fills loginPwd from DevPwdUtil on demand. Reading these fields
 * directly can therefore give different values than the getters.
 */
package com.videogo.device;

import android.text.TextUtils;

import com.hikvision.sadp.SADP_DEVICE_INFO;
import com.neutral.netsdk.NET_DVR_DEVICEINFO_V30;
import com.videogo.util.DevPwdUtil;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class LanDeviceInfo {
    /**
     * The string fields are trimmed when filled by the SADP constructor. They are null when the
     * object is built with the empty constructor and not yet set.
     */
    public String szIPv4Address;
    public String szIPv4SubnetMask;
    public String szMAC;
    public String szSerialNO;
    public String szBaseDesc;
    public String szOEMinfo;
    public String szIPv4Gateway;
    public String szIPv6Address;
    public String szIPv6Gateway;
    public String szDeviceSoftwareVersion;
    public String szDSPVersion;
    public String szBootTime;
    public String szDevDesc;
    public String szCmsIPv4;
    /**
     * The int fields default to 0 until the SADP constructor, updateLoginData or a setter assigns
     * them.
     */
    public int dwPort;
    public int byIPv6MaskLen;
    public int byDhcpEnabled;
    public int wCmsPort;
    public int dwDeviceType;
    public int dwNumberOfEncoders;
    public int dwNumberOfHardDisk;
    public int wHttpPort;
    public int wDigitalChannelNum;
    public int iResult;
    public int bySupport;
    public int byDeviceAbility;
    public int byOEMCode;
    public int byActivated;
    public int byOBLATIXCode;
    public int byAlarmInPortNum;
    public int byAlarmOutPortNum;
    public int byDiskNum;
    public int byDVRType;
    public int byChanNum;
    public int byStartChan;
    public int byAudioChanNum;
    public int byIPChanNum;
    public int byZeroChanNum;
    public int byStartDChan;

    /**
     * A null or "" name is never returned by getLoginName, which substitutes "admin". The password
     * is looked up by serial in getLoginPwd when empty.
     */
    public String loginName;
    public String loginPwd;

    /**
     * Most accessors below are plain field reads and writes. The parcel wrapper writes through the
     * getters and reads through the setters, so a renamed accessor must be renamed there too.
     */
    public String getSzCmsIPv4() {
        return szCmsIPv4;
    }

    public void setSzCmsIPv4(String szCmsIPv4) {
        this.szCmsIPv4 = szCmsIPv4;
    }

    public int getByAlarmOutPortNum() {
        return byAlarmOutPortNum;
    }

    public void setByAlarmOutPortNum(int byAlarmOutPortNum) {
        this.byAlarmOutPortNum = byAlarmOutPortNum;
    }

    /**
     * -1 means no login has been recorded. Only setLoginId and updateLoginData change it, and a
     * parcel round trip keeps it.
     */
    public int loginId = -1;

    public int getLoginId() {
        return loginId;
    }

    public void setLoginId(int loginId) {
        this.loginId = loginId;
    }

    /**
     * TextUtils.isEmpty is true for both null and "". The looked-up value is cached in loginPwd,
     * so later calls skip the lookup. If the lookup itself returns null or "", each call looks up
     * again. This getter depends on szSerialNO being set first.
     */
    public String getLoginPwd() {
        if (TextUtils.isEmpty(loginPwd)) {
            loginPwd = DevPwdUtil.getLanDevicePassword(szSerialNO);
        }
        return loginPwd;
    }

    /**
     * Setting null or "" makes the next getLoginPwd look the password up again by serial.
     */
    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public int getByOEMCode() {
        return byOEMCode;
    }

    public void setByOEMCode(int byOEMCode) {
        this.byOEMCode = byOEMCode;
    }

    public int getiResult() {
        return iResult;
    }

    public void setiResult(int iResult) {
        this.iResult = iResult;
    }

    public int getByAudioChanNum() {
        return byAudioChanNum;
    }

    public void setByAudioChanNum(int byAudioChanNum) {
        this.byAudioChanNum = byAudioChanNum;
    }

    public int getByIPv6MaskLen() {
        return byIPv6MaskLen;
    }

    public void setByIPv6MaskLen(int byIPv6MaskLen) {
        this.byIPv6MaskLen = byIPv6MaskLen;
    }

    public int getByDhcpEnabled() {
        return byDhcpEnabled;
    }

    public void setByDhcpEnabled(int byDhcpEnabled) {
        this.byDhcpEnabled = byDhcpEnabled;
    }

    public String getSzIPv4Address() {
        return szIPv4Address;
    }

    public void setSzIPv4Address(String szIPv4Address) {
        this.szIPv4Address = szIPv4Address;
    }

    public String getSzIPv6Address() {
        return szIPv6Address;
    }

    public void setSzIPv6Address(String szIPv6Address) {
        this.szIPv6Address = szIPv6Address;
    }

    public int getDwNumberOfEncoders() {
        return dwNumberOfEncoders;
    }

    public void setDwNumberOfEncoders(int dwNumberOfEncoders) {
        this.dwNumberOfEncoders = dwNumberOfEncoders;
    }

    public String getSzSerialNO() {
        return szSerialNO;
    }

    public void setSzSerialNO(String szSerialNO) {
        this.szSerialNO = szSerialNO;
    }

    public int getByOBLATIXCode() {
        return byOBLATIXCode;
    }

    public void setByOBLATIXCode(int byOBLATIXCode) {
        this.byOBLATIXCode = byOBLATIXCode;
    }

    public String getSzDSPVersion() {
        return szDSPVersion;
    }

    public void setSzDSPVersion(String szDSPVersion) {
        this.szDSPVersion = szDSPVersion;
    }

    public String getSzBootTime() {
        return szBootTime;
    }

    public void setSzBootTime(String szBootTime) {
        this.szBootTime = szBootTime;
    }

    public int getByDVRType() {
        return byDVRType;
    }

    public void setByDVRType(int byDVRType) {
        this.byDVRType = byDVRType;
    }

    /**
     * The field itself is left untouched. After setLoginName(""), getLoginName returns "admin"
     * while loginName stays "".
     */
    public String getLoginName() {
        if (TextUtils.isEmpty(loginName)) {
            return "admin";
        }
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getSzOEMinfo() {
        return szOEMinfo;
    }

    public void setSzOEMinfo(String szOEMinfo) {
        this.szOEMinfo = szOEMinfo;
    }

    public String getSzBaseDesc() {
        return szBaseDesc;
    }

    public void setSzBaseDesc(String szBaseDesc) {
        this.szBaseDesc = szBaseDesc;
    }

    public int getByActivated() {
        return byActivated;
    }

    public void setByActivated(int byActivated) {
        this.byActivated = byActivated;
    }

    public int getByChanNum() {
        return byChanNum;
    }

    public void setByChanNum(int byChanNum) {
        this.byChanNum = byChanNum;
    }

    public int getwCmsPort() {
        return wCmsPort;
    }

    public void setwCmsPort(int wCmsPort) {
        this.wCmsPort = wCmsPort;
    }

    public int getByIPChanNum() {
        return byIPChanNum;
    }

    public void setByIPChanNum(int byIPChanNum) {
        this.byIPChanNum = byIPChanNum;
    }

    public int getByStartDChan() {
        return byStartDChan;
    }

    public void setByStartDChan(int byStartDChan) {
        this.byStartDChan = byStartDChan;
    }

    public int getDwNumberOfHardDisk() {
        return dwNumberOfHardDisk;
    }

    public void setDwNumberOfHardDisk(int dwNumberOfHardDisk) {
        this.dwNumberOfHardDisk = dwNumberOfHardDisk;
    }

    public String getSzIPv4SubnetMask() {
        return szIPv4SubnetMask;
    }

    public void setSzIPv4SubnetMask(String szIPv4SubnetMask) {
        this.szIPv4SubnetMask = szIPv4SubnetMask;
    }

    public int getDwPort() {
        return dwPort;
    }

    public void setDwPort(int dwPort) {
        this.dwPort = dwPort;
    }

    public String getSzMAC() {
        return szMAC;
    }

    public void setSzMAC(String szMAC) {
        this.szMAC = szMAC;
    }

    public int getByDeviceAbility() {
        return byDeviceAbility;
    }

    public void setByDeviceAbility(int byDeviceAbility) {
        this.byDeviceAbility = byDeviceAbility;
    }

    public int getByDiskNum() {
        return byDiskNum;
    }

    public void setByDiskNum(int byDiskNum) {
        this.byDiskNum = byDiskNum;
    }

    public int getByZeroChanNum() {
        return byZeroChanNum;
    }

    public void setByZeroChanNum(int byZeroChanNum) {
        this.byZeroChanNum = byZeroChanNum;
    }

    public int getByAlarmInPortNum() {
        return byAlarmInPortNum;
    }

    public void setByAlarmInPortNum(int byAlarmInPortNum) {
        this.byAlarmInPortNum = byAlarmInPortNum;
    }

    public int getwDigitalChannelNum() {
        return wDigitalChannelNum;
    }

    public void setwDigitalChannelNum(int wDigitalChannelNum) {
        this.wDigitalChannelNum = wDigitalChannelNum;
    }

    public String getSzDeviceSoftwareVersion() {
        return szDeviceSoftwareVersion;
    }

    public void setSzDeviceSoftwareVersion(String szDeviceSoftwareVersion) {
        this.szDeviceSoftwareVersion = szDeviceSoftwareVersion;
    }

    public String getSzDevDesc() {
        return szDevDesc;
    }

    public void setSzDevDesc(String szDevDesc) {
        this.szDevDesc = szDevDesc;
    }

    public String getSzIPv4Gateway() {
        return szIPv4Gateway;
    }

    public void setSzIPv4Gateway(String szIPv4Gateway) {
        this.szIPv4Gateway = szIPv4Gateway;
    }

    public int getBySupport() {
        return bySupport;
    }

    public void setBySupport(int bySupport) {
        this.bySupport = bySupport;
    }

    public int getDwDeviceType() {
        return dwDeviceType;
    }

    public void setDwDeviceType(int dwDeviceType) {
        this.dwDeviceType = dwDeviceType;
    }

    public int getwHttpPort() {
        return wHttpPort;
    }

    public void setwHttpPort(int wHttpPort) {
        this.wHttpPort = wHttpPort;
    }

    public String getSzIPv6Gateway() {
        return szIPv6Gateway;
    }

    public void setSzIPv6Gateway(String szIPv6Gateway) {
        this.szIPv6Gateway = szIPv6Gateway;
    }

    public int getByStartChan() {
        return byStartChan;
    }

    public void setByStartChan(int byStartChan) {
        this.byStartChan = byStartChan;
    }


    /**
     * For example, code 1 gives true whatever the serial. Code 0 with serial "CS-A1" gives true,
     * and code 0 with "DS-A1" gives false.
     */
    public boolean isOblatixDevice() {
        // The serial prefix is checked only when byOBLATIXCode is not 1; on that path szSerialNO
        // must be non-null.
        return getByOBLATIXCode() == 1 || getSzSerialNO().startsWith("CS-");
    }

    /**
     * The parcel reader uses this constructor before calling each setter. It leaves loginId at -1
     * and every other field at its default.
     */
    public LanDeviceInfo() {

    }

    /**
     * data must be non-null, since it is dereferenced at once. Only the ten channel, disk and
     * alarm-port counts and loginId change. Addresses, serial, ports and type values from the SADP
     * constructor are kept.
     */
    public void updateLoginData(NET_DVR_DEVICEINFO_V30 data, int loginId) {
        byAlarmInPortNum = data.byAlarmInPortNum;
        byAlarmOutPortNum = data.byAlarmOutPortNum;
        byDiskNum = data.byDiskNum;
        byDVRType = data.byDVRType;
        byChanNum = data.byChanNum;
        byStartChan = data.byStartChan;
        byAudioChanNum = data.byAudioChanNum;
        byIPChanNum = data.byIPChanNum;
        byZeroChanNum = data.byZeroChanNum;
        byStartDChan = data.byStartDChan;
        this.loginId = loginId;
    }

    /**
     * The constructor does not set loginName, loginPwd or loginId. Such an instance reports
     * "admin" as its name, looks its password up by serial, and has loginId -1. String.trim drops
     * leading and trailing characters up to U+0020, NUL included, so padding in fixed-size fields
     * does not reach the stored strings.
     */
    public LanDeviceInfo(SADP_DEVICE_INFO deviceInfo) {
        // The serial is the key for getLoginPwd's lookup and for the prefix test in
        // isOblatixDevice.
        szSerialNO = new String(deviceInfo.szSerialNO).trim();
        szMAC = new String(deviceInfo.szMAC).trim();
        szIPv4Address = new String(deviceInfo.szIPv4Address).trim();
        szIPv4SubnetMask = new String(deviceInfo.szIPv4SubnetMask).trim();
        dwDeviceType = deviceInfo.dwDeviceType;
        dwPort = deviceInfo.dwPort;
        dwNumberOfEncoders = deviceInfo.dwNumberOfEncoders;
        dwNumberOfHardDisk = deviceInfo.dwNumberOfHardDisk;
        szDeviceSoftwareVersion = new String(deviceInfo.szDeviceSoftwareVersion).trim();
        szDSPVersion = new String(deviceInfo.szDSPVersion).trim();
        szBootTime = new String(deviceInfo.szBootTime).trim();
        iResult = deviceInfo.iResult;
        szDevDesc = new String(deviceInfo.szDevDesc).trim();
        szOEMinfo = new String(deviceInfo.szOEMinfo).trim();
        szIPv4Gateway = new String(deviceInfo.szIPv4Gateway).trim();
        // IPv6 fields are filled from the device's IPv6 address and gateway
        szIPv6Address = new String(deviceInfo.szIPv6Address).trim();
        szIPv6Gateway = new String(deviceInfo.szIPv6Gateway).trim();
        // The int and port fields are copied as they are, with no range checks.
        byIPv6MaskLen = deviceInfo.byIPv6MaskLen;
        bySupport = deviceInfo.bySupport;
        byDhcpEnabled = deviceInfo.byDhcpEnabled;
        byDeviceAbility = deviceInfo.byDeviceAbility;
        wHttpPort = deviceInfo.wHttpPort;
        wDigitalChannelNum = deviceInfo.wDigitalChannelNum;
        szCmsIPv4 = new String(deviceInfo.szCmsIPv4).trim();
        wCmsPort = deviceInfo.wCmsPort;
        byOEMCode = deviceInfo.byOEMCode;
        byActivated = deviceInfo.byActivated;
        szBaseDesc = new String(deviceInfo.szBaseDesc).trim();
        // isOblatixDevice tests this value before falling back to the serial prefix.
        byOBLATIXCode = deviceInfo.byOBLATIXCode;
    }
}
