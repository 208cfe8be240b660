/*
 * Maps each of SquareShareInfo's eight persisted properties to a named ModelField for the RealmDao
 * base class and supplies a copy routine. The constructor passes the model class and DbSession up.
 * newModelHolder returns an anonymous ModelHolder whose instance initializer fills the inherited
 * fields map and marks videoId, the model's @PrimaryKey, as keyField. Field entries and copy both
 * use the model's realmGet$/realmSet$ accessors, so they read and write the same eight values.
 */
package com.videogo.model.square;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class SquareShareInfoDao extends RealmDao<SquareShareInfo, String> {
    public SquareShareInfoDao(DbSession session) {
        super(SquareShareInfo.class, session);
    }

    /**
     * Builds a fresh holder on each call; the instance initializer runs once per holder, so every
     * holder owns its own ModelField objects.
     */
    public ModelHolder<SquareShareInfo, String> newModelHolder() {
        return new ModelHolder<SquareShareInfo, String>() {
            {
                // videoIdField is reused as a raw-typed variable for every later entry; keyField
                // must be taken right after this first put, before the variable is reassigned to
                // title.
                ModelField videoIdField = new ModelField<SquareShareInfo, String>("videoId") {
                    public String getFieldValue(SquareShareInfo squareShareInfo) {
                        return squareShareInfo.realmGet$videoId();
                    }

                    public void setFieldValue(SquareShareInfo squareShareInfo, String str) {
                        squareShareInfo.realmSet$videoId(str);
                    }
                };
                // Entries are keyed by getFieldName(); registering two entries under one name
                // keeps only the last.
                this.fields.put(videoIdField.getFieldName(), videoIdField);
                this.keyField = videoIdField;
                videoIdField = new ModelField<SquareShareInfo, String>("title") {
                    public String getFieldValue(SquareShareInfo squareShareInfo) {
                        return squareShareInfo.realmGet$title();
                    }

                    public void setFieldValue(SquareShareInfo squareShareInfo, String str) {
                        squareShareInfo.realmSet$title(str);
                    }
                };
                this.fields.put(videoIdField.getFieldName(), videoIdField);
                // statPlay, deviceStatus and videoStatus are int on the model, so getFieldValue
                // autoboxes them to Integer; an unset value reads as Integer 0, never null.
                videoIdField = new ModelField<SquareShareInfo, Integer>("statPlay") {
                    public Integer getFieldValue(SquareShareInfo squareShareInfo) {
                        return squareShareInfo.realmGet$statPlay();
                    }

                    // Unboxing here means a null Integer throws NullPointerException instead of
                    // storing a default, so callers must pass a value.
                    public void setFieldValue(SquareShareInfo squareShareInfo, Integer num) {
                        squareShareInfo.realmSet$statPlay(num);
                    }
                };
                this.fields.put(videoIdField.getFieldName(), videoIdField);
                videoIdField = new ModelField<SquareShareInfo, String>("videoCoverUrl") {
                    public String getFieldValue(SquareShareInfo squareShareInfo) {
                        return squareShareInfo.realmGet$videoCoverUrl();
                    }

                    public void setFieldValue(SquareShareInfo squareShareInfo, String str) {
                        squareShareInfo.realmSet$videoCoverUrl(str);
                    }
                };
                this.fields.put(videoIdField.getFieldName(), videoIdField);
                videoIdField = new ModelField<SquareShareInfo, String>("videoFileUrl") {
                    public String getFieldValue(SquareShareInfo squareShareInfo) {
                        return squareShareInfo.realmGet$videoFileUrl();
                    }

                    public void setFieldValue(SquareShareInfo squareShareInfo, String str) {
                        squareShareInfo.realmSet$videoFileUrl(str);
                    }
                };
                this.fields.put(videoIdField.getFieldName(), videoIdField);
                videoIdField = new ModelField<SquareShareInfo, Integer>("deviceStatus") {
                    public Integer getFieldValue(SquareShareInfo squareShareInfo) {
                        return squareShareInfo.realmGet$deviceStatus();
                    }

                    public void setFieldValue(SquareShareInfo squareShareInfo, Integer num) {
                        squareShareInfo.realmSet$deviceStatus(num);
                    }
                };
                this.fields.put(videoIdField.getFieldName(), videoIdField);
                // prevue is a primitive boolean on the model; reads box to Boolean.TRUE or
                // Boolean.FALSE, and a null Boolean passed to setFieldValue throws
                // NullPointerException on unboxing.
                videoIdField = new ModelField<SquareShareInfo, Boolean>("prevue") {
                    public Boolean getFieldValue(SquareShareInfo squareShareInfo) {
                        return squareShareInfo.realmGet$prevue();
                    }

                    public void setFieldValue(SquareShareInfo squareShareInfo, Boolean bool) {
                        squareShareInfo.realmSet$prevue(bool);
                    }
                };
                this.fields.put(videoIdField.getFieldName(), videoIdField);
                videoIdField = new ModelField<SquareShareInfo, Integer>("videoStatus") {
                    public Integer getFieldValue(SquareShareInfo squareShareInfo) {
                        return squareShareInfo.realmGet$videoStatus();
                    }

                    public void setFieldValue(SquareShareInfo squareShareInfo, Integer num) {
                        squareShareInfo.realmSet$videoStatus(num);
                    }
                };
                // Eight entries in all, matching the eight assignments in copy; a new property
                // needs an entry here, a line in copy and accessors on SquareShareInfo.
                this.fields.put(videoIdField.getFieldName(), videoIdField);
            }

            // Builds a separate instance through the no-argument constructor, assigning properties
            // in the order they are registered above; Strings are shared by reference and
            // primitives are copied by value.
            public SquareShareInfo copy(SquareShareInfo squareShareInfo) {
                SquareShareInfo squareShareInfo2 = new SquareShareInfo();
                // The key is copied first, so the new object carries the same videoId that the key
                // field entry reports for the source.
                squareShareInfo2.realmSet$videoId(squareShareInfo.realmGet$videoId());
                squareShareInfo2.realmSet$title(squareShareInfo.realmGet$title());
                squareShareInfo2.realmSet$statPlay(squareShareInfo.realmGet$statPlay());
                squareShareInfo2.realmSet$videoCoverUrl(squareShareInfo.realmGet$videoCoverUrl());
                squareShareInfo2.realmSet$videoFileUrl(squareShareInfo.realmGet$videoFileUrl());
                squareShareInfo2.realmSet$deviceStatus(squareShareInfo.realmGet$deviceStatus());
                squareShareInfo2.realmSet$prevue(squareShareInfo.realmGet$prevue());
                squareShareInfo2.realmSet$videoStatus(squareShareInfo.realmGet$videoStatus());
                return squareShareInfo2;
            }
        };
    }
}
