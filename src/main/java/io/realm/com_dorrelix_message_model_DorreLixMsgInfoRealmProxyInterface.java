/*
 * Declares nineteen persisted fields: fourteen strings, four ints and one long. The getters and
 * setters are interleaved rather than placed in pairs, but every getter has a matching setter of
 * the same type, and Realm's proxy backs each one on a managed object.
 */
package io.realm;

/**
 * Realm routes reads and writes of each persisted field of the model through these accessor pairs.
 */
public interface com_dorrelix_message_model_DorreLixMsgInfoRealmProxyInterface {
    public String realmGet$defaultPic();
    public String realmGet$deviceSerial();
    public String realmGet$detail();
    public String realmGet$timeStr();
    public void realmSet$timeStr(String value);
    /**
     * expireTime is a string, unlike time, which is a long.
     */
    public String realmGet$expireTime();
    public String realmGet$detailLink();
    public String realmGet$linkType();
    public String realmGet$pic();
    /**
     * time and timeStr are separate fields, each with its own setter, so setting one does not
     * change the other.
     */
    public long realmGet$time();
    public String realmGet$title();
    public String realmGet$from();
    /**
     * picCrypt is an int, not a boolean.
     */
    public int realmGet$picCrypt();
    public int realmGet$channel();
    public String realmGet$extStr();
    public String realmGet$picChecksum();
    public String realmGet$msgId();
    public String realmGet$key();
    public void realmSet$key(String value);
    public int realmGet$state();
    public int realmGet$subType();
    public void realmSet$msgId(String value);
    public void realmSet$picChecksum(String value);
    public void realmSet$extStr(String value);
    public void realmSet$channel(int value);
    public void realmSet$picCrypt(int value);
    public void realmSet$from(String value);
    public void realmSet$title(String value);
    public void realmSet$pic(String value);
    public void realmSet$linkType(String value);
    public void realmSet$detailLink(String value);
    public void realmSet$expireTime(String value);
    public void realmSet$time(long value);
    public void realmSet$state(int value);
    public void realmSet$detail(String value);
    public void realmSet$deviceSerial(String value);
    public void realmSet$subType(int value);
    public void realmSet$defaultPic(String value);
}
