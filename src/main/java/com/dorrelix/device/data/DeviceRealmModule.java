/*
 * Groups the device model classes into one Realm module that lists a fixed set of tables and a
 * database name. Because the module sets library = true, an application's Realm configuration has
 * to add it explicitly for these tables to join the schema. A model class left out of the classes
 * list is not part of the module.
 */
package com.dorrelix.device.data;

import com.dorrelix.device.model.DorreLixDeviceCloudInfo;
import com.dorrelix.device.model.DorreLixDeviceConnectionInfo;
import com.dorrelix.device.model.DorreLixDeviceGroupRelation;
import com.dorrelix.device.model.DorreLixDeviceInfo;
import com.dorrelix.device.model.DorreLixDeviceP2PInfo;
import com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo;
import com.dorrelix.device.model.DorreLixDeviceStatusExtInfo;
import com.dorrelix.device.model.DorreLixDeviceStatusInfo;
import com.dorrelix.device.model.DorreLixDeviceTtsInfo;
import com.dorrelix.device.model.DorreLixDeviceWifiInfo;
import com.dorrelix.device.model.EZIoTP2PServerInfo;
import com.dorrelix.device.model.DorreLixProductInfo;
import com.dorrelix.device.model.DorreLixResourceInfo;
import com.dorrelix.device.model.DorreLixVideoQualityInfo;
import com.dorrelix.device.model.MiniProgramConfigDto;

import io.realm.annotations.RealmModule;

/**
 * description: Realm data table module
 */
@RealmModule(
        classes = {DorreLixDeviceCloudInfo.class,
                DorreLixDeviceConnectionInfo.class,
                DorreLixDeviceGroupRelation.class,
                DorreLixDeviceInfo.class,
                DorreLixDeviceP2PInfo.class,
                DorreLixDeviceSecretKeyInfo.class,
                DorreLixDeviceStatusExtInfo.class,
                DorreLixDeviceStatusInfo.class,
                DorreLixDeviceTtsInfo.class,
                DorreLixDeviceWifiInfo.class,
                EZIoTP2PServerInfo.class,
                DorreLixProductInfo.class,
                DorreLixResourceInfo.class,
                DorreLixVideoQualityInfo.class,
                MiniProgramConfigDto.class},
        library = true
)
public class DeviceRealmModule {
    // Public, static and not final, so any code may reassign it; it is set once in the static
    // block when the class is first initialized.
    public static String DeviceRealmName;

    static {
       DeviceRealmName = "dorrelix_device";
    }
}
