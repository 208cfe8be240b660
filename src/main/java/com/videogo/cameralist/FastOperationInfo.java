/*
 * Pairs a quick-operation type code with the device it applies to. Both fields are public and
 * mutable, with plain getters and setters. The meaning of the type values is left to callers.
 */
package com.videogo.cameralist;

import com.videogo.device.DeviceInfoEx;

/**
 * <p>
 * Description：快捷操作信息类
 * </p>
 */
public class FastOperationInfo {
    /**
     * 当前可操作的类型
     */
    public int typeOperation = 0;

    /**
     * 当前操作的设备
     */
    public DeviceInfoEx deviceInfo;

    /**
     * Stores the device reference as given, without copying it.
     */
    public FastOperationInfo(int typeOperation, DeviceInfoEx deviceInfo) {
        this.typeOperation = typeOperation;
        this.deviceInfo = deviceInfo;
    }

    public DeviceInfoEx getDeviceInfo() {
        return deviceInfo;
    }

    public int getTypeOperation() {
        return typeOperation;
    }

    public void setDeviceInfo(DeviceInfoEx deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setTypeOperation(int typeOperation) {
        this.typeOperation = typeOperation;
    }
}
