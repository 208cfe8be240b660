/*
 * Describes AiGatherInfo to the Realm-backed DAO layer. The constructor passes the model class and
 * a DbSession to RealmDao. newModelHolder returns a holder whose instance initializer registers
 * name-keyed accessors for gatherId, aiResourceIdList, groupId, setTag and cameraResource, with
 * gatherId as keyField. The resource list travels only as the aiResourceIdList JSON string, and
 * the @Ignore members tempAiResourceInfoList and cameraResourceInfo have no accessors. copy builds
 * a new AiGatherInfo from the same five properties.
 */
package com.videogo.model.v3.device;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class AiGatherInfoDao extends RealmDao<AiGatherInfo, String>{

    public AiGatherInfoDao(DbSession session) {
        super(AiGatherInfo.class, session);
    }

    @Override
    public ModelHolder<AiGatherInfo, String> newModelHolder() {
        return new ModelHolder<AiGatherInfo, String>() {
            {
                final ModelField<AiGatherInfo, String> gatherIdField = new ModelField<AiGatherInfo, String>("gatherId") {
                    @Override
                    public String getFieldValue(AiGatherInfo object) {
                        return object.getGatherId();
                    }

                    @Override
                    public void setFieldValue(AiGatherInfo object, String value) {
                        object.setGatherId(value);
                    }
                };
                fields.put(gatherIdField.getFieldName(), gatherIdField);
                // gatherId, the model's @PrimaryKey, is the key accessor and matches the String
                // key type declared on RealmDao.
                keyField = gatherIdField;

                final ModelField<AiGatherInfo, String> aiResourceIdListField = new ModelField<AiGatherInfo, String>("aiResourceIdList") {
                    @Override
                    public String getFieldValue(AiGatherInfo object) {
                        return object.getAiResourceIdList();
                    }

                    @Override
                    public void setFieldValue(AiGatherInfo object, String value) {
                        // Sets only the raw JSON and leaves tempAiResourceInfoList alone, so an
                        // object whose cached list is non-empty keeps returning that list from
                        // getAiResourceInfoList.
                        object.setAiResourceIdList(value);
                    }
                };
                fields.put(aiResourceIdListField.getFieldName(), aiResourceIdListField);

                final ModelField<AiGatherInfo, Integer> groupIdField = new ModelField<AiGatherInfo, Integer>("groupId") {
                    @Override
                    public Integer getFieldValue(AiGatherInfo object) {
                        return object.getGroupId();
                    }

                    @Override
                    public void setFieldValue(AiGatherInfo object, Integer value) {
                        // setGroupId takes an int, so a null Integer here throws
                        // NullPointerException on unboxing; the same holds for the Boolean passed
                        // to setCameraResource below.
                        object.setGroupId(value);
                    }
                };
                fields.put(groupIdField.getFieldName(), groupIdField);

                final ModelField<AiGatherInfo, String> setTagField = new ModelField<AiGatherInfo, String>("setTag") {
                    @Override
                    public String getFieldValue(AiGatherInfo object) {
                        return object.getSetTag();
                    }

                    @Override
                    public void setFieldValue(AiGatherInfo object, String value) {
                        object.setSetTag(value);
                    }
                };
                fields.put(setTagField.getFieldName(), setTagField);

                // Registered under the field name cameraResource, even though the getter is
                // isCameraResource.
                final ModelField<AiGatherInfo, Boolean> isCameraResourceField = new ModelField<AiGatherInfo, Boolean>("cameraResource") {
                    @Override
                    public Boolean getFieldValue(AiGatherInfo object) {
                        return object.isCameraResource();
                    }

                    @Override
                    public void setFieldValue(AiGatherInfo object, Boolean value) {
                        object.setCameraResource(value);
                    }
                };
                fields.put(isCameraResourceField.getFieldName(), isCameraResourceField);
            }

            @Override
            public AiGatherInfo copy(AiGatherInfo copyTarget) {
                // The copy gets no tempAiResourceInfoList, so its getAiResourceInfoList parses the
                // copied aiResourceIdList. cameraResourceInfo is not copied and stays null.
                AiGatherInfo copy = new AiGatherInfo();
                copy.setGatherId(copyTarget.getGatherId());
                copy.setAiResourceIdList(copyTarget.getAiResourceIdList());
                copy.setGroupId(copyTarget.getGroupId());
                copy.setSetTag(copyTarget.getSetTag());
                copy.setCameraResource(copyTarget.isCameraResource());
                return copy;
            }
        };
    }
}
