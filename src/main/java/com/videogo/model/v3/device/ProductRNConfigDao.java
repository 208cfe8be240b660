/*
 * Maps ProductRNConfig records for a Realm-backed DAO keyed by a String id. The holder built here
 * registers a named getter/setter pair for each of the three stored fields (md5, value, id), marks
 * id as the key, and supplies a field-by-field copy.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class ProductRNConfigDao extends RealmDao<ProductRNConfig, String> {

    /**
     * Passes the model class so the base DAO knows which Realm type it reads and writes, along
     * with the session it was given.
     */
    public ProductRNConfigDao(DbSession dbSession) {
        super(ProductRNConfig.class, dbSession);
    }


    @Override
    public ModelHolder<ProductRNConfig, String> newModelHolder() {
        // The instance initializer below runs as the anonymous holder is created, so fields and
        // keyField are filled before the holder is returned.
        return new ModelHolder<ProductRNConfig, String>() {
            {

                // Each ModelField is stored in fields under the name reported by getFieldName, so
                // each name used in this holder must differ from the others.
                ModelField field = new ModelField<ProductRNConfig, String>("md5") {
                    @Override
                    public String getFieldValue(ProductRNConfig productRNConfig) {
                        return productRNConfig.getMd5();
                    }

                    @Override
                    public void setFieldValue(ProductRNConfig productRNConfig, String s) {
                        productRNConfig.setMd5(s);
                    }
                };
                fields.put(field.getFieldName(), field);

                field = new ModelField<ProductRNConfig, String>("value") {
                    @Override
                    public String getFieldValue(ProductRNConfig productRNConfig) {
                        return productRNConfig.getValue();
                    }

                    @Override
                    public void setFieldValue(ProductRNConfig productRNConfig, String s) {
                        productRNConfig.setValue(s);
                    }
                };
                fields.put(field.getFieldName(), field);

                field = new ModelField<ProductRNConfig, String>("id") {
                    @Override
                    public String getFieldValue(ProductRNConfig productRNConfig) {
                        return productRNConfig.getId();
                    }

                    @Override
                    public void setFieldValue(ProductRNConfig productRNConfig, String s) {
                        productRNConfig.setId(s);
                    }
                };
                fields.put(field.getFieldName(), field);
                // id is registered last and is also made keyField, matching the String key type of
                // this DAO.
                keyField = field;
            }

            @Override
            public ProductRNConfig copy(ProductRNConfig productRNConfig) {
                // Builds a detached ProductRNConfig by copying each of the three values through
                // the accessors. A field added to the model needs a line here, or copies will lose
                // it.
                ProductRNConfig copy = new ProductRNConfig();
                copy.setMd5(productRNConfig.getMd5());
                copy.setValue(productRNConfig.getValue());
                copy.setId(productRNConfig.getId());
                return copy;
            }
        };
    }
}
