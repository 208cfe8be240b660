/*
 * Describes, field by field, how to read and write each property of a SquareVideo, so that a
 * cache-backed DAO can store SquareVideo records. The DAO passes SquareVideo.class and its
 * DbSession to CacheDao. It supplies a ModelHolder whose initializer registers one ModelField per
 * property, indexed by field name, and marks videoId as the key field. Each ModelField pairs a
 * name with a getter and a setter that touch the model's field directly. The base classes get a
 * name-indexed table of accessors from this. The holder's copy method builds a fresh SquareVideo
 * by assigning the same set of fields that the initializer registers.
 */
package com.videogo.model.v3.square;

import com.oblatix.dranevo.db.CacheDao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The two type parameters fix the record type as SquareVideo and the key type as String. The
 * String key matches videoId, which is chosen as keyField below. Switching the key to a field of
 * another type would mean changing this declaration too.
 */
public class SquareVideoDao extends CacheDao<SquareVideo,String>{
    /**
     * Hands the class literal and the given session straight to CacheDao and keeps no state of its
     * own. Everything else the DAO learns about SquareVideo's properties comes from
     * newModelHolder.
     */
    public SquareVideoDao(DbSession dbSession){
        super(SquareVideo.class, dbSession);
    }

    @Override
    public ModelHolder<SquareVideo,String> newModelHolder(){
        // The instance initializer block below runs when this anonymous holder is constructed,
        // after the ModelHolder constructor has finished. The inherited fields container must
        // already exist by then, or the first put would throw a NullPointerException.
        return new ModelHolder<SquareVideo,String>(){
            {
                // Every ModelField here follows one pattern. The constructor argument is the field
                // name, getFieldValue returns the model's field of that name, and setFieldValue
                // assigns it. The generic value type (String, Integer, Long, Boolean or Double)
                // must be compatible with the declared type of the matching SquareVideo field, or
                // the accessor bodies fail to compile.
                ModelField<SquareVideo,String> channelCodeField = new ModelField<SquareVideo,String>("channelCode"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        // Returns the current reference with no conversion or null check, so a
                        // null channelCode on the model comes back as null.
                        return model.channelCode;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        // Writes the value straight onto the model with no validation. A null or
                        // empty string is stored as given, and a later call simply overwrites it.
                        model.channelCode = value;
                    }
                };
                // Registers the field in the inherited fields container under the name reported by
                // getFieldName, so entries are indexed by that string rather than by the Java
                // variable name. The same step follows each ModelField below. A ModelField that is
                // created but never put does not appear in the table.
                fields.put(channelCodeField.getFieldName(), channelCodeField);
                // videoType is one of the Integer-valued fields. With a boxed type parameter the
                // getter and setter pass Integer objects, so null can travel through this layer
                // whenever the model field can hold it.
                ModelField<SquareVideo,Integer> videoTypeField = new ModelField<SquareVideo,Integer>("videoType"){

                    @Override
                    public Integer getFieldValue(SquareVideo model) {
                        return model.videoType;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, Integer value) {
                        model.videoType = value;
                    }
                };
                // Each put inserts a ModelField created fresh in this initializer. As a result,
                // holders returned by separate newModelHolder calls do not share accessor objects.
                fields.put(videoTypeField.getFieldName(), videoTypeField);
                // videoId is both an ordinary entry in fields and, a few lines down, the key
                // field. It is read and written through this same accessor whichever role the
                // caller uses it in.
                ModelField<SquareVideo,String> videoIdField = new ModelField<SquareVideo,String>("videoId"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.videoId;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.videoId = value;
                    }
                };
                fields.put(videoIdField.getFieldName(), videoIdField);
                // Marks videoId as the record key, so the same ModelField object is stored both in
                // fields and here. It has to be a String-valued field to fit the String key type
                // in the class declaration. Only one assignment to keyField appears in the
                // initializer, so no later entry replaces it.
                keyField = videoIdField;
                // ownerId and the ownerName, nickname and ownerAvatar entries after it are plain
                // String pass-throughs with the same shape as channelCode. None of them applies a
                // conversion, a default or any validation.
                ModelField<SquareVideo,String> ownerIdField = new ModelField<SquareVideo,String>("ownerId"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.ownerId;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.ownerId = value;
                    }
                };
                fields.put(ownerIdField.getFieldName(), ownerIdField);
                ModelField<SquareVideo,String> ownerNameField = new ModelField<SquareVideo,String>("ownerName"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.ownerName;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.ownerName = value;
                    }
                };
                fields.put(ownerNameField.getFieldName(), ownerNameField);
                ModelField<SquareVideo,String> nicknameField = new ModelField<SquareVideo,String>("nickname"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.nickname;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.nickname = value;
                    }
                };
                fields.put(nicknameField.getFieldName(), nicknameField);
                ModelField<SquareVideo,String> ownerAvatarField = new ModelField<SquareVideo,String>("ownerAvatar"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.ownerAvatar;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.ownerAvatar = value;
                    }
                };
                fields.put(ownerAvatarField.getFieldName(), ownerAvatarField);
                // hasAvatar is typed Boolean, not boolean, in the ModelField. Its getter therefore
                // hands back a Boolean object and its setter accepts one, including null if the
                // model field allows it.
                ModelField<SquareVideo,Boolean> hasAvatarField = new ModelField<SquareVideo,Boolean>("hasAvatar"){

                    @Override
                    public Boolean getFieldValue(SquareVideo model) {
                        return model.hasAvatar;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, Boolean value) {
                        model.hasAvatar = value;
                    }
                };
                fields.put(hasAvatarField.getFieldName(), hasAvatarField);
                // addTime and updateTime use Long as the value type. No unit or conversion is
                // applied here: the number is stored and returned exactly as the model holds it.
                ModelField<SquareVideo,Long> addTimeField = new ModelField<SquareVideo,Long>("addTime"){

                    @Override
                    public Long getFieldValue(SquareVideo model) {
                        return model.addTime;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, Long value) {
                        model.addTime = value;
                    }
                };
                fields.put(addTimeField.getFieldName(), addTimeField);
                ModelField<SquareVideo,Long> updateTimeField = new ModelField<SquareVideo,Long>("updateTime"){

                    @Override
                    public Long getFieldValue(SquareVideo model) {
                        return model.updateTime;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, Long value) {
                        model.updateTime = value;
                    }
                };
                fields.put(updateTimeField.getFieldName(), updateTimeField);
                ModelField<SquareVideo,String> videoCoverUrlField = new ModelField<SquareVideo,String>("videoCoverUrl"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.videoCoverUrl;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.videoCoverUrl = value;
                    }
                };
                fields.put(videoCoverUrlField.getFieldName(), videoCoverUrlField);
                ModelField<SquareVideo,String> titleField = new ModelField<SquareVideo,String>("title"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.title;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.title = value;
                    }
                };
                fields.put(titleField.getFieldName(), titleField);
                ModelField<SquareVideo,String> menoField = new ModelField<SquareVideo,String>("meno"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.meno;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.meno = value;
                    }
                };
                fields.put(menoField.getFieldName(), menoField);
                ModelField<SquareVideo,String> shareUrlField = new ModelField<SquareVideo,String>("shareUrl"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.shareUrl;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.shareUrl = value;
                    }
                };
                fields.put(shareUrlField.getFieldName(), shareUrlField);
                // playUrl, like videoCoverUrl and shareUrl before it, is kept as a plain String.
                // These accessors do no URL parsing or encoding.
                ModelField<SquareVideo,String> playUrlField = new ModelField<SquareVideo,String>("playUrl"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.playUrl;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.playUrl = value;
                    }
                };
                fields.put(playUrlField.getFieldName(), playUrlField);
                ModelField<SquareVideo,Integer> statPlayField = new ModelField<SquareVideo,Integer>("statPlay"){

                    @Override
                    public Integer getFieldValue(SquareVideo model) {
                        return model.statPlay;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, Integer value) {
                        model.statPlay = value;
                    }
                };
                fields.put(statPlayField.getFieldName(), statPlayField);
                ModelField<SquareVideo,Integer> statCommentField = new ModelField<SquareVideo,Integer>("statComment"){

                    @Override
                    public Integer getFieldValue(SquareVideo model) {
                        return model.statComment;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, Integer value) {
                        model.statComment = value;
                    }
                };
                fields.put(statCommentField.getFieldName(), statCommentField);
                // statfavour here and statFavour further down are registered as two separate
                // entries because their names differ in letter case. Each is bound to its own
                // field of SquareVideo, so reading or writing one leaves the other unchanged.
                ModelField<SquareVideo,Integer> statfavourField = new ModelField<SquareVideo,Integer>("statfavour"){

                    @Override
                    public Integer getFieldValue(SquareVideo model) {
                        return model.statfavour;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, Integer value) {
                        model.statfavour = value;
                    }
                };
                fields.put(statfavourField.getFieldName(), statfavourField);
                ModelField<SquareVideo,String> videoStatusField = new ModelField<SquareVideo,String>("videoStatus"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.videoStatus;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.videoStatus = value;
                    }
                };
                fields.put(videoStatusField.getFieldName(), videoStatusField);
                // longitude and latitude are handled as Strings rather than numbers, so this DAO
                // does no numeric parsing or range checking of them.
                ModelField<SquareVideo,String> longitudeField = new ModelField<SquareVideo,String>("longitude"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.longitude;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.longitude = value;
                    }
                };
                fields.put(longitudeField.getFieldName(), longitudeField);
                ModelField<SquareVideo,String> latitudeField = new ModelField<SquareVideo,String>("latitude"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.latitude;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.latitude = value;
                    }
                };
                fields.put(latitudeField.getFieldName(), latitudeField);
                ModelField<SquareVideo,Integer> videoLengthField = new ModelField<SquareVideo,Integer>("videoLength"){

                    @Override
                    public Integer getFieldValue(SquareVideo model) {
                        return model.videoLength;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, Integer value) {
                        model.videoLength = value;
                    }
                };
                fields.put(videoLengthField.getFieldName(), videoLengthField);
                ModelField<SquareVideo,String> ysProtoUrlField = new ModelField<SquareVideo,String>("ysProtoUrl"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.ysProtoUrl;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.ysProtoUrl = value;
                    }
                };
                fields.put(ysProtoUrlField.getFieldName(), ysProtoUrlField);
                // md5Serial is stored and returned as given; this accessor neither computes nor
                // checks any hash.
                ModelField<SquareVideo,String> md5SerialField = new ModelField<SquareVideo,String>("md5Serial"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.md5Serial;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.md5Serial = value;
                    }
                };
                fields.put(md5SerialField.getFieldName(), md5SerialField);
                // category is an Integer field. Its valid values are not checked here, so any
                // Integer set on the model is stored and read back unchanged.
                ModelField<SquareVideo,Integer> categoryField = new ModelField<SquareVideo,Integer>("category"){

                    @Override
                    public Integer getFieldValue(SquareVideo model) {
                        return model.category;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, Integer value) {
                        model.category = value;
                    }
                };
                fields.put(categoryField.getFieldName(), categoryField);
                ModelField<SquareVideo,String> addressField = new ModelField<SquareVideo,String>("address"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.address;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.address = value;
                    }
                };
                fields.put(addressField.getFieldName(), addressField);
                ModelField<SquareVideo,String> videoFileUrlField = new ModelField<SquareVideo,String>("videoFileUrl"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.videoFileUrl;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.videoFileUrl = value;
                    }
                };
                fields.put(videoFileUrlField.getFieldName(), videoFileUrlField);

                ModelField<SquareVideo,Integer> deviceStatusField = new ModelField<SquareVideo,Integer>("deviceStatus"){

                    @Override
                    public Integer getFieldValue(SquareVideo model) {
                        return model.deviceStatus;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, Integer value) {
                        model.deviceStatus = value;
                    }
                };
                fields.put(deviceStatusField.getFieldName(), deviceStatusField);


                // deviceSubSerail keeps the exact spelling of the model field it reads and writes.
                // A lookup by name reaches this accessor only if it uses that same spelling letter
                // for letter.
                ModelField<SquareVideo,String> deviceSubSerailField = new ModelField<SquareVideo,String>("deviceSubSerail"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.deviceSubSerail;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.deviceSubSerail = value;
                    }
                };
                fields.put(deviceSubSerailField.getFieldName(), deviceSubSerailField);

                // deviceChannelNo, deviceStreamType and deviceIsOpenSound are Integer-valued
                // entries registered in sequence. Each setter assigns the boxed value directly,
                // with no range check.
                ModelField<SquareVideo,Integer> deviceChannelNoField = new ModelField<SquareVideo,Integer>("deviceChannelNo"){

                    @Override
                    public Integer getFieldValue(SquareVideo model) {
                        return model.deviceChannelNo;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, Integer value) {
                        model.deviceChannelNo = value;
                    }
                };
                fields.put(deviceChannelNoField.getFieldName(), deviceChannelNoField);

                ModelField<SquareVideo,Integer> deviceStreamTypeField = new ModelField<SquareVideo,Integer>("deviceStreamType"){

                    @Override
                    public Integer getFieldValue(SquareVideo model) {
                        return model.deviceStreamType;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, Integer value) {
                        model.deviceStreamType = value;
                    }
                };
                fields.put(deviceStreamTypeField.getFieldName(), deviceStreamTypeField);
                ModelField<SquareVideo,Integer> deviceIsOpenSoundField = new ModelField<SquareVideo,Integer>("deviceIsOpenSound"){

                    @Override
                    public Integer getFieldValue(SquareVideo model) {
                        return model.deviceIsOpenSound;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, Integer value) {
                        model.deviceIsOpenSound = value;
                    }
                };
                fields.put(deviceIsOpenSoundField.getFieldName(), deviceIsOpenSoundField);
                // transcodeType is held as a String, unlike the Integer-valued device entries just
                // above, so callers pass and receive text here.
                ModelField<SquareVideo,String> transcodeTypeField = new ModelField<SquareVideo,String>("transcodeType"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.transcodeType;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.transcodeType = value;
                    }
                };
                fields.put(transcodeTypeField.getFieldName(), transcodeTypeField);
                // startDate and endDate are Long-valued like addTime. Nothing here requires
                // startDate to come before endDate; each is stored independently.
                ModelField<SquareVideo,Long> startDateField = new ModelField<SquareVideo,Long>("startDate"){

                    @Override
                    public Long getFieldValue(SquareVideo model) {
                        return model.startDate;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, Long value) {
                        model.startDate = value;
                    }
                };
                fields.put(startDateField.getFieldName(), startDateField);
                ModelField<SquareVideo,Long> endDateField = new ModelField<SquareVideo,Long>("endDate"){

                    @Override
                    public Long getFieldValue(SquareVideo model) {
                        return model.endDate;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, Long value) {
                        model.endDate = value;
                    }
                };
                fields.put(endDateField.getFieldName(), endDateField);

                // focusHot is the only Double-valued field in the table, so it is the one entry
                // whose getter returns a floating-point object.
                ModelField<SquareVideo,Double> focusHotField = new ModelField<SquareVideo,Double>("focusHot"){

                    @Override
                    public Double getFieldValue(SquareVideo model) {
                        return model.focusHot;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, Double value) {
                        model.focusHot = value;
                    }
                };
                fields.put(focusHotField.getFieldName(), focusHotField);

                // prevue is Boolean-valued like hasAvatar, and those two are the only Boolean
                // entries in the table.
                ModelField<SquareVideo,Boolean> prevueField = new ModelField<SquareVideo,Boolean>("prevue"){

                    @Override
                    public Boolean getFieldValue(SquareVideo model) {
                        return model.prevue;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, Boolean value) {
                        model.prevue = value;
                    }
                };
                fields.put(prevueField.getFieldName(), prevueField);
                //收藏夹id
                ModelField<SquareVideo,String> favoritesIdField = new ModelField<SquareVideo,String>("favoritesId"){

                    // Returns the favoritesId reference unchanged; like the other String fields,
                    // it may be null and is neither trimmed nor checked.
                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.favoritesId;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.favoritesId = value;
                    }
                };
                fields.put(favoritesIdField.getFieldName(), favoritesIdField);
                // uploadTime is a Long like addTime and updateTime. The three are separate fields,
                // and setting one does not touch the others.
                ModelField<SquareVideo,Long> uploadTimeField = new ModelField<SquareVideo,Long>("uploadTime"){

                    @Override
                    public Long getFieldValue(SquareVideo model) {
                        return model.uploadTime;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, Long value) {
                        model.uploadTime = value;
                    }
                };
                fields.put(uploadTimeField.getFieldName(), uploadTimeField);
                ModelField<SquareVideo,String> userIdField = new ModelField<SquareVideo,String>("userId"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.userId;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.userId = value;
                    }
                };
                fields.put(userIdField.getFieldName(), userIdField);
                // Distinct from the statfavour entry registered earlier: this one reads and writes
                // the statFavour field, and copy assigns both fields separately.
                ModelField<SquareVideo,Integer> statFavourField = new ModelField<SquareVideo,Integer>("statFavour"){

                    @Override
                    public Integer getFieldValue(SquareVideo model) {
                        return model.statFavour;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, Integer value) {
                        model.statFavour = value;
                    }
                };
                fields.put(statFavourField.getFieldName(), statFavourField);

                // account follows the same String pass-through pattern and is read and written
                // independently of userId and ownerId.
                ModelField<SquareVideo,String> accountField = new ModelField<SquareVideo,String>("account"){

                    @Override
                    public String getFieldValue(SquareVideo model) {
                        return model.account;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, String value) {
                        model.account = value;
                    }
                };
                fields.put(accountField.getFieldName(), accountField);

                // picCommentEnable is held as an Integer rather than a Boolean, so its values pass
                // through unchanged with no mapping to true or false.
                ModelField<SquareVideo,Integer> picCommentEnableField = new ModelField<SquareVideo,Integer>("picCommentEnable"){

                    @Override
                    public Integer getFieldValue(SquareVideo model) {
                        return model.picCommentEnable;
                    }

                    @Override
                    public void setFieldValue(SquareVideo model, Integer value) {
                        model.picCommentEnable = value;
                    }
                };
                // Last registration. A new SquareVideo property becomes visible through this
                // holder only once it gets its own ModelField, a put here, and a matching
                // assignment in copy below.
                fields.put(picCommentEnableField.getFieldName(), picCommentEnableField);

            }

            @Override
            public SquareVideo copy(SquareVideo item) {
                // The copy starts from the no-argument constructor. Any values that constructor
                // sets are overwritten by the assignments below for every listed field.
                SquareVideo video = new SquareVideo();
                video.channelCode = item.channelCode;
                video.videoType = item.videoType;
                // The key is copied like any other field, so the copy carries the same videoId and
                // maps to the same record key as item.
                video.videoId = item.videoId;
                video.ownerId = item.ownerId;
                video.ownerName = item.ownerName;
                video.nickname = item.nickname;
                video.ownerAvatar = item.ownerAvatar;
                video.hasAvatar = item.hasAvatar;
                video.addTime = item.addTime;
                video.updateTime = item.updateTime;
                video.videoCoverUrl = item.videoCoverUrl;
                video.title = item.title;
                video.meno = item.meno;
                video.shareUrl = item.shareUrl;
                video.playUrl = item.playUrl;
                video.statPlay = item.statPlay;
                video.statComment = item.statComment;
                // Both statfavour here and statFavour further down are copied, matching the two
                // separate entries in the field table.
                video.statfavour = item.statfavour;
                video.videoStatus = item.videoStatus;
                video.longitude = item.longitude;
                video.latitude = item.latitude;
                video.videoLength = item.videoLength;
                video.ysProtoUrl = item.ysProtoUrl;
                video.md5Serial = item.md5Serial;
                video.category = item.category;
                video.address = item.address;
                video.videoFileUrl = item.videoFileUrl;
                video.deviceStatus = item.deviceStatus;
                video.deviceSubSerail = item.deviceSubSerail;
                video.deviceChannelNo = item.deviceChannelNo;
                video.deviceStreamType = item.deviceStreamType;
                video.deviceIsOpenSound = item.deviceIsOpenSound;
                video.transcodeType = item.transcodeType;
                video.startDate = item.startDate;
                video.endDate = item.endDate;
                video.focusHot = item.focusHot;
                video.prevue = item.prevue;
                video.favoritesId = item.favoritesId;
                video.uploadTime = item.uploadTime;
                video.userId = item.userId;
                video.statFavour = item.statFavour;
                video.account = item.account;
                video.picCommentEnable = item.picCommentEnable;
                // The returned object has no link back to item. Setting a field on either one
                // afterwards leaves the other unchanged.
                return video;
            }
        };
    }

}
