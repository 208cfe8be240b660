/*
 * Gives the generic RealmDao for ProductInfo records, keyed by a String id, a ModelHolder that
 * names each of the fourteen stored fields and how to read or write it on an object. The holder's
 * instance initializer builds one ModelField per field, registers it in the inherited fields map
 * under its field name, and marks id as keyField. copy yields a new ProductInfo with the same
 * values. Every accessor calls the realmGet$ or realmSet$ methods of ProductInfo directly, so
 * plain and proxied instances go through the same calls.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

import io.realm.RealmList;

/**
 * The second type argument, String, matches the type of ProductInfo.id, the key field set up
 * below.
 */
public class ProductInfoDao extends RealmDao<ProductInfo, String> {
    public ProductInfoDao(DbSession dbSession) {
        super(ProductInfo.class, dbSession);
    }

    @Override
    public ModelHolder<ProductInfo, String> newModelHolder() {
        return new ModelHolder<ProductInfo, String>() {

            {
                // id is registered like the others and is also set as keyField, which ties the
                // holder's key to the Realm primary key of ProductInfo.
                ModelField idField = new ModelField<ProductInfo, String>("id") {
                    @Override
                    public String getFieldValue(ProductInfo productInfo) {
                        return productInfo.realmGet$id();
                    }

                    @Override
                    public void setFieldValue(ProductInfo productInfo, String value) {
                        productInfo.realmSet$id(value);
                    }
                };
                // The map key comes from getFieldName, so a later put under the same name would
                // replace this entry.
                fields.put(idField.getFieldName(), idField);
                keyField = idField;

                // productId, productName, productModel and rnPackage below are plain String fields
                // with no key role, and a null value passes straight through.
                ModelField productIdField = new ModelField<ProductInfo, String>("productId") {
                    @Override
                    public String getFieldValue(ProductInfo productInfo) {
                        return productInfo.realmGet$productId();
                    }

                    @Override
                    public void setFieldValue(ProductInfo productInfo, String value) {
                        productInfo.realmSet$productId(value);
                    }
                };
                fields.put(productIdField.getFieldName(), productIdField);

                // Variables such as productName and productModel hold ModelField objects, not
                // values; only the string passed to the constructor names the field.
                ModelField productName = new ModelField<ProductInfo, String>("productName") {
                    @Override
                    public String getFieldValue(ProductInfo productInfo) {
                        return productInfo.realmGet$productName();
                    }

                    @Override
                    public void setFieldValue(ProductInfo productInfo, String value) {
                        productInfo.realmSet$productName(value);
                    }
                };
                fields.put(productName.getFieldName(), productName);

                ModelField productModel = new ModelField<ProductInfo, String>("productModel") {
                    @Override
                    public String getFieldValue(ProductInfo productInfo) {
                        return productInfo.realmGet$productModel();
                    }

                    @Override
                    public void setFieldValue(ProductInfo productInfo, String value) {
                        productInfo.realmSet$productModel(value);
                    }
                };
                fields.put(productModel.getFieldName(), productModel);

                ModelField rnPackageField = new ModelField<ProductInfo, String>("rnPackage") {
                    @Override
                    public String getFieldValue(ProductInfo productInfo) {
                        return productInfo.realmGet$rnPackage();
                    }

                    @Override
                    public void setFieldValue(ProductInfo productInfo, String value) {
                        productInfo.realmSet$rnPackage(value);
                    }
                };
                fields.put(rnPackageField.getFieldName(), rnPackageField);

                // The numeric and boolean fields use boxed types, and setFieldValue unboxes into
                // realmSet$. Passing null for mainCatId, catId, channelNo or isHik therefore
                // throws NullPointerException.
                ModelField mainCatId = new ModelField<ProductInfo, Long>("mainCatId") {
                    @Override
                    public Long getFieldValue(ProductInfo productInfo) {
                        return productInfo.realmGet$mainCatId();
                    }

                    @Override
                    public void setFieldValue(ProductInfo productInfo, Long value) {
                        productInfo.realmSet$mainCatId(value);
                    }
                };
                fields.put(mainCatId.getFieldName(), mainCatId);

                ModelField mainCategory = new ModelField<ProductInfo, String>("mainCategory") {
                    @Override
                    public String getFieldValue(ProductInfo productInfo) {
                        return productInfo.realmGet$mainCategory();
                    }

                    @Override
                    public void setFieldValue(ProductInfo productInfo, String value) {
                        productInfo.realmSet$mainCategory(value);
                    }
                };
                fields.put(mainCategory.getFieldName(), mainCategory);

                ModelField catId = new ModelField<ProductInfo, Long>("catId") {
                    @Override
                    public Long getFieldValue(ProductInfo productInfo) {
                        return productInfo.realmGet$catId();
                    }

                    @Override
                    public void setFieldValue(ProductInfo productInfo, Long value) {
                        productInfo.realmSet$catId(value);
                    }
                };
                fields.put(catId.getFieldName(), catId);

                ModelField category = new ModelField<ProductInfo, String>("category") {
                    @Override
                    public String getFieldValue(ProductInfo productInfo) {
                        return productInfo.realmGet$category();
                    }

                    @Override
                    public void setFieldValue(ProductInfo productInfo, String value) {
                        productInfo.realmSet$category(value);
                    }
                };
                fields.put(category.getFieldName(), category);

                // channelNo is an int on ProductInfo, so this field is typed Integer rather than
                // Long.
                ModelField channelNo = new ModelField<ProductInfo, Integer>("channelNo") {
                    @Override
                    public Integer getFieldValue(ProductInfo productInfo) {
                        return productInfo.realmGet$channelNo();
                    }

                    @Override
                    public void setFieldValue(ProductInfo productInfo, Integer value) {
                        productInfo.realmSet$channelNo(value);
                    }
                };
                fields.put(channelNo.getFieldName(), channelNo);

                // Registered as isHik, the name of the boolean field itself.
                ModelField isHik = new ModelField<ProductInfo, Boolean>("isHik") {
                    @Override
                    public Boolean getFieldValue(ProductInfo productInfo) {
                        return productInfo.realmGet$isHik();
                    }

                    @Override
                    public void setFieldValue(ProductInfo productInfo, Boolean value) {
                        // Boolean.TRUE stores true, while a null value throws on unboxing before
                        // any write happens.
                        productInfo.realmSet$isHik(value);
                    }
                };
                fields.put(isHik.getFieldName(), isHik);

                ModelField profile = new ModelField<ProductInfo, String>("profile") {
                    @Override
                    public String getFieldValue(ProductInfo productInfo) {
                        return productInfo.realmGet$profile();
                    }

                    @Override
                    public void setFieldValue(ProductInfo productInfo, String value) {
                        productInfo.realmSet$profile(value);
                    }
                };
                fields.put(profile.getFieldName(), profile);

                ModelField version = new ModelField<ProductInfo, String>("version") {
                    @Override
                    public String getFieldValue(ProductInfo productInfo) {
                        return productInfo.realmGet$version();
                    }

                    @Override
                    public void setFieldValue(ProductInfo productInfo, String value) {
                        productInfo.realmSet$version(value);
                    }
                };
                fields.put(version.getFieldName(), version);

                // The list field reads and writes the RealmList object itself; no entry is copied
                // on either side.
                ModelField configVersions = new ModelField<ProductInfo, RealmList<MiniProgramConfigDto>>("configVersions") {
                    @Override
                    public RealmList<MiniProgramConfigDto> getFieldValue(ProductInfo productInfo) {
                        return productInfo.realmGet$configVersions();
                    }

                    @Override
                    public void setFieldValue(ProductInfo productInfo, RealmList<MiniProgramConfigDto> value) {
                        // A null list is stored as is, after which getEibMd5 returns null for this
                        // record.
                        productInfo.realmSet$configVersions(value);
                    }
                };
                // After this put the table holds fourteen entries, one per stored ProductInfo
                // field.
                fields.put(configVersions.getFieldName(), configVersions);

            }

            @Override
            public ProductInfo copy(ProductInfo productInfo) {
                // new ProductInfo() is a plain instance, so the constructor's proxy branch is
                // skipped.
                ProductInfo productInfoCp = new ProductInfo();
                productInfoCp.realmSet$id(productInfo.realmGet$id());
                productInfoCp.realmSet$productId(productInfo.realmGet$productId());
                productInfoCp.realmSet$productName(productInfo.realmGet$productName());
                productInfoCp.realmSet$productModel(productInfo.realmGet$productModel());
                productInfoCp.realmSet$rnPackage(productInfo.realmGet$rnPackage());
                productInfoCp.realmSet$mainCatId(productInfo.realmGet$mainCatId());
                productInfoCp.realmSet$mainCategory(productInfo.realmGet$mainCategory());
                productInfoCp.realmSet$catId(productInfo.realmGet$catId());
                productInfoCp.realmSet$category(productInfo.realmGet$category());
                // channelNo, isHik, mainCatId and catId copy by value, while the String fields
                // share the same immutable objects.
                productInfoCp.realmSet$channelNo(productInfo.realmGet$channelNo());
                productInfoCp.realmSet$isHik(productInfo.realmGet$isHik());
                productInfoCp.realmSet$profile(productInfo.realmGet$profile());
                productInfoCp.realmSet$version(productInfo.realmGet$version());
                // The list is passed over by reference rather than rebuilt, so the copy and the
                // source share one configVersions list object and its entries.
                productInfoCp.realmSet$configVersions(productInfo.realmGet$configVersions());
                return productInfoCp;
            }
        };
    }
}
