/*
 * Describes each persisted property of RecommendVideoInfo to the RealmDao base class as a named
 * getter/setter pair, and supplies a copy routine. The constructor passes the model class and
 * DbSession up to the base class. newModelHolder builds an anonymous ModelHolder whose instance
 * initializer fills the inherited fields map with one ModelField per property and marks the first
 * one, "key", as keyField. Each ModelField reads and writes through the same model accessors that
 * copy uses, so name-based access and copying cover the same fourteen values.
 */
package com.videogo.model.square;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * Keyed by String: the second type argument matches the String value type of the key field
 * registered first in the holder.
 */
public class RecommendVideoInfoDao extends RealmDao<RecommendVideoInfo, String> {
    public RecommendVideoInfoDao(DbSession session) {
        super(RecommendVideoInfo.class, session);
    }

    /**
     * Each call returns a new holder whose initializer builds its own ModelField objects; nothing
     * is cached, so repeated calls give separate but equivalent holders.
     */
    public ModelHolder<RecommendVideoInfo, String> newModelHolder() {
        return new ModelHolder<RecommendVideoInfo, String>() {
            {
                // The raw-typed variable is reused for every later entry and holds the key field
                // only until it is reassigned for channelId, so keyField must be taken right after
                // this first put.
                ModelField keyModelField = new ModelField<RecommendVideoInfo, String>("key") {
                    public String getFieldValue(RecommendVideoInfo recommendVideoModel) {
                        return recommendVideoModel.realmGet$key();
                    }

                    public void setFieldValue(RecommendVideoInfo recommendVideoModel, String str) {
                        recommendVideoModel.realmSet$key(str);
                    }
                };
                // Entries are stored under getFieldName(); registering a second entry under the
                // same name would replace the first in the map.
                this.fields.put(keyModelField.getFieldName(), keyModelField);
                this.keyField = keyModelField;
                // channelId, videoId and index go through the model's getX/setX methods, while the
                // other properties use realmGet$/realmSet$ directly; copy follows the same split,
                // so a change of accessor for one property must be mirrored there.
                keyModelField = new ModelField<RecommendVideoInfo, String>("channelId") {
                    public String getFieldValue(RecommendVideoInfo recommendVideoModel) {
                        return recommendVideoModel.getChannelId();
                    }

                    public void setFieldValue(RecommendVideoInfo recommendVideoModel, String str) {
                        recommendVideoModel.setChannelId(str);
                    }
                };
                this.fields.put(keyModelField.getFieldName(), keyModelField);
                keyModelField = new ModelField<RecommendVideoInfo, String>("videoId") {
                    public String getFieldValue(RecommendVideoInfo recommendVideoModel) {
                        return recommendVideoModel.getVideoId();
                    }

                    public void setFieldValue(RecommendVideoInfo recommendVideoModel, String str) {
                        recommendVideoModel.setVideoId(str);
                    }
                };
                this.fields.put(keyModelField.getFieldName(), keyModelField);
                // Numeric and flag properties are exposed as boxed Integer, Long and Boolean;
                // whether a null value can be stored depends on the parameter types of
                // RecommendVideoInfo's realmSet$ methods.
                keyModelField = new ModelField<RecommendVideoInfo, Integer>("videoType") {
                    public Integer getFieldValue(RecommendVideoInfo recommendVideoModel) {
                        return recommendVideoModel.realmGet$videoType();
                    }

                    public void setFieldValue(RecommendVideoInfo recommendVideoModel, Integer num) {
                        recommendVideoModel.realmSet$videoType(num);
                    }
                };
                this.fields.put(keyModelField.getFieldName(), keyModelField);
                keyModelField = new ModelField<RecommendVideoInfo, String>("title") {
                    public String getFieldValue(RecommendVideoInfo recommendVideoModel) {
                        return recommendVideoModel.realmGet$title();
                    }

                    public void setFieldValue(RecommendVideoInfo recommendVideoModel, String str) {
                        recommendVideoModel.realmSet$title(str);
                    }
                };
                this.fields.put(keyModelField.getFieldName(), keyModelField);
                keyModelField = new ModelField<RecommendVideoInfo, Integer>("viewCount") {
                    public Integer getFieldValue(RecommendVideoInfo recommendVideoModel) {
                        return recommendVideoModel.realmGet$viewCount();
                    }

                    public void setFieldValue(RecommendVideoInfo recommendVideoModel, Integer num) {
                        recommendVideoModel.realmSet$viewCount(num);
                    }
                };
                this.fields.put(keyModelField.getFieldName(), keyModelField);
                keyModelField = new ModelField<RecommendVideoInfo, String>("coverUrl") {
                    public String getFieldValue(RecommendVideoInfo recommendVideoModel) {
                        return recommendVideoModel.realmGet$coverUrl();
                    }

                    public void setFieldValue(RecommendVideoInfo recommendVideoModel, String str) {
                        recommendVideoModel.realmSet$coverUrl(str);
                    }
                };
                this.fields.put(keyModelField.getFieldName(), keyModelField);
                keyModelField = new ModelField<RecommendVideoInfo, String>("playUrl") {
                    public String getFieldValue(RecommendVideoInfo recommendVideoModel) {
                        return recommendVideoModel.realmGet$playUrl();
                    }

                    public void setFieldValue(RecommendVideoInfo recommendVideoModel, String str) {
                        recommendVideoModel.realmSet$playUrl(str);
                    }
                };
                this.fields.put(keyModelField.getFieldName(), keyModelField);
                keyModelField = new ModelField<RecommendVideoInfo, Integer>("deviceStatus") {
                    public Integer getFieldValue(RecommendVideoInfo recommendVideoModel) {
                        return recommendVideoModel.realmGet$deviceStatus();
                    }

                    public void setFieldValue(RecommendVideoInfo recommendVideoModel, Integer num) {
                        recommendVideoModel.realmSet$deviceStatus(num);
                    }
                };
                this.fields.put(keyModelField.getFieldName(), keyModelField);
                keyModelField = new ModelField<RecommendVideoInfo, Integer>("deviceIsOpenSound") {
                    public Integer getFieldValue(RecommendVideoInfo recommendVideoModel) {
                        return recommendVideoModel.realmGet$deviceIsOpenSound();
                    }

                    public void setFieldValue(RecommendVideoInfo recommendVideoModel, Integer num) {
                        recommendVideoModel.realmSet$deviceIsOpenSound(num);
                    }
                };
                this.fields.put(keyModelField.getFieldName(), keyModelField);
                keyModelField = new ModelField<RecommendVideoInfo, Boolean>("prevue") {
                    public Boolean getFieldValue(RecommendVideoInfo recommendVideoModel) {
                        return recommendVideoModel.realmGet$prevue();
                    }

                    public void setFieldValue(RecommendVideoInfo recommendVideoModel, Boolean bool) {
                        recommendVideoModel.realmSet$prevue(bool);
                    }
                };
                this.fields.put(keyModelField.getFieldName(), keyModelField);
                keyModelField = new ModelField<RecommendVideoInfo, Long>("startDate") {
                    public Long getFieldValue(RecommendVideoInfo recommendVideoModel) {
                        return recommendVideoModel.realmGet$startDate();
                    }

                    public void setFieldValue(RecommendVideoInfo recommendVideoModel, Long l) {
                        recommendVideoModel.realmSet$startDate(l);
                    }
                };
                this.fields.put(keyModelField.getFieldName(), keyModelField);
                keyModelField = new ModelField<RecommendVideoInfo, Long>("endDate") {
                    public Long getFieldValue(RecommendVideoInfo recommendVideoModel) {
                        return recommendVideoModel.realmGet$endDate();
                    }

                    public void setFieldValue(RecommendVideoInfo recommendVideoModel, Long l) {
                        recommendVideoModel.realmSet$endDate(l);
                    }
                };
                this.fields.put(keyModelField.getFieldName(), keyModelField);
                keyModelField = new ModelField<RecommendVideoInfo, Integer>("index") {
                    public Integer getFieldValue(RecommendVideoInfo recommendVideoModel) {
                        return recommendVideoModel.getIndex();
                    }

                    public void setFieldValue(RecommendVideoInfo recommendVideoModel, Integer num) {
                        recommendVideoModel.setIndex(num);
                    }
                };
                // Fourteen entries in total, matching the fourteen assignments in copy; a new
                // property needs an entry here and a line in copy.
                this.fields.put(keyModelField.getFieldName(), keyModelField);
            }

            // Returns a new instance built with the no-argument constructor, filled property by
            // property, rather than the argument itself; String values are shared by reference,
            // which cannot carry later edits across because Strings are immutable.
            public RecommendVideoInfo copy(RecommendVideoInfo recommendVideoModel) {
                RecommendVideoInfo recommendVideoInfo = new RecommendVideoInfo();
                // The key is set first, through realmSet$key, the same accessor the key ModelField
                // uses.
                recommendVideoInfo.realmSet$key(recommendVideoModel.realmGet$key());
                recommendVideoInfo.setChannelId(recommendVideoModel.getChannelId());
                recommendVideoInfo.setVideoId(recommendVideoModel.getVideoId());
                recommendVideoInfo.realmSet$videoType(recommendVideoModel.realmGet$videoType());
                recommendVideoInfo.realmSet$title(recommendVideoModel.realmGet$title());
                recommendVideoInfo.realmSet$viewCount(recommendVideoModel.realmGet$viewCount());
                recommendVideoInfo.realmSet$coverUrl(recommendVideoModel.realmGet$coverUrl());
                recommendVideoInfo.realmSet$playUrl(recommendVideoModel.realmGet$playUrl());
                recommendVideoInfo.realmSet$deviceStatus(recommendVideoModel.realmGet$deviceStatus());
                recommendVideoInfo.realmSet$deviceIsOpenSound(recommendVideoModel.realmGet$deviceIsOpenSound());
                recommendVideoInfo.realmSet$prevue(recommendVideoModel.realmGet$prevue());
                recommendVideoInfo.realmSet$startDate(recommendVideoModel.realmGet$startDate());
                recommendVideoInfo.realmSet$endDate(recommendVideoModel.realmGet$endDate());
                // index goes through getIndex/setIndex like its ModelField, so the copy reports
                // the same value the index entry would return for the source.
                recommendVideoInfo.setIndex(recommendVideoModel.getIndex());
                return recommendVideoInfo;
            }
        };
    }
}
