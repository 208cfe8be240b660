/*
 * Declares the accessor pairs Realm uses for a share record's video id, file and cover URLs,
 * title, and its int videoStatus, deviceStatus and statPlay fields.
 */
package io.realm;

public interface com_videogo_model_square_SquareShareInfoRealmProxyInterface {
    public String realmGet$videoId();
    public void realmSet$videoId(String value);
    public String realmGet$videoFileUrl();
    public void realmSet$videoFileUrl(String value);
    public String realmGet$videoCoverUrl();
    public void realmSet$videoCoverUrl(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$videoStatus();
    public void realmSet$videoStatus(int value);
    public int realmGet$deviceStatus();
    public void realmSet$deviceStatus(int value);
    public int realmGet$statPlay();
    public void realmSet$statPlay(int value);
    /**
     * prevue is the one boolean field, with the same name and type as prevue on
     * RecommendVideoInfo.
     */
    public boolean realmGet$prevue();
    public void realmSet$prevue(boolean value);
}
