/*
 * Declares the Realm accessor pairs for two int fields, groupId and sceneId, and a key string.
 */
package io.realm;

public interface com_videogo_model_v3_smart_SceneGroupRelationRealmProxyInterface {
    public int realmGet$groupId();
    public String realmGet$key();
    public int realmGet$sceneId();
    public void realmSet$groupId(int value);
    public void realmSet$key(String value);
    public void realmSet$sceneId(int value);
}
