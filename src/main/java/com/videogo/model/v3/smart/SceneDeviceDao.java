/*
 * Describes SceneDevice to RealmDao: newModelHolder builds a holder whose instance initializer
 * registers one ModelField per column in the inherited fields map. It also marks the string key
 * field as keyField. Every ModelField goes through the public setters, so writing des, channelNo
 * or subSerial through it also rebuilds the key. copy creates a plain SceneDevice from the
 * source's getters and setters.
 */
package com.videogo.model.v3.smart;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The String key type matches the composite text key that SceneDevice builds for itself.
 */
public class SceneDeviceDao extends RealmDao<SceneDevice, String> {
    public SceneDeviceDao(DbSession dbSession) {
        super(SceneDevice.class, dbSession);
    }

    @Override
    public ModelHolder<SceneDevice, String> newModelHolder() {
        return new ModelHolder<SceneDevice, String>() {
            {
                // The name matches the primary-key field declared on SceneDevice.
                ModelField<SceneDevice, String> pk = new ModelField<SceneDevice, String>("key") {
                    @Override
                    public String getFieldValue(SceneDevice sceneDevice) {
                        return sceneDevice.getKey();
                    }

                    @Override
                    public void setFieldValue(SceneDevice sceneDevice, String value) {
                        // setKey stores the value as given, but a later write to des, channelNo or
                        // subSerial through these fields replaces it.
                        sceneDevice.setKey(value);
                    }
                };
                fields.put(pk.getFieldName(), pk);
                keyField = pk;

                ModelField<SceneDevice, Integer> channelNo = new ModelField<SceneDevice, Integer>("channelNo") {
                    @Override
                    public Integer getFieldValue(SceneDevice sceneDevice) {
                        return sceneDevice.getChannelNo();
                    }

                    @Override
                    public void setFieldValue(SceneDevice sceneDevice, Integer value) {
                        // Unboxing a null Integer here throws NullPointerException; any other
                        // value also regenerates key.
                        sceneDevice.setChannelNo(value);
                    }
                };
                fields.put(channelNo.getFieldName(), channelNo);

                ModelField<SceneDevice, String> des = new ModelField<SceneDevice, String>("des") {
                    @Override
                    public String getFieldValue(SceneDevice sceneDevice) {
                        return sceneDevice.getDes();
                    }

                    @Override
                    public void setFieldValue(SceneDevice sceneDevice, String value) {
                        sceneDevice.setDes(value);
                    }
                };
                fields.put(des.getFieldName(), des);

                ModelField<SceneDevice, String> devType = new ModelField<SceneDevice, String>("devType") {
                    @Override
                    public String getFieldValue(SceneDevice sceneDevice) {
                        return sceneDevice.getDevType();
                    }

                    @Override
                    public void setFieldValue(SceneDevice sceneDevice, String value) {
                        sceneDevice.setDevType(value);
                    }
                };
                fields.put(devType.getFieldName(), devType);

                ModelField<SceneDevice, String> name = new ModelField<SceneDevice, String>("name") {
                    @Override
                    public String getFieldValue(SceneDevice sceneDevice) {
                        return sceneDevice.getName();
                    }

                    @Override
                    public void setFieldValue(SceneDevice sceneDevice, String value) {
                        sceneDevice.setName(value);
                    }
                };
                fields.put(name.getFieldName(), name);

                ModelField<SceneDevice, String> subSerial = new ModelField<SceneDevice, String>("subSerial") {
                    @Override
                    public String getFieldValue(SceneDevice sceneDevice) {
                        return sceneDevice.getSubSerial();
                    }

                    @Override
                    public void setFieldValue(SceneDevice sceneDevice, String value) {
                        sceneDevice.setSubSerial(value);
                    }
                };
                fields.put(subSerial.getFieldName(), subSerial);
            }

            @Override
            public SceneDevice copy(SceneDevice data) {
                // Built with new, so it is not a proxy and does not depend on data afterwards.
                SceneDevice sceneDevice = new SceneDevice();
                // The key copied here does not survive, because setChannelNo, setDes and
                // setSubSerial below each regenerate it. Source key "old", subSerial "A1",
                // channelNo 2, des "x" gives "null|2|null", then "null|2|x", and finally "A1|2|x".
                sceneDevice.setKey(data.getKey());
                sceneDevice.setChannelNo(data.getChannelNo());
                sceneDevice.setDes(data.getDes());
                sceneDevice.setDevType(data.getDevType());
                sceneDevice.setName(data.getName());
                sceneDevice.setSubSerial(data.getSubSerial());

                return sceneDevice;
            }
        };
    }
}
