/*
 * Describes each stored property of ClockInfo, a Realm-backed record keyed by a String, to the
 * DAO. Each property gets an accessor pair that reads and writes it through ClockInfo's
 * realmGet$/realmSet$ methods. Each pair is registered by name in the holder's inherited fields
 * map, and the "key" pair is also stored as keyField to mark the identifying property. copy builds
 * a separate ClockInfo by reading the same nine properties from the source and writing each one to
 * a new instance. A new property has to be added both to the initializer block and to copy, or
 * copies will lack it.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The type parameters fix ClockInfo as the model and String as the key type. The key type matches
 * the "key" property registered as keyField below.
 */
public class ClockInfoDao extends RealmDao<ClockInfo, String> {

    /**
     * The session and model class are handed to RealmDao. This class keeps no state of its own
     * beyond what the superclass holds.
     */
    public ClockInfoDao(DbSession session) {
        super(ClockInfo.class, session);
    }

    /**
     * Returns a new holder on each call. Its instance initializer fills fields and keyField while
     * the holder is constructed, before it is returned.
     */
    @Override
    public ModelHolder<ClockInfo, String> newModelHolder() {
        return new ModelHolder<ClockInfo, String>() {
            {
                // The name given to each ModelField comes back through getFieldName() as its map
                // key. A second entry built with the same name would replace the first in fields.
                ModelField key = new ModelField<ClockInfo, String>("key") {
                    @Override
                    public String getFieldValue(ClockInfo info) {
                        return info.realmGet$key();
                    }

                    @Override
                    public void setFieldValue(ClockInfo info, String value) {
                        info.realmSet$key(value);
                    }
                };
                fields.put(key.getFieldName(), key);
                // Only this entry becomes keyField. The other eight properties are registered in
                // the map alone.
                keyField = key;

                // The Integer-typed entries (clockId, playCount, voiceId, enable) follow the same
                // pattern as the String ones. Only the value type passed through the accessors
                // differs.
                ModelField<ClockInfo, Integer> clockId = new ModelField<ClockInfo, Integer>("clockId") {
                    @Override
                    public Integer getFieldValue(ClockInfo info) {
                        return info.realmGet$clockId();
                    }

                    @Override
                    public void setFieldValue(ClockInfo info, Integer value) {
                        info.realmSet$clockId(value);
                    }
                };
                fields.put(clockId.getFieldName(), clockId);

                ModelField<ClockInfo, String> deviceSerial = new ModelField<ClockInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(ClockInfo info) {
                        return info.realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(ClockInfo info, String value) {
                        info.realmSet$deviceSerial(value);
                    }
                };
                fields.put(deviceSerial.getFieldName(), deviceSerial);

                ModelField<ClockInfo, String> clockName = new ModelField<ClockInfo, String>("clockName") {
                    @Override
                    public String getFieldValue(ClockInfo info) {
                        return info.realmGet$clockName();
                    }

                    @Override
                    public void setFieldValue(ClockInfo info, String value) {
                        info.realmSet$clockName(value);
                    }
                };
                fields.put(clockName.getFieldName(), clockName);

                ModelField<ClockInfo, String> time = new ModelField<ClockInfo, String>("time") {
                    @Override
                    public String getFieldValue(ClockInfo info) {
                        return info.realmGet$time();
                    }

                    @Override
                    public void setFieldValue(ClockInfo info, String value) {
                        info.realmSet$time(value);
                    }
                };
                fields.put(time.getFieldName(), time);

                ModelField<ClockInfo, String> period = new ModelField<ClockInfo, String>("period") {
                    @Override
                    public String getFieldValue(ClockInfo info) {
                        return info.realmGet$period();
                    }

                    @Override
                    public void setFieldValue(ClockInfo info, String value) {
                        info.realmSet$period(value);
                    }
                };
                fields.put(period.getFieldName(), period);

                ModelField<ClockInfo, Integer> playCount = new ModelField<ClockInfo, Integer>("playCount") {
                    @Override
                    public Integer getFieldValue(ClockInfo info) {
                        return info.realmGet$playCount();
                    }

                    @Override
                    public void setFieldValue(ClockInfo info, Integer value) {
                        info.realmSet$playCount(value);
                    }
                };
                fields.put(playCount.getFieldName(), playCount);

                ModelField<ClockInfo, Integer> voiceId = new ModelField<ClockInfo, Integer>("voiceId") {
                    @Override
                    public Integer getFieldValue(ClockInfo info) {
                        return info.realmGet$voiceId();
                    }

                    @Override
                    public void setFieldValue(ClockInfo info, Integer value) {
                        info.realmSet$voiceId(value);
                    }
                };
                fields.put(voiceId.getFieldName(), voiceId);

                ModelField<ClockInfo, Integer> enable = new ModelField<ClockInfo, Integer>("enable") {
                    @Override
                    public Integer getFieldValue(ClockInfo info) {
                        return info.realmGet$enable();
                    }

                    @Override
                    public void setFieldValue(ClockInfo info, Integer value) {
                        info.realmSet$enable(value);
                    }
                };
                fields.put(enable.getFieldName(), enable);

            }

            // Every value is read with realmGet$ from the argument and written with realmSet$ to a
            // ClockInfo made with new. The result is therefore a different object from the
            // argument, carrying the same nine values that are registered in fields.
            @Override
            public ClockInfo copy(ClockInfo clockInfo) {
                ClockInfo info = new ClockInfo();
                info.realmSet$key(clockInfo.realmGet$key());
                info.realmSet$clockId(clockInfo.realmGet$clockId());
                info.realmSet$deviceSerial(clockInfo.realmGet$deviceSerial());
                info.realmSet$clockName(clockInfo.realmGet$clockName());
                info.realmSet$time(clockInfo.realmGet$time());
                info.realmSet$period(clockInfo.realmGet$period());
                info.realmSet$playCount(clockInfo.realmGet$playCount());
                info.realmSet$voiceId(clockInfo.realmGet$voiceId());
                info.realmSet$enable(clockInfo.realmGet$enable());
                return info;
            }
        };
    }
}
