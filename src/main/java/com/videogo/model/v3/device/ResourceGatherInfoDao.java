/*
 * Describes ResourceGatherInfo to the Realm-backed DAO, keyed by String. The holder registers
 * resourceId as both a field and the key, adds the isGather flag, and supplies a copy that
 * duplicates both values.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class ResourceGatherInfoDao extends RealmDao<ResourceGatherInfo, String> {

    public ResourceGatherInfoDao(DbSession dbSession) {
        super(ResourceGatherInfo.class, dbSession);
    }

    @Override
    public ModelHolder<ResourceGatherInfo, String> newModelHolder() {
        return new ModelHolder<ResourceGatherInfo, String>() {
            {
                ModelField field = new ModelField<ResourceGatherInfo, String>("resourceId") {
                    @Override
                    public String getFieldValue(ResourceGatherInfo elem) {
                        return elem.getResourceId();
                    }

                    @Override
                    public void setFieldValue(ResourceGatherInfo elem, String value) {
                        elem.setResourceId(value);
                    }
                };
                fields.put(field.getFieldName(), field);

                // keyField is set here, while field still refers to the resourceId accessor.
                // Moving this line below the next assignment would make isGather the key instead.
                keyField = field;
                field = new ModelField<ResourceGatherInfo, Boolean>("isGather") {
                    @Override
                    public Boolean getFieldValue(ResourceGatherInfo gatherInfo) {
                        return gatherInfo.isGather();
                    }

                    @Override
                    public void setFieldValue(ResourceGatherInfo gatherInfo, Boolean value) {
                        // value is unboxed into a boolean, so a null Boolean would throw here.
                        gatherInfo.setGather(value);
                    }
                };
                fields.put(field.getFieldName(), field);
            }

            @Override
            public ResourceGatherInfo copy(ResourceGatherInfo resourceGatherInfo) {
                // Builds a new instance from the two accessors. A field added to the model needs a
                // line here, or copies will drop it.
                ResourceGatherInfo copy = new ResourceGatherInfo();
                copy.setResourceId(resourceGatherInfo.getResourceId());
                copy.setGather(resourceGatherInfo.isGather());
                return copy;
            }
        };
    }
}
