/*
 * Describes Geofence to the generic RealmDao with Integer keys. newModelHolder returns a holder
 * whose instance initializer registers one ModelField getter/setter pair per model field in the
 * inherited fields map, keyed by field name, and sets id as keyField. Each accessor calls the
 * model's public getters and setters, so values pass through the realm accessors. copy gives an
 * unmanaged Geofence holding the same five values.
 */
package com.videogo.model.map;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class GeofenceDao extends RealmDao<Geofence, Integer> {

    public GeofenceDao(DbSession dbSession) {
        super(Geofence.class, dbSession);
    }

    @Override
    public ModelHolder<Geofence, Integer> newModelHolder() {
        return new ModelHolder<Geofence, Integer>() {
            {
                // One variable is reused for every field, so keyField must be set while it still
                // points to the id field.
                ModelField field;
                /**
                 * 设备序列号
                 */
                field = new ModelField<Geofence, String>("deviceSerial"){
                    @Override
                    public String getFieldValue(Geofence model) {

                        return model.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(Geofence model, String value) {

                        model.setDeviceSerial(value);
                    }
                };

                // Entries are keyed by the name passed to the ModelField constructor; a second
                // entry with the same name would replace the first.
                fields.put(field.getFieldName(), field);

                /**
                 * 地理位置围栏信息
                 */
                field = new ModelField<Geofence, Geofencing>("ext"){
                    @Override
                    public Geofencing getFieldValue(Geofence model) {

                        return model.getExt();
                    }

                    @Override
                    public void setFieldValue(Geofence model, Geofencing value) {

                        model.setExt(value);
                    }
                };

                fields.put(field.getFieldName(), field);
                /**
                 * 扩展类型
                 */
                field = new ModelField<Geofence, String>("extType"){
                    @Override
                    public String getFieldValue(Geofence model) {

                        return model.getExtType();
                    }

                    @Override
                    public void setFieldValue(Geofence model, String value) {

                        model.setExtType(value);
                    }
                };

                fields.put(field.getFieldName(), field);

                /**
                 * 围栏标识
                 */
                field = new ModelField<Geofence, Integer>("id"){
                    @Override
                    public Integer getFieldValue(Geofence model) {

                        // The int id is boxed to Integer to fit the Integer key type of the DAO.
                        return model.getId();
                    }

                    @Override
                    public void setFieldValue(Geofence model, Integer value) {

                        // Unboxing means a null value here throws NullPointerException.
                        model.setId(value);
                    }
                };

                fields.put(field.getFieldName(), field);

                //设置keyField
                keyField = field;

                // Registers localIndex the same way as the fields above.
                field = new ModelField<Geofence, String>("localIndex"){

                    @Override
                    public String getFieldValue(Geofence model) {

                        return model.getLocalIndex();
                    }

                    @Override
                    public void setFieldValue(Geofence model, String value) {

                        model.setLocalIndex(value);
                    }
                };

                fields.put(field.getFieldName(), field);
            }

            @Override
            public Geofence copy(Geofence src) {
                // The copy is a plain new Geofence, so a src backed by a Realm proxy is read
                // through its accessors into fields no database object is tied to.
                Geofence copy = new Geofence();
                copy.realmSet$deviceSerial(src.realmGet$deviceSerial());
                // ext is copied by reference as src returns it, not cloned, so the copy and src
                // share one Geofencing object.
                copy.realmSet$ext(src.realmGet$ext());
                copy.realmSet$extType(src.realmGet$extType());
                copy.realmSet$id(src.realmGet$id());
                copy.realmSet$localIndex(src.realmGet$localIndex());
                return copy;
            }
        };
    }
}
