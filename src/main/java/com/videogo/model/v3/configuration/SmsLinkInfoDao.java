/*
 * Describes SmsLinkInfo to the generic RealmDao layer, which receives the model class and a
 * DbSession in the constructor. newModelHolder names the key field id and the field linkTo, each
 * as a getter/setter pair keyed by field name. It also supplies a copy routine that builds a
 * detached instance from a given one.
 */
package com.videogo.model.v3.configuration;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class SmsLinkInfoDao extends RealmDao<SmsLinkInfo,Integer> {
    public SmsLinkInfoDao(DbSession session) {
        super(SmsLinkInfo.class, session);
    }
    @Override
    public ModelHolder<SmsLinkInfo, Integer> newModelHolder() {
        return new ModelHolder<SmsLinkInfo, Integer>() {
            {
                // The key field is stored as keyField and is also put into the fields map, so a
                // lookup by name finds id as well as linkTo.
                keyField = new ModelField<SmsLinkInfo, Integer>("id") {
                    @Override
                    public Integer getFieldValue(SmsLinkInfo info) {
                        return info.getId();
                    }

                    @Override
                    public void setFieldValue(SmsLinkInfo info, Integer id) {
                        // The Integer is unboxed into the int setter, so passing a null id throws
                        // NullPointerException.
                        info.setId(id);
                    }
                };
                fields.put(keyField.getFieldName(), keyField);
                ModelField<SmsLinkInfo, String> field = new ModelField<SmsLinkInfo, String>("linkTo") {
                    @Override
                    public String getFieldValue(SmsLinkInfo info) {
                        return info.getLinkTo();
                    }

                    @Override
                    public void setFieldValue(SmsLinkInfo info, String linkTo) {
                        info.setLinkTo(linkTo);
                    }
                };
                fields.put(field.getFieldName(), field);

            }

            @Override
            public SmsLinkInfo copy(SmsLinkInfo data) {
                // Builds a fresh unmanaged instance and copies both values through the accessors,
                // so the copy stays independent of the Realm the source came from.
                final SmsLinkInfo config = new SmsLinkInfo();
                config.setId(data.getId());
                config.setLinkTo(data.getLinkTo());
                return config;
            }
        };
    }
}
