package com.videogo.model.square;

import com.videogo.model.v3.RealmListParcelConverter;

/**
 * Binds the generic RealmList parcel converter to RecommendVideoInfo; adds no behavior.
 */
public class RecommendVideoInfoRealmListParcelConverter extends RealmListParcelConverter<RecommendVideoInfo> {

}
