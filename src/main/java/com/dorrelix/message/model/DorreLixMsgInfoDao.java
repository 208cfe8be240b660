/*
 * Connects DorreLixMsgInfo to the RealmDao base with a String id, and describes the model through
 * the ModelHolder returned by newModelHolder. The holder's initializer registers one ModelField
 * per persisted field, 19 in all. That covers every DorreLixMsgInfo field except the Realm-ignored
 * ext. The msgId entry is marked as the key field. The holder's copy method builds a detached
 * DorreLixMsgInfo from any instance, managed or not.
 */
package com.dorrelix.message.model;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * Realm DAO for DorreLixMsgInfo whose String id is msgId.
 */
public class DorreLixMsgInfoDao extends RealmDao<DorreLixMsgInfo, String> {

    /**
     * The class literal must be DorreLixMsgInfo to agree with the type arguments
     * RealmDao<DorreLixMsgInfo, String>.
     */
    public DorreLixMsgInfoDao(DbSession dbSession) {
        super(DorreLixMsgInfo.class, dbSession);
    }

    @Override
    public ModelHolder<DorreLixMsgInfo, String> newModelHolder() {
        // Describes each persisted field by name, with accessors that go through realmGet$ and
        // realmSet$ so they work on both managed and unmanaged instances. Each name must match the
        // DorreLixMsgInfo field it stands for.
        return new ModelHolder<DorreLixMsgInfo, String>() {
            {
                // key is registered by name like every other field, so it can be read and written
                // by name. Its values come from DorreLixMsgInfo.generateKey.
                ModelField<DorreLixMsgInfo, String> keyField = new ModelField<DorreLixMsgInfo, String>("key") {
                    @Override
                    public String getFieldValue(DorreLixMsgInfo dorreLixMsgInfo) {
                        return dorreLixMsgInfo.realmGet$key();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgInfo dorreLixMsgInfo, String value) {
                        dorreLixMsgInfo.realmSet$key(value);
                    }
                };
                // Each entry is stored under the name passed to its ModelField constructor. That
                // string, not the variable name, is what lookups by name use.
                fields.put(keyField.getFieldName(), keyField);
                // msgId is the Realm primary key. Its getter and setter go through realmGet$msgId
                // and realmSet$msgId like the other entries.
                ModelField<DorreLixMsgInfo, String> msgIdField = new ModelField<DorreLixMsgInfo, String>("msgId") {
                    @Override
                    public String getFieldValue(DorreLixMsgInfo dorreLixMsgInfo) {
                        return dorreLixMsgInfo.realmGet$msgId();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgInfo dorreLixMsgInfo, String value) {
                        dorreLixMsgInfo.realmSet$msgId(value);
                    }
                };
                fields.put(msgIdField.getFieldName(), msgIdField);
                // msgId, not key, is the holder's key field, matching the @PrimaryKey on
                // DorreLixMsgInfo.msgId.
                this.keyField = msgIdField;
                // The String entries only pass references along; a null value is stored as null,
                // with no check here.
                ModelField<DorreLixMsgInfo, String> titleField = new ModelField<DorreLixMsgInfo, String>("title") {
                    @Override
                    public String getFieldValue(DorreLixMsgInfo dorreLixMsgInfo) {
                        return dorreLixMsgInfo.realmGet$title();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgInfo dorreLixMsgInfo, String value) {
                        dorreLixMsgInfo.realmSet$title(value);
                    }
                };
                fields.put(titleField.getFieldName(), titleField);
                ModelField<DorreLixMsgInfo, String> fromField = new ModelField<DorreLixMsgInfo, String>("from") {
                    @Override
                    public String getFieldValue(DorreLixMsgInfo dorreLixMsgInfo) {
                        return dorreLixMsgInfo.realmGet$from();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgInfo dorreLixMsgInfo, String value) {
                        dorreLixMsgInfo.realmSet$from(value);
                    }
                };
                fields.put(fromField.getFieldName(), fromField);
                ModelField<DorreLixMsgInfo, String> picField = new ModelField<DorreLixMsgInfo, String>("pic") {
                    @Override
                    public String getFieldValue(DorreLixMsgInfo dorreLixMsgInfo) {
                        return dorreLixMsgInfo.realmGet$pic();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgInfo dorreLixMsgInfo, String value) {
                        dorreLixMsgInfo.realmSet$pic(value);
                    }
                };
                fields.put(picField.getFieldName(), picField);
                // The variable is spelled defaultpicField, but the registered name is defaultPic,
                // which matches the model field.
                ModelField<DorreLixMsgInfo, String> defaultpicField = new ModelField<DorreLixMsgInfo, String>("defaultPic") {
                    @Override
                    public String getFieldValue(DorreLixMsgInfo dorreLixMsgInfo) {
                        return dorreLixMsgInfo.realmGet$defaultPic();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgInfo dorreLixMsgInfo, String value) {
                        dorreLixMsgInfo.realmSet$defaultPic(value);
                    }
                };
                fields.put(defaultpicField.getFieldName(), defaultpicField);
                // Integer entries box on read and unbox on write, so setFieldValue must not get
                // null: unboxing a null Integer throws NullPointerException. The same rule holds
                // for channel, subType and state.
                ModelField<DorreLixMsgInfo, Integer> picCryptField = new ModelField<DorreLixMsgInfo, Integer>("picCrypt") {
                    @Override
                    public Integer getFieldValue(DorreLixMsgInfo dorreLixMsgInfo) {
                        return dorreLixMsgInfo.realmGet$picCrypt();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgInfo dorreLixMsgInfo, Integer value) {
                        dorreLixMsgInfo.realmSet$picCrypt(value);
                    }
                };
                fields.put(picCryptField.getFieldName(), picCryptField);
                // Stores the checksum string as given; nothing here checks it against pic.
                ModelField<DorreLixMsgInfo, String> picChecksumField = new ModelField<DorreLixMsgInfo, String>("picChecksum") {
                    @Override
                    public String getFieldValue(DorreLixMsgInfo dorreLixMsgInfo) {
                        return dorreLixMsgInfo.realmGet$picChecksum();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgInfo dorreLixMsgInfo, String value) {
                        dorreLixMsgInfo.realmSet$picChecksum(value);
                    }
                };
                fields.put(picChecksumField.getFieldName(), picChecksumField);
                // deviceSerial is also the value DorreLixMsgInfo.getSerial returns.
                ModelField<DorreLixMsgInfo, String> deviceSerialField = new ModelField<DorreLixMsgInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(DorreLixMsgInfo dorreLixMsgInfo) {
                        return dorreLixMsgInfo.realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgInfo dorreLixMsgInfo, String value) {
                        dorreLixMsgInfo.realmSet$deviceSerial(value);
                    }
                };
                fields.put(deviceSerialField.getFieldName(), deviceSerialField);
                // channel is an Integer entry; the null rule described at picCrypt applies.
                ModelField<DorreLixMsgInfo, Integer> channelField = new ModelField<DorreLixMsgInfo, Integer>("channel") {
                    @Override
                    public Integer getFieldValue(DorreLixMsgInfo dorreLixMsgInfo) {
                        return dorreLixMsgInfo.realmGet$channel();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgInfo dorreLixMsgInfo, Integer value) {
                        dorreLixMsgInfo.realmSet$channel(value);
                    }
                };
                fields.put(channelField.getFieldName(), channelField);
                // detailLink is stored as raw text. DorreLixMsgInfo.getRNJSONObject parses it as
                // JSON only when it is read.
                ModelField<DorreLixMsgInfo, String> detailLinkField = new ModelField<DorreLixMsgInfo, String>("detailLink") {
                    @Override
                    public String getFieldValue(DorreLixMsgInfo dorreLixMsgInfo) {
                        return dorreLixMsgInfo.realmGet$detailLink();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgInfo dorreLixMsgInfo, String value) {
                        dorreLixMsgInfo.realmSet$detailLink(value);
                    }
                };
                fields.put(detailLinkField.getFieldName(), detailLinkField);
                // linkType is a plain string, with no check on its values here.
                ModelField<DorreLixMsgInfo, String> linkTypeField = new ModelField<DorreLixMsgInfo, String>("linkType") {
                    @Override
                    public String getFieldValue(DorreLixMsgInfo dorreLixMsgInfo) {
                        return dorreLixMsgInfo.realmGet$linkType();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgInfo dorreLixMsgInfo, String value) {
                        dorreLixMsgInfo.realmSet$linkType(value);
                    }
                };
                fields.put(linkTypeField.getFieldName(), linkTypeField);
                // Only the JSON text is registered; ext has no entry. The setter uses
                // realmSet$extStr rather than setExtStr, so writing through this entry leaves any
                // ext parsed earlier in place.
                ModelField<DorreLixMsgInfo, String> extStrField = new ModelField<DorreLixMsgInfo, String>("extStr") {
                    @Override
                    public String getFieldValue(DorreLixMsgInfo dorreLixMsgInfo) {
                        return dorreLixMsgInfo.realmGet$extStr();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgInfo dorreLixMsgInfo, String value) {
                        dorreLixMsgInfo.realmSet$extStr(value);
                    }
                };
                fields.put(extStrField.getFieldName(), extStrField);
                // time is a Long entry: reading boxes the long and writing unboxes it, so a null
                // value throws NullPointerException.
                ModelField<DorreLixMsgInfo, Long> timeField = new ModelField<DorreLixMsgInfo, Long>("time") {
                    @Override
                    public Long getFieldValue(DorreLixMsgInfo dorreLixMsgInfo) {
                        return dorreLixMsgInfo.realmGet$time();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgInfo dorreLixMsgInfo, Long value) {
                        dorreLixMsgInfo.realmSet$time(value);
                    }
                };
                fields.put(timeField.getFieldName(), timeField);
                // timeStr is the text that getAlarmStartTime parses with the pattern yyyy-MM-dd
                // HH:mm:ss.
                ModelField<DorreLixMsgInfo, String> timeStrField = new ModelField<DorreLixMsgInfo, String>("timeStr") {
                    @Override
                    public String getFieldValue(DorreLixMsgInfo dorreLixMsgInfo) {
                        return dorreLixMsgInfo.realmGet$timeStr();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgInfo dorreLixMsgInfo, String value) {
                        dorreLixMsgInfo.realmSet$timeStr(value);
                    }
                };
                fields.put(timeStrField.getFieldName(), timeStrField);
                // subType follows the Integer null rule described at picCrypt.
                ModelField<DorreLixMsgInfo, Integer> subTypeField = new ModelField<DorreLixMsgInfo, Integer>("subType") {
                    @Override
                    public Integer getFieldValue(DorreLixMsgInfo dorreLixMsgInfo) {
                        return dorreLixMsgInfo.realmGet$subType();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgInfo dorreLixMsgInfo, Integer value) {
                        dorreLixMsgInfo.realmSet$subType(value);
                    }
                };
                fields.put(subTypeField.getFieldName(), subTypeField);
                // detail is plain text, held as given.
                ModelField<DorreLixMsgInfo, String> detailField = new ModelField<DorreLixMsgInfo, String>("detail") {
                    @Override
                    public String getFieldValue(DorreLixMsgInfo dorreLixMsgInfo) {
                        return dorreLixMsgInfo.realmGet$detail();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgInfo dorreLixMsgInfo, String value) {
                        dorreLixMsgInfo.realmSet$detail(value);
                    }
                };
                fields.put(detailField.getFieldName(), detailField);
                // state follows the same Integer null rule.
                ModelField<DorreLixMsgInfo, Integer> stateField = new ModelField<DorreLixMsgInfo, Integer>("state") {
                    @Override
                    public Integer getFieldValue(DorreLixMsgInfo dorreLixMsgInfo) {
                        return dorreLixMsgInfo.realmGet$state();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgInfo dorreLixMsgInfo, Integer value) {
                        dorreLixMsgInfo.realmSet$state(value);
                    }
                };
                fields.put(stateField.getFieldName(), stateField);
                // expireTime is kept as a string, and nothing here parses it, so any format is
                // accepted.
                ModelField<DorreLixMsgInfo, String> expireTimeField = new ModelField<DorreLixMsgInfo, String>("expireTime") {
                    @Override
                    public String getFieldValue(DorreLixMsgInfo dorreLixMsgInfo) {
                        return dorreLixMsgInfo.realmGet$expireTime();
                    }

                    @Override
                    public void setFieldValue(DorreLixMsgInfo dorreLixMsgInfo, String value) {
                        dorreLixMsgInfo.realmSet$expireTime(value);
                    }
                };
                // Last of the 19 entries. A new persisted field in DorreLixMsgInfo needs an entry
                // here and a line in copy.
                fields.put(expireTimeField.getFieldName(), expireTimeField);
            }

            // Builds a new plain instance with the no-arg constructor and copies each of the 19
            // persisted values through the realmGet$ accessors. So old may be a Realm proxy while
            // the result is an ordinary object. A null old throws NullPointerException at the
            // first read.
            @Override
            public DorreLixMsgInfo copy(DorreLixMsgInfo old) {
                DorreLixMsgInfo dest = new DorreLixMsgInfo();
                // Strings are copied by reference, which is enough since they are immutable;
                // primitives are copied by value. The steps do not depend on each other, so their
                // order has no effect.
                dest.realmSet$key(old.realmGet$key());
                dest.realmSet$msgId(old.realmGet$msgId());
                dest.realmSet$title(old.realmGet$title());
                dest.realmSet$from(old.realmGet$from());
                dest.realmSet$pic(old.realmGet$pic());
                dest.realmSet$defaultPic(old.realmGet$defaultPic());
                dest.realmSet$picCrypt(old.realmGet$picCrypt());
                dest.realmSet$picChecksum(old.realmGet$picChecksum());
                dest.realmSet$deviceSerial(old.realmGet$deviceSerial());
                dest.realmSet$channel(old.realmGet$channel());
                dest.realmSet$detailLink(old.realmGet$detailLink());
                dest.realmSet$linkType(old.realmGet$linkType());
                // extStr is copied but ext is not, so dest.ext stays null until dest.getExt parses
                // the copied text. realmSet$ is used, so no parse happens during the copy.
                dest.realmSet$extStr(old.realmGet$extStr());
                dest.realmSet$time(old.realmGet$time());
                dest.realmSet$timeStr(old.realmGet$timeStr());
                dest.realmSet$subType(old.realmGet$subType());
                dest.realmSet$detail(old.realmGet$detail());
                dest.realmSet$state(old.realmGet$state());
                dest.realmSet$expireTime(old.realmGet$expireTime());
                // dest shares nothing with old except the immutable strings, so later changes to
                // dest do not reach old.
                return dest;
            }
        };
    }

}
