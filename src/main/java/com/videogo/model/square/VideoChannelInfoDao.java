/*
 * Describes VideoChannelInfo records to the database layer. Each new holder registers a get/set
 * accessor pair for channelId, which is the key, and for channelName, and offers a copy that
 * carries both values into a new object.
 */
package com.videogo.model.square;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * VideoChannelInfo
 *
 * @see VideoChannelInfo
 * @see VideoChannelInfoDao
 */
public class VideoChannelInfoDao extends RealmDao<VideoChannelInfo, String> {
    public VideoChannelInfoDao(DbSession dbSession) {
        super(VideoChannelInfo.class, dbSession);
    }

    @Override
    public ModelHolder<VideoChannelInfo, String> newModelHolder() {
        // The initializer block runs once per holder instance, so each call registers its own two
        // accessors.
        return new ModelHolder<VideoChannelInfo, String>() {
            {
                ModelField<VideoChannelInfo, String> channelIdField = new ModelField<VideoChannelInfo, String>("channelId") {
                    @Override
                    public String getFieldValue(VideoChannelInfo model) {
                        return model.realmGet$channelId();
                    }

                    @Override
                    public void setFieldValue(VideoChannelInfo model, String value) {
                        model.realmSet$channelId(value);
                    }
                };
                fields.put(channelIdField.getFieldName(), channelIdField);
                // channelId is the key field, matching the DAO's String key type.
                keyField = channelIdField;

                ModelField<VideoChannelInfo, String> channelNameField = new ModelField<VideoChannelInfo, String>("channelName") {
                    @Override
                    public String getFieldValue(VideoChannelInfo model) {
                        return model.realmGet$channelName();
                    }

                    @Override
                    public void setFieldValue(VideoChannelInfo model, String value) {
                        model.realmSet$channelName(value);
                    }
                };
                fields.put(channelNameField.getFieldName(), channelNameField);
            }

            @Override
            public VideoChannelInfo copy(VideoChannelInfo model) {
                // Copies exactly the two properties registered above; a property added to the
                // model needs both a new accessor and a line here.
                VideoChannelInfo copy = new VideoChannelInfo();

                copy.realmSet$channelId(model.realmGet$channelId());
                copy.realmSet$channelName(model.realmGet$channelName());
                return copy;
            }
        };
    }
}
