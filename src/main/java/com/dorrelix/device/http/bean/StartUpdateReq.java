package com.dorrelix.device.http.bean;

import java.util.List;

/**
 * Body of an upgrade start: the device and the modules to upgrade, each with its package and
 * target firmware version.
 */
public class StartUpdateReq {
    public String deviceSerial;
    public List<Module> modules;

    public static class Module {
        public String packageId;
        public String productModel;
        public String firmwareVersion;
    }
}
