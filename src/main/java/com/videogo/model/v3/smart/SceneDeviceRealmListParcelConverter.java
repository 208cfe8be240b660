package com.videogo.model.v3.smart;

import com.videogo.model.v3.RealmListParcelConverter;

/**
 * Binds the generic RealmList parcel converter to SceneDevice; adds no behavior.
 */
public class SceneDeviceRealmListParcelConverter extends RealmListParcelConverter<SceneDevice> {

}
