/*
 * Declares the Realm accessor contract for a template scene record: each of its twelve fields has
 * a realmGet$ reader and a matching realmSet$ writer, eight carrying String values and four
 * carrying int values.
 */
package io.realm;

/**
 * An implementer must supply every pair; the four int fields are primitives and so can never hold
 * null, unlike the String ones.
 */
public interface com_videogo_model_v3_smart_TemplateSceneInfoRealmProxyInterface {
    public String realmGet$buttonDes();
    public String realmGet$cardGif();
    public String realmGet$cardPic();
    public int realmGet$cardType();
    public String realmGet$cardUrl();
    public String realmGet$cardVideo();
    /**
     * groupIdsJson is a plain String field, so whatever it carries is stored and returned as one
     * string value.
     */
    public String realmGet$groupIdsJson();
    public int realmGet$sceneType();
    public int realmGet$templateSceneCode();
    public String realmGet$templateSceneDes();
    public int realmGet$templateSceneId();
    public String realmGet$templateSceneName();
    /**
     * Each setter takes exactly the type its matching getter returns.
     */
    public void realmSet$buttonDes(String value);
    public void realmSet$cardGif(String value);
    public void realmSet$cardPic(String value);
    public void realmSet$cardType(int value);
    public void realmSet$cardUrl(String value);
    public void realmSet$cardVideo(String value);
    public void realmSet$groupIdsJson(String value);
    public void realmSet$sceneType(int value);
    public void realmSet$templateSceneCode(int value);
    public void realmSet$templateSceneDes(String value);
    public void realmSet$templateSceneId(int value);
    public void realmSet$templateSceneName(String value);
}
