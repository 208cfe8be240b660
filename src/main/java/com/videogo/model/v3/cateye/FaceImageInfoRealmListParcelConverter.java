package com.videogo.model.v3.cateye;

import com.videogo.model.v3.RealmListParcelConverter;

/**
 * Binds the generic RealmList parcel converter to FaceImageInfo; adds no behavior.
 */
public class FaceImageInfoRealmListParcelConverter extends RealmListParcelConverter<FaceImageInfo> {

}
