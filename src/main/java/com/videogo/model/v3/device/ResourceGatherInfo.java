/*
 * Realm and Parcel model that records, for each resource id, a gather flag. resourceId is the
 * Realm primary key, so each id can occur in only one stored row.
 */
package com.videogo.model.v3.device;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
@RealmClass
public class ResourceGatherInfo implements RealmModel {

    @PrimaryKey
    public String resourceId;
    public boolean isGather;

    public String getResourceId() {
        return resourceId;
    }

    /**
     * The DAO registers this flag under the name isGather, using this getter and setGather below.
     */
    public boolean isGather() {
        return isGather;
    }

    public void setGather(boolean gather) {
        isGather = gather;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
