/*
 * Gives the database layer a typed view of OEMPackageInfo records. Each holder built here
 * registers get/set accessors for seven properties by name, with packageId as the key, and a copy
 * that carries all seven into a new object. Six values are strings, while expireTime alone is a
 * Long, so code that reads or writes these properties by name must expect that type. Accessors,
 * registered names and copy lines are kept in step by hand, so renaming or adding a property means
 * changing all three.
 */
package com.videogo.model.v3;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The String type argument is the type of the packageId key.
 */
public class OEMPackageInfoDao extends RealmDao<OEMPackageInfo, String> {

    public OEMPackageInfoDao(DbSession dbSession) {
        // Hands the model class and the session to the base DAO.
        super(OEMPackageInfo.class, dbSession);
    }

    @Override
    public ModelHolder<OEMPackageInfo, String> newModelHolder() {
        // The instance initializer runs once per holder, so each call builds its own accessor set.
        return new ModelHolder<OEMPackageInfo, String>() {
            {
                ModelField<OEMPackageInfo, String> packageIdField = new ModelField<OEMPackageInfo, String>("packageId") {
                    @Override
                    public String getFieldValue(OEMPackageInfo model) {
                        return model.getPackageId();
                    }

                    @Override
                    public void setFieldValue(OEMPackageInfo model, String value) {
                        model.setPackageId(value);
                    }
                };
                fields.put(packageIdField.getFieldName(), packageIdField);
                // packageId is the key field and is registered before the other six properties.
                keyField = packageIdField;

                ModelField<OEMPackageInfo, String> forceVersionField = new ModelField<OEMPackageInfo, String>("forceVersion") {
                    @Override
                    public String getFieldValue(OEMPackageInfo model) {
                        return model.getForceVersion();
                    }

                    @Override
                    public void setFieldValue(OEMPackageInfo model, String value) {
                        model.setForceVersion(value);
                    }
                };
                fields.put(forceVersionField.getFieldName(), forceVersionField);

                ModelField<OEMPackageInfo, String> noticeUrlField = new ModelField<OEMPackageInfo, String>("noticeUrl") {
                    @Override
                    public String getFieldValue(OEMPackageInfo model) {
                        return model.getNoticeUrl();
                    }

                    @Override
                    public void setFieldValue(OEMPackageInfo model, String value) {
                        model.setNoticeUrl(value);
                    }
                };
                fields.put(noticeUrlField.getFieldName(), noticeUrlField);

                ModelField<OEMPackageInfo, String> noticeMsgField = new ModelField<OEMPackageInfo, String>("noticeMsg") {
                    @Override
                    public String getFieldValue(OEMPackageInfo model) {
                        return model.getNoticeMsg();
                    }

                    @Override
                    public void setFieldValue(OEMPackageInfo model, String value) {
                        model.setNoticeMsg(value);
                    }
                };
                fields.put(noticeMsgField.getFieldName(), noticeMsgField);

                ModelField<OEMPackageInfo, String> packageTypeField = new ModelField<OEMPackageInfo, String>("packageType") {
                    @Override
                    public String getFieldValue(OEMPackageInfo model) {
                        return model.getPackageType();
                    }

                    @Override
                    public void setFieldValue(OEMPackageInfo model, String value) {
                        model.setPackageType(value);
                    }
                };
                fields.put(packageTypeField.getFieldName(), packageTypeField);

                // expireTime is the only property typed Long here; every other accessor in this
                // holder deals in String.
                ModelField<OEMPackageInfo, Long> expireTimeField = new ModelField<OEMPackageInfo, Long>("expireTime") {
                    @Override
                    public Long getFieldValue(OEMPackageInfo model) {
                        return model.getExpireTime();
                    }

                    @Override
                    public void setFieldValue(OEMPackageInfo model, Long value) {
                        model.setExpireTime(value);
                    }
                };
                fields.put(expireTimeField.getFieldName(), expireTimeField);

                // createTime is handled as a String, unlike expireTime, so this holder does no
                // time conversion.
                ModelField<OEMPackageInfo, String> createTimeField = new ModelField<OEMPackageInfo, String>("createTime") {
                    @Override
                    public String getFieldValue(OEMPackageInfo model) {
                        return model.getCreateTime();
                    }

                    @Override
                    public void setFieldValue(OEMPackageInfo model, String value) {
                        model.setCreateTime(value);
                    }
                };
                fields.put(createTimeField.getFieldName(), createTimeField);
            }

            @Override
            public OEMPackageInfo copy(OEMPackageInfo model) {
                // Sets all seven registered properties through the model's setters, passing each
                // value exactly as its getter returns it, with no conversion.
                OEMPackageInfo copy = new OEMPackageInfo();

                copy.setPackageId(model.getPackageId());
                copy.setForceVersion(model.getForceVersion());
                copy.setNoticeUrl(model.getNoticeUrl());
                copy.setNoticeMsg(model.getNoticeMsg());
                copy.setPackageType(model.getPackageType());
                copy.setExpireTime(model.getExpireTime());
                copy.setCreateTime(model.getCreateTime());
                return copy;
            }
        };
    }
}
