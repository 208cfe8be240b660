/*
 * Tells the String-keyed Realm DAO how to read, write and copy each persisted column of
 * UpgradePackageInfo. newModelHolder returns a new holder whose instance initializer registers one
 * ModelField per column in its fields map, keyed by column name, and marks firmwareCode as the key
 * field. These fields call the public bean getters and setters rather than the realm accessors.
 * That means the devType fallback and the boxing of the int and boolean columns take effect here.
 * copy builds a separate duplicate column by column through the same getters and setters.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class UpgradePackageInfoDao extends RealmDao<UpgradePackageInfo, String> {
    /**
     * Passes the model class and the session to the base DAO. The String type argument matches the
     * type of the firmwareCode key.
     */
    public UpgradePackageInfoDao(DbSession dbSession) {
        super(UpgradePackageInfo.class, dbSession);
    }

    /**
     * Each call builds a new holder, and its fields map is filled by the initializer before the
     * holder is returned.
     */
    public ModelHolder<UpgradePackageInfo, String> newModelHolder() {
        return new ModelHolder<UpgradePackageInfo, String>() {
            {
                // This column is registered first and becomes keyField, which matches the
                // @PrimaryKey on firmwareCode in the model.
                ModelField<UpgradePackageInfo, String> modelField = new ModelField<UpgradePackageInfo, String>("firmwareCode") {
                    public String getFieldValue(UpgradePackageInfo upgradePackageInfo) {
                        return upgradePackageInfo.getFirmwareCode();
                    }

                    public void setFieldValue(UpgradePackageInfo upgradePackageInfo, String str) {
                        upgradePackageInfo.setFirmwareCode(str);
                    }
                };
                // Entries are filed under getFieldName(), which gives the string passed to each
                // ModelField constructor.
                this.fields.put(modelField.getFieldName(), modelField);
                // Only this field becomes keyField, and every later entry is an ordinary column.
                this.keyField = modelField;
                ModelField<UpgradePackageInfo, String> descField = new ModelField<UpgradePackageInfo, String>("desc") {
                    public String getFieldValue(UpgradePackageInfo upgradePackageInfo) {
                        return upgradePackageInfo.getDesc();
                    }

                    public void setFieldValue(UpgradePackageInfo upgradePackageInfo, String str) {
                        upgradePackageInfo.setDesc(str);
                    }
                };
                this.fields.put(descField.getFieldName(), descField);
                ModelField<UpgradePackageInfo, String> devTypeField = new ModelField<UpgradePackageInfo, String>("devType") {
                    public String getFieldValue(UpgradePackageInfo upgradePackageInfo) {
                        // getDevType substitutes firmwareCode when devType is null or empty, so
                        // this accessor can report a value that is not stored in devType. For
                        // example, devType null with firmwareCode "F1" reads as "F1".
                        return upgradePackageInfo.getDevType();
                    }

                    public void setFieldValue(UpgradePackageInfo upgradePackageInfo, String str) {
                        upgradePackageInfo.setDevType(str);
                    }
                };
                this.fields.put(devTypeField.getFieldName(), devTypeField);
                ModelField<UpgradePackageInfo, String> gmtCreateField = new ModelField<UpgradePackageInfo, String>("gmtCreate") {
                    public String getFieldValue(UpgradePackageInfo upgradePackageInfo) {
                        return upgradePackageInfo.getGmtCreate();
                    }

                    public void setFieldValue(UpgradePackageInfo upgradePackageInfo, String str) {
                        upgradePackageInfo.setGmtCreate(str);
                    }
                };
                this.fields.put(gmtCreateField.getFieldName(), gmtCreateField);
                // The primitive boolean is boxed on read and unboxed on write. A null Boolean
                // passed to setFieldValue therefore throws NullPointerException, and getFieldValue
                // never returns null.
                ModelField<UpgradePackageInfo, Boolean> grayField = new ModelField<UpgradePackageInfo, Boolean>("gray") {
                    public Boolean getFieldValue(UpgradePackageInfo upgradePackageInfo) {
                        return Boolean.valueOf(upgradePackageInfo.isGray());
                    }

                    public void setFieldValue(UpgradePackageInfo upgradePackageInfo, Boolean bool) {
                        upgradePackageInfo.setGray(bool.booleanValue());
                    }
                };
                this.fields.put(grayField.getFieldName(), grayField);
                ModelField<UpgradePackageInfo, String> languageField = new ModelField<UpgradePackageInfo, String>("language") {
                    public String getFieldValue(UpgradePackageInfo upgradePackageInfo) {
                        return upgradePackageInfo.getLanguage();
                    }

                    public void setFieldValue(UpgradePackageInfo upgradePackageInfo, String str) {
                        upgradePackageInfo.setLanguage(str);
                    }
                };
                this.fields.put(languageField.getFieldName(), languageField);
                ModelField<UpgradePackageInfo, String> md5Field = new ModelField<UpgradePackageInfo, String>("md5") {
                    public String getFieldValue(UpgradePackageInfo upgradePackageInfo) {
                        return upgradePackageInfo.getMd5();
                    }

                    public void setFieldValue(UpgradePackageInfo upgradePackageInfo, String str) {
                        upgradePackageInfo.setMd5(str);
                    }
                };
                this.fields.put(md5Field.getFieldName(), md5Field);
                // packageSize is an int, so getFieldValue never returns null, and passing a null
                // Integer to setFieldValue throws NullPointerException when it is unboxed.
                ModelField<UpgradePackageInfo, Integer> packageSizeField = new ModelField<UpgradePackageInfo, Integer>("packageSize") {
                    public Integer getFieldValue(UpgradePackageInfo upgradePackageInfo) {
                        return Integer.valueOf(upgradePackageInfo.getPackageSize());
                    }

                    public void setFieldValue(UpgradePackageInfo upgradePackageInfo, Integer num) {
                        upgradePackageInfo.setPackageSize(num.intValue());
                    }
                };
                this.fields.put(packageSizeField.getFieldName(), packageSizeField);
                ModelField<UpgradePackageInfo, String> packageUrlField = new ModelField<UpgradePackageInfo, String>("packageUrl") {
                    public String getFieldValue(UpgradePackageInfo upgradePackageInfo) {
                        return upgradePackageInfo.getPackageUrl();
                    }

                    public void setFieldValue(UpgradePackageInfo upgradePackageInfo, String str) {
                        upgradePackageInfo.setPackageUrl(str);
                    }
                };
                this.fields.put(packageUrlField.getFieldName(), packageUrlField);
                ModelField<UpgradePackageInfo, String> platformField = new ModelField<UpgradePackageInfo, String>("platform") {
                    public String getFieldValue(UpgradePackageInfo upgradePackageInfo) {
                        return upgradePackageInfo.getPlatform();
                    }

                    public void setFieldValue(UpgradePackageInfo upgradePackageInfo, String str) {
                        upgradePackageInfo.setPlatform(str);
                    }
                };
                this.fields.put(platformField.getFieldName(), platformField);
                ModelField<UpgradePackageInfo, String> titleField = new ModelField<UpgradePackageInfo, String>("title") {
                    public String getFieldValue(UpgradePackageInfo upgradePackageInfo) {
                        return upgradePackageInfo.getTitle();
                    }

                    public void setFieldValue(UpgradePackageInfo upgradePackageInfo, String str) {
                        upgradePackageInfo.setTitle(str);
                    }
                };
                this.fields.put(titleField.getFieldName(), titleField);
                // type follows the same int boxing rule as packageSize: a null Integer on write
                // throws NullPointerException.
                ModelField<UpgradePackageInfo, Integer> typeField = new ModelField<UpgradePackageInfo, Integer>("type") {
                    public Integer getFieldValue(UpgradePackageInfo upgradePackageInfo) {
                        return Integer.valueOf(upgradePackageInfo.getType());
                    }

                    public void setFieldValue(UpgradePackageInfo upgradePackageInfo, Integer num) {
                        upgradePackageInfo.setType(num.intValue());
                    }
                };
                this.fields.put(typeField.getFieldName(), typeField);
                ModelField<UpgradePackageInfo, String> versionField = new ModelField<UpgradePackageInfo, String>("version") {
                    public String getFieldValue(UpgradePackageInfo upgradePackageInfo) {
                        return upgradePackageInfo.getVersion();
                    }

                    public void setFieldValue(UpgradePackageInfo upgradePackageInfo, String str) {
                        upgradePackageInfo.setVersion(str);
                    }
                };
                // Thirteen columns are registered in all. The model's isGray field has no entry of
                // its own.
                this.fields.put(versionField.getFieldName(), versionField);
            }

            // Reads each registered column from the source through its getters and writes it onto
            // a new UpgradePackageInfo, so the source must be non-null and the result is a
            // separate object.
            public UpgradePackageInfo copy(UpgradePackageInfo upgradePackageInfo) {
                UpgradePackageInfo result = new UpgradePackageInfo();
                result.setFirmwareCode(upgradePackageInfo.getFirmwareCode());
                result.setDesc(upgradePackageInfo.getDesc());
                // Because getDevType falls back, an empty devType in the source becomes the
                // firmware code in the copy. For example, devType "" with firmwareCode "F1" gives
                // a copy whose devType is "F1".
                result.setDevType(upgradePackageInfo.getDevType());
                result.setGmtCreate(upgradePackageInfo.getGmtCreate());
                // Only gray is carried over here. The separate isGray field is neither read nor
                // set, so the new object keeps its default false there.
                result.setGray(upgradePackageInfo.isGray());
                result.setLanguage(upgradePackageInfo.getLanguage());
                result.setMd5(upgradePackageInfo.getMd5());
                result.setPackageSize(upgradePackageInfo.getPackageSize());
                result.setPackageUrl(upgradePackageInfo.getPackageUrl());
                result.setPlatform(upgradePackageInfo.getPlatform());
                result.setTitle(upgradePackageInfo.getTitle());
                result.setType(upgradePackageInfo.getType());
                result.setVersion(upgradePackageInfo.getVersion());
                return result;
            }
        };
    }
}
