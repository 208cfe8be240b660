/*
 * Persisted record of a mini app's package type and md5 value, stored through Realm and passed
 * through Parceler by field. The realmGet$ and realmSet$ methods read and write the two public
 * fields directly.
 */
package com.dorrelix.device.model;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_dorrelix_device_model_MiniProgramConfigDtoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.FIELD)
@RealmClass
public class MiniProgramConfigDto implements RealmModel, com_dorrelix_device_model_MiniProgramConfigDtoRealmProxyInterface {

    /**
     * 小应用启动包类型
     */
    public String type;

    /**
     * 小应用hash值
     */
    public String md5;

    public MiniProgramConfigDto() {
        // When the instance is a RealmObjectProxy, the constructor asks it to set up its object
        // context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$md5() {
        return md5;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$md5(String md5) {
        this.md5 = md5;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
