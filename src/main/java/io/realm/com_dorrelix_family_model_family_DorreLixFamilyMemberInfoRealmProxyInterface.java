/*
 * Declares twelve persisted fields as adjacent getter and setter pairs: eight strings, three ints
 * and one long. Realm's proxy implements these methods for managed objects, and the model class
 * backs them with plain fields otherwise.
 */
package io.realm;

/**
 * Realm routes reads and writes of each persisted field of the model through these accessor pairs.
 */
public interface com_dorrelix_family_model_family_DorreLixFamilyMemberInfoRealmProxyInterface {
    /**
     * id is an int while familyId is a long, so the two identifiers have different widths.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public long realmGet$familyId();
    public void realmSet$familyId(long value);
    public String realmGet$nick();
    public void realmSet$nick(String value);
    /**
     * inviteTime and joinTime are stored as strings, so any parsing or ordering by time is left to
     * callers.
     */
    public String realmGet$inviteTime();
    public void realmSet$inviteTime(String value);
    public String realmGet$joinTime();
    public void realmSet$joinTime(String value);
    public String realmGet$memberId();
    public void realmSet$memberId(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$appId();
    public void realmSet$appId(String value);
    public String realmGet$contact();
    public void realmSet$contact(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$account();
    public void realmSet$account(String value);
}
