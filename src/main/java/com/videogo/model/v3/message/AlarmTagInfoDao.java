/*
 * Gives a generic Realm data-access base the per-column knowledge it needs for AlarmTagInfo
 * records, keyed by the String alarmId. newModelHolder returns a holder whose initializer
 * registers one ModelField per persisted column, each pairing a column name with a getter and
 * setter on the model, and marks alarmId as the key field. The holder also supplies copy, which
 * builds a detached AlarmTagInfo from the same columns. A model field left out of both is not
 * reachable through this holder.
 */
package com.videogo.model.v3.message;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class AlarmTagInfoDao extends RealmDao<AlarmTagInfo, String> {

    /**
     * Binds this DAO to the AlarmTagInfo model class and the given session.
     */
    public AlarmTagInfoDao(DbSession session) {
        super(AlarmTagInfo.class, session);
    }

    /**
     * Each call builds a new holder, and its instance initializer fills the holder's fields map
     * and keyField as the holder is created.
     */
    @Override
    public ModelHolder<AlarmTagInfo, String> newModelHolder() {
        return new ModelHolder<AlarmTagInfo, String>() {
            {
                // The column names passed to ModelField match the AlarmTagInfo field names. Each
                // map entry is keyed by getFieldName, so a lookup by column name finds the getter
                // and setter pair.
                ModelField<AlarmTagInfo, String> alarmIdField = new ModelField<AlarmTagInfo, String>("alarmId") {
                    public String getFieldValue(AlarmTagInfo alarmTagInfo) {
                        return alarmTagInfo.getAlarmId();
                    }
                    public void setFieldValue(AlarmTagInfo alarmTagInfo, String value) {
                        alarmTagInfo.setAlarmId(value);
                    }
                };
                fields.put(alarmIdField.getFieldName(), alarmIdField);
                // The key column, matching the @PrimaryKey on alarmId and the String key type of
                // this DAO.
                keyField = alarmIdField;
                ModelField<AlarmTagInfo, String> tagCodeField = new ModelField<AlarmTagInfo, String>("tagCode") {
                    public String getFieldValue(AlarmTagInfo alarmTagInfo) {
                        return alarmTagInfo.getTagCode();
                    }
                    public void setFieldValue(AlarmTagInfo alarmTagInfo, String value) {
                        alarmTagInfo.setTagCode(value);
                    }
                };
                fields.put(tagCodeField.getFieldName(), tagCodeField);
                ModelField<AlarmTagInfo, String> showInfoField = new ModelField<AlarmTagInfo, String>("showInfo") {
                    public String getFieldValue(AlarmTagInfo alarmTagInfo) {
                        return alarmTagInfo.getShowInfo();
                    }
                    public void setFieldValue(AlarmTagInfo alarmTagInfo, String value) {
                        alarmTagInfo.setShowInfo(value);
                    }
                };
                fields.put(showInfoField.getFieldName(), showInfoField);
                ModelField<AlarmTagInfo, String> extendInfoField = new ModelField<AlarmTagInfo, String>("extendInfo") {
                    public String getFieldValue(AlarmTagInfo alarmTagInfo) {
                        // Uses the raw string, because getExtendInfo returns the decoded face-rect
                        // map rather than the stored column value.
                        return alarmTagInfo.getExtendInfoOrigin();
                    }

                    public void setFieldValue(AlarmTagInfo alarmTagInfo, String value) {
                        alarmTagInfo.setExtendInfo(value);
                    }
                };
                fields.put(extendInfoField.getFieldName(), extendInfoField);
                // Integer columns are boxed on read and unboxed on write, so calling setFieldValue
                // with a null value throws NullPointerException instead of storing a default.
                ModelField<AlarmTagInfo, Integer> feedBackMessageShowTypeField = new ModelField<AlarmTagInfo, Integer>("feedBackMessageShowType") {
                    public Integer getFieldValue(AlarmTagInfo alarmTagInfo) {
                        return alarmTagInfo.getFeedBackMessageShowType();
                    }

                    public void setFieldValue(AlarmTagInfo alarmTagInfo, Integer value) {
                        alarmTagInfo.setFeedBackMessageShowType(value);
                    }
                };
                fields.put(feedBackMessageShowTypeField.getFieldName(), feedBackMessageShowTypeField);
                ModelField<AlarmTagInfo, Integer> isSubmitField = new ModelField<AlarmTagInfo, Integer>("isSubmit") {
                    public Integer getFieldValue(AlarmTagInfo alarmTagInfo) {
                        return alarmTagInfo.getIsSubmit();
                    }
                    public void setFieldValue(AlarmTagInfo alarmTagInfo, Integer value) {
                        alarmTagInfo.setIsSubmit(value);
                    }
                };
                fields.put(isSubmitField.getFieldName(), isSubmitField);
                ModelField<AlarmTagInfo, String> detailPageShowInfoField = new ModelField<AlarmTagInfo, String>("detailPageShowInfo") {
                    public String getFieldValue(AlarmTagInfo alarmTagInfo) {
                        return alarmTagInfo.getDetailPageShowInfo();
                    }
                    public void setFieldValue(AlarmTagInfo alarmTagInfo, String value) {
                        alarmTagInfo.setDetailPageShowInfo(value);
                    }
                };
                fields.put(detailPageShowInfoField.getFieldName(), detailPageShowInfoField);
                ModelField<AlarmTagInfo, String> detailPageShowColorField = new ModelField<AlarmTagInfo, String>("detailPageShowColor") {
                    public String getFieldValue(AlarmTagInfo alarmTagInfo) {
                        return alarmTagInfo.getDetailPageShowColor();
                    }
                    public void setFieldValue(AlarmTagInfo alarmTagInfo, String value) {
                        alarmTagInfo.setDetailPageShowColor(value);
                    }
                };
                fields.put(detailPageShowColorField.getFieldName(), detailPageShowColorField);
                ModelField<AlarmTagInfo, String> typeField = new ModelField<AlarmTagInfo, String>("type") {
                    public String getFieldValue(AlarmTagInfo alarmTagInfo) {
                        return alarmTagInfo.getType();
                    }
                    public void setFieldValue(AlarmTagInfo alarmTagInfo, String value) {
                        alarmTagInfo.setType(value);
                    }
                };
                fields.put(typeField.getFieldName(), typeField);
            }

            // Copies the nine persisted columns into a fresh instance. extendInfoAnalysis is left
            // null, so the copy decodes extendInfo again on its first getExtendInfo call.
            @Override
            public AlarmTagInfo copy(AlarmTagInfo origin) {
                // The default alarmId set by the constructor is overwritten on the next line, so
                // the copy keeps the origin's key.
                AlarmTagInfo instance = new AlarmTagInfo();
                instance.setAlarmId(origin.getAlarmId());
                instance.setTagCode(origin.getTagCode());
                instance.setShowInfo(origin.getShowInfo());
                // Uses the raw getter again, so the copy receives the Base64 string and not the
                // decoded map.
                instance.setExtendInfo(origin.getExtendInfoOrigin());
                instance.setFeedBackMessageShowType(origin.getFeedBackMessageShowType());
                instance.setIsSubmit(origin.getIsSubmit());
                instance.setDetailPageShowInfo(origin.getDetailPageShowInfo());
                instance.setDetailPageShowColor(origin.getDetailPageShowColor());
                instance.setType(origin.getType());
                return instance;
            }
        };
    }
}
