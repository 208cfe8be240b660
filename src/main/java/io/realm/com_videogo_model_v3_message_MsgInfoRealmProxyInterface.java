/*
 * Accessors for a message record, declared as interleaved get and set pairs for picture, time,
 * text, link and id fields.
 */
package io.realm;

/**
 * Realm routes reads and writes of each persisted field of the model through these accessor pairs.
 */
public interface com_videogo_model_v3_message_MsgInfoRealmProxyInterface {
    public String realmGet$pic();
    public void realmSet$pic(String value);
    /**
     * picCrypt is an int kept beside pic and picChecksum, and these accessors only store the three
     * without tying them together.
     */
    public int realmGet$picCrypt();
    public void realmSet$picCrypt(int value);
    public int realmGet$channel();
    public void realmSet$channel(int value);
    /**
     * time (a long) and timeStr (a String) are separate fields with separate setters, so code that
     * changes one must set the other if the two should agree.
     */
    public long realmGet$time();
    public void realmSet$time(long value);
    public String realmGet$timeStr();
    public void realmSet$timeStr(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$tag2();
    public void realmSet$tag2(String value);
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    public String realmGet$picChecksum();
    public void realmSet$picChecksum(String value);
    public String realmGet$from();
    public void realmSet$from(String value);
    public String realmGet$defaultPic();
    public void realmSet$defaultPic(String value);
    public String realmGet$linkType();
    public void realmSet$linkType(String value);
    public String realmGet$extStr();
    public void realmSet$extStr(String value);
    public int realmGet$subType();
    public void realmSet$subType(int value);
    public String realmGet$detail();
    public void realmSet$detail(String value);
    public int realmGet$state();
    public void realmSet$state(int value);
    public String realmGet$detailLink();
    public void realmSet$detailLink(String value);
    public String realmGet$msgId();
    public void realmSet$msgId(String value);
    /**
     * key and msgId are separate String fields, so setting one does not fill in the other.
     */
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$tag1();
    public void realmSet$tag1(String value);
}
