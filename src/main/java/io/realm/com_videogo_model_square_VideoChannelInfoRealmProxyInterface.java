/*
 * Declares the Realm accessor pairs for two string fields, channelId and channelName.
 */
package io.realm;

public interface com_videogo_model_square_VideoChannelInfoRealmProxyInterface {
    public String realmGet$channelId();
    public String realmGet$channelName();
    public void realmSet$channelId(String value);
    public void realmSet$channelName(String value);
}
