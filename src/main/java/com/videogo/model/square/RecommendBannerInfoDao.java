/*
 * Describes RecommendBannerInfo to the generic RealmDao so it can be stored and read by its String
 * id. newModelHolder builds an anonymous ModelHolder whose instance initializer creates one
 * ModelField per persisted field. Each ModelField bridges a field name to the object's accessors,
 * is registered in the holder's fields map, and id is marked as the key field. The holder's copy
 * method produces a detached instance with the same values.
 */
package com.videogo.model.square;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class RecommendBannerInfoDao extends RealmDao<RecommendBannerInfo, String> {

    /**
     * The DbSession is handed to the base class together with the model class; this DAO keeps no
     * state of its own.
     */
    public RecommendBannerInfoDao(DbSession realmSession) {
        super(RecommendBannerInfo.class, realmSession);
    }

    @Override
    public ModelHolder<RecommendBannerInfo, String> newModelHolder() {
        return new ModelHolder<RecommendBannerInfo, String>() {
            {
                ModelField<RecommendBannerInfo, String> id = new ModelField<RecommendBannerInfo, String>("id") {
                    @Override
                    public String getFieldValue(RecommendBannerInfo o) {
                        return o.realmGet$id();
                    }

                    @Override
                    public void setFieldValue(RecommendBannerInfo o, String value) {
                        o.realmSet$id(value);
                    }
                };
                // Each field is keyed in the map by its getFieldName(), so two fields reporting
                // the same name would overwrite each other.
                fields.put(id.getFieldName(), id);
                // Marking id as the key matches the @PrimaryKey on RecommendBannerInfo.id and the
                // String key type of this DAO, so these three stay in step.
                keyField = id;

                // The int type is exposed boxed as Integer, and setFieldValue unboxes it, so
                // passing null throws a NullPointerException instead of storing 0.
                ModelField<RecommendBannerInfo, Integer> type = new ModelField<RecommendBannerInfo, Integer>("type") {

                    @Override
                    public Integer getFieldValue(RecommendBannerInfo o) {
                        return o.realmGet$type();
                    }

                    @Override
                    public void setFieldValue(RecommendBannerInfo o, Integer value) {
                        o.realmSet$type(value);
                    }
                };
                fields.put(type.getFieldName(), type);

                ModelField<RecommendBannerInfo, String> refId = new ModelField<RecommendBannerInfo, String>("refId") {

                    @Override
                    public String getFieldValue(RecommendBannerInfo o) {
                        return o.realmGet$refId();
                    }

                    @Override
                    public void setFieldValue(RecommendBannerInfo o, String value) {
                        o.realmSet$refId(value);
                    }
                };
                fields.put(refId.getFieldName(), refId);

                ModelField<RecommendBannerInfo, String> bannerImgUrl = new ModelField<RecommendBannerInfo, String>("bannerImgUrl") {
                    @Override
                    public String getFieldValue(RecommendBannerInfo o) {
                        return o.realmGet$bannerImgUrl();
                    }

                    @Override
                    public void setFieldValue(RecommendBannerInfo o, String value) {
                        o.realmSet$bannerImgUrl(value);
                    }
                };
                fields.put(bannerImgUrl.getFieldName(), bannerImgUrl);

                ModelField<RecommendBannerInfo, String> bannerLinkUrl = new ModelField<RecommendBannerInfo, String>("bannerLinkUrl") {
                    @Override
                    public String getFieldValue(RecommendBannerInfo o) {
                        return o.realmGet$bannerLinkUrl();
                    }

                    @Override
                    public void setFieldValue(RecommendBannerInfo o, String value) {
                        o.realmSet$bannerLinkUrl(value);
                    }
                };
                fields.put(bannerLinkUrl.getFieldName(), bannerLinkUrl);

                // The value here is the linked RecommendVideoInfo object itself, not an id, so
                // getting and setting it moves the whole reference.
                ModelField<RecommendBannerInfo, RecommendVideoInfo> video = new ModelField<RecommendBannerInfo, RecommendVideoInfo>("video") {
                    @Override
                    public RecommendVideoInfo getFieldValue(RecommendBannerInfo o) {
                        return o.realmGet$video();
                    }

                    @Override
                    public void setFieldValue(RecommendBannerInfo o, RecommendVideoInfo value) {
                        o.realmSet$video(value);
                    }
                };
                fields.put(video.getFieldName(), video);

                ModelField<RecommendBannerInfo, Integer> index = new ModelField<RecommendBannerInfo, Integer>("index") {

                    @Override
                    public Integer getFieldValue(RecommendBannerInfo o) {
                        // Goes through getIndex/setIndex rather than the realm accessors, which
                        // ends in the same place because those methods delegate to realmGet$index
                        // and realmSet$index. A null Integer also fails on unboxing here.
                        return o.getIndex();
                    }

                    @Override
                    public void setFieldValue(RecommendBannerInfo o, Integer value) {
                        o.setIndex(value);
                    }
                };
                fields.put(index.getFieldName(), index);
            }

            @Override
            public RecommendBannerInfo copy(RecommendBannerInfo recommendBannerInfo) {
                RecommendBannerInfo newInfo = new RecommendBannerInfo();
                newInfo.realmSet$id(recommendBannerInfo.realmGet$id());
                newInfo.realmSet$type(recommendBannerInfo.realmGet$type());
                newInfo.realmSet$refId(recommendBannerInfo.realmGet$refId());
                newInfo.realmSet$bannerImgUrl(recommendBannerInfo.realmGet$bannerImgUrl());
                newInfo.realmSet$bannerLinkUrl(recommendBannerInfo.realmGet$bannerLinkUrl());
                newInfo.realmSet$video(recommendBannerInfo.realmGet$video());
                newInfo.setIndex(recommendBannerInfo.getIndex());

                return newInfo;
            }
        };
    }

}
