/*
 * Describes MiniProgramConfigDto to the database layer as a RealmDao. newModelHolder registers one
 * ModelField for "type" and one for "md5", each reading and writing through the Realm accessors,
 * and supplies copy for duplicating a record. The session passed to the constructor is handed
 * straight to RealmDao along with the model class.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class MiniProgramConfigDtoDao extends RealmDao<MiniProgramConfigDto, Void> {

    public MiniProgramConfigDtoDao(DbSession dbSession) {
        super(MiniProgramConfigDto.class, dbSession);
    }

    @Override
    public ModelHolder<MiniProgramConfigDto, Void> newModelHolder() {
        return new ModelHolder<MiniProgramConfigDto, Void>() {
            {
                // Each field is stored in fields under getFieldName, which returns the name given
                // here, so the string must name the model's field.
                ModelField<MiniProgramConfigDto, String> typeModelField = new ModelField<MiniProgramConfigDto, String>("type") {
                    @Override
                    public String getFieldValue(MiniProgramConfigDto miniProgramConfigDto) {
                        return miniProgramConfigDto.realmGet$type();
                    }

                    @Override
                    public void setFieldValue(MiniProgramConfigDto miniProgramConfigDto, String s) {
                        miniProgramConfigDto.realmSet$type(s);
                    }
                };
                fields.put(typeModelField.getFieldName(), typeModelField);
                ModelField<MiniProgramConfigDto, String> md5ModelField = new ModelField<MiniProgramConfigDto, String>("md5") {
                    @Override
                    public String getFieldValue(MiniProgramConfigDto miniProgramConfigDto) {
                        return miniProgramConfigDto.realmGet$md5();
                    }

                    @Override
                    public void setFieldValue(MiniProgramConfigDto miniProgramConfigDto, String s) {
                        miniProgramConfigDto.realmSet$md5(s);
                    }
                };
                fields.put(md5ModelField.getFieldName(), md5ModelField);
            }
            // Builds a new instance and copies both strings from the source; a field added to the
            // model must also be copied here or copies will lack it.
            @Override
            public MiniProgramConfigDto copy( MiniProgramConfigDto miniProgramConfigDto) {
                MiniProgramConfigDto ret = new MiniProgramConfigDto();
                ret.realmSet$type( miniProgramConfigDto.realmGet$type());
                ret.realmSet$md5( miniProgramConfigDto.realmGet$md5());
                return ret;

            }
        };
    }

}
