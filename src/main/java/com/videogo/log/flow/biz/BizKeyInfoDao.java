/*
 * Data-access object for BizKeyInfo, keyed by its String primaryKey. newModelHolder describes the
 * model to the base RealmDao as one field descriptor per stored property, registered by name, with
 * primaryKey marked as the key field. The holder also supplies a copy routine.
 */
package com.videogo.log.flow.biz;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class BizKeyInfoDao extends RealmDao<BizKeyInfo, String> {

    public BizKeyInfoDao(DbSession session) {
        // Operations run through the session passed in, which BizFlowLocalDataSource supplies
        // inside its execute or transaction callbacks.
        super(BizKeyInfo.class, session);
    }

    @Override
    public ModelHolder<BizKeyInfo, String> newModelHolder() {
        return new ModelHolder<BizKeyInfo, String>() {
            {
                // Each descriptor reads and writes through the realm accessors rather than the
                // fields, so it also works on proxy instances.
                ModelField<BizKeyInfo, String> pKey = new ModelField<BizKeyInfo, String>("primaryKey") {
                    @Override
                    public String getFieldValue(BizKeyInfo biz) {
                        return biz.realmGet$primaryKey();
                    }

                    @Override
                    public void setFieldValue(BizKeyInfo bizKeyInfo, String k) {
                        bizKeyInfo.realmSet$primaryKey(k);
                    }
                };
                // Registered under its own name, which matches the BizKeyInfo field name and the
                // strings used in queries such as "lid" and "index".
                fields.put(pKey.getFieldName(), pKey);
                // Marks primaryKey as the descriptor that identifies each object.
                keyField = pKey;

                ModelField<BizKeyInfo, String> lid = new ModelField<BizKeyInfo, String>("lid") {
                    @Override
                    public String getFieldValue(BizKeyInfo biz) {
                        return biz.realmGet$lid();
                    }

                    @Override
                    public void setFieldValue(BizKeyInfo bizKeyInfo, String k) {
                        bizKeyInfo.realmSet$lid(k);
                    }
                };
                fields.put(lid.getFieldName(), lid);

                // setFieldValue needs a non-null Integer here, since the value is unboxed into an
                // int field.
                ModelField<BizKeyInfo, Integer> index = new ModelField<BizKeyInfo, Integer>("index") {
                    @Override
                    public Integer getFieldValue(BizKeyInfo biz) {
                        return biz.realmGet$index();
                    }

                    @Override
                    public void setFieldValue(BizKeyInfo bizKeyInfo, Integer k) {
                        bizKeyInfo.realmSet$index(k);
                    }
                };
                fields.put(index.getFieldName(), index);

                ModelField<BizKeyInfo, Integer> key = new ModelField<BizKeyInfo, Integer>("key") {
                    @Override
                    public Integer getFieldValue(BizKeyInfo biz) {
                        return biz.realmGet$key();
                    }

                    @Override
                    public void setFieldValue(BizKeyInfo bizKeyInfo, Integer k) {
                        bizKeyInfo.realmSet$key(k);
                    }
                };
                fields.put(key.getFieldName(), key);
            }

            @Override
            public BizKeyInfo copy(BizKeyInfo bizKeyInfo) {
                // Builds a new standalone BizKeyInfo with the same four values, so the copy shares
                // no state with the object passed in.
                BizKeyInfo info = new BizKeyInfo();
                info.realmSet$primaryKey(bizKeyInfo.realmGet$primaryKey());
                info.realmSet$lid(bizKeyInfo.realmGet$lid());
                info.realmSet$index(bizKeyInfo.realmGet$index());
                info.realmSet$key(bizKeyInfo.realmGet$key());
                return info;
            }
        };
    }
}
