/*
 * Declares the Realm accessor pairs for five fields: a boolean display, an int type and three
 * strings.
 */
package io.realm;

public interface com_videogo_model_v3_message_MsgSpInfoRealmProxyInterface {
    /**
     * display is the only boolean field; link, linkTip and serviceCode are strings.
     */
    public boolean realmGet$display();
    public String realmGet$link();
    public String realmGet$linkTip();
    public String realmGet$serviceCode();
    public int realmGet$type();
    public void realmSet$display(boolean value);
    public void realmSet$link(String value);
    public void realmSet$linkTip(String value);
    public void realmSet$serviceCode(String value);
    public void realmSet$type(int value);
}
