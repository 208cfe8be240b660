package com.videogo.model.v3.device;

import com.videogo.model.v3.RealmListParcelConverter;

/**
 * Binds the generic RealmList parcel converter to ChannelStatus; adds no behavior.
 */
public class ChannelStatusRealmListParcelConverter extends RealmListParcelConverter<ChannelStatus> {

}
