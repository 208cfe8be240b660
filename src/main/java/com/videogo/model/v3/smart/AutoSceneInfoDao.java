/*
 * Describes AutoSceneInfo to the RealmDao base class so shared code can read and write each column
 * by name and make detached copies. newModelHolder returns a holder whose instance initializer
 * builds one ModelField per persisted property. It stores each field in the inherited fields map
 * under its column name and marks the automationId field as keyField. copy rebuilds an object
 * through the public setters, so the result is a plain AutoSceneInfo rather than a proxy.
 */
package com.videogo.model.v3.smart;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * Integer is the key type because automationId is the primary key; its int value is boxed when
 * read through the key field.
 */
public class AutoSceneInfoDao extends RealmDao<AutoSceneInfo, Integer> {

    public AutoSceneInfoDao(DbSession dbSession) {
        super(AutoSceneInfo.class, dbSession);
    }

    @Override
    public ModelHolder<AutoSceneInfo, Integer> newModelHolder() {
        // A new holder and new field objects are built on every call, so no two holders share
        // ModelField instances.
        return new ModelHolder<AutoSceneInfo, Integer>() {
            {
                // The name passed in is spelled exactly like the AutoSceneInfo field it maps to,
                // and getFieldName supplies it as the map key below.
                ModelField<AutoSceneInfo, Integer> PK = new ModelField<AutoSceneInfo, Integer>("automationId") {
                    @Override
                    public Integer getFieldValue(AutoSceneInfo autoSceneInfo) {
                        return autoSceneInfo.getAutomationId();
                    }

                    @Override
                    public void setFieldValue(AutoSceneInfo autoSceneInfo, Integer value) {
                        // The Integer is unboxed into an int here, so passing null throws
                        // NullPointerException before anything is stored.
                        autoSceneInfo.setAutomationId(value);
                    }
                };
                fields.put(PK.getFieldName(), PK);
                // keyField refers to the same object as the map entry, so the primary key is
                // reachable both by name and directly.
                keyField = PK;

                ModelField<AutoSceneInfo, String> automationName = new ModelField<AutoSceneInfo, String>("automationName") {
                    @Override
                    public String getFieldValue(AutoSceneInfo autoSceneInfo) {
                        return autoSceneInfo.getAutomationName();
                    }

                    @Override
                    public void setFieldValue(AutoSceneInfo autoSceneInfo, String value) {
                        autoSceneInfo.setAutomationName(value);
                    }
                };
                fields.put(automationName.getFieldName(), automationName);

                ModelField<AutoSceneInfo, String> deviceSerial = new ModelField<AutoSceneInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(AutoSceneInfo autoSceneInfo) {
                        return autoSceneInfo.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(AutoSceneInfo autoSceneInfo, String value) {
                        autoSceneInfo.setDeviceSerial(value);
                    }
                };
                fields.put(deviceSerial.getFieldName(), deviceSerial);

                ModelField<AutoSceneInfo, String> channelNo = new ModelField<AutoSceneInfo, String>("channelNo") {
                    @Override
                    public String getFieldValue(AutoSceneInfo autoSceneInfo) {
                        return autoSceneInfo.getChannelNo();
                    }

                    @Override
                    public void setFieldValue(AutoSceneInfo autoSceneInfo, String value) {
                        autoSceneInfo.setChannelNo(value);
                    }
                };
                fields.put(channelNo.getFieldName(), channelNo);

                ModelField<AutoSceneInfo, String> icon = new ModelField<AutoSceneInfo, String>("icon") {
                    @Override
                    public String getFieldValue(AutoSceneInfo autoSceneInfo) {
                        return autoSceneInfo.getIcon();
                    }

                    @Override
                    public void setFieldValue(AutoSceneInfo autoSceneInfo, String value) {
                        autoSceneInfo.setIcon(value);
                    }
                };
                fields.put(icon.getFieldName(), icon);

                ModelField<AutoSceneInfo, String> des = new ModelField<AutoSceneInfo, String>("des") {
                    @Override
                    public String getFieldValue(AutoSceneInfo autoSceneInfo) {
                        return autoSceneInfo.getDes();
                    }

                    @Override
                    public void setFieldValue(AutoSceneInfo autoSceneInfo, String value) {
                        autoSceneInfo.setDes(value);
                    }
                };
                fields.put(des.getFieldName(), des);
            }

            @Override
            public AutoSceneInfo copy(AutoSceneInfo data) {
                // A plain new AutoSceneInfo is not a RealmObjectProxy, so the constructor skips
                // context injection and the result is not tied to the source's Realm.
                AutoSceneInfo autoSceneInfo = new AutoSceneInfo();

                // Each value is read through a getter, so when data is a managed proxy the copy
                // captures the stored values at this moment. Later changes to either object do not
                // reach the other, since the copy holds its own int and string references.
                autoSceneInfo.setAutomationId(data.getAutomationId());
                autoSceneInfo.setAutomationName(data.getAutomationName());
                autoSceneInfo.setDeviceSerial(data.getDeviceSerial());
                autoSceneInfo.setChannelNo(data.getChannelNo());
                autoSceneInfo.setIcon(data.getIcon());
                autoSceneInfo.setDes(data.getDes());

                return autoSceneInfo;
            }
        };
    }
}
