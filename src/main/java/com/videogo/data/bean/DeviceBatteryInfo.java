/*
 * Plain holder of battery fields, all public and set directly.
 */
package com.videogo.data.bean;

public class DeviceBatteryInfo {
    public int Status;

    public int Type;

    public int Remaining;

    public String Name;

    public String Des;

    public String Vaule;
}
