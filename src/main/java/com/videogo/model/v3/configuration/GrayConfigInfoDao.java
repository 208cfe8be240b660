/*
 * Maps GrayConfigInfo rows for RealmDao under the Integer key grayType. newModelHolder builds a
 * ModelHolder whose initializer registers accessors for grayType, switchStatus and desc, and marks
 * grayType as keyField. Its copy method produces a new GrayConfigInfo from the same three values.
 * All accessors use the model's public getters and setters, which forward to realmGet$/realmSet$.
 */
package com.videogo.model.v3.configuration;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class GrayConfigInfoDao extends RealmDao<GrayConfigInfo, Integer> {

    public GrayConfigInfoDao(DbSession dbSession) {
        super(GrayConfigInfo.class, dbSession);
    }

    @Override
    public ModelHolder<GrayConfigInfo, Integer> newModelHolder() {
        return new ModelHolder<GrayConfigInfo, Integer>() {
            {
                // Reads box the int grayType into an Integer; on write, setGrayType takes an int,
                // so a null value would throw NullPointerException when unboxed.
                ModelField<GrayConfigInfo, Integer> grayField = new ModelField<GrayConfigInfo, Integer>("grayType") {
                    @Override
                    public Integer getFieldValue(GrayConfigInfo grayConfigInfo) {
                        return grayConfigInfo.getGrayType();
                    }

                    @Override
                    public void setFieldValue(GrayConfigInfo grayConfigInfo, Integer value) {
                        grayConfigInfo.setGrayType(value);
                    }
                };
                fields.put(grayField.getFieldName(), grayField);
                // grayType is the only accessor set as keyField, matching both the Integer key
                // type declared on this DAO and the @PrimaryKey on GrayConfigInfo.
                keyField = grayField;

                ModelField<GrayConfigInfo, String> statusField = new ModelField<GrayConfigInfo, String>("switchStatus") {
                    @Override
                    public String getFieldValue(GrayConfigInfo grayConfigInfo) {
                        return grayConfigInfo.getSwitchStatus();
                    }

                    @Override
                    public void setFieldValue(GrayConfigInfo grayConfigInfo, String value) {
                        grayConfigInfo.setSwitchStatus(value);
                    }
                };
                fields.put(statusField.getFieldName(), statusField);

                ModelField<GrayConfigInfo, String> descField = new ModelField<GrayConfigInfo, String>("desc") {
                    @Override
                    public String getFieldValue(GrayConfigInfo grayConfigInfo) {
                        return grayConfigInfo.getDesc();
                    }

                    @Override
                    public void setFieldValue(GrayConfigInfo grayConfigInfo, String value) {
                        grayConfigInfo.setDesc(value);
                    }
                };
                fields.put(descField.getFieldName(), descField);
            }

            // Copies all three values into an instance made with new; because the reads go through
            // getters that forward to realmGet$, a managed source is read from its stored row.
            @Override
            public GrayConfigInfo copy(GrayConfigInfo grayConfigInfo) {
                GrayConfigInfo grayConfigInfoCopy = new GrayConfigInfo();
                grayConfigInfoCopy.setGrayType(grayConfigInfo.getGrayType());
                grayConfigInfoCopy.setSwitchStatus(grayConfigInfo.getSwitchStatus());
                grayConfigInfoCopy.setDesc(grayConfigInfo.getDesc());
                return grayConfigInfoCopy;
            }
        };
    }
}
