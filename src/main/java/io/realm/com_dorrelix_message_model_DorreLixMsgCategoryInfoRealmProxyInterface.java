/*
 * Declares the Realm accessor pairs for a name, two picture strings (pic2x and pic3x) and an int
 * type.
 */
package io.realm;

public interface com_dorrelix_message_model_DorreLixMsgCategoryInfoRealmProxyInterface {
    public String realmGet$name();
    public String realmGet$pic2x();
    public String realmGet$pic3x();
    /**
     * type is the only int field here; the other three are strings.
     */
    public int realmGet$type();
    public void realmSet$name(String value);
    public void realmSet$pic2x(String value);
    public void realmSet$pic3x(String value);
    public void realmSet$type(int value);
}
