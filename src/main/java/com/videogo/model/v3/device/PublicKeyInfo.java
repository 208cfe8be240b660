/*
 * Realm and Parcel model holding a key string and its version number, with a helper that returns
 * the key decoded from Base64 into bytes.
 */
package com.videogo.model.v3.device;

import com.videogo.util.Base64;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
@RealmClass
public class PublicKeyInfo implements RealmModel {

    public int version;
    public String key;

    /**
     * Decodes the stored string on every call; nothing decoded is cached.
     */
    public byte[] getDecodeKey(){
        return Base64.decode(key);
    }

    public String getKey() {
        return key;
    }

    public int getVersion() {
        return version;
    }

    public void setKey(String key) {
        Base64.decode(key);
        this.key = key;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
