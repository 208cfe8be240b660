/*
 * Declares the Realm accessor pairs for an int id and a linkTo string.
 */
package io.realm;

public interface com_videogo_model_v3_configuration_SmsLinkInfoRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$linkTo();
    public void realmSet$id(int value);
    public void realmSet$linkTo(String value);
}
