/*
 * Declares the Realm accessor contract for a square channel record. Every stored field gets a
 * realmGet$ reader paired with a realmSet$ writer of matching type, covering ordering values,
 * display images and colours, names, counts and flags.
 */
package io.realm;

public interface com_videogo_restful_bean_resp_square_SquareChannelRealmProxyInterface {

    /**
     * Unlike the others, this reader has no public modifier, but interface methods are implicitly
     * public, so its access is the same.
     */
    int realmGet$index();

    public void realmSet$index(int value);

    public String realmGet$channelCode();

    public void realmSet$channelCode(String value);

    public String realmGet$bindStore();

    public void realmSet$bindStore(String value);

    public String realmGet$cityIcon();

    public void realmSet$cityIcon(String value);

    public int realmGet$hotSort();

    public void realmSet$hotSort(int value);

    public int realmGet$citySort();

    public void realmSet$citySort(int value);

    public String realmGet$nativeBimg();

    public void realmSet$nativeBimg(String value);

    public int realmGet$channelLevel();

    public void realmSet$channelLevel(int value);

    public String realmGet$rightDescription();

    public void realmSet$rightDescription(String value);

    public String realmGet$channelName();

    public void realmSet$channelName(String value);

    public int realmGet$videoCount();

    public void realmSet$videoCount(int value);

    public String realmGet$channelNameColor();

    public void realmSet$channelNameColor(String value);

    /**
     * The parent link is an int id rather than a reference to another channel object.
     */
    public int realmGet$parentId();

    public void realmSet$parentId(int value);

    public String realmGet$flowImage();

    public void realmSet$flowImage(String value);

    /**
     * hotShow and cityShow are ints while channelShow is a String, so a channel's show settings do
     * not share one type.
     */
    public int realmGet$hotShow();

    public void realmSet$hotShow(int value);

    public String realmGet$channelShow();

    public void realmSet$channelShow(String value);

    public String realmGet$shareUrl();

    public void realmSet$shareUrl(String value);

    public String realmGet$nativeSimg();

    public void realmSet$nativeSimg(String value);

    public int realmGet$cityShow();

    public void realmSet$cityShow(int value);

    public String realmGet$channelImage();

    public void realmSet$channelImage(String value);

    public String realmGet$displayStyle();

    public void realmSet$displayStyle(String value);

    /**
     * Name colours are held as Strings, not as numeric colour values.
     */
    public String realmGet$cityNameColor();

    public void realmSet$cityNameColor(String value);

    public int realmGet$showFlag();

    public void realmSet$showFlag(int value);
}
