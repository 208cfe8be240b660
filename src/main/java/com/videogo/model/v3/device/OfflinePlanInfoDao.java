/*
 * Describes OfflinePlanInfo to a RealmDao keyed by String. Each ModelField pairs a column name
 * with a getter and setter, and the holder collects them in fields by name. deviceSerial is
 * registered as keyField and also in fields, matching the model's primary key, and copy rebuilds a
 * model from all five values.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The String key type matches the type of deviceSerial, the field used as keyField below.
 */
public class OfflinePlanInfoDao extends RealmDao<OfflinePlanInfo, String> {

    public OfflinePlanInfoDao(DbSession session) {
        super(OfflinePlanInfo.class, session);
    }

    /**
     * Each call returns a new holder; its instance initializer fills keyField and fields while the
     * holder is being constructed.
     */
    @Override
    public ModelHolder<OfflinePlanInfo, String> newModelHolder() {
        return new ModelHolder<OfflinePlanInfo, String>() {
            {
                // Each ModelField pairs this name with the accessors below; the name is kept equal
                // to the model field it reads and writes.
                keyField = new ModelField<OfflinePlanInfo, String>("deviceSerial") {

                    @Override
                    public String getFieldValue(OfflinePlanInfo m) {
                        return m.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(OfflinePlanInfo m, String value) {
                        m.setDeviceSerial(value);
                    }
                };
                // The key field also goes into fields, so fields lists all five columns, not just
                // the four plain ones.
                fields.put(keyField.getFieldName(), keyField);
                    // The value is a boxed Integer; a null passed to setFieldValue fails when it
                    // is unboxed into the int parameter of setEnablePlan.
                    ModelField<OfflinePlanInfo,Integer> field_enablePlan =new ModelField<OfflinePlanInfo,Integer>("enablePlan"){

                @Override
                public Integer getFieldValue(OfflinePlanInfo m) {
                    return m.getEnablePlan();
                }

                @Override
                public void setFieldValue(OfflinePlanInfo m, Integer value) {
                        m.setEnablePlan(value);
                }
                };

                fields.put(field_enablePlan.getFieldName(),field_enablePlan);
                    ModelField<OfflinePlanInfo,String> field_onlineBeginTime =new ModelField<OfflinePlanInfo,String>("onlineBeginTime"){

                @Override
                public String getFieldValue(OfflinePlanInfo m) {
                    return m.getOnlineBeginTime();
                }

                @Override
                public void setFieldValue(OfflinePlanInfo m, String value) {
                        m.setOnlineBeginTime(value);
                }
                };

                fields.put(field_onlineBeginTime.getFieldName(),field_onlineBeginTime);
                    ModelField<OfflinePlanInfo,String> field_onlineEndTime =new ModelField<OfflinePlanInfo,String>("onlineEndTime"){

                @Override
                public String getFieldValue(OfflinePlanInfo m) {
                    return m.getOnlineEndTime();
                }

                @Override
                public void setFieldValue(OfflinePlanInfo m, String value) {
                        m.setOnlineEndTime(value);
                }
                };

                fields.put(field_onlineEndTime.getFieldName(),field_onlineEndTime);
                    ModelField<OfflinePlanInfo,String> field_onlineWeek =new ModelField<OfflinePlanInfo,String>("onlineWeek"){

                @Override
                public String getFieldValue(OfflinePlanInfo m) {
                    return m.getOnlineWeek();
                }

                @Override
                public void setFieldValue(OfflinePlanInfo m, String value) {
                        m.setOnlineWeek(value);
                }
                };

                fields.put(field_onlineWeek.getFieldName(),field_onlineWeek);
            }

            // The result comes from the no-argument constructor and receives the same five values
            // one by one, so later changes to it leave m untouched.
            @Override
            public OfflinePlanInfo copy(OfflinePlanInfo m) {
                OfflinePlanInfo r = new OfflinePlanInfo();
                r.setDeviceSerial(m.getDeviceSerial());
                r.setEnablePlan(m.getEnablePlan());
                r.setOnlineBeginTime(m.getOnlineBeginTime());
                r.setOnlineEndTime(m.getOnlineEndTime());
                r.setOnlineWeek(m.getOnlineWeek());
                return r;
            }
            
        };
    }

    
    
}
