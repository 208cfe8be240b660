/*
 * A Realm model for one face image entry: url, avatar, checksum, a crypt code and four floats x,
 * y, width and height. Every public getter and setter forwards to the matching realmGet$ or
 * realmSet$ method, which here simply reads or writes the field. A Realm proxy subclass overrides
 * those methods, so code that always goes through the accessors works on both plain and
 * database-managed instances. The Parceler wrapper and FaceImageInfoDao use the same accessors.
 */
package com.videogo.model.v3.cateye;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_cateye_FaceImageInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * 陌生人脸上报图片
 * @ClassName FaceImageInfo
 */
@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class FaceImageInfo implements RealmModel, com_videogo_model_v3_cateye_FaceImageInfoRealmProxyInterface {

    /**
     * The fields are public so Parceler can reach them, but reading one directly skips any
     * override of realmGet$. On a proxy instance the field and the getter can therefore differ,
     * and the getters are the consistent path.
     */
    public String url;
    public String avatar;
    public String checksum;
    /**
     * Defaults to 0, and the float fields below to 0.0f, when never set.
     */
    public int crypt;
    public float width;
    public float x;
    public float y;
    public float height;

    /**
     * On a Realm proxy subclass the object context is injected as soon as it is constructed; for a
     * plain instance the check is false and the constructor does nothing.
     */
    public FaceImageInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Forwarding to realmGet$ instead of the field means that overriding the accessor changes
     * every read path at once.
     */
    public String getUrl() {
        return realmGet$url();
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public String getChecksum() {
        return realmGet$checksum();
    }

    public int getCrypt() {
        return realmGet$crypt();
    }

    public float getWidth() {
        return realmGet$width();
    }

    public float getX() {
        return realmGet$x();
    }

    public float getY() {
        return realmGet$y();
    }

    public float getHeight() {
        return realmGet$height();
    }

    /**
     * Setters pass values through unchecked, so nulls and any float value are stored as given.
     */
    public void setUrl(String url) {
        realmSet$url(url);
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public void setChecksum(String checksum) {
        realmSet$checksum(checksum);
    }

    public void setCrypt(int crypt) {
        realmSet$crypt(crypt);
    }

    public void setWidth(float width) {
        realmSet$width(width);
    }

    public void setX(float x) {
        realmSet$x(x);
    }

    public void setY(float y) {
        realmSet$y(y);
    }

    public void setHeight(float height) {
        realmSet$height(height);
    }

    /**
     * Plain-object versions of the proxy interface: direct field access with no validation.
     */
    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public String realmGet$checksum() {
        return checksum;
    }

    @Override
    public int realmGet$crypt() {
        return crypt;
    }

    @Override
    public float realmGet$width() {
        return width;
    }

    @Override
    public float realmGet$x() {
        return x;
    }

    @Override
    public float realmGet$y() {
        return y;
    }

    @Override
    public float realmGet$height() {
        return height;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void realmSet$checksum(String checksum) {
        this.checksum = checksum;
    }

    @Override
    public void realmSet$crypt(int crypt) {
        this.crypt = crypt;
    }

    @Override
    public void realmSet$width(float width) {
        this.width = width;
    }

    @Override
    public void realmSet$x(float x) {
        this.x = x;
    }

    @Override
    public void realmSet$y(float y) {
        this.y = y;
    }

    @Override
    public void realmSet$height(float height) {
        this.height = height;
    }
}
