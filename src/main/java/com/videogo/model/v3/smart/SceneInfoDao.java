/*
 * Gives the database layer a RealmDao for SceneInfo, keyed by the Integer sceneId. newModelHolder
 * describes the model field by field. Each ModelField names a field and gets or sets it on an item
 * through the realmGet$/realmSet$ accessors, and all five are put into the holder's fields map
 * under their names. sceneId is also made the keyField. copy builds a new SceneInfo with the same
 * field values as an existing one.
 */
package com.videogo.model.v3.smart;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

import io.realm.RealmList;

public class SceneInfoDao extends RealmDao<SceneInfo, Integer> {
    public SceneInfoDao(DbSession dbSession) {
        super(SceneInfo.class, dbSession);
    }

    @Override
    public ModelHolder<SceneInfo, Integer> newModelHolder() {
        // The instance initializer fills fields and keyField while the holder is being built, so
        // each holder returned here is complete.
        return new ModelHolder<SceneInfo, Integer>() {
            {
                {
                    ModelField<SceneInfo, Integer> modelField = new ModelField<SceneInfo, Integer>("sceneId") {
                        @Override
                        public Integer getFieldValue(SceneInfo item) {
                            return item.realmGet$sceneId();
                        }

                        @Override
                        public void setFieldValue(SceneInfo item, Integer value) {
                            // value is unboxed to int here, so a null value throws
                            // NullPointerException.
                            item.realmSet$sceneId(value);
                        }
                    };
                    fields.put(modelField.getFieldName(), modelField);
                    // Only sceneId becomes keyField; the other four are registered only for lookup
                    // by name.
                    keyField = modelField;
                }
                {
                    // Each name string is the key under which this getter and setter pair is
                    // stored in fields.
                    ModelField<SceneInfo, RealmList<SceneDevice>> modelField = new ModelField<SceneInfo, RealmList<SceneDevice>>("sceneDevices") {
                        @Override
                        public RealmList<SceneDevice> getFieldValue(SceneInfo item) {
                            return item.realmGet$sceneDevices();
                        }

                        @Override
                        public void setFieldValue(SceneInfo item, RealmList<SceneDevice> value) {
                            item.realmSet$sceneDevices(value);
                        }
                    };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    ModelField<SceneInfo, String> modelField = new ModelField<SceneInfo, String>("sceneName") {
                        @Override
                        public String getFieldValue(SceneInfo item) {
                            return item.realmGet$sceneName();
                        }

                        @Override
                        public void setFieldValue(SceneInfo item, String value) {
                            item.realmSet$sceneName(value);
                        }
                    };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    ModelField<SceneInfo, String> modelField = new ModelField<SceneInfo, String>("sceneIcon") {
                        @Override
                        public String getFieldValue(SceneInfo item) {
                            return item.realmGet$sceneIcon();
                        }

                        @Override
                        public void setFieldValue(SceneInfo item, String value) {
                            item.realmSet$sceneIcon(value);
                        }
                    };
                    fields.put(modelField.getFieldName(), modelField);
                }
                {
                    ModelField<SceneInfo, Integer> modelField = new ModelField<SceneInfo, Integer>("sceneState") {
                        @Override
                        public Integer getFieldValue(SceneInfo item) {
                            return item.realmGet$sceneState();
                        }

                        @Override
                        public void setFieldValue(SceneInfo item, Integer value) {
                            // As with sceneId, unboxing makes a null value throw
                            // NullPointerException.
                            item.realmSet$sceneState(value);
                        }
                    };
                    fields.put(modelField.getFieldName(), modelField);
                }
            }

            @Override
            public SceneInfo copy(SceneInfo item) {
                // The constructor first gives the copy an empty device list, which the copied
                // sceneDevices then replaces.
                SceneInfo newItem = new SceneInfo();
                newItem.realmSet$sceneId(item.realmGet$sceneId());
                // The list is assigned by reference, not duplicated. The copy and the original
                // share one RealmList, so a device added through either shows in both.
                newItem.realmSet$sceneDevices(item.realmGet$sceneDevices());
                newItem.realmSet$sceneName(item.realmGet$sceneName());
                newItem.realmSet$sceneIcon(item.realmGet$sceneIcon());
                newItem.realmSet$sceneState(item.realmGet$sceneState());
                return newItem;
            }
        };
    }
}
