/*
 * Holds timings, results and network details for one AP-config attempt in a single shared instance
 * created lazily by getInstance. The t fields start at 0 and the r fields at -1, and clear returns
 * every field to those values and nulls the strings so one attempt's numbers do not carry into the
 * next. isAvailebleToReport becomes true only once t3 holds a positive value.
 */
package com.videogo.add.apconfig;

public class ApReportUtil {
    public final static int COREKEY = 6012;
    public long t1 = 0;
    public long t2 = 0;
    public long t2_1 = 0;
    public long t2_2 = 0;
    public long t3 = 0;
    public long t4 = 0;
    public long t5 = 0;
    /**
     * Start at -1 rather than 0, and clear resets them to -1 as well.
     */
    public long r2_1 = -1 ;
    public long r2_2 = -1 ;
    public String wifiSSID;
    public String mac;
    public String strength;
    public String speed;

    //Singleton
    public static ApReportUtil instance = null;

    /**
     * Created on the first call and reused after that; clear empties the same object instead of
     * replacing it.
     */
    public static ApReportUtil getInstance() {
        if (instance == null) {
            instance = new ApReportUtil();
        }
        return instance;
    }

    public void clear() {
        t1 = 0 ;
        t2 = 0 ;
        t2_1 = 0 ;
        t2_2 = 0 ;
        t3 = 0 ;
        t4 = 0 ;
        t5 = 0 ;
        r2_1 = -1 ;
        r2_2 = -1 ;
        wifiSSID = null ;
        mac = null ;
        strength = null ;
        speed = null ;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getStrength() {
        return strength;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public long getR2_1() {
        return r2_1;
    }

    public void setR2_1(long r2_1) {
        this.r2_1 = r2_1;
    }

    public long getR2_2() {
        return r2_2;
    }

    public void setR2_2(long r2_2) {
        this.r2_2 = r2_2;
    }

    public String getWifiSSID() {
        return wifiSSID;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    public long getT1() {
        return t1;
    }

    public void setT1(long t1) {
        this.t1 = t1;
    }

    public long getT2() {
        return t2;
    }

    public void setT2(long t2) {
        this.t2 = t2;
    }

    public long getT2_1() {
        return t2_1;
    }

    public void setT2_1(long t2_1) {
        this.t2_1 = t2_1;
    }

    public long getT2_2() {
        return t2_2;
    }

    public void setT2_2(long t2_2) {
        this.t2_2 = t2_2;
    }

    public long getT3() {
        return t3;
    }

    public void setT3(long t3) {
        this.t3 = t3;
    }

    public long getT4() {
        return t4;
    }

    public void setT4(long t4) {
        this.t4 = t4;
    }

    public long getT5() {
        return t5;
    }

    public void setT5(long t5) {
        this.t5 = t5;
    }

    /**
     * A t3 of 0, the starting and cleared value, or any negative value gives false.
     */
    public boolean isAvailebleToReport() {
        if (t3 > 0) {
            return true;
        } else {
            return false;
        }
    }
}
