/*
 * Describes the five stored properties of DefenceScheduleInfo to the DAO. The DAO is keyed by the
 * device serial string. Each property becomes a named accessor pair registered in the holder's
 * inherited fields map, working through the model's ordinary getters and setters. The
 * "deviceSerial" pair is also set as keyField. copy produces a separate instance holding the same
 * five values, so it and the initializer block have to list the same properties.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class DefenceScheduleInfoDao extends RealmDao<DefenceScheduleInfo, String> {


    /**
     * The session and model class go to RealmDao. This class adds no state of its own.
     */
    public DefenceScheduleInfoDao(DbSession session) {
        super(DefenceScheduleInfo.class, session);
    }

    /**
     * Returns a new holder per call. The initializer block fills fields and keyField during
     * construction.
     */
    @Override
    public ModelHolder<DefenceScheduleInfo, String> newModelHolder() {
        return new ModelHolder<DefenceScheduleInfo, String>() {
            {
                // The key is named "deviceSerial", the same as the model's primary-key field. That
                // name is also its key in the fields map.
                final ModelField key = new ModelField<DefenceScheduleInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(DefenceScheduleInfo info) {
                        return info.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(DefenceScheduleInfo info, String value) {
                        info.setDeviceSerial(value);
                    }
                };
                fields.put(key.getFieldName(), key);
                // Only the serial is marked as keyField. The other four properties are registered
                // in the map alone.
                keyField = key;
                ModelField<DefenceScheduleInfo, String> defenceStartTime = new ModelField<DefenceScheduleInfo, String>("defenceStartTime") {
                    @Override
                    public String getFieldValue(DefenceScheduleInfo info) {
                        return info.getDefenceStartTime();
                    }

                    @Override
                    public void setFieldValue(DefenceScheduleInfo info, String value) {
                        info.setDefenceStartTime(value);
                    }
                };
                fields.put(defenceStartTime.getFieldName(), defenceStartTime);
                ModelField<DefenceScheduleInfo, String> defenceStopTime = new ModelField<DefenceScheduleInfo, String>("defenceStopTime") {
                    @Override
                    public String getFieldValue(DefenceScheduleInfo info) {
                        return info.getDefenceStopTime();
                    }

                    @Override
                    public void setFieldValue(DefenceScheduleInfo info, String value) {
                        info.setDefenceStopTime(value);
                    }
                };
                fields.put(defenceStopTime.getFieldName(), defenceStopTime);
                ModelField<DefenceScheduleInfo, String> defencePeriod = new ModelField<DefenceScheduleInfo, String>("defencePeriod") {
                    @Override
                    public String getFieldValue(DefenceScheduleInfo info) {
                        return info.getDefencePeriod();
                    }

                    @Override
                    public void setFieldValue(DefenceScheduleInfo info, String value) {
                        info.setDefencePeriod(value);
                    }
                };
                fields.put(defencePeriod.getFieldName(), defencePeriod);
                // getFieldValue boxes the model's int, so it never returns null. setFieldValue
                // unboxes its Integer argument for setDefencePlanEnable(int), so passing null
                // throws NullPointerException.
                ModelField<DefenceScheduleInfo, Integer> defencePlanEnable = new ModelField<DefenceScheduleInfo, Integer>("defencePlanEnable") {
                    @Override
                    public Integer getFieldValue(DefenceScheduleInfo info) {
                        return info.getDefencePlanEnable();
                    }

                    @Override
                    public void setFieldValue(DefenceScheduleInfo info, Integer value) {
                        info.setDefencePlanEnable(value);
                    }
                };
                fields.put(defencePlanEnable.getFieldName(), defencePlanEnable);
            }

            // The no-argument constructor applies its defaults, and then all five values are
            // overwritten from the source. No default survives unless the source holds the same
            // value. For example, a source with a null period gives a copy with a null period, not
            // "0,1,2,3,4,5,6".
            @Override
            public DefenceScheduleInfo copy(DefenceScheduleInfo defenceScheduleInfo) {
                DefenceScheduleInfo info = new DefenceScheduleInfo();
                info.setDeviceSerial(defenceScheduleInfo.getDeviceSerial());
                info.setDefenceStartTime(defenceScheduleInfo.getDefenceStartTime());
                info.setDefenceStopTime(defenceScheduleInfo.getDefenceStopTime());
                info.setDefencePeriod(defenceScheduleInfo.getDefencePeriod());
                info.setDefencePlanEnable(defenceScheduleInfo.getDefencePlanEnable());
                return info;
            }
        };
    }

}
