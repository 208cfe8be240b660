/*
 * Holds one user's profile and login session as a Realm model keyed by userId. Every getter and
 * setter reaches the public fields only through the realmGet$/realmSet$ accessor pairs at the end.
 * Realm's generated proxy overrides those accessors, so the same code reads plain fields on a
 * detached instance and database values on a managed one. Two derived reads sit on top:
 * getFullAvatarPath prefixes a relative avatar path with the server address from LocalInfo, and
 * getShowName picks the home title, then the user name, then an empty string.
 */
package com.videogo.model.v3.user;

import android.text.TextUtils;

import com.videogo.util.LocalInfo;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_user_UserInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Because the class implements the generated proxy interface instead of extending RealmObject, it
 * must supply the realmGet$/realmSet$ methods below itself.
 */
@RealmClass
public class UserInfo implements RealmModel, com_videogo_model_v3_user_UserInfoRealmProxyInterface {

    /**
     * Realm allows only one stored UserInfo per userId value, and UserInfoDao uses this same field
     * as its String key.
     */
    @PrimaryKey
    public String userId;

    /**
     * On a Realm-managed proxy the stored values are reached through the overridden accessors, not
     * through these public fields, so outside code should go through the getters and setters.
     */
    public String userName;

    public String location;

    public String phone;

    public String email;

    public String lastLoginTime;

    public String lastLoginDevice;

    public String homeTitle;

    public String avatarPath;

    public int userType;

    public String referral;

    public int memberLevel;

    public String memberName;

    public String birth;

    public int gender;

    public String sessionId;

    /**
     * Unlike lastLoginTime, which is held as text, regDate is a long that the getter, the setter
     * and the DAO's Long accessor pass through unchanged.
     */
    public long regDate;

    public UserInfo() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each getter below returns through its matching realmGet$ method rather than the field, so a
     * managed proxy can answer from the database.
     */
    public String getUserId() {
        return realmGet$userId();
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public String getLocation() {
        return realmGet$location();
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public String getEmail() {
        return realmGet$email();
    }

    public String getLastLoginTime() {
        return realmGet$lastLoginTime();
    }

    public String getLastLoginDevice() {
        return realmGet$lastLoginDevice();
    }

    public String getHomeTitle() {
        return realmGet$homeTitle();
    }

    public String getAvatarPath() {
        return realmGet$avatarPath();
    }

    /**
     * Get the full path of the user's avatar
     * @return the full path for current user's avatar
     */
    public String getFullAvatarPath() {
        String avatarPath;

        // Only a non-empty path that does not already begin with "http" gets the server address
        // prepended, with no separator added. For example, "avatar/42.jpg" becomes the server
        // address immediately followed by "avatar/42.jpg". The test is a case-sensitive prefix
        // match.
        if (!TextUtils.isEmpty(realmGet$avatarPath()) && !realmGet$avatarPath().startsWith("http")) {
            avatarPath = LocalInfo.getInstance().getServAddr() + realmGet$avatarPath();
        } else {
            // Values beginning with "http" come back unchanged, and so do null and empty paths,
            // giving null for null and "" for "".
            avatarPath = realmGet$avatarPath();
        }
        return avatarPath;
    }

    public int getUserType() {
        return realmGet$userType();
    }

    public String getReferral() {
        return realmGet$referral();
    }

    public int getMemberLevel() {
        return realmGet$memberLevel();
    }

    public String getMemberName() {
        return realmGet$memberName();
    }

    public String getBirth() {
        return realmGet$birth();
    }

    public int getGender() {
        return realmGet$gender();
    }

    public String getSessionId() {
        return realmGet$sessionId();
    }

    public long getRegDate() {
        return realmGet$regDate();
    }

    /**
     * Each setter writes through realmSet$, and on a managed proxy Realm only accepts such a write
     * inside an open write transaction.
     */
    public void setLocation(String location) {
        realmSet$location(location);
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public void setLastLoginTime(String lastLoginTime) {
        realmSet$lastLoginTime(lastLoginTime);
    }

    public void setLastLoginDevice(String lastLoginDevice) {
        realmSet$lastLoginDevice(lastLoginDevice);
    }

    public void setAvatarPath(String avatarPath) {
        realmSet$avatarPath(avatarPath);
    }

    public void setUserId(String userid) {
        realmSet$userId(userid);
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    public void setHomeTitle(String homeTitle) {
        realmSet$homeTitle(homeTitle);
    }

    public void setUserType(int userType) {
        realmSet$userType(userType);
    }

    public void setReferral(String referral) {
        realmSet$referral(referral);
    }

    public void setMemberLevel(int memberLevel) {
        realmSet$memberLevel(memberLevel);
    }

    public void setMemberName(String memberName) {
        realmSet$memberName(memberName);
    }

    public void setBirth(String birth) {
        realmSet$birth(birth);
    }

    public void setGender(int gender) {
        realmSet$gender(gender);
    }

    public void setSessionId(String sessionId) {
        realmSet$sessionId(sessionId);
    }

    public void setRegDate(long regDate) {
        realmSet$regDate(regDate);
    }

    /**
     * Get the username that should be shown on the home page.
     *
     * @return the username that should be shown on the home page.
     */
    public String getShowName() {
        // The checks run in order. A non-empty homeTitle wins. Otherwise userName is returned
        // whenever it is non-null, even if empty. Only when both fail does the method return "",
        // so it never returns null. For example, homeTitle "" with userName "u1" yields "u1".
        if (!TextUtils.isEmpty(realmGet$homeTitle())) {
            return realmGet$homeTitle();
        } else if (realmGet$userName() != null) {
            return realmGet$userName();
        } else {
            return "";
        }
    }

    /**
     * The realmGet$/realmSet$ pairs below implement the proxy interface by reading and writing the
     * plain fields, and on an unmanaged instance that is all they do.
     */
    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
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
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public String realmGet$lastLoginTime() {
        return lastLoginTime;
    }

    @Override
    public void realmSet$lastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    @Override
    public String realmGet$lastLoginDevice() {
        return lastLoginDevice;
    }

    @Override
    public void realmSet$lastLoginDevice(String lastLoginDevice) {
        this.lastLoginDevice = lastLoginDevice;
    }

    @Override
    public String realmGet$homeTitle() {
        return homeTitle;
    }

    @Override
    public void realmSet$homeTitle(String homeTitle) {
        this.homeTitle = homeTitle;
    }

    @Override
    public String realmGet$avatarPath() {
        return avatarPath;
    }

    @Override
    public void realmSet$avatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    @Override
    public int realmGet$userType() {
        return userType;
    }

    @Override
    public void realmSet$userType(int userType) {
        this.userType = userType;
    }

    @Override
    public String realmGet$referral() {
        return referral;
    }

    @Override
    public void realmSet$referral(String referral) {
        this.referral = referral;
    }

    @Override
    public int realmGet$memberLevel() {
        return memberLevel;
    }

    @Override
    public void realmSet$memberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    @Override
    public String realmGet$memberName() {
        return memberName;
    }

    @Override
    public void realmSet$memberName(String memberName) {
        this.memberName = memberName;
    }

    @Override
    public String realmGet$birth() {
        return birth;
    }

    @Override
    public void realmSet$birth(String birth) {
        this.birth = birth;
    }

    @Override
    public int realmGet$gender() {
        return gender;
    }

    @Override
    public void realmSet$gender(int gender) {
        this.gender = gender;
    }

    @Override
    public String realmGet$sessionId() {
        return sessionId;
    }

    @Override
    public void realmSet$sessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public long realmGet$regDate() {
        return regDate;
    }

    @Override
    public void realmSet$regDate(long regDate) {
        this.regDate = regDate;
    }
}
