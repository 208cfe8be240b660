package com.dorrelix.device.http.bean.adapter;

import com.dorrelix.common.http.bean.adapter.RealmListParcelConverter;
import com.dorrelix.device.model.DorreLixVideoQualityInfo;

/**
 * Binds the generic RealmList parcel converter to DorreLixVideoQualityInfo; adds no behavior.
 */
public class VideoQualityInfoRealmListParcelConverter extends RealmListParcelConverter<DorreLixVideoQualityInfo> {

}
