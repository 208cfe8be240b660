/*
 * Describes SceneGroupRelation to RealmDao as a key column plus two int columns, each registered
 * in the inherited fields map, with the key also set as keyField. Unlike the other DAOs here,
 * every accessor calls the realmGet$ and realmSet$ methods directly. Writing groupId or sceneId
 * through a ModelField therefore does not rebuild the key, and setting key does not change the
 * ids.
 */
package com.videogo.model.v3.smart;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class SceneGroupRelationDao extends RealmDao<SceneGroupRelation, String> {
    public SceneGroupRelationDao(DbSession dbSession) {
        super(SceneGroupRelation.class, dbSession);
    }

    @Override
    public ModelHolder<SceneGroupRelation, String> newModelHolder() {
        return new ModelHolder<SceneGroupRelation, String>() {
            {
                ModelField<SceneGroupRelation, String> PK = new ModelField<SceneGroupRelation, String>("key") {
                    @Override
                    public String getFieldValue(SceneGroupRelation sceneGroupRelation) {
                        return sceneGroupRelation.realmGet$key();
                    }

                    @Override
                    public void setFieldValue(SceneGroupRelation sceneGroupRelation, String value) {
                        // SceneGroupRelation has no public setKey, so the raw realmSet$key is the
                        // only way this field can write the key.
                        sceneGroupRelation.realmSet$key(value);
                    }
                };
                fields.put(PK.getFieldName(), PK);
                keyField = PK;

                ModelField<SceneGroupRelation, Integer> groupId = new ModelField<SceneGroupRelation, Integer>("groupId") {
                    @Override
                    public Integer getFieldValue(SceneGroupRelation sceneGroupRelation) {
                        return sceneGroupRelation.realmGet$groupId();
                    }

                    @Override
                    public void setFieldValue(SceneGroupRelation sceneGroupRelation, Integer value) {
                        // Unboxing a null value throws NullPointerException, and a non-null value
                        // leaves the key holding its old text.
                        sceneGroupRelation.realmSet$groupId(value);
                    }
                };
                fields.put(groupId.getFieldName(), groupId);

                ModelField<SceneGroupRelation, Integer> sceneId = new ModelField<SceneGroupRelation, Integer>("sceneId") {
                    @Override
                    public Integer getFieldValue(SceneGroupRelation sceneGroupRelation) {
                        return sceneGroupRelation.realmGet$sceneId();
                    }

                    @Override
                    public void setFieldValue(SceneGroupRelation sceneGroupRelation, Integer value) {
                        sceneGroupRelation.realmSet$sceneId(value);
                    }
                };
                fields.put(sceneId.getFieldName(), sceneId);
            }

            @Override
            public SceneGroupRelation copy(SceneGroupRelation data) {
                // The no-argument constructor leaves key null; the next line fills it from the
                // source.
                SceneGroupRelation groupRelation = new SceneGroupRelation();
                // Copying the key verbatim instead of regenerating it keeps the copy's primary key
                // equal to the source's, even when that key no longer matches the ids.
                groupRelation.realmSet$key(data.realmGet$key());
                groupRelation.realmSet$groupId(data.realmGet$groupId());
                groupRelation.realmSet$sceneId(data.realmGet$sceneId());

                return groupRelation;
            }
        };
    }
}
