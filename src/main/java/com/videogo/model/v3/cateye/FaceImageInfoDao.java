/*
 * Gives the Realm data-access layer a field-by-field description of FaceImageInfo. The constructor
 * binds the DAO to the FaceImageInfo class and a DbSession. newModelHolder builds a holder whose
 * map of ModelField objects lets generic code read or write any of the eight properties by name,
 * and whose copy method produces a new instance with the same values. Every accessor goes through
 * realmGet$ and realmSet$, so plain and Realm-managed objects are handled the same way. Both the
 * field list and copy must be updated whenever FaceImageInfo gains or loses a field.
 */
package com.videogo.model.v3.cateye;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class FaceImageInfoDao extends RealmDao<FaceImageInfo,Void> {

    public FaceImageInfoDao(DbSession dbSession) {
        // Passes the model class so the base DAO knows which type it serves, together with the
        // session it works in.
        super(FaceImageInfo.class, dbSession);
    }

    @Override
    public ModelHolder<FaceImageInfo, Void> newModelHolder() {
        // Each call returns a new holder with a freshly filled field map. The outer braces are the
        // anonymous class's instance initializer, and each inner block scopes its own local field
        // variable so the same name can be reused.
        return new ModelHolder<FaceImageInfo,Void>() {
            {
                {
                    // The name string given here is what getFieldName returns when the field is
                    // put into the map, so it must match the property it reads and writes.
                    ModelField field = new ModelField<FaceImageInfo, String>("avatar") {
                        public String getFieldValue(FaceImageInfo object) {
                            return object.realmGet$avatar();
                        }

                        public void setFieldValue(FaceImageInfo object, String avatar) {
                            object.realmSet$avatar(avatar);
                        }
                    };

                    // fields is the holder's map keyed by property name; generic code looks
                    // accessors up there.
                    fields.put(field.getFieldName(), field);
                }

                {
                    ModelField field = new ModelField<FaceImageInfo, String>("url") {
                        public String getFieldValue(FaceImageInfo object) {
                            return object.realmGet$url();
                        }

                        public void setFieldValue(FaceImageInfo object, String url) {
                            object.realmSet$url(url);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }

                {
                    ModelField field = new ModelField<FaceImageInfo, String>("checksum") {
                        public String getFieldValue(FaceImageInfo object) {
                            return object.realmGet$checksum();
                        }

                        public void setFieldValue(FaceImageInfo object, String checksum) {
                            object.realmSet$checksum(checksum);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }

                {
                    // Typed as Integer because ModelField takes object types. The getter boxes the
                    // int and the setter unboxes it, so passing null throws NullPointerException
                    // instead of storing a value.
                    ModelField field = new ModelField<FaceImageInfo, Integer>("crypt") {
                        public Integer getFieldValue(FaceImageInfo object) {
                            return object.realmGet$crypt();
                        }

                        public void setFieldValue(FaceImageInfo object, Integer crypt) {
                            object.realmSet$crypt(crypt);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }

                {
                    // The same applies to the four float properties: they are boxed to Float on
                    // get and unboxed on set, so null is not accepted.
                    ModelField field = new ModelField<FaceImageInfo, Float>("width") {
                        public Float getFieldValue(FaceImageInfo object) {
                            return object.realmGet$width();
                        }

                        public void setFieldValue(FaceImageInfo object, Float width) {
                            object.realmSet$width(width);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }

                {
                    ModelField field = new ModelField<FaceImageInfo, Float>("x") {
                        public Float getFieldValue(FaceImageInfo object) {
                            return object.realmGet$x();
                        }

                        public void setFieldValue(FaceImageInfo object, Float x) {
                            object.realmSet$x(x);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }

                {
                    ModelField field = new ModelField<FaceImageInfo, Float>("y") {
                        public Float getFieldValue(FaceImageInfo object) {
                            return object.realmGet$y();
                        }

                        public void setFieldValue(FaceImageInfo object, Float y) {
                            object.realmSet$y(y);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }

                {
                    ModelField field = new ModelField<FaceImageInfo, Float>("height") {
                        public Float getFieldValue(FaceImageInfo object) {
                            return object.realmGet$height();
                        }

                        public void setFieldValue(FaceImageInfo object, Float height) {
                            object.realmSet$height(height);
                        }
                    };

                    fields.put(field.getFieldName(), field);
                }

            }

            @Override
            public FaceImageInfo copy(FaceImageInfo object) {
                // Built with the plain constructor, so the copy is a separate instance that Realm
                // does not manage. Its eight values come through the accessors, and the strings
                // are shared rather than duplicated, which is harmless because String is
                // immutable.
                FaceImageInfo data = new FaceImageInfo();
                data.realmSet$avatar(object.realmGet$avatar());
                data.realmSet$url(object.realmGet$url());
                data.realmSet$checksum(object.realmGet$checksum());
                data.realmSet$crypt(object.realmGet$crypt());
                data.realmSet$width(object.realmGet$width());
                data.realmSet$x(object.realmGet$x());
                data.realmSet$y(object.realmGet$y());
                // A property left out of this list would stay at its default, null or 0, in the
                // copy.
                data.realmSet$height(object.realmGet$height());
                return data;
            }
        };
    }
}
