package com.videogo.model.v3.device;

import com.videogo.model.v3.RealmListParcelConverter;

/**
 * Binds the generic RealmList parcel converter to VideoQualityInfo; adds no behavior.
 */
public class VideoQualityInfoRealmListParcelConverter extends RealmListParcelConverter<VideoQualityInfo> {

}
