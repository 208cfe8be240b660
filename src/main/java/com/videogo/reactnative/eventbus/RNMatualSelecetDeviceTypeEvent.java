/*
 * Carries a device type chosen in the React Native layer: serial, default model, category,
 * configuration mode and the device configuration info. configMode is meant to hold one of the
 * three CONFIGMODE_ constants, 1 to 3. The constructor stores whatever it receives without
 * checking.
 */
package com.videogo.reactnative.eventbus;

import com.videogo.model.v3.device.DeviceConfigInfo;

/*RN层选择的设备类型*/
public class RNMatualSelecetDeviceTypeEvent {

    public static final int CONFIGMODE_AP =1;
    public static final int CONFIGMODE_MATUAL =2;
    public static final int CONFIGMODE_HCAP =3; //hik配网

    public String deviceSeril;
    public String defaultModel;
    public String catogry;
    public int configMode;
    public DeviceConfigInfo deviceConfigInfo;

    public RNMatualSelecetDeviceTypeEvent(String deviceSeril, String defaultModel,String catogry, int configMode, DeviceConfigInfo deviceConfigInfo) {
        this.deviceSeril = deviceSeril;
        this.defaultModel = defaultModel;
        this.catogry = catogry;
        this.configMode = configMode;
        this.deviceConfigInfo = deviceConfigInfo;
    }
}
