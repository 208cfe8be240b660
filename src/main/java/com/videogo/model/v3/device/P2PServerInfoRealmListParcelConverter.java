package com.videogo.model.v3.device;

import com.videogo.model.v3.RealmListParcelConverter;

/**
 * Binds the generic RealmList parcel converter to P2PServerInfo; adds no behavior.
 */
public class P2PServerInfoRealmListParcelConverter extends RealmListParcelConverter<P2PServerInfo> {

}
