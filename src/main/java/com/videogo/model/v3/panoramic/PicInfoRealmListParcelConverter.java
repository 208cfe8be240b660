package com.videogo.model.v3.panoramic;

import com.videogo.model.v3.RealmListParcelConverter;

/**
 * Binds the generic RealmList parcel converter to PicInfo; adds no behavior.
 */
public class PicInfoRealmListParcelConverter extends RealmListParcelConverter<PicInfo> {

}
