/*
 * Provides named accessors for the three DorreLixVideoQualityInfo properties, along with a
 * field-by-field copy. newModelHolder builds a new holder on each call, and its initializer fills
 * the fields map before the holder is returned. copy reads each property from the original through
 * the public getters.
 */
package com.dorrelix.device.model;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * Data access for DorreLixVideoQualityInfo. The key type is Void, and no field here is assigned to
 * keyField.
 */
public class DorreLixVideoQualityInfoDao extends RealmDao<DorreLixVideoQualityInfo, Void> {

    public DorreLixVideoQualityInfoDao(DbSession dbSession) {
        super(DorreLixVideoQualityInfo.class, dbSession);
    }


    /**
     * Each call returns a separate holder with three new ModelField objects, and no key field is
     * set in it.
     */
    @Override
    public ModelHolder<DorreLixVideoQualityInfo, Void>  newModelHolder() {
        final ModelHolder<DorreLixVideoQualityInfo, Void> modelHolder = new ModelHolder<DorreLixVideoQualityInfo, Void>() {

            {

                // getFieldValue boxes the int from getStreamType, so it never returns null.
                // setFieldValue unboxes into setStreamType(int), so passing null throws a
                // NullPointerException; videoLevel below behaves the same way.
                ModelField<DorreLixVideoQualityInfo, Integer> streamType = new ModelField<DorreLixVideoQualityInfo, Integer>("streamType") {

                    @Override
                    public Integer getFieldValue(DorreLixVideoQualityInfo dorreLixVideoQualityInfo) {
                        return dorreLixVideoQualityInfo.getStreamType();
                    }

                    @Override
                    public void setFieldValue(DorreLixVideoQualityInfo dorreLixVideoQualityInfo, Integer s) {
                        dorreLixVideoQualityInfo.setStreamType(s);
                    }

                };
                fields.put(streamType.getFieldName(), streamType);

                ModelField<DorreLixVideoQualityInfo, Integer> videoLevel = new ModelField<DorreLixVideoQualityInfo, Integer>("videoLevel") {

                    @Override
                    public Integer getFieldValue(DorreLixVideoQualityInfo dorreLixVideoQualityInfo) {
                        return dorreLixVideoQualityInfo.getVideoLevel();
                    }

                    @Override
                    public void setFieldValue(DorreLixVideoQualityInfo dorreLixVideoQualityInfo, Integer s) {
                        dorreLixVideoQualityInfo.setVideoLevel(s);
                    }

                };
                fields.put(videoLevel.getFieldName(), videoLevel);

                // videoQualityName is the only one of the three fields whose value can be null,
                // since it is a String.
                ModelField<DorreLixVideoQualityInfo, String> videoQualityName = new ModelField<DorreLixVideoQualityInfo, String>("videoQualityName") {

                    @Override
                    public String getFieldValue(DorreLixVideoQualityInfo dorreLixVideoQualityInfo) {
                        return dorreLixVideoQualityInfo.getVideoQualityName();
                    }

                    @Override
                    public void setFieldValue(DorreLixVideoQualityInfo dorreLixVideoQualityInfo, String s) {
                        dorreLixVideoQualityInfo.setVideoQualityName(s);
                    }

                };
                fields.put(videoQualityName.getFieldName(), videoQualityName);

            }

            // original must not be null. The two ints are copied by value and the String is
            // immutable, so the copy shares no changeable state with original.
            @Override
            public DorreLixVideoQualityInfo copy(DorreLixVideoQualityInfo original) {

                DorreLixVideoQualityInfo copy = new DorreLixVideoQualityInfo();

                copy.setStreamType(original.getStreamType());
                copy.setVideoLevel(original.getVideoLevel());
                copy.setVideoQualityName(original.getVideoQualityName());
                return copy;

            }
        };

        return modelHolder;


    }

}
