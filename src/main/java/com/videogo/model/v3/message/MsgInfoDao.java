/*
 * Supplies the database access object for MsgInfo records, whose key is a String. newModelHolder
 * returns a holder whose instance initializer registers one ModelField per persisted property in
 * the inherited fields map. Each of those fields reads and writes the entity through its realmGet$
 * and realmSet$ accessors, and the key property is also stored as the holder's keyField. The
 * holder's copy method rebuilds a separate MsgInfo over the same twenty properties, in the same
 * order. Adding, renaming or removing a MsgInfo property therefore means editing both the
 * registration block and copy.
 */
package com.videogo.model.v3.message;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The second type argument fixes the Java type of the key, so it must agree with the type argument
 * of the ModelField assigned to keyField below, which is also String.
 */
public class MsgInfoDao extends RealmDao<MsgInfo,String> {


    /**
     * Hands the entity class and the session to the RealmDao constructor; nothing else in this
     * class touches the session directly.
     */
    public MsgInfoDao(DbSession dbSession) {
        super(MsgInfo.class, dbSession);
    }


    /**
     * Builds a new anonymous holder on every call. Its fields map and keyField are filled by the
     * instance initializer during construction, so the returned holder is already complete.
     */
    @Override
    public ModelHolder<MsgInfo, String> newModelHolder(){
        // The inner brace block is an instance initializer of the anonymous subclass and runs
        // after the ModelHolder constructor. The inherited fields map must already exist by then,
        // or the put calls below would fail.
        return new ModelHolder<MsgInfo, String>() {
            {
                //key
                ModelField<MsgInfo, String> keyField = new ModelField<MsgInfo, String>("key") {
                    @Override
                    public String getFieldValue(MsgInfo entity) {
                        // Uses the realmGet$/realmSet$ pair rather than a getter, which is the
                        // same pair copy uses, so the registry and copy see identical values.
                        return entity.realmGet$key();
                    }

                    @Override
                    public void setFieldValue(MsgInfo entity, String value) {
                        entity.realmSet$key(value);
                    }
                };
                // The key property goes into the map like every other property. Storing it in
                // keyField is what tells the holder which property identifies a record. msgId is
                // registered as an ordinary field, not as the key.
                fields.put(keyField.getFieldName(),keyField);
                this.keyField = keyField;

                //msgId
                ModelField<MsgInfo, String> msgIdField = new ModelField<MsgInfo, String>("msgId") {
                    @Override
                    public String getFieldValue(MsgInfo entity) {
                        return entity.realmGet$msgId();
                    }

                    @Override
                    public void setFieldValue(MsgInfo entity, String value) {
                        entity.realmSet$msgId(value);
                    }
                };
                fields.put(msgIdField.getFieldName(),msgIdField);

                //title
                ModelField<MsgInfo, String> titleField = new ModelField<MsgInfo, String>("title") {
                    @Override
                    public String getFieldValue(MsgInfo entity) {
                        return entity.realmGet$title();
                    }

                    @Override
                    public void setFieldValue(MsgInfo entity, String value) {
                        entity.realmSet$title(value);
                    }
                };
                fields.put(titleField.getFieldName(),titleField);

                //from
                ModelField<MsgInfo, String> fromField = new ModelField<MsgInfo, String>("from") {
                    @Override
                    public String getFieldValue(MsgInfo entity) {
                        return entity.realmGet$from();
                    }

                    @Override
                    public void setFieldValue(MsgInfo entity, String value) {
                        entity.realmSet$from(value);
                    }
                };
                fields.put(fromField.getFieldName(),fromField);

                //pic
                ModelField<MsgInfo, String> picField = new ModelField<MsgInfo, String>("pic") {
                    @Override
                    public String getFieldValue(MsgInfo entity) {
                        return entity.realmGet$pic();
                    }

                    @Override
                    public void setFieldValue(MsgInfo entity, String value) {
                        entity.realmSet$pic(value);
                    }
                };
                fields.put(picField.getFieldName(),picField);

                //defaultPic
                ModelField<MsgInfo, String> defaultPicField = new ModelField<MsgInfo, String>("defaultPic") {
                    @Override
                    public String getFieldValue(MsgInfo entity) {
                        return entity.realmGet$defaultPic();
                    }

                    @Override
                    public void setFieldValue(MsgInfo entity, String value) {
                        entity.realmSet$defaultPic(value);
                    }
                };
                fields.put(defaultPicField.getFieldName(),defaultPicField);

                //tag1
                ModelField<MsgInfo, String> tag1Field = new ModelField<MsgInfo, String>("tag1") {
                    @Override
                    public String getFieldValue(MsgInfo entity) {
                        return entity.realmGet$tag1();
                    }

                    @Override
                    public void setFieldValue(MsgInfo entity, String value) {
                        entity.realmSet$tag1(value);
                    }
                };
                fields.put(tag1Field.getFieldName(), tag1Field);

                //tag2
                ModelField<MsgInfo, String> tag2Field = new ModelField<MsgInfo, String>("tag2") {
                    @Override
                    public String getFieldValue(MsgInfo entity) {
                        return entity.realmGet$tag2();
                    }

                    @Override
                    public void setFieldValue(MsgInfo entity, String value) {
                        entity.realmSet$tag2(value);
                    }
                };
                fields.put(tag2Field.getFieldName(), tag2Field);

                //picCrypt
                ModelField<MsgInfo, Integer> msgCryField = new ModelField<MsgInfo, Integer>("picCrypt") {
                    @Override
                    public Integer getFieldValue(MsgInfo entity) {
                        return entity.realmGet$picCrypt();
                    }

                    @Override
                    public void setFieldValue(MsgInfo entity, Integer value) {
                        entity.realmSet$picCrypt(value);
                    }
                };
                fields.put(msgCryField.getFieldName(), msgCryField);

                //picChecksum
                ModelField<MsgInfo, String> picChecksumField = new ModelField<MsgInfo, String>("picChecksum") {
                    @Override
                    public String getFieldValue(MsgInfo entity) {
                        return entity.realmGet$picChecksum();
                    }

                    @Override
                    public void setFieldValue(MsgInfo entity, String value) {
                        entity.realmSet$picChecksum(value);
                    }
                };
                fields.put(picChecksumField.getFieldName(), picChecksumField);

                //deviceSerial
                ModelField<MsgInfo, String> deviceSerialField = new ModelField<MsgInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(MsgInfo entity) {
                        return entity.realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(MsgInfo entity, String value) {
                        entity.realmSet$deviceSerial(value);
                    }
                };
                fields.put(deviceSerialField.getFieldName(), deviceSerialField);

                //channel
                ModelField<MsgInfo, Integer> channelField = new ModelField<MsgInfo, Integer>("channel") {
                    @Override
                    public Integer getFieldValue(MsgInfo entity) {
                        return entity.realmGet$channel();
                    }

                    @Override
                    public void setFieldValue(MsgInfo entity, Integer value) {
                        entity.realmSet$channel(value);
                    }
                };
                fields.put(channelField.getFieldName(), channelField);

                //detailLink
                ModelField<MsgInfo, String> detailLinkField = new ModelField<MsgInfo, String>("detailLink") {
                    @Override
                    public String getFieldValue(MsgInfo entity) {
                        return entity.realmGet$detailLink();
                    }

                    @Override
                    public void setFieldValue(MsgInfo entity, String value) {
                        entity.realmSet$detailLink(value);
                    }
                };
                fields.put(detailLinkField.getFieldName(), detailLinkField);

                //linkType
                ModelField<MsgInfo, String> linkTypeField = new ModelField<MsgInfo, String>("linkType") {
                    @Override
                    public String getFieldValue(MsgInfo entity) {
                        return entity.realmGet$linkType();
                    }

                    @Override
                    public void setFieldValue(MsgInfo entity, String value) {
                        entity.realmSet$linkType(value);
                    }
                };
                fields.put(linkTypeField.getFieldName(), linkTypeField);

                //extStr
                ModelField<MsgInfo, String> extStrField = new ModelField<MsgInfo, String>("extStr") {
                    @Override
                    public String getFieldValue(MsgInfo entity) {
                        return entity.realmGet$extStr();
                    }

                    @Override
                    public void setFieldValue(MsgInfo entity, String value) {
                        entity.realmSet$extStr(value);
                    }
                };
                fields.put(extStrField.getFieldName(), extStrField);

                //time
                ModelField<MsgInfo, Long> timeField = new ModelField<MsgInfo, Long>("time") {
                    @Override
                    public Long getFieldValue(MsgInfo entity) {
                        return entity.realmGet$time();
                    }

                    @Override
                    public void setFieldValue(MsgInfo entity, Long value) {
                        entity.realmSet$time(value);
                    }
                };
                fields.put(timeField.getFieldName(), timeField);

                //timeStr
                ModelField<MsgInfo, String> timeStrField = new ModelField<MsgInfo, String>("timeStr") {
                    @Override
                    public String getFieldValue(MsgInfo entity) {
                        return entity.realmGet$timeStr();
                    }

                    @Override
                    public void setFieldValue(MsgInfo entity, String value) {
                        entity.realmSet$timeStr(value);
                    }
                };
                fields.put(timeStrField.getFieldName(), timeStrField);

                //subType
                ModelField<MsgInfo, Integer> subTypeField = new ModelField<MsgInfo, Integer>("subType") {
                    @Override
                    public Integer getFieldValue(MsgInfo entity) {
                        return entity.realmGet$subType();
                    }

                    @Override
                    public void setFieldValue(MsgInfo entity, Integer value) {
                        entity.realmSet$subType(value);
                    }
                };
                fields.put(subTypeField.getFieldName(), subTypeField);

                //detail
                ModelField<MsgInfo, String> detailField = new ModelField<MsgInfo, String>("detail") {
                    @Override
                    public String getFieldValue(MsgInfo entity) {
                        return entity.realmGet$detail();
                    }

                    @Override
                    public void setFieldValue(MsgInfo entity, String value) {
                        entity.realmSet$detail(value);
                    }
                };
                fields.put(detailField.getFieldName(), detailField);

                //state
                ModelField<MsgInfo, Integer> stateField = new ModelField<MsgInfo, Integer>("state") {
                    @Override
                    public Integer getFieldValue(MsgInfo entity) {
                        return entity.realmGet$state();
                    }

                    @Override
                    public void setFieldValue(MsgInfo entity, Integer value) {
                        entity.realmSet$state(value);
                    }
                };
                // After this put the map holds the twentieth and last entry, matching the twenty
                // properties copy transfers; a property added only to copy or only here would be
                // handled by one path and not the other.
                fields.put(stateField.getFieldName(), stateField);
            }

            // Creates a new MsgInfo with the no-argument constructor and copies each registered
            // property across, in registration order. Because new creates exactly MsgInfo, the
            // result is never a subclass instance, even if the source is one. String values are
            // shared by reference, which is harmless because String is immutable. A null entity
            // throws NullPointerException at the first getter call.
            @Override
            public MsgInfo copy(MsgInfo entity) {
                MsgInfo newEntity = new MsgInfo();
                // The key is copied too, so the copy carries the same identity as its source.
                newEntity.realmSet$key(entity.realmGet$key());
                newEntity.realmSet$msgId(entity.realmGet$msgId());
                newEntity.realmSet$title(entity.realmGet$title());
                newEntity.realmSet$from(entity.realmGet$from());
                newEntity.realmSet$pic(entity.realmGet$pic());
                newEntity.realmSet$defaultPic(entity.realmGet$defaultPic());
                newEntity.realmSet$tag1(entity.realmGet$tag1());
                newEntity.realmSet$tag2(entity.realmGet$tag2());
                newEntity.realmSet$picCrypt(entity.realmGet$picCrypt());
                newEntity.realmSet$picChecksum(entity.realmGet$picChecksum());
                newEntity.realmSet$deviceSerial(entity.realmGet$deviceSerial());
                newEntity.realmSet$channel(entity.realmGet$channel());
                newEntity.realmSet$detailLink(entity.realmGet$detailLink());
                newEntity.realmSet$linkType(entity.realmGet$linkType());
                newEntity.realmSet$extStr(entity.realmGet$extStr());
                newEntity.realmSet$time(entity.realmGet$time());
                newEntity.realmSet$timeStr(entity.realmGet$timeStr());
                newEntity.realmSet$subType(entity.realmGet$subType());
                newEntity.realmSet$detail(entity.realmGet$detail());
                newEntity.realmSet$state(entity.realmGet$state());
                return newEntity;
            }
        };
    }

}
