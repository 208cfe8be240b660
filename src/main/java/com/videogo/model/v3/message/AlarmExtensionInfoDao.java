/*
 * Realm DAO for AlarmExtensionInfo records keyed by their String alarmId. newModelHolder describes
 * the model to the base DAO: each column is a ModelField that reads and writes through the model's
 * realm accessors and is registered in fields under its name, and alarmId is also set as keyField.
 * copy builds a new, separate AlarmExtensionInfo that carries the same three values.
 */
package com.videogo.model.v3.message;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class AlarmExtensionInfoDao extends RealmDao<AlarmExtensionInfo,String> {

    public AlarmExtensionInfoDao(DbSession dbSession) {
        super(AlarmExtensionInfo.class, dbSession);
    }

    @Override
    public ModelHolder<AlarmExtensionInfo,String> newModelHolder(){
        // The instance initializer fills the holder's inherited fields map and keyField when the
        // holder is created.
        return new ModelHolder<AlarmExtensionInfo, String>() {
            {
                // The name string is this column's key in fields and equals the model's field name
                // alarmId.
                ModelField<AlarmExtensionInfo, String> field0 = new ModelField<AlarmExtensionInfo, String>("alarmId") {
                    @Override
                    public String getFieldValue(AlarmExtensionInfo model) {
                        return model.realmGet$alarmId();
                    }

                    @Override
                    public void setFieldValue(AlarmExtensionInfo model, String value) {
                        model.realmSet$alarmId(value);
                    }
                };
                fields.put(field0.getFieldName(),field0);
                // Only alarmId is the key field, matching its @PrimaryKey and this DAO's String
                // key type.
                keyField = field0;

                ModelField<AlarmExtensionInfo, String> field1 = new ModelField<AlarmExtensionInfo, String>("desc") {
                    @Override
                    public String getFieldValue(AlarmExtensionInfo model) {
                        return model.realmGet$desc();
                    }

                    @Override
                    public void setFieldValue(AlarmExtensionInfo model, String value) {
                        model.realmSet$desc(value);
                    }
                };
                fields.put(field1.getFieldName(),field1);

                ModelField<AlarmExtensionInfo, String> field2 = new ModelField<AlarmExtensionInfo, String>("type") {
                    @Override
                    public String getFieldValue(AlarmExtensionInfo model) {
                        return model.realmGet$type();
                    }

                    @Override
                    public void setFieldValue(AlarmExtensionInfo model, String value) {
                        model.realmSet$type(value);
                    }
                };
                fields.put(field2.getFieldName(),field2);
            }

            @Override
            public AlarmExtensionInfo copy(AlarmExtensionInfo model) {
                // The constructor's empty alarmId is overwritten on the next line, so the copy
                // keeps the source's key; a null model makes the first accessor call throw.
                AlarmExtensionInfo model1 = new AlarmExtensionInfo();
                model1.realmSet$alarmId(model.realmGet$alarmId());
                model1.realmSet$desc(model.realmGet$desc());
                model1.realmSet$type(model.realmGet$type());
                return model1;
            }
        };
    }
}
