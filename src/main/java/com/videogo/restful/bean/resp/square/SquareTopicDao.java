/*
 * Maps SquareTopic onto the RealmDao layer with an Integer key. newModelHolder returns a holder
 * whose initializer registers one ModelField per topic property, with topicId as the key field.
 * The holder's copy builds a new SquareTopic from a source topic. The registrations and the copy
 * list must both stay in step with SquareTopic's eight properties.
 */
package com.videogo.restful.bean.resp.square;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * 钻米广场话题
 */
public class SquareTopicDao extends RealmDao<SquareTopic, Integer> {

    /**
     * Passing SquareTopic.class tells RealmDao which model this DAO serves. The DbSession is
     * handed on unchanged.
     */
    public SquareTopicDao(DbSession db) {
        super(SquareTopic.class, db);
    }

    /**
     * A new holder is built on each call. The Integer key type matches the int topicId that the
     * holder registers as keyField.
     */
    @Override
    public ModelHolder<SquareTopic, Integer> newModelHolder() {
        return new ModelHolder<SquareTopic, Integer>() {
            {
                // The getter boxes the int topicId into an Integer. The setter unboxes its
                // argument, so a null Integer throws NullPointerException before the model is
                // touched.
                ModelField topicId = new ModelField<SquareTopic, Integer>("topicId") {
                    @Override
                    public Integer getFieldValue(SquareTopic model) {
                        return model.realmGet$topicId();
                    }

                    @Override
                    public void setFieldValue(SquareTopic model, Integer fieldValue) {
                        model.realmSet$topicId(fieldValue);
                    }
                };
                fields.put(topicId.getFieldName(), topicId);
                // topicId becomes the key field, and its Integer value type matches the key type
                // of RealmDao<SquareTopic, Integer>.
                keyField = topicId;

                ModelField topicImg = new ModelField<SquareTopic, String>("topicImg") {
                    @Override
                    public String getFieldValue(SquareTopic model) {
                        return model.realmGet$topicImg();
                    }

                    @Override
                    public void setFieldValue(SquareTopic model, String fieldValue) {
                        model.realmSet$topicImg(fieldValue);
                    }
                };
                fields.put(topicImg.getFieldName(), topicImg);

                ModelField topicName = new ModelField<SquareTopic, String>("topicName") {
                    @Override
                    public String getFieldValue(SquareTopic model) {
                        return model.realmGet$topicName();
                    }

                    @Override
                    public void setFieldValue(SquareTopic model, String fieldValue) {
                        model.realmSet$topicName(fieldValue);
                    }
                };
                fields.put(topicName.getFieldName(), topicName);

                ModelField topicDes = new ModelField<SquareTopic, String>("topicDes") {
                    @Override
                    public String getFieldValue(SquareTopic model) {
                        return model.realmGet$topicDes();
                    }

                    @Override
                    public void setFieldValue(SquareTopic model, String fieldValue) {
                        model.realmSet$topicDes(fieldValue);
                    }
                };
                fields.put(topicDes.getFieldName(), topicDes);

                ModelField topicUrl = new ModelField<SquareTopic, String>("topicUrl") {
                    @Override
                    public String getFieldValue(SquareTopic model) {
                        return model.realmGet$topicUrl();
                    }

                    @Override
                    public void setFieldValue(SquareTopic model, String fieldValue) {
                        model.realmSet$topicUrl(fieldValue);
                    }
                };
                fields.put(topicUrl.getFieldName(), topicUrl);

                // topicState unboxes in the same way as topicId. A null value throws instead of
                // storing 0.
                ModelField topicState = new ModelField<SquareTopic, Integer>("topicState") {
                    @Override
                    public Integer getFieldValue(SquareTopic model) {
                        return model.realmGet$topicState();
                    }

                    @Override
                    public void setFieldValue(SquareTopic model, Integer fieldValue) {
                        model.realmSet$topicState(fieldValue);
                    }
                };
                fields.put(topicState.getFieldName(), topicState);

                // createTime uses Long because the model stores a long. A caller that goes through
                // the raw ModelField must pass a Long: an Integer such as 5 would fail the bridge
                // cast and throw ClassCastException. A null value throws NullPointerException when
                // it is unboxed.
                ModelField createTime = new ModelField<SquareTopic, Long>("createTime") {
                    @Override
                    public Long getFieldValue(SquareTopic model) {
                        return model.realmGet$createTime();
                    }

                    @Override
                    public void setFieldValue(SquareTopic model, Long fieldValue) {
                        model.realmSet$createTime(fieldValue);
                    }
                };
                fields.put(createTime.getFieldName(), createTime);

                // getIndex and setIndex delegate to realmGet$index and realmSet$index, so this
                // field reaches the same storage as the other accessors.
                ModelField index = new ModelField<SquareTopic, Integer>("index") {
                    @Override
                    public Integer getFieldValue(SquareTopic model) {
                        return model.getIndex();
                    }

                    @Override
                    public void setFieldValue(SquareTopic model, Integer fieldValue) {
                        model.setIndex(fieldValue);
                    }
                };
                fields.put(index.getFieldName(), index);
            }

            // copy builds the new object with new SquareTopic(), which is not a proxy, so the
            // constructor skips context injection. All eight properties are then transferred from
            // src, and src is only read.
            @Override
            public SquareTopic copy(SquareTopic src) {
                SquareTopic item = new SquareTopic();
                item.realmSet$topicId(src.realmGet$topicId());
                item.realmSet$topicImg(src.realmGet$topicImg());
                item.realmSet$topicName(src.realmGet$topicName());
                item.realmSet$topicDes(src.realmGet$topicDes());
                item.realmSet$topicUrl(src.realmGet$topicUrl());
                item.realmSet$topicState(src.realmGet$topicState());
                item.realmSet$createTime(src.realmGet$createTime());
                // index is copied through getIndex/setIndex to match its ModelField. The copy is
                // now complete with all eight properties.
                item.setIndex(src.getIndex());
                return item;
            }
        };

    }
}
