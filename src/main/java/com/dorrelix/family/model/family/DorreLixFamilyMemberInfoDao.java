/*
 * Gives the app's Realm-based data layer a DAO for DorreLixFamilyMemberInfo records keyed by an
 * Integer id. The constructor hands the model class and a DbSession to the RealmDao base, and
 * newModelHolder supplies a holder that describes the model property by property. Each ModelField
 * adapter reads or writes one property through the model's public getter and setter and is
 * registered in the holder's fields under its name. The id adapter is also set as keyField, and
 * copy produces a standalone duplicate. Adding a property to the model means adding an adapter
 * here and a line in copy.
 */
package com.dorrelix.family.model.family;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class DorreLixFamilyMemberInfoDao extends RealmDao<DorreLixFamilyMemberInfo, Integer> {

    /**
     * The class object tells the base which Realm model this DAO works on. The session is whatever
     * the caller supplies and is passed on unchanged.
     */
    public DorreLixFamilyMemberInfoDao(DbSession session) {
        super(DorreLixFamilyMemberInfo.class, session);
    }

    @Override
    public ModelHolder<DorreLixFamilyMemberInfo, Integer> newModelHolder() {
        return new ModelHolder<DorreLixFamilyMemberInfo, Integer>() {
            {
                // Each adapter's name string matches the model's field name. getFieldValue and
                // setFieldValue go through the public accessors, so a managed model is read and
                // written through Realm rather than through its plain fields.
                ModelField<DorreLixFamilyMemberInfo, String> fieldAccount = new ModelField<DorreLixFamilyMemberInfo, String>("account") {
                    @Override
                    public String getFieldValue(DorreLixFamilyMemberInfo model) {
                        return model.getAccount();
                    }

                    @Override
                    public void setFieldValue(DorreLixFamilyMemberInfo model, String fieldValue) {
                        model.setAccount(fieldValue);
                    }

                };
                // Each adapter is registered under the name it reports. The twelve adapters here
                // use twelve distinct names, one for each model property.
                fields.put(fieldAccount.getFieldName(), fieldAccount);

                ModelField<DorreLixFamilyMemberInfo, String> fieldAppId = new ModelField<DorreLixFamilyMemberInfo, String>("appId") {
                    @Override
                    public String getFieldValue(DorreLixFamilyMemberInfo model) {
                        return model.getAppId();
                    }

                    @Override
                    public void setFieldValue(DorreLixFamilyMemberInfo model, String fieldValue) {
                        model.setAppId(fieldValue);
                    }

                };
                fields.put(fieldAppId.getFieldName(), fieldAppId);

                ModelField<DorreLixFamilyMemberInfo, String> fieldContact = new ModelField<DorreLixFamilyMemberInfo, String>("contact") {
                    @Override
                    public String getFieldValue(DorreLixFamilyMemberInfo model) {
                        return model.getContact();
                    }

                    @Override
                    public void setFieldValue(DorreLixFamilyMemberInfo model, String fieldValue) {
                        model.setContact(fieldValue);
                    }

                };
                fields.put(fieldContact.getFieldName(), fieldContact);

                // familyId is boxed as a Long. setFieldValue unboxes it into setFamilyId(long), so
                // passing null throws NullPointerException instead of storing a default.
                ModelField<DorreLixFamilyMemberInfo, Long> fieldFamilyId = new ModelField<DorreLixFamilyMemberInfo, Long>("familyId") {
                    @Override
                    public Long getFieldValue(DorreLixFamilyMemberInfo model) {
                        return model.getFamilyId();
                    }

                    @Override
                    public void setFieldValue(DorreLixFamilyMemberInfo model, Long fieldValue) {
                        model.setFamilyId(fieldValue);
                    }

                };
                fields.put(fieldFamilyId.getFieldName(), fieldFamilyId);

                // Integer matches the DAO's key type parameter. As with the other boxed adapters,
                // a null value fails on unboxing in setId.
                ModelField<DorreLixFamilyMemberInfo, Integer> fieldId = new ModelField<DorreLixFamilyMemberInfo, Integer>("id") {
                    @Override
                    public Integer getFieldValue(DorreLixFamilyMemberInfo model) {
                        return model.getId();
                    }

                    @Override
                    public void setFieldValue(DorreLixFamilyMemberInfo model, Integer fieldValue) {
                        model.setId(fieldValue);
                    }

                };
                fields.put(fieldId.getFieldName(), fieldId);
                // keyField points at the id adapter, the same property the model marks
                // @PrimaryKey. The holder's key is therefore read and written through the same
                // adapter that fields holds under "id".
                keyField = fieldId;

                ModelField<DorreLixFamilyMemberInfo, String> fieldInviteTime = new ModelField<DorreLixFamilyMemberInfo, String>("inviteTime") {
                    @Override
                    public String getFieldValue(DorreLixFamilyMemberInfo model) {
                        return model.getInviteTime();
                    }

                    @Override
                    public void setFieldValue(DorreLixFamilyMemberInfo model, String fieldValue) {
                        model.setInviteTime(fieldValue);
                    }

                };
                fields.put(fieldInviteTime.getFieldName(), fieldInviteTime);

                ModelField<DorreLixFamilyMemberInfo, String> fieldJoinTime = new ModelField<DorreLixFamilyMemberInfo, String>("joinTime") {
                    @Override
                    public String getFieldValue(DorreLixFamilyMemberInfo model) {
                        return model.getJoinTime();
                    }

                    @Override
                    public void setFieldValue(DorreLixFamilyMemberInfo model, String fieldValue) {
                        model.setJoinTime(fieldValue);
                    }

                };
                fields.put(fieldJoinTime.getFieldName(), fieldJoinTime);

                ModelField<DorreLixFamilyMemberInfo, String> fieldMemberId = new ModelField<DorreLixFamilyMemberInfo, String>("memberId") {
                    @Override
                    public String getFieldValue(DorreLixFamilyMemberInfo model) {
                        return model.getMemberId();
                    }

                    @Override
                    public void setFieldValue(DorreLixFamilyMemberInfo model, String fieldValue) {
                        model.setMemberId(fieldValue);
                    }

                };
                fields.put(fieldMemberId.getFieldName(), fieldMemberId);

                ModelField<DorreLixFamilyMemberInfo, String> fieldNick = new ModelField<DorreLixFamilyMemberInfo, String>("nick") {
                    @Override
                    public String getFieldValue(DorreLixFamilyMemberInfo model) {
                        return model.getNick();
                    }

                    @Override
                    public void setFieldValue(DorreLixFamilyMemberInfo model, String fieldValue) {
                        model.setNick(fieldValue);
                    }

                };
                fields.put(fieldNick.getFieldName(), fieldNick);

                ModelField<DorreLixFamilyMemberInfo, String> fieldPhone = new ModelField<DorreLixFamilyMemberInfo, String>("phone") {
                    @Override
                    public String getFieldValue(DorreLixFamilyMemberInfo model) {
                        return model.getPhone();
                    }

                    @Override
                    public void setFieldValue(DorreLixFamilyMemberInfo model, String fieldValue) {
                        model.setPhone(fieldValue);
                    }

                };
                fields.put(fieldPhone.getFieldName(), fieldPhone);

                // status and type are Integer adapters over int properties, so like id and
                // familyId they reject null on write.
                ModelField<DorreLixFamilyMemberInfo, Integer> fieldStatus = new ModelField<DorreLixFamilyMemberInfo, Integer>("status") {
                    @Override
                    public Integer getFieldValue(DorreLixFamilyMemberInfo model) {
                        return model.getStatus();
                    }

                    @Override
                    public void setFieldValue(DorreLixFamilyMemberInfo model, Integer fieldValue) {
                        model.setStatus(fieldValue);
                    }

                };
                fields.put(fieldStatus.getFieldName(), fieldStatus);

                ModelField<DorreLixFamilyMemberInfo, Integer> fieldType = new ModelField<DorreLixFamilyMemberInfo, Integer>("type") {
                    @Override
                    public Integer getFieldValue(DorreLixFamilyMemberInfo model) {
                        return model.getType();
                    }

                    @Override
                    public void setFieldValue(DorreLixFamilyMemberInfo model, Integer fieldValue) {
                        model.setType(fieldValue);
                    }

                };
                fields.put(fieldType.getFieldName(), fieldType);

            }

            // copy creates a fresh instance with the public constructor and moves all twelve
            // properties across through the accessors. When src is Realm-managed, the values are
            // read at this moment, and the result is an ordinary unmanaged object, so later
            // changes to either one do not reach the other.
            @Override
            public DorreLixFamilyMemberInfo copy(DorreLixFamilyMemberInfo src) {
                DorreLixFamilyMemberInfo target = new DorreLixFamilyMemberInfo();
                target.setAccount(src.getAccount());
                target.setAppId(src.getAppId());
                target.setContact(src.getContact());
                target.setFamilyId(src.getFamilyId());
                target.setId(src.getId());
                target.setInviteTime(src.getInviteTime());
                target.setJoinTime(src.getJoinTime());
                target.setMemberId(src.getMemberId());
                target.setNick(src.getNick());
                target.setPhone(src.getPhone());
                target.setStatus(src.getStatus());
                // This list must stay in step with the adapters above. A property left out here
                // would keep its default in the copy, null for strings and 0 for numbers.
                target.setType(src.getType());
                return target;
            }
        };

    }

}
