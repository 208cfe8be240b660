/*
 * Maps MsgTypeInfo records to a data access object keyed by the Integer `type` value.
 * `newModelHolder` builds a holder whose initializer block registers one named accessor per stored
 * value in the inherited `fields` map and marks `type` as the key. Each accessor reads and writes
 * through the model's realmGet$/realmSet$ pair of the same name, so callers can reach any value by
 * its string name. `copy` moves the same sixteen values onto a new instance. The accessor list and
 * `copy` must name the same values for a record to survive both paths intact.
 */
package com.videogo.model.v3.message;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The second type argument is the key type, and it has to match the type of the accessor chosen as
 * `keyField` below, which is the Integer `type` accessor.
 */
public class MsgTypeInfoDao extends RealmDao<MsgTypeInfo, Integer> {

    /**
     * Only forwards the model class and the session to the superclass; this class keeps no state
     * of its own.
     */
    public MsgTypeInfoDao(DbSession dbSession) {
        super(MsgTypeInfo.class, dbSession);
    }

    @Override
    public ModelHolder<MsgTypeInfo, Integer> newModelHolder() {
        return new ModelHolder<MsgTypeInfo, Integer>() {
            {
                // The accessor for the key value: the getter returns the model's `type` and the
                // setter stores the given Integer back on the model unchanged.
                ModelField<MsgTypeInfo, Integer> type = new ModelField<MsgTypeInfo, Integer>("type") {
                    @Override
                    public Integer getFieldValue(MsgTypeInfo model) {
                        return model.realmGet$type();
                    }

                    @Override
                    public void setFieldValue(MsgTypeInfo model, Integer value) {
                        model.realmSet$type(value);
                    }
                };
                // The map is keyed by getFieldName, which here is the string passed to the
                // constructor. A lookup by "type" therefore finds this accessor. If two accessors
                // shared a name, the later put would replace the earlier one.
                fields.put(type.getFieldName(), type);
                // Makes `type` the key accessor, which keeps the holder consistent with the
                // Integer key parameter of the DAO. Only one accessor is assigned here.
                keyField = type;

                // Every accessor from here on follows the same shape: the string name, a getter
                // calling realmGet$<name> and a setter calling realmSet$<name>. A new stored value
                // needs its own block like this and a matching line in `copy`.
                ModelField<MsgTypeInfo, String> name = new ModelField<MsgTypeInfo, String>("name") {
                    @Override
                    public String getFieldValue(MsgTypeInfo model) {
                        return model.realmGet$name();
                    }

                    @Override
                    public void setFieldValue(MsgTypeInfo model, String value) {
                        model.realmSet$name(value);
                    }
                };
                fields.put(name.getFieldName(), name);

                ModelField<MsgTypeInfo, String> pic2x = new ModelField<MsgTypeInfo, String>("pic2x") {
                    @Override
                    public String getFieldValue(MsgTypeInfo model) {
                        return model.realmGet$pic2x();
                    }

                    @Override
                    public void setFieldValue(MsgTypeInfo model, String value) {
                        model.realmSet$pic2x(value);
                    }
                };
                fields.put(pic2x.getFieldName(), pic2x);

                ModelField<MsgTypeInfo, String> pic3x = new ModelField<MsgTypeInfo, String>("pic3x") {
                    @Override
                    public String getFieldValue(MsgTypeInfo model) {
                        return model.realmGet$pic3x();
                    }

                    @Override
                    public void setFieldValue(MsgTypeInfo model, String value) {
                        model.realmSet$pic3x(value);
                    }
                };
                fields.put(pic3x.getFieldName(), pic3x);

                ModelField<MsgTypeInfo, String> listUrl = new ModelField<MsgTypeInfo, String>("listUrl") {
                    @Override
                    public String getFieldValue(MsgTypeInfo model) {
                        return model.realmGet$listUrl();
                    }

                    @Override
                    public void setFieldValue(MsgTypeInfo model, String value) {
                        model.realmSet$listUrl(value);
                    }
                };
                fields.put(listUrl.getFieldName(), listUrl);

                ModelField<MsgTypeInfo, String> postUrl = new ModelField<MsgTypeInfo, String>("postUrl") {
                    @Override
                    public String getFieldValue(MsgTypeInfo model) {
                        return model.realmGet$postUrl();
                    }

                    @Override
                    public void setFieldValue(MsgTypeInfo model, String value) {
                        model.realmSet$postUrl(value);
                    }
                };
                fields.put(postUrl.getFieldName(), postUrl);

                ModelField<MsgTypeInfo, String> describeUrl = new ModelField<MsgTypeInfo, String>("describeUrl") {
                    @Override
                    public String getFieldValue(MsgTypeInfo model) {
                        return model.realmGet$describeUrl();
                    }

                    @Override
                    public void setFieldValue(MsgTypeInfo model, String value) {
                        model.realmSet$describeUrl(value);
                    }
                };
                fields.put(describeUrl.getFieldName(), describeUrl);

                // Boolean-valued entries use the boxed type, so a value fetched through the
                // generic `fields` map has to be handled as a Boolean object rather than a
                // primitive.
                ModelField<MsgTypeInfo, Boolean> noMessageAbility = new ModelField<MsgTypeInfo, Boolean>("noMessageAbility") {
                    @Override
                    public Boolean getFieldValue(MsgTypeInfo model) {
                        return model.realmGet$noMessageAbility();
                    }

                    @Override
                    public void setFieldValue(MsgTypeInfo model, Boolean value) {
                        model.realmSet$noMessageAbility(value);
                    }
                };
                fields.put(noMessageAbility.getFieldName(), noMessageAbility);

                ModelField<MsgTypeInfo, Boolean> selected = new ModelField<MsgTypeInfo, Boolean>("selected") {
                    @Override
                    public Boolean getFieldValue(MsgTypeInfo model) {
                        return model.realmGet$selected();
                    }

                    @Override
                    public void setFieldValue(MsgTypeInfo model, Boolean value) {
                        model.realmSet$selected(value);
                    }
                };
                fields.put(selected.getFieldName(), selected);

                // `index`, `unread`, `time`, `listTime` and `selectListTime` are numeric entries.
                // The accessor's type parameter fixes which boxed type a caller gets back: Integer
                // for the first two and Long for the last three.
                ModelField<MsgTypeInfo, Integer> index = new ModelField<MsgTypeInfo, Integer>("index") {
                    @Override
                    public Integer getFieldValue(MsgTypeInfo model) {
                        return model.realmGet$index();
                    }

                    @Override
                    public void setFieldValue(MsgTypeInfo model, Integer value) {
                        model.realmSet$index(value);
                    }
                };
                fields.put(index.getFieldName(), index);

                ModelField<MsgTypeInfo, Integer> unread = new ModelField<MsgTypeInfo, Integer>("unread") {
                    @Override
                    public Integer getFieldValue(MsgTypeInfo model) {
                        return model.realmGet$unread();
                    }

                    @Override
                    public void setFieldValue(MsgTypeInfo model, Integer value) {
                        model.realmSet$unread(value);
                    }
                };
                fields.put(unread.getFieldName(), unread);

                ModelField<MsgTypeInfo, Long> time = new ModelField<MsgTypeInfo, Long>("time") {
                    @Override
                    public Long getFieldValue(MsgTypeInfo model) {
                        return model.realmGet$time();
                    }

                    @Override
                    public void setFieldValue(MsgTypeInfo model, Long value) {
                        model.realmSet$time(value);
                    }
                };
                fields.put(time.getFieldName(), time);

                ModelField<MsgTypeInfo, String> summaryUrl = new ModelField<MsgTypeInfo, String>("summaryUrl") {
                    @Override
                    public String getFieldValue(MsgTypeInfo model) {
                        return model.realmGet$summaryUrl();
                    }

                    @Override
                    public void setFieldValue(MsgTypeInfo model, String value) {
                        model.realmSet$summaryUrl(value);
                    }
                };
                fields.put(summaryUrl.getFieldName(), summaryUrl);

                ModelField<MsgTypeInfo, String> newestMsgStr = new ModelField<MsgTypeInfo, String>("newestMsgStr") {
                    @Override
                    public String getFieldValue(MsgTypeInfo model) {
                        return model.realmGet$newestMsgStr();
                    }

                    @Override
                    public void setFieldValue(MsgTypeInfo model, String value) {
                        model.realmSet$newestMsgStr(value);
                    }
                };
                fields.put(newestMsgStr.getFieldName(), newestMsgStr);

                ModelField<MsgTypeInfo, Long> listTime = new ModelField<MsgTypeInfo, Long>("listTime") {
                    @Override
                    public Long getFieldValue(MsgTypeInfo model) {
                        return model.realmGet$listTime();
                    }

                    @Override
                    public void setFieldValue(MsgTypeInfo model, Long value) {
                        model.realmSet$listTime(value);
                    }
                };
                fields.put(listTime.getFieldName(), listTime);

                ModelField<MsgTypeInfo, Long> selectListTime = new ModelField<MsgTypeInfo, Long>("selectListTime") {
                    @Override
                    public Long getFieldValue(MsgTypeInfo model) {
                        return model.realmGet$selectListTime();
                    }

                    @Override
                    public void setFieldValue(MsgTypeInfo model, Long value) {
                        model.realmSet$selectListTime(value);
                    }
                };
                // This is the last registration. The map now holds sixteen entries, one for each
                // accessor built in this block, and `copy` copies those same sixteen values.
                fields.put(selectListTime.getFieldName(), selectListTime);
            }

            @Override
            public MsgTypeInfo copy(MsgTypeInfo model) {
                MsgTypeInfo copy = new MsgTypeInfo();
                copy.realmSet$type(model.realmGet$type());
                copy.realmSet$name(model.realmGet$name());
                copy.realmSet$pic2x(model.realmGet$pic2x());
                copy.realmSet$pic3x(model.realmGet$pic3x());
                copy.realmSet$listUrl(model.realmGet$listUrl());
                copy.realmSet$postUrl(model.realmGet$postUrl());
                copy.realmSet$describeUrl(model.realmGet$describeUrl());
                copy.realmSet$noMessageAbility(model.realmGet$noMessageAbility());
                copy.realmSet$selected(model.realmGet$selected());
                copy.realmSet$index(model.realmGet$index());
                copy.realmSet$unread(model.realmGet$unread());
                copy.realmSet$time(model.realmGet$time());
                copy.realmSet$summaryUrl(model.realmGet$summaryUrl());
                copy.realmSet$newestMsgStr(model.realmGet$newestMsgStr());
                copy.realmSet$listTime(model.realmGet$listTime());
                copy.realmSet$selectListTime(model.realmGet$selectListTime());
                return copy;
            }
        };
    }
}
