/*
 * Declares the accessor contract for a Realm-backed user record. Each persisted field has a
 * realmGet$ reader and a realmSet$ writer of the same type, so an implementing class exposes the
 * stored user profile and session data through these pairs.
 */
package io.realm;

/**
 * 用户信息
 */
public interface com_videogo_model_v3_user_UserInfoRealmProxyInterface {

    /**
     * Member level, gender and user type are plain ints, so their setters can never receive null.
     */
    public int realmGet$memberLevel();

    public void realmSet$memberLevel(int value);

    public String realmGet$phone();

    public void realmSet$phone(String value);

    public String realmGet$lastLoginDevice();

    public void realmSet$lastLoginDevice(String value);

    public String realmGet$email();

    public void realmSet$email(String value);

    public String realmGet$homeTitle();

    public void realmSet$homeTitle(String value);

    public String realmGet$location();

    public void realmSet$location(String value);

    /**
     * Registration date is a long, whereas lastLoginTime below is a String, so the two time values
     * are not held in the same form.
     */
    public long realmGet$regDate();

    public void realmSet$regDate(long value);

    public String realmGet$sessionId();

    public void realmSet$sessionId(String value);

    public String realmGet$referral();

    public void realmSet$referral(String value);

    public String realmGet$userId();

    public void realmSet$userId(String value);

    public int realmGet$gender();

    public void realmSet$gender(int value);

    public String realmGet$userName();

    public void realmSet$userName(String value);

    public String realmGet$avatarPath();

    public void realmSet$avatarPath(String value);

    public String realmGet$lastLoginTime();

    public void realmSet$lastLoginTime(String value);

    public int realmGet$userType();

    public void realmSet$userType(int value);

    public String realmGet$birth();

    public void realmSet$birth(String value);

    public String realmGet$memberName();

    public void realmSet$memberName(String value);
}
