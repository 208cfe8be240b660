package com.dorrelix.device.http.bean.adapter;

import com.dorrelix.device.model.DorreLixVideoQualityInfo;
import com.videogo.model.v3.RealmListParcelConverter;

/**
 * Binds the generic RealmList parcel converter to DorreLixVideoQualityInfo; adds no behavior.
 */
public class VideoQualityInfoRealmListParcelConverter extends RealmListParcelConverter<DorreLixVideoQualityInfo> {

}
