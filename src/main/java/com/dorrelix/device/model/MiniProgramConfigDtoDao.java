/*
 * Describes MiniProgramConfigDto to the RealmDao layer. newModelHolder registers named accessors
 * for "type" and "md5" that go through the realmGet$ and realmSet$ methods. It also supplies copy,
 * which builds a new instance holding the same two values. The DAO uses no key type, so Void is
 * passed.
 */
package com.dorrelix.device.model;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class MiniProgramConfigDtoDao extends RealmDao<MiniProgramConfigDto, Void> {

    public MiniProgramConfigDtoDao(final DbSession dbSession) {
        super(MiniProgramConfigDto.class, dbSession);
    }

    @Override
    public ModelHolder<MiniProgramConfigDto, Void> newModelHolder() {
        // Each call builds a new holder, and its initializer block fills the inherited fields map.
        return new ModelHolder<MiniProgramConfigDto, Void>() {
            {
                final ModelField<MiniProgramConfigDto, String> typeField;
                typeField = new ModelField<MiniProgramConfigDto, String>("type") {
                    @Override
                    public String getFieldValue(MiniProgramConfigDto modelEntity) {
                        return modelEntity.realmGet$type();
                    }

                    @Override
                    public void setFieldValue(MiniProgramConfigDto modelEntity, String value) {
                        modelEntity.realmSet$type(value);
                    }
                };
                // Registered under the name the ModelField reports, so lookups by field name reach
                // this accessor.
                fields.put(typeField.getFieldName(), typeField);

                final ModelField<MiniProgramConfigDto, String> md5Field;
                md5Field = new ModelField<MiniProgramConfigDto, String>("md5") {
                    @Override
                    public String getFieldValue(MiniProgramConfigDto modelEntity) {
                        return modelEntity.realmGet$md5();
                    }

                    @Override
                    public void setFieldValue(MiniProgramConfigDto modelEntity, String value) {
                        modelEntity.realmSet$md5(value);
                    }
                };
                fields.put(md5Field.getFieldName(), md5Field);
            }

            @Override
            public MiniProgramConfigDto copy(MiniProgramConfigDto source) {
                MiniProgramConfigDto target;
                target = new MiniProgramConfigDto();

                target.realmSet$type(source.realmGet$type());
                target.realmSet$md5(source.realmGet$md5());

                return target;
            }
        };
    }
}
