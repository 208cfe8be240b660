/*
 * Gives Realm data access to VTMInfo rows keyed by the String camera id, passing the DbSession to
 * the RealmDao base. newModelHolder describes the model to that base. Its instance initializer
 * builds one ModelField per property, each pairing a field name with a getter and setter on
 * VTMInfo. It files each field in the holder's fields map under that name and marks cameraId as
 * keyField. copy then builds a new plain VTMInfo from any instance through the same getters and
 * setters. Adding a property to VTMInfo means adding both a ModelField here and a line in copy.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The second type argument is the key type, matching the String cameraId that VTMInfo marks as
 * primary key.
 */
public class VTMInfoDao extends RealmDao<VTMInfo,String> {

    public VTMInfoDao(DbSession session) {
        super(VTMInfo.class, session);
    }

    /**
     * Each call returns a new holder, and its initializer block runs all the registrations below
     * when that holder is created.
     */
    @Override
    public ModelHolder<VTMInfo, String> newModelHolder() {
        return new ModelHolder<VTMInfo, String>() {
            {
                // The name passed here becomes this field's key in fields through getFieldName,
                // and it is spelled as the VTMInfo property it reads.
                ModelField<VTMInfo, String> cameraId = new ModelField<VTMInfo, String>("cameraId") {
                    @Override
                    public String getFieldValue(VTMInfo cam) {
                        return cam.getCameraId();
                    }

                    @Override
                    public void setFieldValue(VTMInfo cam, String fieldValue) {
                        cam.setCameraId(fieldValue);
                    }
                };
                fields.put(cameraId.getFieldName(), cameraId);
                // Only cameraId is assigned to keyField, matching this DAO's String key type and
                // the @PrimaryKey on VTMInfo.
                keyField = cameraId;
                ModelField<VTMInfo,String> domain = new ModelField<VTMInfo, String>("domain") {
                    @Override
                    public String getFieldValue(VTMInfo cam) {
                        return cam.getDomain();
                    }

                    @Override
                    public void setFieldValue(VTMInfo cam, String fieldValue) {
                        cam.setDomain(fieldValue);
                    }
                };
                fields.put(domain.getFieldName(), domain);
                ModelField<VTMInfo,String> externalIp = new ModelField<VTMInfo, String>("externalIp") {
                    @Override
                    public String getFieldValue(VTMInfo cam) {
                        return cam.getExternalIp();
                    }

                    @Override
                    public void setFieldValue(VTMInfo cam, String fieldValue) {
                        cam.setExternalIp(fieldValue);
                    }
                };
                fields.put(externalIp.getFieldName(), externalIp);
                ModelField<VTMInfo,String> internalIp = new ModelField<VTMInfo, String>("internalIp") {
                    @Override
                    public String getFieldValue(VTMInfo cam) {
                        return cam.getInternalIp();
                    }

                    @Override
                    public void setFieldValue(VTMInfo cam, String fieldValue) {
                        cam.setInternalIp(fieldValue);
                    }
                };
                fields.put(internalIp.getFieldName(), internalIp);

                // getFieldValue boxes the int port, and setFieldValue unboxes the Integer it is
                // given, so passing null throws NullPointerException. The same holds for
                // forceStreamType and isBackup, and for refreshTime as a Long.
                ModelField<VTMInfo,Integer> port = new ModelField<VTMInfo, Integer>("port") {
                    @Override
                    public Integer getFieldValue(VTMInfo cam) {
                        return cam.getPort();
                    }

                    @Override
                    public void setFieldValue(VTMInfo cam, Integer fieldValue) {
                        cam.setPort(fieldValue);
                    }
                };
                fields.put(port.getFieldName(), port);

                ModelField<VTMInfo,Integer> forceStreamType = new ModelField<VTMInfo, Integer>("forceStreamType") {
                    @Override
                    public Integer getFieldValue(VTMInfo cam) {
                        return cam.getForceStreamType();
                    }

                    @Override
                    public void setFieldValue(VTMInfo cam, Integer fieldValue) {
                        cam.setForceStreamType(fieldValue);
                    }
                };
                fields.put(forceStreamType.getFieldName(), forceStreamType);
                ModelField<VTMInfo, String> url = new ModelField<VTMInfo, String>("url") {
                    @Override
                    public String getFieldValue(VTMInfo cam) {
                        return cam.getUrl();
                    }

                    @Override
                    public void setFieldValue(VTMInfo cam, String fieldValue) {
                        cam.setUrl(fieldValue);
                    }
                };
                fields.put(url.getFieldName(), url);

                ModelField<VTMInfo, String>  memo = new ModelField<VTMInfo, String>("memo") {
                    @Override
                    public String getFieldValue(VTMInfo cam) {
                        return cam.getMemo();
                    }

                    @Override
                    public void setFieldValue(VTMInfo cam, String fieldValue) {
                        cam.setMemo(fieldValue);
                    }
                };
                fields.put(memo.getFieldName(), memo);

                ModelField<VTMInfo, Integer>  isBackup = new ModelField<VTMInfo, Integer>("isBackup") {
                    @Override
                    public Integer getFieldValue(VTMInfo cam) {
                        return cam.getIsBackup();
                    }

                    @Override
                    public void setFieldValue(VTMInfo cam, Integer fieldValue) {
                        cam.setIsBackup(fieldValue);
                    }
                };
                fields.put(isBackup.getFieldName(), isBackup);

                // Long wraps the primitive long refreshTime, so a stored 0 comes back as Long 0,
                // never as null.
                ModelField<VTMInfo, Long> refreshTime = new ModelField<VTMInfo, Long>("refreshTime") {
                    @Override
                    public Long getFieldValue(VTMInfo cam) {
                        return cam.getRefreshTime();
                    }

                    @Override
                    public void setFieldValue(VTMInfo cam, Long fieldValue) {
                        cam.setRefreshTime(fieldValue);
                    }
                };
                fields.put(refreshTime.getFieldName(), refreshTime);

                // Registered under "publicKey", the VTMInfo property name, although the local
                // variable is named publicKeyInfo.
                ModelField<VTMInfo, PublicKeyInfo> publicKeyInfo = new ModelField<VTMInfo, PublicKeyInfo>("publicKey") {
                    @Override
                    public PublicKeyInfo getFieldValue(VTMInfo cam) {
                        return cam.getPublicKey();
                    }

                    @Override
                    public void setFieldValue(VTMInfo cam, PublicKeyInfo fieldValue) {
                        cam.setPublicKey(fieldValue);
                    }
                };

                // publicKey is added last, and keyField is not reassigned, so cameraId stays the
                // key.
                fields.put(publicKeyInfo.getFieldName(), publicKeyInfo);
            }

            @Override
            public VTMInfo copy(VTMInfo cam) {
                VTMInfo obj = new VTMInfo();
                obj.setCameraId(cam.getCameraId());
                obj.setDomain(cam.getDomain());
                obj.setExternalIp(cam.getExternalIp());
                obj.setInternalIp(cam.getInternalIp());
                obj.setPort(cam.getPort());
                obj.setForceStreamType(cam.getForceStreamType());
                obj.setUrl(cam.getUrl());
                obj.setMemo(cam.getMemo());
                obj.setIsBackup(cam.getIsBackup());
                obj.setRefreshTime(cam.getRefreshTime());
                obj.setPublicKey(cam.getPublicKey());
                return obj;
            }
        };
    }
}
