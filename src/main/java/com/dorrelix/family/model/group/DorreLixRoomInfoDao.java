/*
 * Gives the generic DAO base a description of the room model. newModelHolder returns a holder
 * whose instance initializer registers one named accessor per property under its getFieldName().
 * It also sets keyField to the id accessor, matching the Integer key type. Each name string equals
 * the model's Java field name, and each value type is the boxed form of the property's type. copy
 * builds a new object property by property.
 */
package com.dorrelix.family.model.group;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class DorreLixRoomInfoDao extends RealmDao<DorreLixRoomInfo, Integer>
{
  public DorreLixRoomInfoDao(DbSession dbSession)
  {
    super(DorreLixRoomInfo.class, dbSession);
  }

  @Override
  public ModelHolder<DorreLixRoomInfo, Integer> newModelHolder()
  {
    return new ModelHolder<DorreLixRoomInfo, Integer>()
    {
      {
        // Registration follows the model's field order rather than the parcel order. Only the name
        // string ties an accessor to its property.
        ModelField<DorreLixRoomInfo, String> m_background = new ModelField<DorreLixRoomInfo, String>("background")
        {
          @Override
          public String getFieldValue(DorreLixRoomInfo deviceInfo)
          {
            return deviceInfo.getBackground();
          }

          @Override
          public void setFieldValue(DorreLixRoomInfo deviceInfo, String coverPath)
          {
            deviceInfo.setBackground(coverPath);
          }
        };
        fields.put(m_background.getFieldName(), m_background);

        ModelField<DorreLixRoomInfo, String> m_createTime = new ModelField<DorreLixRoomInfo, String>("createTime")
        {
          @Override
          public String getFieldValue(DorreLixRoomInfo deviceInfo)
          {
            return deviceInfo.getCreateTime();
          }

          @Override
          public void setFieldValue(DorreLixRoomInfo deviceInfo, String coverPath)
          {
            deviceInfo.setCreateTime(coverPath);
          }
        };
        fields.put(m_createTime.getFieldName(), m_createTime);

        ModelField<DorreLixRoomInfo, String> m_icon = new ModelField<DorreLixRoomInfo, String>("icon")
        {
          @Override
          public String getFieldValue(DorreLixRoomInfo deviceInfo)
          {
            return deviceInfo.getIcon();
          }

          @Override
          public void setFieldValue(DorreLixRoomInfo deviceInfo, String coverPath)
          {
            deviceInfo.setIcon(coverPath);
          }
        };
        fields.put(m_icon.getFieldName(), m_icon);

        ModelField<DorreLixRoomInfo, Integer> m_id = new ModelField<DorreLixRoomInfo, Integer>("id")
        {
          @Override
          public Integer getFieldValue(DorreLixRoomInfo deviceInfo)
          {
            return deviceInfo.getId();
          }

          @Override
          public void setFieldValue(DorreLixRoomInfo deviceInfo, Integer coverPath)
          {
            // Unboxing the Integer means a null id throws a NullPointerException before setId
            // runs.
            deviceInfo.setId(coverPath);
          }
        };
        fields.put(m_id.getFieldName(), m_id);
        // id is the key because the model marks it @PrimaryKey and the DAO's key type argument is
        // Integer. Pointing keyField at another accessor would break that match.
        keyField = m_id;

        ModelField<DorreLixRoomInfo, Integer> m_index = new ModelField<DorreLixRoomInfo, Integer>("index")
        {
          @Override
          public Integer getFieldValue(DorreLixRoomInfo deviceInfo)
          {
            return deviceInfo.getIndex();
          }

          @Override
          public void setFieldValue(DorreLixRoomInfo deviceInfo, Integer coverPath)
          {
            // index is an ordinary Integer property here, not the key, even though it shares the
            // int type with id.
            deviceInfo.setIndex(coverPath);
          }
        };
        fields.put(m_index.getFieldName(), m_index);

        ModelField<DorreLixRoomInfo, String> m_name = new ModelField<DorreLixRoomInfo, String>("name")
        {
          @Override
          public String getFieldValue(DorreLixRoomInfo deviceInfo)
          {
            return deviceInfo.getName();
          }

          @Override
          public void setFieldValue(DorreLixRoomInfo deviceInfo, String coverPath)
          {
            deviceInfo.setName(coverPath);
          }
        };
        fields.put(m_name.getFieldName(), m_name);

        ModelField<DorreLixRoomInfo, String> m_updateTime = new ModelField<DorreLixRoomInfo, String>("updateTime")
        {
          @Override
          public String getFieldValue(DorreLixRoomInfo deviceInfo)
          {
            return deviceInfo.getUpdateTime();
          }

          @Override
          public void setFieldValue(DorreLixRoomInfo deviceInfo, String coverPath)
          {
            deviceInfo.setUpdateTime(coverPath);
          }
        };
        // updateTime, like createTime, is handled as a plain String with no parsing.
        fields.put(m_updateTime.getFieldName(), m_updateTime);

        ModelField<DorreLixRoomInfo, String> m_userId = new ModelField<DorreLixRoomInfo, String>("userId")
        {
          @Override
          public String getFieldValue(DorreLixRoomInfo deviceInfo)
          {
            return deviceInfo.getUserId();
          }

          @Override
          public void setFieldValue(DorreLixRoomInfo deviceInfo, String coverPath)
          {
            deviceInfo.setUserId(coverPath);
          }
        };
        fields.put(m_userId.getFieldName(), m_userId);

        ModelField<DorreLixRoomInfo, Boolean> m_defaultGroup = new ModelField<DorreLixRoomInfo, Boolean>("defaultGroup")
        {
          @Override
          public Boolean getFieldValue(DorreLixRoomInfo deviceInfo)
          {
            return deviceInfo.isDefaultGroup();
          }

          @Override
          public void setFieldValue(DorreLixRoomInfo deviceInfo, Boolean coverPath)
          {
            // Unboxing means a null Boolean throws a NullPointerException before setDefaultGroup
            // runs.
            deviceInfo.setDefaultGroup(coverPath);
          }
        };
        fields.put(m_defaultGroup.getFieldName(), m_defaultGroup);
      }

      @Override
      public DorreLixRoomInfo copy(DorreLixRoomInfo origin)
      {
        // Reads all nine properties through the getters into a new object made with the no-arg
        // constructor. Strings are shared, which is harmless because they are immutable, while the
        // ints and the boolean are copied by value.
        DorreLixRoomInfo tempCopy = new DorreLixRoomInfo();
        tempCopy.setBackground(origin.getBackground());
        tempCopy.setCreateTime(origin.getCreateTime());
        tempCopy.setIcon(origin.getIcon());
        tempCopy.setId(origin.getId());
        tempCopy.setIndex(origin.getIndex());
        tempCopy.setName(origin.getName());
        tempCopy.setUpdateTime(origin.getUpdateTime());
        tempCopy.setUserId(origin.getUserId());
        tempCopy.setDefaultGroup(origin.isDefaultGroup());
        // A property added to the model needs a line here as well as an accessor above. Otherwise
        // copies keep that property's default value.
        return tempCopy;
      }

    };
  }
}
