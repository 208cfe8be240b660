/*
 * Declares the Realm accessor pairs for a scene's devices, icon, id, name and state.
 */
package io.realm;

public interface com_videogo_model_v3_smart_SceneInfoRealmProxyInterface {
    /**
     * sceneDevices is a raw RealmList; sceneId and sceneState are int, and sceneIcon and sceneName
     * are strings.
     */
    public RealmList realmGet$sceneDevices();
    public String realmGet$sceneIcon();
    public int realmGet$sceneId();
    public String realmGet$sceneName();
    public int realmGet$sceneState();
    public void realmSet$sceneDevices(RealmList value);
    public void realmSet$sceneIcon(String value);
    public void realmSet$sceneId(int value);
    public void realmSet$sceneName(String value);
    public void realmSet$sceneState(int value);
}
