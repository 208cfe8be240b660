/*
 * Supplies the data-access object for MsgSubTypeInfo records, keyed by an Integer. newModelHolder
 * builds a holder whose field map has four named accessors: subType, subName, showType and type.
 * Each accessor reads and writes through the model's realmGet$/realmSet$ pair, and subType is the
 * key field. The holder also provides copy, which turns one record into a new instance with the
 * same four values.
 */
package com.videogo.model.v3.message;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class MsgSubTypeInfoDao extends RealmDao<MsgSubTypeInfo, Integer> {

    /**
     * Binds the DAO to MsgSubTypeInfo as the model class and to the given session; the Integer
     * type argument matches the type of the subType key field registered below.
     */
    public MsgSubTypeInfoDao(DbSession dbSession) {
        super(MsgSubTypeInfo.class, dbSession);
    }

    @Override
    public ModelHolder<MsgSubTypeInfo, Integer> newModelHolder() {
        // Double-brace initialization: the instance initializer of this anonymous ModelHolder
        // subclass fills the inherited fields map and keyField as soon as the holder is created.
        return new ModelHolder<MsgSubTypeInfo, Integer>() {{
            ModelField<MsgSubTypeInfo, Integer> subType = new ModelField<MsgSubTypeInfo, Integer>("subType") {
                @Override
                public Integer getFieldValue(MsgSubTypeInfo msgSubTypeInfo) {
                    return msgSubTypeInfo.realmGet$subType();
                }

                @Override
                public void setFieldValue(MsgSubTypeInfo msgSubTypeInfo, Integer integer) {
                    msgSubTypeInfo.realmSet$subType(integer);
                }
            };
            // Each accessor is stored under the same name passed to its constructor, so a lookup
            // by "subType" finds it; keyField marks subType as the key.
            fields.put(subType.getFieldName(), subType);
            keyField = subType;
            ModelField<MsgSubTypeInfo, String> subName = new ModelField<MsgSubTypeInfo, String>("subName") {
                @Override
                public String getFieldValue(MsgSubTypeInfo msgSubTypeInfo) {
                    return msgSubTypeInfo.realmGet$subName();
                }

                @Override
                public void setFieldValue(MsgSubTypeInfo msgSubTypeInfo, String value) {
                    msgSubTypeInfo.realmSet$subName(value);
                }
            };
            fields.put(subName.getFieldName(), subName);

            ModelField<MsgSubTypeInfo, Integer> showType = new ModelField<MsgSubTypeInfo, Integer>("showType") {
                @Override
                public Integer getFieldValue(MsgSubTypeInfo msgSubTypeInfo) {
                    return msgSubTypeInfo.realmGet$showType();
                }

                @Override
                public void setFieldValue(MsgSubTypeInfo msgSubTypeInfo, Integer integer) {
                    msgSubTypeInfo.realmSet$showType(integer);
                }
            };
            fields.put(showType.getFieldName(), showType);
            ModelField<MsgSubTypeInfo, Integer> type = new ModelField<MsgSubTypeInfo, Integer>("type") {
                @Override
                public Integer getFieldValue(MsgSubTypeInfo msgSubTypeInfo) {
                    return msgSubTypeInfo.realmGet$type();
                }

                @Override
                public void setFieldValue(MsgSubTypeInfo msgSubTypeInfo, Integer integer) {
                    msgSubTypeInfo.realmSet$type(integer);
                }
            };
            fields.put(type.getFieldName(), type);
        }

            // Copies the four mapped fields one by one into a fresh MsgSubTypeInfo; a field added
            // to the map above also has to be added here, or copies will drop it.
            @Override
            public MsgSubTypeInfo copy(MsgSubTypeInfo msgSubTypeInfo) {
                MsgSubTypeInfo msgTypeInfo = new MsgSubTypeInfo();
                msgTypeInfo.realmSet$subType(msgSubTypeInfo.realmGet$subType());
                msgTypeInfo.realmSet$subName(msgSubTypeInfo.realmGet$subName());
                msgTypeInfo.realmSet$showType(msgSubTypeInfo.realmGet$showType());
                msgTypeInfo.realmSet$type(msgSubTypeInfo.realmGet$type());

                return msgTypeInfo;
            }
        };
    }
}
