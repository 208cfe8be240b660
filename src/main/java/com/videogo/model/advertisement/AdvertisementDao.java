/*
 * Tells a Realm-backed DAO base class how to read, write and copy each stored property of an
 * Advertisement. newModelHolder builds an anonymous ModelHolder whose instance initializer fills
 * the inherited fields table with one ModelField per property, each registered under its field
 * name. It also marks the adId entry as keyField, matching the String key type given to RealmDao.
 * Every ModelField simply forwards to the model's realmGet$ and realmSet$ accessors, and copy
 * moves the same twenty-two properties into a new Advertisement.
 */
package com.videogo.model.advertisement;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The second type argument fixes the record key as a String, and the holder built below names adId
 * as the field that supplies it.
 */
public class AdvertisementDao extends RealmDao<Advertisement, String> {
    /**
     * Passes the model class and the session unchanged to the base class; this subclass adds no
     * state of its own.
     */
    public AdvertisementDao(DbSession session) {
        super(Advertisement.class, session);
    }

    /**
     * Each call creates a new anonymous holder and runs its initializer again, so all twenty-two
     * ModelField objects are rebuilt every time rather than shared between holders.
     */
    @Override
    public ModelHolder<Advertisement, String> newModelHolder() {
        return new ModelHolder<Advertisement, String>() {

            {
                // The initializer runs once per holder, before it is returned. Registration
                // follows the order of the statements below, and copy further down lists the same
                // properties in the same order. A property added here must also be added to copy,
                // or copies will lose its value.
                ModelField<Advertisement, Integer> f5 = new ModelField<Advertisement, Integer>("groupId") {
                    @Override
                    public Integer getFieldValue(Advertisement model) {
                        // Reads through the model's realmGet$ accessor on every call; the field
                        // object caches nothing, so the result always reflects the model's current
                        // state.
                        return model.realmGet$groupId();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, Integer fieldValue) {
                        // Writes straight through to realmSet$ with no null or range check of its
                        // own, so the caller's value is passed on unchanged.
                        model.realmSet$groupId(fieldValue);
                    }
                };
                // Stored under the name getFieldName() reports; every entry below follows the same
                // pattern, so a lookup by property name finds its getter and setter pair.
                fields.put(f5.getFieldName(), f5);

                // adId is registered like the other properties, but it is the only entry that is
                // also assigned as the holder's key field.
                ModelField<Advertisement, String> f2 = new ModelField<Advertisement, String>("adId") {
                    @Override
                    public String getFieldValue(Advertisement model) {
                        return model.realmGet$adId();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, String fieldValue) {
                        model.realmSet$adId(fieldValue);
                    }
                };
                fields.put(f2.getFieldName(), f2);
                // keyField points at the String adId accessor, not at the Integer id property
                // registered further down. It has to stay a String property to agree with the
                // holder's String key type, and pointing it elsewhere changes which value
                // identifies a record.
                keyField = f2;

                ModelField<Advertisement, String> f1 = new ModelField<Advertisement, String>("appId") {
                    @Override
                    public String getFieldValue(Advertisement model) {
                        return model.realmGet$appId();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, String fieldValue) {
                        model.realmSet$appId(fieldValue);
                    }
                };
                fields.put(f1.getFieldName(), f1);

                ModelField<Advertisement, Integer> f = new ModelField<Advertisement, Integer>("hasVideo") {
                    @Override
                    public Integer getFieldValue(Advertisement model) {
                        return model.realmGet$hasVideo();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, Integer fieldValue) {
                        model.realmSet$hasVideo(fieldValue);
                    }
                };
                fields.put(f.getFieldName(), f);

                ModelField<Advertisement, String> f3 = new ModelField<Advertisement, String>("redirectUrl") {
                    @Override
                    public String getFieldValue(Advertisement model) {
                        return model.realmGet$redirectUrl();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, String fieldValue) {
                        model.realmSet$redirectUrl(fieldValue);
                    }
                };
                fields.put(f3.getFieldName(), f3);

                ModelField<Advertisement, String> f4 = new ModelField<Advertisement, String>("adl") {
                    @Override
                    public String getFieldValue(Advertisement model) {
                        return model.realmGet$adl();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, String fieldValue) {
                        model.realmSet$adl(fieldValue);
                    }
                };
                fields.put(f4.getFieldName(), f4);

                // title and the later adTitle are separate properties with separate accessors and
                // separate entries in the table.
                ModelField<Advertisement, String> f6 = new ModelField<Advertisement, String>("title") {
                    @Override
                    public String getFieldValue(Advertisement model) {
                        return model.realmGet$title();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, String fieldValue) {
                        model.realmSet$title(fieldValue);
                    }
                };
                fields.put(f6.getFieldName(), f6);

                ModelField<Advertisement, String> f7 = new ModelField<Advertisement, String>("content") {
                    @Override
                    public String getFieldValue(Advertisement model) {
                        return model.realmGet$content();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, String fieldValue) {
                        model.realmSet$content(fieldValue);
                    }
                };
                fields.put(f7.getFieldName(), f7);

                ModelField<Advertisement, Integer> f8 = new ModelField<Advertisement, Integer>("adType") {
                    @Override
                    public Integer getFieldValue(Advertisement model) {
                        return model.realmGet$adType();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, Integer fieldValue) {
                        model.realmSet$adType(fieldValue);
                    }
                };
                fields.put(f8.getFieldName(), f8);

                ModelField<Advertisement, Integer> f9 = new ModelField<Advertisement, Integer>("forceShow") {
                    @Override
                    public Integer getFieldValue(Advertisement model) {
                        return model.realmGet$forceShow();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, Integer fieldValue) {
                        model.realmSet$forceShow(fieldValue);
                    }
                };
                fields.put(f9.getFieldName(), f9);

                // adIndex and the later index entry are distinct properties, so a lookup by one
                // name never reaches the other's value.
                ModelField<Advertisement, Integer> f10 = new ModelField<Advertisement, Integer>("adIndex") {
                    @Override
                    public Integer getFieldValue(Advertisement model) {
                        return model.realmGet$adIndex();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, Integer fieldValue) {
                        model.realmSet$adIndex(fieldValue);
                    }
                };
                fields.put(f10.getFieldName(), f10);

                ModelField<Advertisement, Integer> f11 = new ModelField<Advertisement, Integer>("hideButton") {
                    @Override
                    public Integer getFieldValue(Advertisement model) {
                        return model.realmGet$hideButton();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, Integer fieldValue) {
                        model.realmSet$hideButton(fieldValue);
                    }
                };
                fields.put(f11.getFieldName(), f11);

                ModelField<Advertisement, String> f12 = new ModelField<Advertisement, String>("adTip") {
                    @Override
                    public String getFieldValue(Advertisement model) {
                        return model.realmGet$adTip();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, String fieldValue) {
                        model.realmSet$adTip(fieldValue);
                    }
                };
                fields.put(f12.getFieldName(), f12);

                ModelField<Advertisement, String> f13 = new ModelField<Advertisement, String>("tipUrl") {
                    @Override
                    public String getFieldValue(Advertisement model) {
                        return model.realmGet$tipUrl();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, String fieldValue) {
                        model.realmSet$tipUrl(fieldValue);
                    }
                };
                fields.put(f13.getFieldName(), f13);

                // adWidth and adHeight are kept as two independent Integer entries; nothing here
                // checks or ties one against the other.
                ModelField<Advertisement, Integer> f14 = new ModelField<Advertisement, Integer>("adWidth") {
                    @Override
                    public Integer getFieldValue(Advertisement model) {
                        return model.realmGet$adWidth();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, Integer fieldValue) {
                        model.realmSet$adWidth(fieldValue);
                    }
                };
                fields.put(f14.getFieldName(), f14);

                ModelField<Advertisement, Integer> f15 = new ModelField<Advertisement, Integer>("adHeight") {
                    @Override
                    public Integer getFieldValue(Advertisement model) {
                        return model.realmGet$adHeight();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, Integer fieldValue) {
                        model.realmSet$adHeight(fieldValue);
                    }
                };
                fields.put(f15.getFieldName(), f15);

                ModelField<Advertisement, Integer> f17 = new ModelField<Advertisement, Integer>("positionId") {
                    @Override
                    public Integer getFieldValue(Advertisement model) {
                        return model.realmGet$positionId();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, Integer fieldValue) {
                        model.realmSet$positionId(fieldValue);
                    }
                };
                fields.put(f17.getFieldName(), f17);

                ModelField<Advertisement, Integer> f18 = new ModelField<Advertisement, Integer>("index") {
                    @Override
                    public Integer getFieldValue(Advertisement model) {
                        return model.realmGet$index();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, Integer fieldValue) {
                        model.realmSet$index(fieldValue);
                    }
                };
                fields.put(f18.getFieldName(), f18);

                // id is an ordinary Integer property in this table; despite its name it is not the
                // key, which stays adId as set above.
                ModelField<Advertisement, Integer> f19 = new ModelField<Advertisement, Integer>("id") {
                    @Override
                    public Integer getFieldValue(Advertisement model) {
                        return model.realmGet$id();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, Integer fieldValue) {
                        model.realmSet$id(fieldValue);
                    }
                };
                fields.put(f19.getFieldName(), f19);

                ModelField<Advertisement, String> f20 = new ModelField<Advertisement, String>("adTitle") {
                    @Override
                    public String getFieldValue(Advertisement model) {
                        return model.realmGet$adTitle();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, String fieldValue) {
                        model.realmSet$adTitle(fieldValue);
                    }
                };
                fields.put(f20.getFieldName(), f20);

                ModelField<Advertisement, String> f21 = new ModelField<Advertisement, String>("adBizUuid") {
                    @Override
                    public String getFieldValue(Advertisement model) {
                        return model.realmGet$adBizUuid();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, String fieldValue) {
                        model.realmSet$adBizUuid(fieldValue);
                    }
                };
                fields.put(f21.getFieldName(), f21);

                ModelField<Advertisement, String> f22 = new ModelField<Advertisement, String>("loadingUrl") {
                    @Override
                    public String getFieldValue(Advertisement model) {
                        return model.realmGet$loadingUrl();
                    }

                    @Override
                    public void setFieldValue(Advertisement model, String fieldValue) {
                        model.realmSet$loadingUrl(fieldValue);
                    }
                };
                // Last registration, bringing the table to twenty-two entries; copy below must
                // name the same twenty-two properties to stay in step.
                fields.put(f22.getFieldName(), f22);
            }

            // Builds a new Advertisement with its no-argument constructor and fills it by direct
            // getter-to-setter assignment. The values are Strings and Integers, which are
            // immutable, so sharing their references still gives a copy whose later changes never
            // affect the source.
            @Override
            public Advertisement copy(Advertisement model) {
                Advertisement copy = new Advertisement();

                // A null model throws NullPointerException here, at the first getter call, before
                // any other property is read.
                copy.realmSet$groupId(model.realmGet$groupId());
                // The key adId is copied along with the rest, so the copy carries the same
                // identity as its source.
                copy.realmSet$adId(model.realmGet$adId());
                copy.realmSet$appId(model.realmGet$appId());
                copy.realmSet$hasVideo(model.realmGet$hasVideo());
                copy.realmSet$redirectUrl(model.realmGet$redirectUrl());
                copy.realmSet$adl(model.realmGet$adl());
                copy.realmSet$title(model.realmGet$title());
                copy.realmSet$content(model.realmGet$content());
                copy.realmSet$adType(model.realmGet$adType());
                copy.realmSet$forceShow(model.realmGet$forceShow());
                copy.realmSet$adIndex(model.realmGet$adIndex());
                copy.realmSet$hideButton(model.realmGet$hideButton());
                copy.realmSet$adTip(model.realmGet$adTip());
                copy.realmSet$tipUrl(model.realmGet$tipUrl());
                copy.realmSet$adWidth(model.realmGet$adWidth());
                copy.realmSet$adHeight(model.realmGet$adHeight());
                copy.realmSet$positionId(model.realmGet$positionId());
                copy.realmSet$index(model.realmGet$index());
                copy.realmSet$id(model.realmGet$id());
                copy.realmSet$adTitle(model.realmGet$adTitle());
                copy.realmSet$adBizUuid(model.realmGet$adBizUuid());
                // Last of the twenty-two assignments, in the same order as the registrations in
                // the initializer.
                copy.realmSet$loadingUrl(model.realmGet$loadingUrl());

                // The source model is only read, never changed, and the caller receives the new
                // instance.
                return copy;
            }
        };
    }
}
