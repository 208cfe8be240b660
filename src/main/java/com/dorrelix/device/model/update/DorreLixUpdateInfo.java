package com.dorrelix.device.model.update;

/**
 * One upgradable module of a device, as the upgrade check returns it: the module's product
 * model, the firmware version on offer and the package that carries it.
 */
public class DorreLixUpdateInfo {
    public String productModel;
    public String version;
    public PackageInfo packageInfo;

    public static class PackageInfo {
        public String id;
    }
}
