/*
 * Maps each persisted property of TemplateSceneInfo to a named accessor pair so the DAO base class
 * can read and write properties by name without reflection. The holder built in newModelHolder
 * registers twelve ModelField objects in its fields map, keyed by the same string passed to each
 * field's constructor, and marks templateSceneId as the key field to match the Integer key type
 * given to RealmDao. Its copy method builds a new TemplateSceneInfo from the same twelve getters
 * and setters. Adding a property to the model means adding both a ModelField here and a matching
 * line in copy.
 */
package com.videogo.model.v3.smart;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * DAO for TemplateSceneInfo rows whose primary key is an Integer; the second type argument must
 * agree with the type of the field assigned to keyField below.
 */
public class TemplateSceneInfoDao extends RealmDao<TemplateSceneInfo, Integer> {

    /**
     * The model class and session are handed to RealmDao, which performs the storage work; this
     * subclass only supplies the field metadata.
     */
    public TemplateSceneInfoDao(DbSession dbSession) {
        super(TemplateSceneInfo.class, dbSession);
    }

    /**
     * Returns a fresh holder on each call, with its field table filled in by the anonymous class's
     * instance initializer before the holder is returned.
     */
    @Override
    public ModelHolder<TemplateSceneInfo, Integer> newModelHolder() {
        return new ModelHolder<TemplateSceneInfo, Integer>() {

            {
                // Each ModelField pairs a property name with a getter and setter on
                // TemplateSceneInfo, so fields.get("buttonDes").getFieldValue(info) yields
                // info.getButtonDes() and setFieldValue(info, "x") calls info.setButtonDes("x").
                ModelField<TemplateSceneInfo,String> m1 = new ModelField<TemplateSceneInfo,String>("buttonDes") {

                    @Override
                    public String getFieldValue(TemplateSceneInfo object) {
                        return object.getButtonDes();
                    }

                    @Override
                    public void setFieldValue(TemplateSceneInfo object,
                            String value) {
                        object.setButtonDes(value);
                    }

                };

                // Entries are keyed by getFieldName(), which is the string given to the
                // constructor, so each name must be unique or a later put would replace an earlier
                // field.
                fields.put(m1.getFieldName(), m1);
                ModelField<TemplateSceneInfo,String> m2 = new ModelField<TemplateSceneInfo,String>("cardPic") {

                    @Override
                    public String getFieldValue(TemplateSceneInfo object) {
                        return object.getCardPic();
                    }

                    @Override
                    public void setFieldValue(TemplateSceneInfo object,
                            String value) {
                        object.setCardPic(value);
                    }

                };

                fields.put(m2.getFieldName(), m2);
                ModelField<TemplateSceneInfo,String> m3 = new ModelField<TemplateSceneInfo,String>("cardGif") {

                    @Override
                    public String getFieldValue(TemplateSceneInfo object) {
                        return object.getCardGif();
                    }

                    @Override
                    public void setFieldValue(TemplateSceneInfo object,
                            String value) {
                        object.setCardGif(value);
                    }

                };

                fields.put(m3.getFieldName(), m3);
                // The value type parameter follows the property's type, so cardType,
                // templateSceneCode, sceneType and templateSceneId use Integer while the rest use
                // String.
                ModelField<TemplateSceneInfo,Integer> m4 = new ModelField<TemplateSceneInfo,Integer>("cardType") {

                    @Override
                    public Integer getFieldValue(TemplateSceneInfo object) {
                        return object.getCardType();
                    }

                    @Override
                    public void setFieldValue(TemplateSceneInfo object,
                            Integer value) {
                        object.setCardType(value);
                    }

                };

                fields.put(m4.getFieldName(), m4);
                ModelField<TemplateSceneInfo,String> m5 = new ModelField<TemplateSceneInfo,String>("cardUrl") {

                    @Override
                    public String getFieldValue(TemplateSceneInfo object) {
                        return object.getCardUrl();
                    }

                    @Override
                    public void setFieldValue(TemplateSceneInfo object,
                            String value) {
                        object.setCardUrl(value);
                    }

                };

                fields.put(m5.getFieldName(), m5);
                ModelField<TemplateSceneInfo,String> m6 = new ModelField<TemplateSceneInfo,String>("cardVideo") {

                    @Override
                    public String getFieldValue(TemplateSceneInfo object) {
                        return object.getCardVideo();
                    }

                    @Override
                    public void setFieldValue(TemplateSceneInfo object,
                            String value) {
                        object.setCardVideo(value);
                    }

                };

                fields.put(m6.getFieldName(), m6);
                ModelField<TemplateSceneInfo,String> m7 = new ModelField<TemplateSceneInfo,String>("groupIdsJson") {

                    @Override
                    public String getFieldValue(TemplateSceneInfo object) {
                        return object.getGroupIdsJson();
                    }

                    @Override
                    public void setFieldValue(TemplateSceneInfo object,
                            String value) {
                        object.setGroupIdsJson(value);
                    }

                };

                fields.put(m7.getFieldName(), m7);
                ModelField<TemplateSceneInfo,Integer> m8 = new ModelField<TemplateSceneInfo,Integer>("templateSceneCode") {

                    @Override
                    public Integer getFieldValue(TemplateSceneInfo object) {
                        return object.getTemplateSceneCode();
                    }

                    @Override
                    public void setFieldValue(TemplateSceneInfo object,
                            Integer value) {
                        object.setTemplateSceneCode(value);
                    }

                };

                fields.put(m8.getFieldName(), m8);
                ModelField<TemplateSceneInfo,String> m9 = new ModelField<TemplateSceneInfo,String>("templateSceneDes") {

                    @Override
                    public String getFieldValue(TemplateSceneInfo object) {
                        return object.getTemplateSceneDes();
                    }

                    @Override
                    public void setFieldValue(TemplateSceneInfo object,
                            String value) {
                        object.setTemplateSceneDes(value);
                    }

                };

                fields.put(m9.getFieldName(), m9);
                ModelField<TemplateSceneInfo,String> m10 = new ModelField<TemplateSceneInfo,String>("templateSceneName") {

                    @Override
                    public String getFieldValue(TemplateSceneInfo object) {
                        return object.getTemplateSceneName();
                    }

                    @Override
                    public void setFieldValue(TemplateSceneInfo object,
                            String value) {
                        object.setTemplateSceneName(value);
                    }

                };

                fields.put(m10.getFieldName(), m10);
                ModelField<TemplateSceneInfo,Integer> m11 = new ModelField<TemplateSceneInfo,Integer>("sceneType") {

                    @Override
                    public Integer getFieldValue(TemplateSceneInfo object) {
                        return object.getSceneType();
                    }

                    @Override
                    public void setFieldValue(TemplateSceneInfo object,
                            Integer value) {
                        object.setSceneType(value);
                    }

                };

                fields.put(m11.getFieldName(), m11);
                // templateSceneId is registered like the others and then also stored as keyField,
                // so it is reachable both by name and as the identifying field.
                ModelField<TemplateSceneInfo,Integer> m12 = new ModelField<TemplateSceneInfo,Integer>("templateSceneId") {

                    @Override
                    public Integer getFieldValue(TemplateSceneInfo object) {
                        return object.getTemplateSceneId();
                    }

                    @Override
                    public void setFieldValue(TemplateSceneInfo object,
                            Integer value) {
                        object.setTemplateSceneId(value);
                    }

                };

                fields.put(m12.getFieldName(), m12);
                // keyField must be an Integer field because the holder is typed
                // ModelHolder<TemplateSceneInfo, Integer>; pointing it at a String field would not
                // compile.
                keyField = m12;
            }

            // Builds a new instance and transfers each property through its getter and setter, so
            // the copy holds the same twelve values as the source; a null argument fails with a
            // NullPointerException on the first getter call.
            @Override
            public TemplateSceneInfo copy(TemplateSceneInfo object) {
                TemplateSceneInfo copy = new TemplateSceneInfo();

                copy.setButtonDes(object.getButtonDes());
                copy.setCardPic(object.getCardPic());
                copy.setCardGif(object.getCardGif());
                copy.setCardType(object.getCardType());
                copy.setCardUrl(object.getCardUrl());
                copy.setCardVideo(object.getCardVideo());
                copy.setGroupIdsJson(object.getGroupIdsJson());
                copy.setTemplateSceneCode(object.getTemplateSceneCode());
                copy.setTemplateSceneDes(object.getTemplateSceneDes());
                copy.setTemplateSceneName(object.getTemplateSceneName());
                copy.setSceneType(object.getSceneType());
                // The key is copied like any other property, so the copy carries the same
                // templateSceneId as its source.
                copy.setTemplateSceneId(object.getTemplateSceneId());

                return copy;
            }
        };
    }
}
