/*
 * Holds one family member's record as a Realm object that Parceler can also pass between Android
 * components. Every public getter and setter goes through the matching realmGet$ or realmSet$
 * method, which reads or writes the plain field on an ordinary instance. Realm's proxy subclasses
 * override those methods so that a managed object reads and writes the database instead, which is
 * why callers go through the accessors rather than the fields. id is the primary key and is also
 * the key field the DAO uses.
 */
package com.dorrelix.family.model.family;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dorrelix_family_model_family_DorreLixFamilyMemberInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * BEAN serialization makes Parceler read and write through the getters and setters, so parcelling
 * goes through the same realmGet$/realmSet$ path as every other caller.
 */
@Parcel(Parcel.Serialization.BEAN)
@RealmClass
public class DorreLixFamilyMemberInfo implements RealmModel,
        com_dorrelix_family_model_family_DorreLixFamilyMemberInfoRealmProxyInterface {
    /**
     * 家庭成员id
     */
    @PrimaryKey
    private int id;
    /**
     * 家庭id
     */
    private long familyId;
    /**
     * 家庭成员昵称
     */
    private String nick;
    /**
     * 邀请日期
     */
    private String inviteTime;
    /**
     * 成员加入日期
     */
    private String joinTime;
    /**
     * 成员id
     */
    private String memberId;
    /**
     * 成员手机号
     */
    private String phone;
    /**
     * 成员APP ID
     */
    private String appId;
    /**
     * 联系方式
     */
    private String contact;
    /**
     * 状态
     */
    private int status;
    /**
     * 成员类型
     */
    private int type;
    /**
     * 账号
     */
    private String account;

    /**
     * The public no-argument constructor is what Parcelable.read and the DAO's copy call. Built
     * that way, the object is an unmanaged instance whose values live in this class's own fields.
     */
    public DorreLixFamilyMemberInfo() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns the primary key, which the DAO's keyField adapter reads boxed as an Integer.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    /**
     * familyId is a long, unlike the int id, so both the DAO adapter and the parcel carry it as a
     * 64-bit value.
     */
    public long getFamilyId() {
        return realmGet$familyId();
    }

    public void setFamilyId(long familyId) {
        realmSet$familyId(familyId);
    }

    /**
     * String properties may be null: nothing here checks them or gives them a default, and a
     * Parcel writes a null string back as null.
     */
    public String getNick() {
        return realmGet$nick();
    }

    public void setNick(String nick) {
        realmSet$nick(nick);
    }

    public String getInviteTime() {
        return realmGet$inviteTime();
    }

    public void setInviteTime(String inviteTime) {
        realmSet$inviteTime(inviteTime);
    }

    public String getJoinTime() {
        return realmGet$joinTime();
    }

    public void setJoinTime(String joinTime) {
        realmSet$joinTime(joinTime);
    }

    public String getMemberId() {
        return realmGet$memberId();
    }

    public void setMemberId(String memberId) {
        realmSet$memberId(memberId);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getAppId() {
        return realmGet$appId();
    }

    public void setAppId(String appId) {
        realmSet$appId(appId);
    }

    public String getContact() {
        return realmGet$contact();
    }

    public void setContact(String contact) {
        realmSet$contact(contact);
    }

    /**
     * status and type are plain ints stored exactly as given, with no range check in this class.
     */
    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public String getAccount() {
        return realmGet$account();
    }

    public void setAccount(String account) {
        realmSet$account(account);
    }

    /**
     * This is the plain-field implementation of the Realm accessor interface. It serves unmanaged
     * instances, while a managed proxy replaces it with database access.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public long realmGet$familyId() {
        return familyId;
    }

    @Override
    public void realmSet$familyId(long familyId) {
        this.familyId = familyId;
    }

    @Override
    public String realmGet$nick() {
        return nick;
    }

    @Override
    public void realmSet$nick(String nick) {
        this.nick = nick;
    }

    @Override
    public String realmGet$inviteTime() {
        return inviteTime;
    }

    @Override
    public void realmSet$inviteTime(String inviteTime) {
        this.inviteTime = inviteTime;
    }

    @Override
    public String realmGet$joinTime() {
        return joinTime;
    }

    @Override
    public void realmSet$joinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    @Override
    public String realmGet$memberId() {
        return memberId;
    }

    @Override
    public void realmSet$memberId(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public String realmGet$appId() {
        return appId;
    }

    @Override
    public void realmSet$appId(String appId) {
        this.appId = appId;
    }

    @Override
    public String realmGet$contact() {
        return contact;
    }

    @Override
    public void realmSet$contact(String contact) {
        this.contact = contact;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public String realmGet$account() {
        return account;
    }

    @Override
    public void realmSet$account(String account) {
        this.account = account;
    }
}
