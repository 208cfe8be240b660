/*
 * Gives the RealmDao base a typed description of CarDvrInfo records keyed by String.
 * newModelHolder builds a ModelHolder whose instance initializer registers one ModelField per
 * stored property in the inherited fields collection, under its field name. Each field reads and
 * writes through the model's getters and setters. The deviceSerial field is also set as keyField.
 * The holder's copy builds a separate CarDvrInfo from the same six properties, and enumModel is
 * absent from both the field list and the copy.
 */
package com.videogo.model.v3.cardvr;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The String type argument matches the type of deviceSerial, the property registered as key below.
 */
public class CarDvrInfoDao extends RealmDao<CarDvrInfo, String> {
    public CarDvrInfoDao(DbSession dbSession) {
        super(CarDvrInfo.class, dbSession);
    }

    /**
     * Each call returns a new holder; the double-brace block runs during its construction, so
     * fields and keyField are filled before the caller receives it.
     */
    @Override
    public ModelHolder<CarDvrInfo, String> newModelHolder() {
        return new ModelHolder<CarDvrInfo, String>() {
            {
                // The names passed to each ModelField are the CarDvrInfo field names, and every
                // entry is stored under getFieldName, so those strings must stay in step with the
                // model.
                ModelField<CarDvrInfo,String> keyField=new ModelField<CarDvrInfo,String>("deviceSerial"){

                    @Override
                    public String getFieldValue(CarDvrInfo modelObj) {
                        return modelObj.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(CarDvrInfo modelObj, String value) {
                      modelObj.setDeviceSerial(value);
                    }
                };
                fields.put(keyField.getFieldName(),keyField);
                // Besides being registered like the other fields, the serial field becomes
                // keyField, matching the @PrimaryKey property on CarDvrInfo.
                this.keyField=keyField;
                ModelField<CarDvrInfo,String> nameField=new ModelField<CarDvrInfo,String>("name"){

                    @Override
                    public String getFieldValue(CarDvrInfo modelObj) {
                        return modelObj.getName();
                    }

                    @Override
                    public void setFieldValue(CarDvrInfo modelObj, String value) {
                        modelObj.setName(value);
                    }
                };
                fields.put(nameField.getFieldName(),nameField);
                ModelField<CarDvrInfo,String> ssidField=new ModelField<CarDvrInfo,String>("ssid"){

                    @Override
                    public String getFieldValue(CarDvrInfo modelObj) {
                        return modelObj.getSsid();
                    }

                    @Override
                    public void setFieldValue(CarDvrInfo modelObj, String value) {
                        modelObj.setSsid(value);
                    }
                };
                fields.put(ssidField.getFieldName(),ssidField);
                // The verification code is exposed like every other string property, with no
                // special handling.
                ModelField<CarDvrInfo,String> verificationCodefield=new ModelField<CarDvrInfo,String>("verificationCode"){

                    @Override
                    public String getFieldValue(CarDvrInfo modelObj) {
                        return modelObj.getVerificationCode();
                    }

                    @Override
                    public void setFieldValue(CarDvrInfo modelObj, String value) {
                        modelObj.setVerificationCode(value);
                    }
                };
                fields.put(verificationCodefield.getFieldName(),verificationCodefield);
                ModelField<CarDvrInfo,String> modelField=new ModelField<CarDvrInfo,String>("model"){

                    @Override
                    public String getFieldValue(CarDvrInfo modelObj) {
                        return modelObj.getModel();
                    }

                    @Override
                    public void setFieldValue(CarDvrInfo modelObj, String value) {
                        modelObj.setModel(value);
                    }
                };
                fields.put(modelField.getFieldName(),modelField);
                ModelField<CarDvrInfo,String> devicePicPrefixField=new ModelField<CarDvrInfo,String>("devicePicPrefix"){

                    @Override
                    public String getFieldValue(CarDvrInfo modelObj) {
                        return modelObj.getDevicePicPrefix();
                    }

                    @Override
                    public void setFieldValue(CarDvrInfo modelObj, String value) {
                        modelObj.setDevicePicPrefix(value);
                    }
                };
                fields.put(devicePicPrefixField.getFieldName(),devicePicPrefixField);
            }

            // Copies the six stored strings into a record made with the no-argument constructor;
            // the cached enumModel is not carried over, so the copy resolves it again from model.
            // A null data throws NullPointerException at the first getter.
            @Override
            public CarDvrInfo copy(CarDvrInfo data) {
                CarDvrInfo carDvrInfo=new CarDvrInfo();
                carDvrInfo.setDeviceSerial(data.getDeviceSerial());
                carDvrInfo.setName(data.getName());
                carDvrInfo.setSsid(data.getSsid());
                carDvrInfo.setVerificationCode(data.getVerificationCode());
                carDvrInfo.setModel(data.getModel());
                carDvrInfo.setDevicePicPrefix(data.getDevicePicPrefix());
                return carDvrInfo;
            }
        };
    }
}
