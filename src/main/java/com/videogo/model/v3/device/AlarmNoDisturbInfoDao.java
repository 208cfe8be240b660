/*
 * Connects AlarmNoDisturbInfo to the generic RealmDao with a String key. newModelHolder returns a
 * holder whose initializer registers three ModelFields: deviceSerial as keyField, plus enable and
 * callingEnable as Integer-typed fields. Its copy method builds a separate instance from those
 * same three properties, so the registrations and copy must list the same fields.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class AlarmNoDisturbInfoDao extends RealmDao<AlarmNoDisturbInfo, String> {
  public AlarmNoDisturbInfoDao(DbSession dbSession) {
    super(AlarmNoDisturbInfo.class, dbSession);
  }

  /**
   * A new holder, with new ModelField objects, is built on every call.
   */
  @Override public ModelHolder<AlarmNoDisturbInfo, String> newModelHolder() {
    return new ModelHolder<AlarmNoDisturbInfo, String>() {{
          {
            // The key field is registered first and is also assigned to keyField. Its String type
            // matches the DAO's key type and the @PrimaryKey on the model.
            ModelField<AlarmNoDisturbInfo, String> keyField =
                new ModelField<AlarmNoDisturbInfo, String>("deviceSerial") {
                  @Override public String getFieldValue(AlarmNoDisturbInfo model) {
                    return model.getDeviceSerial();
                  }

                  @Override public void setFieldValue(AlarmNoDisturbInfo model, String fieldValue) {
                    model.setDeviceSerial(fieldValue);
                  }
                };
            fields.put(keyField.getFieldName(), keyField);
            this.keyField = keyField;
          }
                  {
            // enable is an int on the model but an Integer here. getEnable's result is boxed when
            // read, and a null passed to setFieldValue would throw when it is unboxed for
            // setEnable(int).
            ModelField<AlarmNoDisturbInfo, Integer> modelField =
                new ModelField<AlarmNoDisturbInfo, Integer>("enable") {
                  @Override public Integer getFieldValue(AlarmNoDisturbInfo model) {
                    return model.getEnable();
                  }

                  @Override public void setFieldValue(AlarmNoDisturbInfo model, Integer fieldValue) {
                    model.setEnable(fieldValue);
                  }
                };
            fields.put(modelField.getFieldName(), modelField);
          }
                  {
            // Same boxing rule as enable: callingEnable is an int on the model, so a null value
            // cannot be stored through this field.
            ModelField<AlarmNoDisturbInfo, Integer> modelField =
                new ModelField<AlarmNoDisturbInfo, Integer>("callingEnable") {
                  @Override public Integer getFieldValue(AlarmNoDisturbInfo model) {
                    return model.getCallingEnable();
                  }

                  @Override public void setFieldValue(AlarmNoDisturbInfo model, Integer fieldValue) {
                    model.setCallingEnable(fieldValue);
                  }
                };
            fields.put(modelField.getFieldName(), modelField);
          }
              }

      // Copies all three registered properties into a fresh unmanaged instance. A property added
      // to the model and to the fields above needs a line here too, or the copy keeps that
      // property's default.
      @Override public AlarmNoDisturbInfo copy(AlarmNoDisturbInfo item) {
        AlarmNoDisturbInfo copy = new AlarmNoDisturbInfo();
        copy.setDeviceSerial(item.getDeviceSerial());
        copy.setEnable(item.getEnable());
        copy.setCallingEnable(item.getCallingEnable());
        return copy;
      }
    };
  }
}
