/*
 * Binds CloudSpaceInfo to a Realm-backed DAO keyed by a String user id. newModelHolder builds a
 * holder that maps each of the five field names to a ModelField pair of getter and setter, marks
 * userId as the key field, and supplies copy, which builds a separate instance carrying the same
 * five values. The names are plain strings, so renaming a field in CloudSpaceInfo does not update
 * them here.
 */
package com.videogo.model.v3.cloudspace;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class CloudSpaceInfoDao extends RealmDao<CloudSpaceInfo, String> {
    /**
     * The class token and session go to RealmDao; this class adds only the field mapping and copy.
     */
    public CloudSpaceInfoDao(DbSession dbSession) {
        super(CloudSpaceInfo.class, dbSession);
    }

    @Override
    public ModelHolder<CloudSpaceInfo, String> newModelHolder() {
        // Double-brace initialization: the anonymous ModelHolder subclass fills the inherited
        // fields map and keyField in its instance initializer. Each inner block keeps one
        // accessor's variable local to that block.
        return new ModelHolder<CloudSpaceInfo, String>() {{
            {
                ModelField<CloudSpaceInfo, String> userName = new ModelField<CloudSpaceInfo, String>("userName") {
                    @Override
                    public String getFieldValue(CloudSpaceInfo cloudSpaceInfo) {
                        return cloudSpaceInfo.getUserName();
                    }
                    @Override
                    public void setFieldValue(CloudSpaceInfo bindAcctInfo, String s) {
                        bindAcctInfo.setUserName(s);
                    }
                };
                // Registered under the name the accessor itself reports, so the map key and the
                // accessor's name cannot differ.
                fields.put(userName.getFieldName(), userName);
            }
            {
                ModelField<CloudSpaceInfo, String> userId = new ModelField<CloudSpaceInfo, String>("userId") {
                    @Override
                    public String getFieldValue(CloudSpaceInfo cloudSpaceInfo) {
                        return cloudSpaceInfo.getUserId();
                    }
                    @Override
                    public void setFieldValue(CloudSpaceInfo bindAcctInfo, String s) {
                        bindAcctInfo.setUserId(s);
                    }
                };
                // userId becomes the key field, matching the @PrimaryKey on CloudSpaceInfo and the
                // String key type of RealmDao<CloudSpaceInfo, String>.
                keyField = userId;
                fields.put(userId.getFieldName(), userId);
            }
            {
                // The sizes and the expiry are typed as Long, so each primitive getter result is
                // boxed on the way out.
                ModelField<CloudSpaceInfo, Long> spaceTotalSize = new ModelField<CloudSpaceInfo, Long>("spaceTotalSize") {
                    @Override
                    public Long getFieldValue(CloudSpaceInfo cloudSpaceInfo) {
                        return cloudSpaceInfo.getSpaceTotalSize();
                    }

                    @Override
                    public void setFieldValue(CloudSpaceInfo cloudSpaceInfo, Long aLong) {
                        // The Long is unboxed for the primitive setter, so passing null here
                        // throws NullPointerException. The same holds for usedSize and
                        // expiredTime.
                        cloudSpaceInfo.setSpaceTotalSize(aLong);
                    }
                };
                fields.put(spaceTotalSize.getFieldName(), spaceTotalSize);
            }
            {
                ModelField<CloudSpaceInfo, Long> usedSize = new ModelField<CloudSpaceInfo, Long>("usedSize") {
                    @Override
                    public Long getFieldValue(CloudSpaceInfo cloudSpaceInfo) {
                        return cloudSpaceInfo.getUsedSize();
                    }

                    @Override
                    public void setFieldValue(CloudSpaceInfo cloudSpaceInfo, Long aLong) {
                        cloudSpaceInfo.setUsedSize(aLong);
                    }
                };
                fields.put(usedSize.getFieldName(), usedSize);
            }

            {
                ModelField<CloudSpaceInfo, Long> expiredTime = new ModelField<CloudSpaceInfo, Long>("expiredTime") {
                    @Override
                    public Long getFieldValue(CloudSpaceInfo cloudSpaceInfo) {
                        return cloudSpaceInfo.getExpiredTime();
                    }

                    @Override
                    public void setFieldValue(CloudSpaceInfo cloudSpaceInfo, Long aLong) {
                        cloudSpaceInfo.setExpiredTime(aLong);
                    }
                };
                fields.put(expiredTime.getFieldName(), expiredTime);
            }
        }

            @Override
            public CloudSpaceInfo copy(CloudSpaceInfo cloudSpaceInfo) {
                // A freshly constructed instance, so the copy is not a Realm proxy. Each value is
                // read through the source's getters, which lets a proxy source supply its stored
                // values.
                CloudSpaceInfo r = new CloudSpaceInfo();
                r.setUserName(cloudSpaceInfo.getUserName());
                r.setUserId(cloudSpaceInfo.getUserId());
                r.setSpaceTotalSize(cloudSpaceInfo.getSpaceTotalSize());
                r.setUsedSize(cloudSpaceInfo.getUsedSize());
                r.setExpiredTime(cloudSpaceInfo.getExpiredTime());
                return r;
            }
        };
    }

}
