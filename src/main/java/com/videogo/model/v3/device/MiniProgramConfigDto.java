/*
 * Realm-stored record of a config type string and its md5 string. The realmGet$ and realmSet$
 * accessors implement the Realm proxy interface, and the Parcelable wrapper and the DAO access the
 * fields only through them.
 */
package com.videogo.model.v3.device;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_MiniProgramConfigDtoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class MiniProgramConfigDto implements RealmModel,
        com_videogo_model_v3_device_MiniProgramConfigDtoRealmProxyInterface {

    //小配置类型
    public String type;

    //配置md5
    public String md5;

    /**
     * Only an instance that is itself a Realm proxy gets its object context injected; a plain new
     * instance skips this step.
     */
    public MiniProgramConfigDto() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$md5() {
        return md5;
    }

    @Override
    public void realmSet$md5(String md5) {
        this.md5 = md5;
    }

}
