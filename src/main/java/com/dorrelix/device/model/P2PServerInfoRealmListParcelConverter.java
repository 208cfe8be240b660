package com.dorrelix.device.model;

import com.dorrelix.common.http.bean.adapter.RealmListParcelConverter;

/**
 * Binds the generic RealmList parcel converter to EZIoTP2PServerInfo; adds no behavior.
 */
public class P2PServerInfoRealmListParcelConverter extends RealmListParcelConverter<EZIoTP2PServerInfo> {

}
