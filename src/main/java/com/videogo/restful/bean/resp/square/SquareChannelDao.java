/*
 * Binds the SquareChannel record to the RealmDao layer with a String key. The constructor hands
 * the model class and the DbSession to RealmDao. newModelHolder builds a ModelHolder whose
 * initializer registers one ModelField per stored property and marks channelCode as the key field.
 * Each ModelField is a getter/setter pair that reaches the model through its realmGet$/realmSet$
 * accessors, or through getIndex/setIndex for index. The holder's copy builds a new SquareChannel
 * holding the same properties, so when a property is added or removed, both the registrations and
 * the copy list must be edited together.
 */
package com.videogo.restful.bean.resp.square;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 *
 * 发现多频道
 */
public class SquareChannelDao extends RealmDao<SquareChannel, String> {

    /**
     * Passing SquareChannel.class tells RealmDao which model this DAO serves. The DbSession is
     * handed on unchanged, and this class keeps no state of its own.
     */
    public SquareChannelDao(DbSession db) {
        super(SquareChannel.class, db);
    }

    /**
     * A new holder is built on each call and nothing is cached here, so each holder gets its own
     * set of ModelField objects. The String type argument must agree with the DAO's key type and
     * with the type of the field chosen as keyField below.
     */
    @Override
    public ModelHolder<SquareChannel, String> newModelHolder() {
        return new ModelHolder<SquareChannel, String>() {
            {
                // Each ModelField pairs a property name with an overridden getter and setter. The
                // generic arguments on the anonymous class fix the value type both methods use,
                // String here. The local variable is declared with the raw ModelField type, so
                // that type information is not kept once the field is stored.
                ModelField channelCode = new ModelField<SquareChannel, String>("channelCode") {
                    @Override
                    public String getFieldValue(SquareChannel model) {
                        return model.realmGet$channelCode();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, String fieldValue) {
                        model.realmSet$channelCode(fieldValue);
                    }
                };
                // Each field is registered in fields under the name returned by getFieldName, so
                // the string passed to the ModelField constructor is the name the holder knows it
                // by.
                fields.put(channelCode.getFieldName(), channelCode);
                // channelCode is designated the key field. Its String value type matches the key
                // type of RealmDao<SquareChannel, String>.
                keyField = channelCode;
                ModelField channelName = new ModelField<SquareChannel, String>("channelName") {
                    @Override
                    public String getFieldValue(SquareChannel model) {
                        return model.realmGet$channelName();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, String fieldValue) {
                        model.realmSet$channelName(fieldValue);
                    }
                };
                fields.put(channelName.getFieldName(), channelName);
                // channelLevel and the other Integer-typed fields below pass the Integer straight
                // to the model's setter. How a null value is handled depends on the parameter type
                // of that SquareChannel setter.
                ModelField channelLevel = new ModelField<SquareChannel, Integer>("channelLevel") {
                    @Override
                    public Integer getFieldValue(SquareChannel model) {
                        return model.realmGet$channelLevel();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, Integer fieldValue) {
                        model.realmSet$channelLevel(fieldValue);
                    }
                };
                fields.put(channelLevel.getFieldName(), channelLevel);
                // parentId is registered like every other field. Nothing in the holder links it to
                // another channel's channelCode, so any such relation is kept outside this class.
                ModelField parentId = new ModelField<SquareChannel, Integer>("parentId") {
                    @Override
                    public Integer getFieldValue(SquareChannel model) {
                        return model.realmGet$parentId();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, Integer fieldValue) {
                        model.realmSet$parentId(fieldValue);
                    }
                };
                fields.put(parentId.getFieldName(), parentId);
                // showFlag is an Integer property registered on its own. The holder gives it no
                // meaning beyond reading and writing the value.
                ModelField showFlag = new ModelField<SquareChannel, Integer>("showFlag") {
                    @Override
                    public Integer getFieldValue(SquareChannel model) {
                        return model.realmGet$showFlag();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, Integer fieldValue) {
                        model.realmSet$showFlag(fieldValue);
                    }
                };
                fields.put(showFlag.getFieldName(), showFlag);
                ModelField channelImage = new ModelField<SquareChannel, String>("channelImage") {
                    @Override
                    public String getFieldValue(SquareChannel model) {
                        return model.realmGet$channelImage();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, String fieldValue) {
                        model.realmSet$channelImage(fieldValue);
                    }
                };
                fields.put(channelImage.getFieldName(), channelImage);
                ModelField channelNameColor = new ModelField<SquareChannel, String>("channelNameColor") {
                    @Override
                    public String getFieldValue(SquareChannel model) {
                        return model.realmGet$channelNameColor();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, String fieldValue) {
                        model.realmSet$channelNameColor(fieldValue);
                    }
                };
                fields.put(channelNameColor.getFieldName(), channelNameColor);
                // channelShow is typed String here, unlike the Integer-typed showFlag, hotShow and
                // cityShow, so callers must pass a String through this field.
                ModelField channelShow = new ModelField<SquareChannel, String>("channelShow") {
                    @Override
                    public String getFieldValue(SquareChannel model) {
                        return model.realmGet$channelShow();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, String fieldValue) {
                        model.realmSet$channelShow(fieldValue);
                    }
                };
                fields.put(channelShow.getFieldName(), channelShow);
                // hotShow/hotSort, and cityShow/citySort below, are registered as four separate
                // Integer fields. The holder enforces no pairing or ordering between a show value
                // and its sort value.
                ModelField hotShow = new ModelField<SquareChannel, Integer>("hotShow") {
                    @Override
                    public Integer getFieldValue(SquareChannel model) {
                        return model.realmGet$hotShow();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, Integer fieldValue) {
                        model.realmSet$hotShow(fieldValue);
                    }
                };
                fields.put(hotShow.getFieldName(), hotShow);
                ModelField hotSort = new ModelField<SquareChannel, Integer>("hotSort") {
                    @Override
                    public Integer getFieldValue(SquareChannel model) {
                        return model.realmGet$hotSort();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, Integer fieldValue) {
                        model.realmSet$hotSort(fieldValue);
                    }
                };
                fields.put(hotSort.getFieldName(), hotSort);
                // The city-prefixed fields, from cityShow to cityNameColor, follow the same
                // pattern. Each one reads and writes only its own property on the model.
                ModelField cityShow = new ModelField<SquareChannel, Integer>("cityShow") {
                    @Override
                    public Integer getFieldValue(SquareChannel model) {
                        return model.realmGet$cityShow();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, Integer fieldValue) {
                        model.realmSet$cityShow(fieldValue);
                    }
                };
                fields.put(cityShow.getFieldName(), cityShow);
                ModelField citySort = new ModelField<SquareChannel, Integer>("citySort") {
                    @Override
                    public Integer getFieldValue(SquareChannel model) {
                        return model.realmGet$citySort();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, Integer fieldValue) {
                        model.realmSet$citySort(fieldValue);
                    }
                };
                fields.put(citySort.getFieldName(), citySort);
                ModelField cityIcon = new ModelField<SquareChannel, String>("cityIcon") {
                    @Override
                    public String getFieldValue(SquareChannel model) {
                        return model.realmGet$cityIcon();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, String fieldValue) {
                        model.realmSet$cityIcon(fieldValue);
                    }
                };
                fields.put(cityIcon.getFieldName(), cityIcon);
                ModelField cityNameColor = new ModelField<SquareChannel, String>("cityNameColor") {
                    @Override
                    public String getFieldValue(SquareChannel model) {
                        return model.realmGet$cityNameColor();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, String fieldValue) {
                        model.realmSet$cityNameColor(fieldValue);
                    }
                };
                fields.put(cityNameColor.getFieldName(), cityNameColor);
                // displayStyle and rightDescription are plain String pass-throughs. Their values
                // are stored and copied as given, without any check of their content.
                ModelField displayStyle = new ModelField<SquareChannel, String>("displayStyle") {
                    @Override
                    public String getFieldValue(SquareChannel model) {
                        return model.realmGet$displayStyle();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, String fieldValue) {
                        model.realmSet$displayStyle(fieldValue);
                    }
                };
                fields.put(displayStyle.getFieldName(), displayStyle);
                ModelField rightDescription = new ModelField<SquareChannel, String>("rightDescription") {
                    @Override
                    public String getFieldValue(SquareChannel model) {
                        return model.realmGet$rightDescription();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, String fieldValue) {
                        model.realmSet$rightDescription(fieldValue);
                    }
                };
                fields.put(rightDescription.getFieldName(), rightDescription);
                // nativeBimg and nativeSimg are two independent String properties. Both need their
                // own registration here and their own line in copy.
                ModelField nativeBimg = new ModelField<SquareChannel, String>("nativeBimg") {
                    @Override
                    public String getFieldValue(SquareChannel model) {
                        return model.realmGet$nativeBimg();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, String fieldValue) {
                        model.realmSet$nativeBimg(fieldValue);
                    }
                };
                fields.put(nativeBimg.getFieldName(), nativeBimg);
                ModelField nativeSimg = new ModelField<SquareChannel, String>("nativeSimg") {
                    @Override
                    public String getFieldValue(SquareChannel model) {
                        return model.realmGet$nativeSimg();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, String fieldValue) {
                        model.realmSet$nativeSimg(fieldValue);
                    }
                };
                fields.put(nativeSimg.getFieldName(), nativeSimg);
                ModelField bindStore = new ModelField<SquareChannel, String>("bindStore") {
                    @Override
                    public String getFieldValue(SquareChannel model) {
                        return model.realmGet$bindStore();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, String fieldValue) {
                        model.realmSet$bindStore(fieldValue);
                    }
                };
                fields.put(bindStore.getFieldName(), bindStore);
                ModelField shareUrl = new ModelField<SquareChannel, String>("shareUrl") {
                    @Override
                    public String getFieldValue(SquareChannel model) {
                        return model.realmGet$shareUrl();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, String fieldValue) {
                        model.realmSet$shareUrl(fieldValue);
                    }
                };
                fields.put(shareUrl.getFieldName(), shareUrl);
                // videoCount is an Integer field. The holder stores whatever count it is given and
                // does not compute or check the number.
                ModelField videoCount = new ModelField<SquareChannel, Integer>("videoCount") {
                    @Override
                    public Integer getFieldValue(SquareChannel model) {
                        return model.realmGet$videoCount();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, Integer fieldValue) {
                        model.realmSet$videoCount(fieldValue);
                    }
                };
                fields.put(videoCount.getFieldName(), videoCount);

                // flowImage is registered after videoCount. Its position in this block matters
                // only for readability, since each field goes into fields under its own name.
                ModelField flowImage = new ModelField<SquareChannel, String>("flowImage") {
                    @Override
                    public String getFieldValue(SquareChannel model) {
                        return model.realmGet$flowImage();
                    }
                    @Override
                    public void setFieldValue(SquareChannel model, String fieldValue) {
                        model.realmSet$flowImage(fieldValue);
                    }
                };
                fields.put(flowImage.getFieldName(), flowImage);

                // index is the only field reached through getIndex/setIndex instead of a
                // realmGet$/realmSet$ pair. Any logic inside those SquareChannel methods therefore
                // applies whenever the DAO reads or writes index.
                ModelField index = new ModelField<SquareChannel, Integer>("index") {
                    @Override
                    public Integer getFieldValue(SquareChannel model) {
                        return model.getIndex();
                    }

                    @Override
                    public void setFieldValue(SquareChannel model, Integer fieldValue) {
                        model.setIndex(fieldValue);
                    }
                };
                // This is the last registration, which gives twenty-three fields in all. Adding a
                // property to SquareChannel means adding both a ModelField here and a matching
                // line in copy.
                fields.put(index.getFieldName(), index);

            }

            // copy creates a fresh SquareChannel with new and transfers each property one at a
            // time, reading from src and writing to the new item. Later writes to the returned
            // object therefore never change src.
            @Override
            public SquareChannel copy(SquareChannel src) {
                SquareChannel item = new SquareChannel();
                // String values are copied by reference. This has no visible effect because
                // Strings are immutable, so changing a property on either object only replaces its
                // own reference.
                item.realmSet$channelCode(src.realmGet$channelCode());
                item.realmSet$channelName(src.realmGet$channelName());
                item.realmSet$channelLevel(src.realmGet$channelLevel());
                item.realmSet$parentId(src.realmGet$parentId());
                item.realmSet$showFlag(src.realmGet$showFlag());
                item.realmSet$channelImage(src.realmGet$channelImage());
                item.realmSet$channelNameColor(src.realmGet$channelNameColor());
                item.realmSet$channelShow(src.realmGet$channelShow());
                item.realmSet$hotShow(src.realmGet$hotShow());
                item.realmSet$hotSort(src.realmGet$hotSort());
                item.realmSet$cityShow(src.realmGet$cityShow());
                item.realmSet$citySort(src.realmGet$citySort());
                item.realmSet$cityIcon(src.realmGet$cityIcon());
                item.realmSet$cityNameColor(src.realmGet$cityNameColor());
                item.realmSet$displayStyle(src.realmGet$displayStyle());
                item.realmSet$rightDescription(src.realmGet$rightDescription());
                item.realmSet$nativeBimg(src.realmGet$nativeBimg());
                item.realmSet$nativeSimg(src.realmGet$nativeSimg());
                item.realmSet$bindStore(src.realmGet$bindStore());
                item.realmSet$shareUrl(src.realmGet$shareUrl());
                item.realmSet$videoCount(src.realmGet$videoCount());
                item.realmSet$flowImage(src.realmGet$flowImage());
                // index is copied through getIndex/setIndex, the same path its ModelField uses.
                // This keeps copy consistent with how the holder reads and writes that property.
                item.setIndex(src.getIndex());
                // The returned item has all twenty-three properties set from src, and src itself
                // is only read.
                return item;
            }
        };
    }
}
