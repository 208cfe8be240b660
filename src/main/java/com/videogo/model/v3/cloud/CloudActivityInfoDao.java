/*
 * Data access object for CloudActivityInfo records with String camera-id keys, built on the
 * RealmDao base over a given DbSession. newModelHolder describes the model field by field. Each
 * ModelField is an anonymous subclass that pairs a property name with code to get and set that
 * property on a bean. It is stored in the holder's fields under that name, and cameraId is also
 * set as the key field. The holder's copy produces a new plain instance carrying all six values.
 */
package com.videogo.model.v3.cloud;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * Type arguments are the model class and the String type of its primary key.
 */
public class CloudActivityInfoDao extends RealmDao<CloudActivityInfo, String> {

    /**
     * Binds the base DAO to CloudActivityInfo and the given session.
     */
    public CloudActivityInfoDao(DbSession dbSession) {
        super(CloudActivityInfo.class, dbSession);
    }

    @Override
    public ModelHolder<CloudActivityInfo, String> newModelHolder() {
        // An anonymous ModelHolder whose instance initializer block fills fields and keyField as
        // soon as the holder is constructed.
        return new ModelHolder<CloudActivityInfo, String>(){
            {
                ModelField<CloudActivityInfo, String> cameraIdField
                        = new ModelField<CloudActivityInfo, String>("cameraId") {
                    @Override
                    public String getFieldValue(CloudActivityInfo bean) {
                        return bean.getCameraId();
                    }

                    @Override
                    public void setFieldValue(CloudActivityInfo bean,
                                              String value) {

                        bean.setCameraId(value);

                    }
                };
                // Each field is stored under the name passed to its ModelField constructor, so
                // that string must match the model property it stands for.
                this.fields.put(cameraIdField.getFieldName(), cameraIdField);
                // cameraId is the key field, matching the @PrimaryKey on the model and the String
                // key type of this DAO.
                this.keyField = cameraIdField;

                ModelField<CloudActivityInfo, String> deviceSerialField
                        = new ModelField<CloudActivityInfo, String>("deviceSerial") {
                    @Override
                    public String getFieldValue(CloudActivityInfo bean) {
                        return bean.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(CloudActivityInfo bean,
                                              String value) {

                        bean.setDeviceSerial(value);

                    }
                };
                this.fields.put(deviceSerialField.getFieldName(), deviceSerialField);

                // Integer-typed fields box the int getters on read; setFieldValue unboxes on
                // write, so passing a null Integer throws a NullPointerException.
                ModelField<CloudActivityInfo, Integer> channelNoField
                        = new ModelField<CloudActivityInfo, Integer>("channelNo") {
                    @Override
                    public Integer getFieldValue(CloudActivityInfo bean) {
                        return bean.getChannelNo();
                    }

                    @Override
                    public void setFieldValue(CloudActivityInfo bean,
                                              Integer value) {

                        bean.setChannelNo(value);

                    }
                };
                this.fields.put(channelNoField.getFieldName(), channelNoField);

                ModelField<CloudActivityInfo, Integer> activityTypeField
                        = new ModelField<CloudActivityInfo, Integer>("activityType") {
                    @Override
                    public Integer getFieldValue(CloudActivityInfo bean) {
                        return bean.getActivityType();
                    }

                    @Override
                    public void setFieldValue(CloudActivityInfo bean,
                                              Integer value) {

                        bean.setActivityType(value);

                    }
                };
                this.fields.put(activityTypeField.getFieldName(), activityTypeField);

                ModelField<CloudActivityInfo, Integer> totalDayField
                        = new ModelField<CloudActivityInfo, Integer>("totalDay") {
                    @Override
                    public Integer getFieldValue(CloudActivityInfo bean) {
                        return bean.getTotalDay();
                    }

                    @Override
                    public void setFieldValue(CloudActivityInfo bean,
                                              Integer value) {

                        bean.setTotalDay(value);

                    }
                };
                this.fields.put(totalDayField.getFieldName(), totalDayField);

                ModelField<CloudActivityInfo, Integer> openTypeField
                        = new ModelField<CloudActivityInfo, Integer>("openType") {
                    @Override
                    public Integer getFieldValue(CloudActivityInfo bean) {
                        return bean.getOpenType();
                    }

                    @Override
                    public void setFieldValue(CloudActivityInfo bean,
                                              Integer value) {

                        bean.setOpenType(value);

                    }
                };
                this.fields.put(openTypeField.getFieldName(), openTypeField);


            }

            // Copies all six values through the getters into a new CloudActivityInfo. Because it
            // is created with new, it is the plain class rather than a Realm proxy, so the copy
            // holds its own field values even when the source is a managed proxy.
            @Override
            public CloudActivityInfo copy(CloudActivityInfo source) {
                CloudActivityInfo cloneObj = new CloudActivityInfo();
                cloneObj.setCameraId(source.getCameraId());
                cloneObj.setDeviceSerial(source.getDeviceSerial());
                cloneObj.setChannelNo(source.getChannelNo());
                cloneObj.setActivityType(source.getActivityType());
                cloneObj.setTotalDay(source.getTotalDay());
                cloneObj.setOpenType(source.getOpenType());

                return cloneObj;
            }
        };
    }
}
