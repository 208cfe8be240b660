/*
 * Persists server host and port settings, plus a packed option string, as one Realm row identified
 * by key. The getters for the push, two STUN and two TTS hosts return an IP: a stored host name is
 * resolved through ConnectionDetector, and the stored text is returned when that gives null.
 * Numeric options live in sysConf, a '|'-separated string. setSysConf stores it and drops the
 * cached split, getConfigValue splits it lazily into configValues, and getConfigInt turns one
 * position into an int. The named option getters read it at fixed positions 2 through 13.
 */
package com.videogo.model.v3.configuration;

import android.text.TextUtils;

import com.videogo.util.CommonUtils;
import com.videogo.util.ConnectionDetector;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class SystemConfigInfo implements RealmModel,
        com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface {
    public int getNodeJsHttpPort() {
        return realmGet$nodeJsHttpPort();
    }

    public void setNodeJsHttpPort(int nodeJsHttpPort) {
        realmSet$nodeJsHttpPort(nodeJsHttpPort);
    }

    public String userCode;
    /**
     * Realm allows at most one stored row per key value.
     */
    @PrimaryKey
    public int key;

    public String authAddr;

    public String pushAddr;

    public String stun1Addr;

    public String stun2Addr;

    public String nodeJsAddr;
    public int nodeJsHttpPort;
    public String ttsAddr;

    public int ttsPort;

    public int stun1Port;

    public int stun2Port;

    public int pushHttpsPort;

    public int pushHttpPort;
    public int pushDasPort;
    public String pushDasDomain;
    public String sysConf;
    public int p2pCheckInterval;
    public String dclogUrl;
    public String devicePicDomain;
    public int newTTSPort;
    public String newTTSAddr;

    @Ignore
    public String[] configValues;

    public int enableP2P;

    /**
     * Same proxy context injection as other Realm models: it runs only when Realm instantiates a
     * managed proxy subclass.
     */
    public SystemConfigInfo(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAuthAddr() {
        return realmGet$authAddr();
    }

    public String getSysConf() {
        return realmGet$sysConf();
    }

    /**
     * Write sysConf through this method rather than realmSet$sysConf, because only this method
     * clears configValues.
     */
    public void setSysConf(String sysConf) {
        realmSet$sysConf(sysConf);
        // Clearing the cache makes the next getConfigValue split the new string; without it, the
        // option getters would keep returning positions from the previous sysConf.
        configValues = null;
    }

    public String getDclogUrl() {
        return realmGet$dclogUrl();
    }

    public void setDclogUrl(String dclogUrl) {
        realmSet$dclogUrl(dclogUrl);
    }

    public String getDevicePicDomain() {
        return realmGet$devicePicDomain();
    }

    public void setDevicePicDomain(String devicePicDomain) {
        realmSet$devicePicDomain(devicePicDomain);
    }

    public void setAuthAddr(String authAddr) {
        realmSet$authAddr(authAddr);
    }

    /**
     * An IP literal is returned as stored; a host name is resolved and its IP returned, and if
     * resolution gives null the host name itself comes back, so callers may still receive a name.
     * The resolved IP is not kept on this object, so each call resolves again.
     */
    public String getPushAddr() {
        if (!CommonUtils.isIp(realmGet$pushAddr())) {
            String ip = ConnectionDetector.getInetAddress(realmGet$pushAddr());
            if (ip != null) {
                return ip;
            }
        }
        return realmGet$pushAddr();
    }

    public String getPushDasDomain(){
        return realmGet$pushDasDomain();
    }

    public void setPushDasDomain(String pushDasDomain){
        realmSet$pushDasDomain(pushDasDomain);
    }

    public int getPushDasPort(){
        return realmGet$pushDasPort();
    }

    public void setPushDasPort(int pushDasPort){
        realmSet$pushDasPort(pushDasPort);
    }

    public void setPushAddr(String pushAddr) {
        realmSet$pushAddr(pushAddr);
    }

    public String getNodeJsAddr() {
        return realmGet$nodeJsAddr();
    }

    public void setNodeJsAddr(String nodeJsAddr) {
        realmSet$nodeJsAddr(nodeJsAddr);
    }

    public int getEnableP2P() {
        return realmGet$enableP2P();
    }

    public void setEnableP2P(int enableP2P) {
        realmSet$enableP2P(enableP2P);
    }

    /**
     * Same resolve-or-fall-back rule as getPushAddr.
     */
    public String getStun1Addr() {
        if (!CommonUtils.isIp(realmGet$stun1Addr())) {
            String ip = ConnectionDetector.getInetAddress(realmGet$stun1Addr());
            if (ip != null) {
                return ip;
            }
        }
        return realmGet$stun1Addr();
    }

    public String getUserCode() {
        return realmGet$userCode();
    }

    public void setUserCode(String userCode) {
        realmSet$userCode(userCode);
    }

    public int getKey() {
        return realmGet$key();
    }

    public void setKey(int key) {
        realmSet$key(key);
    }

    public void setStun1Addr(String stun1Addr) {
        realmSet$stun1Addr(stun1Addr);
    }

    /**
     * Same resolve-or-fall-back rule as getPushAddr.
     */
    public String getStun2Addr() {
        if (!CommonUtils.isIp(realmGet$stun2Addr())) {
            String ip = ConnectionDetector.getInetAddress(realmGet$stun2Addr());
            if (ip != null) {
                return ip;
            }
        }
        return realmGet$stun2Addr();
    }

    public void setStun2Addr(String stun2Addr) {
        realmSet$stun2Addr(stun2Addr);
    }

    /**
     * Reads position 3: with sysConf "0|1|1|300" this returns 1, and it returns 0 when sysConf
     * holds fewer than three values.
     */
    public int getSSP() {
        return getConfigInt(3);
    }

    /**
     * Position 4: with sysConf "0|1|1|300" the split gives ["0","1","1","300"], so this returns
     * 300.
     */
    public int getExperienceDevicePlayTime() {
        return getConfigInt(4);
    }

    /**
     * Position 2. The named getters use positions 2 through 13, and none of them reads position 1.
     */
    public int getHttps() {
        return getConfigInt(2);
    }

    public int getNetMaxTimeInterval() {
        return getConfigInt(5);
    }


    public int getRefreshDeviceTimeInterval() {
        return getConfigInt(6);
    }


    public int getStreamStopTimeMs() {
        return getConfigInt(7);
    }


    public int getEnableUDP() {
        return getConfigInt(8);
    }


    public int getValueAddedService() {
        return getConfigInt(9);
    }


    public int getDeviceUpgradeTip() {
        return getConfigInt(10);
    }


    public int getCloudExpiredTipTime() {
        return getConfigInt(11);
    }


    public int getDeviceUpgradeTipTime() {
        return getConfigInt(12);
    }


    /**
     * Highest position read; any sysConf with fewer than 13 values makes this return 0.
     */
    public int getAlarmPictureValidatePeriod() {
        return getConfigInt(13);
    }

    /**
     * Resolved like getPushAddr, except that the lookup is called with an extra true argument, as
     * in getNewTTSAddr.
     */
    public String getTtsAddr() {
        if (!CommonUtils.isIp(realmGet$ttsAddr())) {
            String ip = ConnectionDetector.getInetAddress(realmGet$ttsAddr(), true);
            if (ip != null) {
                return ip;
            }
        }
        return realmGet$ttsAddr();
    }

    public void setTtsAddr(String ttsAddr) {
        realmSet$ttsAddr(ttsAddr);
    }

    public int getNewTTSPort() {
        return realmGet$newTTSPort();
    }

    public void setNewTTSPort(int newTTSPort) {
        realmSet$newTTSPort(newTTSPort);
    }

    public String getNewTTSAddr() {
        if (!CommonUtils.isIp(realmGet$newTTSAddr())) {
            String ip = ConnectionDetector.getInetAddress(realmGet$newTTSAddr(), true);
            if (ip != null) {
                return ip;
            }
        }
        return realmGet$newTTSAddr();
    }

    public void setNewTTSAddr(String newTTSAddr) {
        realmSet$newTTSAddr(newTTSAddr);
    }

    public int getTtsPort() {
        return realmGet$ttsPort();
    }

    public void setTtsPort(int ttsPort) {
        realmSet$ttsPort(ttsPort);
    }

    public int getStun1Port() {
        return realmGet$stun1Port();
    }

    public void setStun1Port(int stun1Port) {
        realmSet$stun1Port(stun1Port);
    }

    public int getStun2Port() {
        return realmGet$stun2Port();
    }

    public void setStun2Port(int stun2Port) {
        realmSet$stun2Port(stun2Port);
    }

    public int getPushHttpsPort() {
        return realmGet$pushHttpsPort();
    }

    public void setPushHttpsPort(int pushHttpsPort) {
        realmSet$pushHttpsPort(pushHttpsPort);
    }

    public int getPushHttpPort() {
        return realmGet$pushHttpPort();
    }

    public void setPushHttpPort(int pushHttpPort) {
        realmSet$pushHttpPort(pushHttpPort);
    }

    /**
     * A missing position, an empty value and non-numeric text all give 0, so 0 cannot be told
     * apart from an absent option. For "abc", parseInt throws, the stack trace is printed and 0 is
     * returned. Negative text such as "-1" parses normally to -1.
     */
    private int getConfigInt(int index) {
        String configStr = getConfigValue(index);
        int configInt = 0;
        if (!TextUtils.isEmpty(configStr)) {
            try {
                configInt = Integer.parseInt(configStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return configInt;
    }

    private String getConfigString(int index) {
        String configStr = getConfigValue(index);
        String configString = "";
        if (!TextUtils.isEmpty(configStr) && !configStr.equalsIgnoreCase("-1")) {
            configString = configStr;
        }
        return configString;
    }

    // sysConf holds '|'-separated values; index is 1-based
    private String getConfigValue(int index) {
        // sysConf is split once per setSysConf and cached. String.split drops trailing empty strings, so "5|7||"
        // yields two values and positions 3 and 4 read "". While sysConf is null nothing is
        // cached, and the split is retried on the next call.
        if (configValues == null && realmGet$sysConf() != null) {
            configValues = realmGet$sysConf().split("\\|");
        }
        String configValue = "";
        // Position 0, negative positions and positions past the array all return "" instead of
        // throwing. An empty sysConf splits into a single empty string, so every position then
        // reads "".
        if (configValues != null && index > 0 && index <= configValues.length) {
            configValue = configValues[index - 1];
        }
        return configValue;
    }

    public int getP2pCheckInterval() {
        return realmGet$p2pCheckInterval();
    }

    public void setP2pCheckInterval(int p2pCheckInterval) {
        realmSet$p2pCheckInterval(p2pCheckInterval);
    }

    /**
     * These accessors implement the Realm proxy interface. On an unmanaged object they use the
     * plain fields, while a managed proxy overrides them to read and write the database row. The
     * public getters and setters above must therefore go through them rather than touch the
     * fields.
     */
    @Override
    public String realmGet$authAddr() {
        return authAddr;
    }

    @Override
    public String realmGet$dclogUrl() {
        return dclogUrl;
    }

    @Override
    public String realmGet$devicePicDomain() {
        return devicePicDomain;
    }

    @Override
    public int realmGet$enableP2P() {
        return enableP2P;
    }

    @Override
    public int realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$newTTSAddr() {
        return newTTSAddr;
    }

    @Override
    public int realmGet$newTTSPort() {
        return newTTSPort;
    }

    @Override
    public String realmGet$nodeJsAddr() {
        return nodeJsAddr;
    }

    @Override
    public int realmGet$nodeJsHttpPort() {
        return nodeJsHttpPort;
    }

    @Override
    public int realmGet$p2pCheckInterval() {
        return p2pCheckInterval;
    }

    @Override
    public String realmGet$pushAddr() {
        return pushAddr;
    }

    @Override
    public String realmGet$pushDasDomain() {
        return pushDasDomain;
    }

    @Override
    public int realmGet$pushDasPort() {
        return pushDasPort;
    }

    @Override
    public int realmGet$pushHttpPort() {
        return pushHttpPort;
    }

    @Override
    public int realmGet$pushHttpsPort() {
        return pushHttpsPort;
    }

    @Override
    public String realmGet$stun1Addr() {
        return stun1Addr;
    }

    @Override
    public int realmGet$stun1Port() {
        return stun1Port;
    }

    @Override
    public String realmGet$stun2Addr() {
        return stun2Addr;
    }

    @Override
    public int realmGet$stun2Port() {
        return stun2Port;
    }

    @Override
    public String realmGet$sysConf() {
        return sysConf;
    }

    @Override
    public String realmGet$ttsAddr() {
        return ttsAddr;
    }

    @Override
    public int realmGet$ttsPort() {
        return ttsPort;
    }

    @Override
    public String realmGet$userCode() {
        return userCode;
    }

    /**
     * On a managed proxy these setters write to the database, and Realm accepts that only inside
     * an open write transaction.
     */
    @Override
    public void realmSet$authAddr(String authAddr) {
        this.authAddr = authAddr;
    }

    @Override
    public void realmSet$dclogUrl(String dclogUrl) {
        this.dclogUrl = dclogUrl;
    }

    @Override
    public void realmSet$devicePicDomain(String devicePicDomain) {
        this.devicePicDomain = devicePicDomain;
    }

    @Override
    public void realmSet$enableP2P(int enableP2P) {
        this.enableP2P = enableP2P;
    }

    @Override
    public void realmSet$key(int key) {
        this.key = key;
    }

    @Override
    public void realmSet$newTTSAddr(String newTTSAddr) {
        this.newTTSAddr = newTTSAddr;
    }

    @Override
    public void realmSet$newTTSPort(int newTTSPort) {
        this.newTTSPort = newTTSPort;
    }

    @Override
    public void realmSet$nodeJsAddr(String nodeJsAddr) {
        this.nodeJsAddr = nodeJsAddr;
    }

    @Override
    public void realmSet$nodeJsHttpPort(int nodeJsHttpPort) {
        this.nodeJsHttpPort = nodeJsHttpPort;
    }

    @Override
    public void realmSet$p2pCheckInterval(int p2pCheckInterval) {
        this.p2pCheckInterval = p2pCheckInterval;
    }

    @Override
    public void realmSet$pushAddr(String pushAddr) {
        this.pushAddr = pushAddr;
    }

    @Override
    public void realmSet$pushDasDomain(String pushDasDomain) {
        this.pushDasDomain = pushDasDomain;
    }

    @Override
    public void realmSet$pushDasPort(int pushDasPort) {
        this.pushDasPort = pushDasPort;
    }

    @Override
    public void realmSet$pushHttpPort(int pushHttpPort) {
        this.pushHttpPort = pushHttpPort;
    }

    @Override
    public void realmSet$pushHttpsPort(int pushHttpsPort) {
        this.pushHttpsPort = pushHttpsPort;
    }

    @Override
    public void realmSet$stun1Addr(String stun1Addr) {
        this.stun1Addr = stun1Addr;
    }

    @Override
    public void realmSet$stun1Port(int stun1Port) {
        this.stun1Port = stun1Port;
    }

    @Override
    public void realmSet$stun2Addr(String stun2Addr) {
        this.stun2Addr = stun2Addr;
    }

    @Override
    public void realmSet$stun2Port(int stun2Port) {
        this.stun2Port = stun2Port;
    }

    /**
     * Unlike setSysConf, this leaves configValues untouched, so a split already cached keeps being
     * used.
     */
    @Override
    public void realmSet$sysConf(String sysConf) {
        this.sysConf = sysConf;
    }

    @Override
    public void realmSet$ttsAddr(String ttsAddr) {
        this.ttsAddr = ttsAddr;
    }

    @Override
    public void realmSet$ttsPort(int ttsPort) {
        this.ttsPort = ttsPort;
    }

    @Override
    public void realmSet$userCode(String userCode) {
        this.userCode = userCode;
    }
}
