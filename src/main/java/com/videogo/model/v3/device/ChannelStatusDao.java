/*
 * Describes ChannelStatus's two String fields, key and value, to the RealmDao layer and supplies a
 * copy routine. Its key type is Void and the holder never assigns keyField. The model is therefore
 * registered without a key field, even though one of its fields is named key.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class ChannelStatusDao extends RealmDao<ChannelStatus, Void> {
    public ChannelStatusDao(DbSession session) {
        super(ChannelStatus.class, session);
    }

    @Override
    public ModelHolder<ChannelStatus, Void> newModelHolder() {
        return new ModelHolder<ChannelStatus, Void>() {
            {
                // This descriptor goes only into the fields map. The CameraShareInfo holder, by
                // contrast, also assigns its key descriptor to keyField.
                ModelField<ChannelStatus, ?> field$key = new ModelField<ChannelStatus, String>("key") {
                    @Override
                    public String getFieldValue(ChannelStatus object) {
                        return object.realmGet$key();
                    }

                    @Override
                    public void setFieldValue(ChannelStatus object, String value) {
                        object.realmSet$key(value);
                    }
                };
                fields.put(field$key.getFieldName(), field$key);
                ModelField<ChannelStatus, ?> field$value = new ModelField<ChannelStatus, String>("value") {
                    @Override
                    public String getFieldValue(ChannelStatus object) {
                        return object.realmGet$value();
                    }

                    @Override
                    public void setFieldValue(ChannelStatus object, String value) {
                        object.realmSet$value(value);
                    }
                };
                fields.put(field$value.getFieldName(), field$value);
            }

            // copy creates a new ChannelStatus and transfers both values. A field added to
            // ChannelStatus must be added here and to the map above, or the copy keeps the
            // default.
            @Override
            public ChannelStatus copy(ChannelStatus other) {
                ChannelStatus obj = new ChannelStatus();
                obj.realmSet$key(other.realmGet$key());
                obj.realmSet$value(other.realmGet$value());
                return obj;
            }
        };
    }
}
