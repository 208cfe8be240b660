/*
 * Gives Realm data access to VideoQualityInfo rows through the RealmDao base, with Void as the key
 * type, matching a model with no primary key. newModelHolder registers one named ModelField per
 * property in the holder's fields map: stream type, video level and name. copy builds a new
 * instance carrying the same three values. A new property on VideoQualityInfo needs an entry in
 * both places.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class VideoQualityInfoDao extends RealmDao<VideoQualityInfo, Void> {


    public VideoQualityInfoDao(DbSession session) {
        super(VideoQualityInfo.class, session);
    }

    @Override
    public ModelHolder<VideoQualityInfo, Void> newModelHolder() {
        // Unlike the VTMInfoDao holder, this one never assigns keyField, so no property is marked
        // as the key.
        return new ModelHolder<VideoQualityInfo, Void>() {
            {
              // The Integer fields box the int getters, and setting null through them throws
              // NullPointerException on unboxing.
              ModelField<VideoQualityInfo, Integer> streamType = new ModelField<VideoQualityInfo, Integer>("streamType") {
                  @Override
                  public Integer getFieldValue(VideoQualityInfo videoQualityInfo) {
                      return videoQualityInfo.getStreamType();
                  }

                  @Override
                  public void setFieldValue(VideoQualityInfo videoQualityInfo, Integer fieldValue) {
                    videoQualityInfo.setStreamType(fieldValue);
                  }
              };

                fields.put(streamType.getFieldName(), streamType);
                ModelField<VideoQualityInfo, Integer> videoLevel = new ModelField<VideoQualityInfo, Integer>("videoLevel") {
                    @Override
                    public Integer getFieldValue(VideoQualityInfo videoQualityInfo) {
                        return videoQualityInfo.getVideoLevel();
                    }

                    @Override
                    public void setFieldValue(VideoQualityInfo videoQualityInfo, Integer fieldValue) {
                        videoQualityInfo.setVideoLevel(fieldValue);
                    }
                };
                fields.put(videoLevel.getFieldName(), videoLevel);
                ModelField<VideoQualityInfo, String> videoQualityName = new ModelField<VideoQualityInfo, String>("videoQualityName") {
                    @Override
                    public String getFieldValue(VideoQualityInfo videoQualityInfo) {
                        return videoQualityInfo.getVideoQualityName();
                    }

                    @Override
                    public void setFieldValue(VideoQualityInfo videoQualityInfo, String fieldValue) {
                        videoQualityInfo.setVideoQualityName(fieldValue);
                    }
                };

                fields.put(videoQualityName.getFieldName(), videoQualityName);
            }

            @Override
            public VideoQualityInfo copy(VideoQualityInfo videoQualityInfo) {
              VideoQualityInfo obj = new VideoQualityInfo();
                obj.setStreamType(videoQualityInfo.getStreamType());
                obj.setVideoLevel(videoQualityInfo.getVideoLevel());
                obj.setVideoQualityName(videoQualityInfo.getVideoQualityName());
                return obj;
            }
        };
    }
}
