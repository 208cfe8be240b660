/*
 * Gives the database layer a typed description of VideoChannelData records. Each holder built here
 * lists get/set accessor pairs for four properties, marks channelId as the key and supplies a
 * property-by-property copy. The key, the channel reference, the list of recommended videos and an
 * integer index are all reached through the model's own accessor methods.
 */
package com.videogo.model.square;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

import io.realm.RealmList;

/**
 * VideoChannelData
 *
 * @see VideoChannelData
 * @see VideoChannelDataDao
 */
public class VideoChannelDataDao extends RealmDao<VideoChannelData, String> {
    public VideoChannelDataDao(DbSession dbSession) {
        // Passes the model class to the base DAO together with the session it will work through.
        super(VideoChannelData.class, dbSession);
    }

    @Override
    public ModelHolder<VideoChannelData, String> newModelHolder() {
        // The instance initializer below runs once for each holder, so every call to this method
        // registers its own set of accessors.
        return new ModelHolder<VideoChannelData, String>() {
            {
                ModelField<VideoChannelData, String> channelIdField = new ModelField<VideoChannelData, String>("channelId") {
                    @Override
                    public String getFieldValue(VideoChannelData model) {
                        return model.realmGet$channelId();
                    }

                    @Override
                    public void setFieldValue(VideoChannelData model, String value) {
                        model.realmSet$channelId(value);
                    }
                };
                fields.put(channelIdField.getFieldName(), channelIdField);
                // channelId is the key, which matches the String key type given to the DAO.
                keyField = channelIdField;

                ModelField<VideoChannelData, VideoChannelInfo> channelField = new ModelField<VideoChannelData, VideoChannelInfo>("channel") {
                    @Override
                    public VideoChannelInfo getFieldValue(VideoChannelData model) {
                        return model.realmGet$channel();
                    }

                    @Override
                    public void setFieldValue(VideoChannelData model, VideoChannelInfo value) {
                        model.realmSet$channel(value);
                    }
                };
                fields.put(channelField.getFieldName(), channelField);

                // The getter and setter pass the list reference through unchanged, with no copying
                // of its elements.
                ModelField<VideoChannelData, RealmList<RecommendVideoInfo>> videoesField = new ModelField<VideoChannelData, RealmList<RecommendVideoInfo>>("videoes") {
                    @Override
                    public RealmList<RecommendVideoInfo> getFieldValue(VideoChannelData model) {
                        return model.realmGet$videoes();
                    }

                    @Override
                    public void setFieldValue(VideoChannelData model, RealmList<RecommendVideoInfo> value) {
                        model.realmSet$videoes(value);
                    }
                };
                fields.put(videoesField.getFieldName(), videoesField);

                // Unlike the other three, index goes through getIndex and setIndex rather than the
                // realm accessors, and it is boxed to Integer here.
                ModelField<VideoChannelData, Integer> indexField = new ModelField<VideoChannelData, Integer>("index") {
                    @Override
                    public Integer getFieldValue(VideoChannelData model) {
                        return model.getIndex();
                    }

                    @Override
                    public void setFieldValue(VideoChannelData model, Integer value) {
                        model.setIndex(value);
                    }
                };
                fields.put(indexField.getFieldName(), indexField);
            }

            @Override
            public VideoChannelData copy(VideoChannelData model) {
                // Sets the same four properties the holder registers; the channel and the list are
                // passed as references, so the copy shares them with the source. A property added
                // to the holder must also be added here, or copies will lose it.
                VideoChannelData copy = new VideoChannelData();

                copy.realmSet$channelId(model.realmGet$channelId());
                copy.realmSet$channel(model.realmGet$channel());
                copy.realmSet$videoes(model.realmGet$videoes());
                copy.setIndex(model.getIndex());
                return copy;
            }
        };
    }
}
