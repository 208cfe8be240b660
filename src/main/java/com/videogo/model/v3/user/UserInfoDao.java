/*
 * Binds UserInfo to the shared Realm DAO base with a String key and a table of named field
 * accessors. newModelHolder builds an anonymous ModelHolder whose instance initializer registers
 * one ModelField per stored UserInfo field, key field first. Each of these reads and writes
 * through the model's public getters and setters. The holder's copy method produces a detached
 * UserInfo carrying every field value. The constructor hands UserInfo.class and the DbSession to
 * the base class.
 */
package com.videogo.model.v3.user;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * The type arguments fix the model as UserInfo and the key type as String, matching the String
 * userId primary key.
 */
public class UserInfoDao extends RealmDao<UserInfo,String> {

    /**
     * The session goes straight to the base class, and this class keeps no state of its own.
     */
    public UserInfoDao(DbSession dbSession) {
        super(UserInfo.class, dbSession);
    }

    @Override
    public ModelHolder<UserInfo, String> newModelHolder() {
        return new ModelHolder<UserInfo, String>() {
            {
                // The key accessor maps "userId" to getUserId/setUserId. Its value type String
                // matches the DAO's key type parameter. It is stored in keyField and also added to
                // fields.
                keyField = new ModelField<UserInfo, String>("userId") {
                    @Override
                    public String getFieldValue(UserInfo model) {
                        return model.getUserId();
                    }

                    @Override
                    public void setFieldValue(UserInfo model, String value) {
                        model.setUserId(value);
                    }
                };
                // Registering the key field in fields means a lookup by name covers the key along
                // with the 16 plain fields that follow.
                fields.put(keyField.getFieldName(), keyField);

                // Each name string spells the UserInfo field it serves, so adding or renaming a
                // UserInfo field needs a matching entry here and a matching line in copy below, or
                // that field is left out of this holder.
                ModelField<UserInfo, String> userNameField = new ModelField<UserInfo, String>("userName") {

                    @Override
                    public String getFieldValue(UserInfo model) {
                        return model.getUserName();
                    }

                    @Override
                    public void setFieldValue(UserInfo model, String value) {
                        model.setUserName(value);
                    }
                };
                fields.put(userNameField.getFieldName(), userNameField);

                ModelField<UserInfo, String> locationField = new ModelField<UserInfo, String>("location") {

                    @Override
                    public String getFieldValue(UserInfo model) {
                        return model.getLocation();
                    }

                    @Override
                    public void setFieldValue(UserInfo model, String value) {
                        model.setLocation(value);
                    }
                };
                fields.put(locationField.getFieldName(), locationField);

                ModelField<UserInfo, String> phoneField = new ModelField<UserInfo, String>("phone") {

                    @Override
                    public String getFieldValue(UserInfo model) {
                        return model.getPhone();
                    }

                    @Override
                    public void setFieldValue(UserInfo model, String value) {
                        model.setPhone(value);
                    }
                };
                fields.put(phoneField.getFieldName(), phoneField);

                ModelField<UserInfo, String> emailField = new ModelField<UserInfo, String>("email") {

                    @Override
                    public String getFieldValue(UserInfo model) {
                        return model.getEmail();
                    }

                    @Override
                    public void setFieldValue(UserInfo model, String value) {
                        model.setEmail(value);
                    }
                };
                fields.put(emailField.getFieldName(), emailField);

                ModelField<UserInfo, String> lastLoginTimeField = new ModelField<UserInfo, String>("lastLoginTime") {

                    @Override
                    public String getFieldValue(UserInfo model) {
                        return model.getLastLoginTime();
                    }

                    @Override
                    public void setFieldValue(UserInfo model, String value) {
                        model.setLastLoginTime(value);
                    }
                };
                fields.put(lastLoginTimeField.getFieldName(), lastLoginTimeField);

                ModelField<UserInfo, String> lastLoginDeviceField = new ModelField<UserInfo, String>("lastLoginDevice") {

                    @Override
                    public String getFieldValue(UserInfo model) {
                        return model.getLastLoginDevice();
                    }

                    @Override
                    public void setFieldValue(UserInfo model, String value) {
                        model.setLastLoginDevice(value);
                    }
                };
                fields.put(lastLoginDeviceField.getFieldName(), lastLoginDeviceField);

                ModelField<UserInfo, String> homeTitleField = new ModelField<UserInfo, String>("homeTitle") {

                    @Override
                    public String getFieldValue(UserInfo model) {
                        return model.getHomeTitle();
                    }

                    @Override
                    public void setFieldValue(UserInfo model, String value) {
                        model.setHomeTitle(value);
                    }
                };
                fields.put(homeTitleField.getFieldName(), homeTitleField);

                ModelField<UserInfo, String> avatarPathField = new ModelField<UserInfo, String>("avatarPath") {

                    @Override
                    public String getFieldValue(UserInfo model) {
                        return model.getAvatarPath();
                    }

                    @Override
                    public void setFieldValue(UserInfo model, String value) {
                        model.setAvatarPath(value);
                    }
                };
                fields.put(avatarPathField.getFieldName(), avatarPathField);

                // Integer accessors box and unbox the model's int, so getFieldValue never returns
                // null. setFieldValue must receive a non-null value, because a null Integer throws
                // NullPointerException when unboxed for setUserType.
                ModelField<UserInfo, Integer> userTypeField = new ModelField<UserInfo, Integer>("userType") {

                    @Override
                    public Integer getFieldValue(UserInfo model) {
                        return model.getUserType();
                    }

                    @Override
                    public void setFieldValue(UserInfo model, Integer value) {
                        model.setUserType(value);
                    }
                };
                fields.put(userTypeField.getFieldName(), userTypeField);

                ModelField<UserInfo, String> referralField = new ModelField<UserInfo, String>("referral") {

                    @Override
                    public String getFieldValue(UserInfo model) {
                        return model.getReferral();
                    }

                    @Override
                    public void setFieldValue(UserInfo model, String value) {
                        model.setReferral(value);
                    }
                };
                fields.put(referralField.getFieldName(), referralField);

                // The same boxing rule as for userType applies to memberLevel.
                ModelField<UserInfo, Integer> memberLevelField = new ModelField<UserInfo, Integer>("memberLevel") {

                    @Override
                    public Integer getFieldValue(UserInfo model) {
                        return model.getMemberLevel();
                    }

                    @Override
                    public void setFieldValue(UserInfo model, Integer value) {
                        model.setMemberLevel(value);
                    }
                };
                fields.put(memberLevelField.getFieldName(), memberLevelField);

                ModelField<UserInfo, String> memberNameField = new ModelField<UserInfo, String>("memberName") {

                    @Override
                    public String getFieldValue(UserInfo model) {
                        return model.getMemberName();
                    }

                    @Override
                    public void setFieldValue(UserInfo model, String value) {
                        model.setMemberName(value);
                    }
                };
                fields.put(memberNameField.getFieldName(), memberNameField);

                ModelField<UserInfo, String> birthField = new ModelField<UserInfo, String>("birth") {

                    @Override
                    public String getFieldValue(UserInfo model) {
                        return model.getBirth();
                    }

                    @Override
                    public void setFieldValue(UserInfo model, String value) {
                        model.setBirth(value);
                    }
                };
                fields.put(birthField.getFieldName(), birthField);

                ModelField<UserInfo, Integer> genderField = new ModelField<UserInfo, Integer>("gender") {

                    @Override
                    public Integer getFieldValue(UserInfo model) {
                        return model.getGender();
                    }

                    @Override
                    public void setFieldValue(UserInfo model, Integer value) {
                        model.setGender(value);
                    }
                };
                fields.put(genderField.getFieldName(), genderField);

                ModelField<UserInfo, String> sessionIdField = new ModelField<UserInfo, String>("sessionId") {

                    @Override
                    public String getFieldValue(UserInfo model) {
                        return model.getSessionId();
                    }

                    @Override
                    public void setFieldValue(UserInfo model, String value) {
                        model.setSessionId(value);
                    }
                };
                fields.put(sessionIdField.getFieldName(), sessionIdField);

                // regDate uses Long, so a null value passed to setFieldValue throws
                // NullPointerException on unboxing before setRegDate runs.
                ModelField<UserInfo, Long> regDateField = new ModelField<UserInfo, Long>("regDate") {

                    @Override
                    public Long getFieldValue(UserInfo model) {
                        return model.getRegDate();
                    }

                    @Override
                    public void setFieldValue(UserInfo model, Long value) {
                        model.setRegDate(value);
                    }
                };
                // After this last registration the map holds 17 entries, one for every field of
                // UserInfo.
                fields.put(regDateField.getFieldName(), regDateField);
            }

            // copy reads targetModel through its getters, so a Realm-managed source is read via
            // its accessors. It writes into a new plain UserInfo that is not attached to any
            // Realm. Later changes to either object do not reach the other, though the String
            // values are shared references.
            @Override
            public UserInfo copy(UserInfo targetModel) {
                // A plain new UserInfo is not a proxy, so the constructor's context injection is
                // skipped and every setter simply assigns its field.
                UserInfo copyModel = new UserInfo();
                // The primary key is copied first and the rest follow in declaration order; the
                // order has no effect, since each setter only assigns its own field.
                copyModel.setUserId(targetModel.getUserId());
                copyModel.setUserName(targetModel.getUserName());
                copyModel.setLocation(targetModel.getLocation());
                copyModel.setPhone(targetModel.getPhone());
                copyModel.setEmail(targetModel.getEmail());
                copyModel.setLastLoginTime(targetModel.getLastLoginTime());
                copyModel.setLastLoginDevice(targetModel.getLastLoginDevice());
                copyModel.setHomeTitle(targetModel.getHomeTitle());
                copyModel.setAvatarPath(targetModel.getAvatarPath());
                // The int and long fields are copied by value through the getters' primitive
                // returns.
                copyModel.setUserType(targetModel.getUserType());
                copyModel.setReferral(targetModel.getReferral());
                copyModel.setMemberLevel(targetModel.getMemberLevel());
                copyModel.setMemberName(targetModel.getMemberName());
                copyModel.setBirth(targetModel.getBirth());
                copyModel.setGender(targetModel.getGender());
                copyModel.setSessionId(targetModel.getSessionId());
                copyModel.setRegDate(targetModel.getRegDate());
                // Returns the detached copy; a null targetModel throws NullPointerException at the
                // first getter call.
                return copyModel;
            }
        };
    }
}
