/*
 * Declares the Realm accessor pairs for two int fields, subType and type.
 */
package io.realm;

public interface com_dorrelix_message_model_DorreLixMsgSubCategoryInfoRealmProxyInterface {
    public int realmGet$subType();
    public int realmGet$type();
    public void realmSet$subType(int value);
    public void realmSet$type(int value);
}
