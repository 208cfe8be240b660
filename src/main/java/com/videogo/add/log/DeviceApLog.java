/*
 * Plain data holder for an AP configuration log, laid out as a tree: DeviceApLog holds an
 * OblatixLogBean, which holds a RegisterLogBean and a WifiLogBean. The types have no logic beyond
 * getters and setters, and every field is also public, so callers may fill the tree either way. No
 * level is built automatically, so each nested bean must be created and attached before its fields
 * can be set.
 */
package com.videogo.add.log;

/**
 * 类说明：AP配网日志bean
 */
public class DeviceApLog {
    /**
     * Root of the AP log tree: OblatixLog holds a registerLog and a wifiLog. Nothing is created by
     * default, so every level can be null until it is set. The capitalized field name is kept as
     * is, and a serializer that works by field name would use it as the key.
     */
    public OblatixLogBean OblatixLog;

    /**
     * Returns null until setOblatixLog has been called or the field has been assigned.
     */
    public OblatixLogBean getOblatixLog() {
        return OblatixLog;
    }

    /**
     * Stores the reference as passed, so later changes made through that bean show up in this log.
     */
    public void setOblatixLog(OblatixLogBean oblatixLog) {
        OblatixLog = oblatixLog;
    }

    /**
     * Middle level of the tree; its two children are independent and either may stay null.
     */
    public static class OblatixLogBean {
        public RegisterLogBean registerLog;
        public WifiLogBean wifiLog;

        /**
         * Returns null if no register log was attached.
         */
        public RegisterLogBean getRegisterLog() {
            return registerLog;
        }

        public WifiLogBean getWifiLog() {
            return wifiLog;
        }

        public void setRegisterLog(RegisterLogBean registerLog) {
            this.registerLog = registerLog;
        }

        public void setWifiLog(WifiLogBean wifiLog) {
            this.wifiLog = wifiLog;
        }
    }

    /**
     * Wi-Fi side of the AP log. Most values, including the times and the AP-to-STA and scan
     * statuses, are strings. Encryption types, connection status and signal strength are ints that
     * default to 0 when never set, so an unset int cannot be told apart from a real 0.
     */
    public static class WifiLogBean {
        public String apToStaStatus;
        public String apToStaTime;
        public String dns;
        public String enterApTime;
        public String gateway;
        public String ip;
        public String key;
        public String mac;
        /**
         * A String here, while RegisterLogBean has an int field with the same name; the two are
         * separate and nothing copies one into the other.
         */
        public String registeredTime;
        /**
         * The APP and Near fields come in pairs, for SSID and for encryption type. Each is set on
         * its own, and this class does not compare them.
         */
        public String ssidAPP;
        public String ssidNear;
        public String wifiConnectedTime;
        public String wifiScanStatus;
        public int encryptTypeAPP;
        public int encryptTypeNear;
        public int wifiConnectStatus;
        public int wifiSignalStrength;

        public String getApToStaStatus() {
            return apToStaStatus;
        }

        public String getApToStaTime() {
            return apToStaTime;
        }

        public String getDns() {
            return dns;
        }

        public int getEncryptTypeAPP() {
            return encryptTypeAPP;
        }

        public int getEncryptTypeNear() {
            return encryptTypeNear;
        }

        public String getEnterApTime() {
            return enterApTime;
        }

        public String getGateway() {
            return gateway;
        }

        public String getIp() {
            return ip;
        }

        public String getKey() {
            return key;
        }

        public String getMac() {
            return mac;
        }

        public String getRegisteredTime() {
            return registeredTime;
        }

        public String getSsidAPP() {
            return ssidAPP;
        }

        public String getSsidNear() {
            return ssidNear;
        }

        public int getWifiConnectStatus() {
            return wifiConnectStatus;
        }

        public String getWifiConnectedTime() {
            return wifiConnectedTime;
        }

        public String getWifiScanStatus() {
            return wifiScanStatus;
        }

        public int getWifiSignalStrength() {
            return wifiSignalStrength;
        }

        public void setApToStaStatus(String apToStaStatus) {
            this.apToStaStatus = apToStaStatus;
        }

        public void setApToStaTime(String apToStaTime) {
            this.apToStaTime = apToStaTime;
        }

        public void setDns(String dns) {
            this.dns = dns;
        }

        public void setEncryptTypeAPP(int encryptTypeAPP) {
            this.encryptTypeAPP = encryptTypeAPP;
        }

        public void setEncryptTypeNear(int encryptTypeNear) {
            this.encryptTypeNear = encryptTypeNear;
        }

        public void setEnterApTime(String enterApTime) {
            this.enterApTime = enterApTime;
        }

        public void setGateway(String gateway) {
            this.gateway = gateway;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setRegisteredTime(String registeredTime) {
            this.registeredTime = registeredTime;
        }

        public void setSsidAPP(String ssidAPP) {
            this.ssidAPP = ssidAPP;
        }

        public void setSsidNear(String ssidNear) {
            this.ssidNear = ssidNear;
        }

        public void setWifiConnectStatus(int wifiConnectStatus) {
            this.wifiConnectStatus = wifiConnectStatus;
        }

        public void setWifiConnectedTime(String wifiConnectedTime) {
            this.wifiConnectedTime = wifiConnectedTime;
        }

        public void setWifiScanStatus(String wifiScanStatus) {
            this.wifiScanStatus = wifiScanStatus;
        }

        public void setWifiSignalStrength(int wifiSignalStrength) {
            this.wifiSignalStrength = wifiSignalStrength;
        }
    }


    /**
     * Registration side of the AP log. String fields stay null and int fields stay 0 until set, so
     * a registerStatus or dasPort of 0 may just mean the field was never filled in.
     */
    public static class RegisterLogBean {
        public String dasIP;
        public String lbsDomain;
        public String lbsIP;
        public String userID;
        /**
         * dasPort and dasIP are separate fields; nothing here joins them into one address.
         */
        public int dasPort;
        public int registerStatus;
        public int registeredTime;

        public String getDasIP() {
            return dasIP;
        }

        public int getDasPort() {
            return dasPort;
        }

        public String getLbsDomain() {
            return lbsDomain;
        }

        public String getLbsIP() {
            return lbsIP;
        }

        public int getRegisterStatus() {
            return registerStatus;
        }

        public int getRegisteredTime() {
            return registeredTime;
        }

        public String getUserID() {
            return userID;
        }

        public void setDasIP(String dasIP) {
            this.dasIP = dasIP;
        }

        public void setDasPort(int dasPort) {
            this.dasPort = dasPort;
        }

        public void setLbsDomain(String lbsDomain) {
            this.lbsDomain = lbsDomain;
        }

        public void setLbsIP(String lbsIP) {
            this.lbsIP = lbsIP;
        }

        public void setRegisterStatus(int registerStatus) {
            this.registerStatus = registerStatus;
        }

        public void setRegisteredTime(int registeredTime) {
            this.registeredTime = registeredTime;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }
    }
}
