/*
 * Describes the group-device model to the generic DAO base. The holder registers one named
 * accessor per property and marks familyId as the key, matching both the Long type argument and
 * the @PrimaryKey field. Its copy method duplicates a record property by property.
 */
package com.dorrelix.family.model.group;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class DorreLixGroupDeviceInfoDao extends RealmDao<DorreLixGroupDeviceInfo, Long>
{
  public DorreLixGroupDeviceInfoDao(DbSession dbSession)
  {
    super(DorreLixGroupDeviceInfo.class, dbSession);
  }

  @Override
  public ModelHolder<DorreLixGroupDeviceInfo, Long> newModelHolder()
  {
    return new ModelHolder<DorreLixGroupDeviceInfo, Long>()
    {
      {
        // Each name string equals the model's Java field name, so renaming a model field means
        // changing the string here too.
        ModelField<DorreLixGroupDeviceInfo, Integer> m_groupId = new ModelField<DorreLixGroupDeviceInfo, Integer>("groupId")
        {
          @Override
          public Integer getFieldValue(DorreLixGroupDeviceInfo deviceInfo)
          {
            return deviceInfo.getGroupId();
          }

          @Override
          public void setFieldValue(DorreLixGroupDeviceInfo deviceInfo, Integer coverPath)
          {
            // The Integer is unboxed for the int setter, so passing null throws a
            // NullPointerException.
            deviceInfo.setGroupId(coverPath);
          }
        };
        fields.put(m_groupId.getFieldName(), m_groupId);

        ModelField<DorreLixGroupDeviceInfo, Long> m_familyId = new ModelField<DorreLixGroupDeviceInfo, Long>("familyId")
        {
          @Override
          public Long getFieldValue(DorreLixGroupDeviceInfo deviceInfo)
          {
            return deviceInfo.getFamilyId();
          }

          @Override
          public void setFieldValue(DorreLixGroupDeviceInfo deviceInfo, Long coverPath)
          {
            deviceInfo.setFamilyId(coverPath);
          }
        };
        fields.put(m_familyId.getFieldName(), m_familyId);
        // keyField must be the familyId accessor, because the DAO's key type is Long and familyId
        // is the model's primary key.
        keyField = m_familyId;

        ModelField<DorreLixGroupDeviceInfo, String> m_deviceSerial = new ModelField<DorreLixGroupDeviceInfo, String>("deviceSerial")
        {
          @Override
          public String getFieldValue(DorreLixGroupDeviceInfo deviceInfo)
          {
            return deviceInfo.getDeviceSerial();
          }

          @Override
          public void setFieldValue(DorreLixGroupDeviceInfo deviceInfo, String coverPath)
          {
            deviceInfo.setDeviceSerial(coverPath);
          }
        };
        fields.put(m_deviceSerial.getFieldName(), m_deviceSerial);

      }

      @Override
      public DorreLixGroupDeviceInfo copy(DorreLixGroupDeviceInfo origin)
      {
        // Builds a fresh object with the no-arg constructor and fills it through the getters. The
        // serial String is shared, which is harmless since String is immutable.
        DorreLixGroupDeviceInfo tempCopy = new DorreLixGroupDeviceInfo();
        tempCopy.setGroupId(origin.getGroupId());
        tempCopy.setFamilyId(origin.getFamilyId());
        tempCopy.setDeviceSerial(origin.getDeviceSerial());
        return tempCopy;
      };

    };
  }
}
