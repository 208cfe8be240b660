/*
 * Declares the Realm accessor pairs for three int fields and a subName string.
 */
package io.realm;

public interface com_videogo_model_v3_message_MsgSubTypeInfoRealmProxyInterface {
    public int realmGet$showType();
    public String realmGet$subName();
    /**
     * showType, subType and type are int; subName is the only string field.
     */
    public int realmGet$subType();
    public int realmGet$type();
    public void realmSet$showType(int value);
    public void realmSet$subName(String value);
    public void realmSet$subType(int value);
    public void realmSet$type(int value);
}
