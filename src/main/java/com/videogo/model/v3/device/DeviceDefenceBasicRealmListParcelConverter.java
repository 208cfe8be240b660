package com.videogo.model.v3.device;

import com.videogo.model.v3.RealmListParcelConverter;

/**
 * Binds the generic RealmList parcel converter to DeviceDefenceBasic; adds no behavior.
 */
public class DeviceDefenceBasicRealmListParcelConverter extends RealmListParcelConverter<DeviceDefenceBasic> {

}
