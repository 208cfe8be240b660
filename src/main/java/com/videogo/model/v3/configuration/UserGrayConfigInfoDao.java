/*
 * Data-access object for UserGrayConfigInfo keyed by Integer. newModelHolder returns a holder that
 * registers the key and limit columns by name, marks key as keyField, and copies a row into a new
 * instance.
 */
package com.videogo.model.v3.configuration;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class UserGrayConfigInfoDao extends RealmDao<UserGrayConfigInfo, Integer> {
    public UserGrayConfigInfoDao(DbSession session) {
        super(UserGrayConfigInfo.class, session);
    }

    @Override
    public ModelHolder<UserGrayConfigInfo, Integer> newModelHolder()
    {
        ModelHolder holder = new ModelHolder<UserGrayConfigInfo, Integer>() {
            {
                ModelField keyModelField = new ModelField<UserGrayConfigInfo, Integer>("key") {
                    public Integer getFieldValue(UserGrayConfigInfo info) {
                        return info.realmGet$key();
                    }

                    // realmSet$key takes an int, so a null Integer here throws
                    // NullPointerException on unboxing. The same holds for the limit setter below.
                    public void setFieldValue(UserGrayConfigInfo info, Integer value) {
                        info.realmSet$key(value);
                    }
                };
                fields.put(keyModelField.getFieldName(), keyModelField);
                // key is the only column stored as keyField, which matches the DAO's Integer key
                // type.
                this.keyField = keyModelField;
                ModelField limitModelField = new ModelField<UserGrayConfigInfo, Integer>("limit") {
                    public Integer getFieldValue(UserGrayConfigInfo info) {
                        return info.realmGet$limit();
                    }

                    public void setFieldValue(UserGrayConfigInfo info, Integer value) {
                        info.realmSet$limit(value);
                    }
                };
                this.fields.put(limitModelField.getFieldName(), limitModelField);
            }

            @Override
            public UserGrayConfigInfo copy(UserGrayConfigInfo info)
            {
                // The copy comes from the public constructor, which first sets limit to 0, and
                // both values are then overwritten from info. A null info fails on the first
                // getter call.
                UserGrayConfigInfo infoCopy = new UserGrayConfigInfo();
                infoCopy.realmSet$key(info.realmGet$key());
                infoCopy.realmSet$limit(info.realmGet$limit());
                return infoCopy;
            }
        };
        return holder;
    }
}
