/*
 * Gives the Realm DAO layer access to stored DorreLixProductInfo records keyed by their String id.
 * The constructor passes the model class and a DbSession to RealmDao. newModelHolder builds a
 * fresh ModelHolder on each call; its initializer block registers the id key field and one
 * ModelField for every other persisted property, each pairing a property name with get and set
 * callbacks that go through the model's realmGet$ and realmSet$ methods. The holder's copy method
 * makes a new instance with all of those properties copied.
 */
package com.dorrelix.device.model;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

import io.realm.RealmList;

/**
 * Realm DAO for DorreLixProductInfo, keyed by the String id.
 */
public class DorreLixProductInfoDao extends RealmDao<DorreLixProductInfo, String> {
    public DorreLixProductInfoDao(DbSession dbSession) {
        super(DorreLixProductInfo.class, dbSession);
    }

    /**
     * Describes each persisted field by name, with typed get and set callbacks. The name given to
     * each ModelField is also its key in fields, so it must match the property name in
     * DorreLixProductInfo exactly.
     */
    @Override
    public ModelHolder<DorreLixProductInfo, String> newModelHolder() {
        // An anonymous ModelHolder subclass whose instance initializer fills the inherited
        // keyField and fields during construction, so every holder returned already has all its
        // fields registered; each call creates new callback objects.
        return new ModelHolder<DorreLixProductInfo, String>() {
            {

                // The key field is named id, the property that carries @PrimaryKey in the model,
                // so operations through the key read and write that property.
                keyField = new ModelField<DorreLixProductInfo, String>("id") {
                    @Override
                    public String getFieldValue(DorreLixProductInfo model) {
                        return model.realmGet$id();
                    }

                    @Override
                    public void setFieldValue(DorreLixProductInfo model, String value) {
                        model.realmSet$id(value);
                    }
                };
                // The key field is registered in fields as well, so a lookup by the name id
                // reaches it like any other property.
                fields.put(keyField.getFieldName(), keyField);

                // Registration order differs from the parcel order in
                // DorreLixProductInfo$$Parcelable; that does not matter here because fields are
                // found by name, not by position.
                ModelField<DorreLixProductInfo, String> productIdField = new ModelField<DorreLixProductInfo, String>("productId") {
                    @Override
                    public String getFieldValue(DorreLixProductInfo model) {
                        return model.realmGet$productId();
                    }

                    @Override
                    public void setFieldValue(DorreLixProductInfo model, String value) {
                        model.realmSet$productId(value);
                    }
                };
                fields.put(productIdField.getFieldName(), productIdField);

                ModelField<DorreLixProductInfo, String> productNameField = new ModelField<DorreLixProductInfo, String>("productName") {
                    @Override
                    public String getFieldValue(DorreLixProductInfo model) {
                        return model.realmGet$productName();
                    }

                    @Override
                    public void setFieldValue(DorreLixProductInfo model, String value) {
                        model.realmSet$productName(value);
                    }
                };
                fields.put(productNameField.getFieldName(), productNameField);

                ModelField<DorreLixProductInfo, String> productModelField = new ModelField<DorreLixProductInfo, String>("productModel") {
                    @Override
                    public String getFieldValue(DorreLixProductInfo model) {
                        return model.realmGet$productModel();
                    }

                    @Override
                    public void setFieldValue(DorreLixProductInfo model, String value) {
                        model.realmSet$productModel(value);
                    }
                };
                fields.put(productModelField.getFieldName(), productModelField);

                ModelField<DorreLixProductInfo, String> rnPackageField = new ModelField<DorreLixProductInfo, String>("rnPackage") {
                    @Override
                    public String getFieldValue(DorreLixProductInfo model) {
                        return model.realmGet$rnPackage();
                    }

                    @Override
                    public void setFieldValue(DorreLixProductInfo model, String value) {
                        model.realmSet$rnPackage(value);
                    }
                };
                fields.put(rnPackageField.getFieldName(), rnPackageField);

                // For long properties the callbacks use Long: getFieldValue boxes the stored long,
                // and setFieldValue unboxes value, so passing null throws a NullPointerException
                // instead of setting 0.
                ModelField<DorreLixProductInfo, Long> mainCatIdField = new ModelField<DorreLixProductInfo, Long>("mainCatId") {
                    @Override
                    public Long getFieldValue(DorreLixProductInfo model) {
                        return model.realmGet$mainCatId();
                    }

                    @Override
                    public void setFieldValue(DorreLixProductInfo model, Long value) {
                        model.realmSet$mainCatId(value);
                    }
                };
                fields.put(mainCatIdField.getFieldName(), mainCatIdField);

                ModelField<DorreLixProductInfo, String> mainCategoryField = new ModelField<DorreLixProductInfo, String>("mainCategory") {
                    @Override
                    public String getFieldValue(DorreLixProductInfo model) {
                        return model.realmGet$mainCategory();
                    }

                    @Override
                    public void setFieldValue(DorreLixProductInfo model, String value) {
                        model.realmSet$mainCategory(value);
                    }
                };
                fields.put(mainCategoryField.getFieldName(), mainCategoryField);

                // As with mainCatId, a null Long passed to setFieldValue fails on unboxing.
                ModelField<DorreLixProductInfo, Long> catIdField = new ModelField<DorreLixProductInfo, Long>("catId") {
                    @Override
                    public Long getFieldValue(DorreLixProductInfo model) {
                        return model.realmGet$catId();
                    }

                    @Override
                    public void setFieldValue(DorreLixProductInfo model, Long value) {
                        model.realmSet$catId(value);
                    }
                };
                fields.put(catIdField.getFieldName(), catIdField);

                ModelField<DorreLixProductInfo, String> categoryField = new ModelField<DorreLixProductInfo, String>("category") {
                    @Override
                    public String getFieldValue(DorreLixProductInfo model) {
                        return model.realmGet$category();
                    }

                    @Override
                    public void setFieldValue(DorreLixProductInfo model, String value) {
                        model.realmSet$category(value);
                    }
                };
                fields.put(categoryField.getFieldName(), categoryField);

                // Integer wraps the int channelNo in the same way; a null value fails on unboxing,
                // while 0 is stored as an ordinary value.
                ModelField<DorreLixProductInfo, Integer> channelNoField = new ModelField<DorreLixProductInfo, Integer>("channelNo") {
                    @Override
                    public Integer getFieldValue(DorreLixProductInfo model) {
                        return model.realmGet$channelNo();
                    }

                    @Override
                    public void setFieldValue(DorreLixProductInfo model, Integer value) {
                        model.realmSet$channelNo(value);
                    }
                };
                fields.put(channelNoField.getFieldName(), channelNoField);

                // Named after the field isHik, not after the isHik or isIsHik accessors; the
                // callbacks use realmGet$isHik and realmSet$isHik directly. A null Boolean fails
                // on unboxing.
                ModelField<DorreLixProductInfo, Boolean> isHikField = new ModelField<DorreLixProductInfo, Boolean>("isHik") {
                    @Override
                    public Boolean getFieldValue(DorreLixProductInfo model) {
                        return model.realmGet$isHik();
                    }

                    @Override
                    public void setFieldValue(DorreLixProductInfo model, Boolean value) {
                        model.realmSet$isHik(value);
                    }
                };
                fields.put(isHikField.getFieldName(), isHikField);

                // Stores the String exactly as given; GsonForceStringAdapter plays no part on this
                // path.
                ModelField<DorreLixProductInfo, String> profileField = new ModelField<DorreLixProductInfo, String>("profile") {
                    @Override
                    public String getFieldValue(DorreLixProductInfo model) {
                        return model.realmGet$profile();
                    }

                    @Override
                    public void setFieldValue(DorreLixProductInfo model, String value) {
                        model.realmSet$profile(value);
                    }
                };
                fields.put(profileField.getFieldName(), profileField);

                ModelField<DorreLixProductInfo, String> pextField = new ModelField<DorreLixProductInfo, String>("pext") {
                    @Override
                    public String getFieldValue(DorreLixProductInfo model) {
                        return model.realmGet$pext();
                    }

                    @Override
                    public void setFieldValue(DorreLixProductInfo model, String value) {
                        model.realmSet$pext(value);
                    }
                };
                fields.put(pextField.getFieldName(), pextField);

                // Setting version through this field changes only version; id is left as it was,
                // even though the id comment names version as part of the key.
                ModelField<DorreLixProductInfo, String> versionField = new ModelField<DorreLixProductInfo, String>("version") {
                    @Override
                    public String getFieldValue(DorreLixProductInfo model) {
                        return model.realmGet$version();
                    }

                    @Override
                    public void setFieldValue(DorreLixProductInfo model, String value) {
                        model.realmSet$version(value);
                    }
                };
                fields.put(versionField.getFieldName(), versionField);

                // getFieldValue returns the model's own list and setFieldValue installs the given
                // list without copying, so the caller and the model share one list object.
                ModelField<DorreLixProductInfo, RealmList<MiniProgramConfigDto>> configVersionsField = new ModelField<DorreLixProductInfo, RealmList<MiniProgramConfigDto>>("configVersions") {
                    @Override
                    public RealmList<MiniProgramConfigDto> getFieldValue(DorreLixProductInfo model) {
                        return model.realmGet$configVersions();
                    }

                    @Override
                    public void setFieldValue(DorreLixProductInfo model, RealmList<MiniProgramConfigDto> value) {
                        model.realmSet$configVersions(value);
                    }
                };
                fields.put(configVersionsField.getFieldName(), configVersionsField);

            }

            // Copies every persisted field into a new DorreLixProductInfo built with new. Primitive
            // and String values are independent afterwards. configVersions, however, is the same
            // list object as in model, so changes to its contents show in both. A field added to
            // the model must also be added here, or copies lose it.
            @Override
            public DorreLixProductInfo copy(DorreLixProductInfo model) {
                // A new instance is the target, so the copy is separate from model for every field
                // except configVersions.
                DorreLixProductInfo productInfo = new DorreLixProductInfo();
                // The id is copied as well, so the copy keeps the same primary key and stands for
                // the same row as model.
                productInfo.realmSet$id(model.realmGet$id());
                productInfo.realmSet$productId(model.realmGet$productId());
                productInfo.realmSet$productName(model.realmGet$productName());
                productInfo.realmSet$productModel(model.realmGet$productModel());
                productInfo.realmSet$rnPackage(model.realmGet$rnPackage());
                productInfo.realmSet$mainCatId(model.realmGet$mainCatId());
                productInfo.realmSet$mainCategory(model.realmGet$mainCategory());
                productInfo.realmSet$catId(model.realmGet$catId());
                productInfo.realmSet$category(model.realmGet$category());
                productInfo.realmSet$channelNo(model.realmGet$channelNo());
                // Primitive fields are copied by value, so 0 and false carry over like any other
                // value.
                productInfo.realmSet$isHik(model.realmGet$isHik());
                productInfo.realmSet$profile(model.realmGet$profile());
                productInfo.realmSet$pext(model.realmGet$pext());
                productInfo.realmSet$version(model.realmGet$version());
                productInfo.realmSet$configVersions(model.realmGet$configVersions());
                return productInfo;
            }


        };
    }
}
