/*
 * Holds one user's cloud storage quota: user id, user name, expiry time, total space and used
 * space. The public getters and setters route every access through realmGet$ and realmSet$
 * methods, which a Realm proxy subclass can override to reach stored data, while a plain instance
 * simply reads and writes its own fields. Parceler serializes it as a bean through those public
 * accessors, and getSpaceFullState derives a flag from the two sizes.
 */
package com.videogo.model.v3.cloudspace;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_cloudspace_CloudSpaceInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class CloudSpaceInfo implements RealmModel, com_videogo_model_v3_cloudspace_CloudSpaceInfoRealmProxyInterface {
    /**
     * The Realm primary key, so objects sharing a userId map to the same stored row.
     */
    @PrimaryKey
    public String userId;
    public String userName;
    public long expiredTime;
    public long spaceTotalSize;
    public long usedSize;

    public CloudSpaceInfo() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getExpiredTime() {
        // The read goes through realmGet$ rather than the field, so on a proxy the overriding
        // accessor, not this class's field, supplies the value. Every getter and setter below
        // follows the same pattern.
        return realmGet$expiredTime();
    }

    public long getSpaceTotalSize() {
        return realmGet$spaceTotalSize();
    }

    public long getUsedSize() {
        return realmGet$usedSize();
    }

    /**
     * 1 when a bought space (total above 0) is used up, else 0.
     */
    public int getSpaceFullState() {
        // Example: total 100 and used 100 give 1; total 100 and used 40 give 0. Total 0 with used
        // 50 also gives 0, because a zero or negative total is never counted as full.
        return getSpaceTotalSize() > 0 && getUsedSize() >= getSpaceTotalSize() ? 1 : 0;
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public void setExpiredTime(long expiredTime) {
        realmSet$expiredTime(expiredTime);
    }

    public void setSpaceTotalSize(long spaceTotalSize) {
        realmSet$spaceTotalSize(spaceTotalSize);
    }

    public void setUsedSize(long usedSize) {
        realmSet$usedSize(usedSize);
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    @Override
    public long realmGet$expiredTime() {
        return expiredTime;
    }

    @Override
    public long realmGet$spaceTotalSize() {
        return spaceTotalSize;
    }

    @Override
    public long realmGet$usedSize() {
        return usedSize;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public void realmSet$expiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    @Override
    public void realmSet$spaceTotalSize(long spaceTotalSize) {
        this.spaceTotalSize = spaceTotalSize;
    }

    @Override
    public void realmSet$usedSize(long usedSize) {
        this.usedSize = usedSize;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }
}
