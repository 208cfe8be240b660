/*
 * Accessors for a message type entry with display URLs, two picture sizes, an unread count and
 * selection state.
 */
package io.realm;

/**
 * Realm routes reads and writes of each persisted field of the model through these accessor pairs.
 */
public interface com_videogo_model_v3_message_MsgTypeInfoRealmProxyInterface {
    public String realmGet$describeUrl();
    public int realmGet$index();
    /**
     * Three long times are kept (listTime, selectListTime and time), each with its own setter, so
     * keeping the others in step when one changes is left to the caller.
     */
    public long realmGet$listTime();
    public String realmGet$listUrl();
    public String realmGet$name();
    public String realmGet$newestMsgStr();
    /**
     * noMessageAbility and selected are primitive booleans that cannot return null, so they read
     * as false when unset.
     */
    public boolean realmGet$noMessageAbility();
    public String realmGet$pic2x();
    public String realmGet$pic3x();
    public String realmGet$postUrl();
    public long realmGet$selectListTime();
    public boolean realmGet$selected();
    public String realmGet$summaryUrl();
    public long realmGet$time();
    public int realmGet$type();
    /**
     * unread is an int count whose type allows negative values, so any lower bound must be kept by
     * callers.
     */
    public int realmGet$unread();
    public void realmSet$describeUrl(String value);
    public void realmSet$index(int value);
    public void realmSet$listTime(long value);
    public void realmSet$listUrl(String value);
    public void realmSet$name(String value);
    public void realmSet$newestMsgStr(String value);
    public void realmSet$noMessageAbility(boolean value);
    public void realmSet$pic2x(String value);
    public void realmSet$pic3x(String value);
    public void realmSet$postUrl(String value);
    public void realmSet$selectListTime(long value);
    public void realmSet$selected(boolean value);
    public void realmSet$summaryUrl(String value);
    public void realmSet$time(long value);
    public void realmSet$type(int value);
    public void realmSet$unread(int value);
}
