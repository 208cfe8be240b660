/*
 * Lists the accessor pairs through which Realm reads and writes each persisted field of an
 * advertisement record, with one getter and one setter per field. A model class and its Realm
 * proxy both implement this interface. When the object is managed, reads and writes that go
 * through these methods reach the stored values rather than plain Java fields.
 */
package io.realm;

public interface com_videogo_model_advertisement_AdvertisementRealmProxyInterface {
    /**
     * id is an int while adId is a String, so they are separate fields with different types, not
     * two names for one value.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$adId();
    public void realmSet$adId(String value);
    public String realmGet$appId();
    public void realmSet$appId(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$index();
    public void realmSet$index(int value);
    public String realmGet$redirectUrl();
    public void realmSet$redirectUrl(String value);
    public String realmGet$loadingUrl();
    public void realmSet$loadingUrl(String value);
    public int realmGet$adWidth();
    public void realmSet$adWidth(int value);
    public int realmGet$adHeight();
    public void realmSet$adHeight(int value);
    public String realmGet$tipUrl();
    public void realmSet$tipUrl(String value);
    public String realmGet$adTitle();
    public void realmSet$adTitle(String value);
    public int realmGet$adType();
    public void realmSet$adType(int value);
    /**
     * forceShow, hideButton and hasVideo are kept as int rather than boolean, so callers compare
     * them with numbers instead of testing true or false.
     */
    public int realmGet$forceShow();
    public void realmSet$forceShow(int value);
    public int realmGet$hideButton();
    public void realmSet$hideButton(int value);
    public int realmGet$hasVideo();
    public void realmSet$hasVideo(int value);
    public int realmGet$groupId();
    public void realmSet$groupId(int value);
    public int realmGet$positionId();
    public void realmSet$positionId(int value);
    public String realmGet$adTip();
    public void realmSet$adTip(String value);
    public int realmGet$adIndex();
    public void realmSet$adIndex(int value);
    public String realmGet$adl();
    public void realmSet$adl(String value);
    /**
     * dbAdUrl, dbEs and dbEc follow the same get and set pattern as the other strings. The
     * interface itself puts no limit on their content or length.
     */
    public String realmGet$dbAdUrl();
    public void realmSet$dbAdUrl(String value);
    public String realmGet$dbEs();
    public void realmSet$dbEs(String value);
    public String realmGet$dbEc();
    public void realmSet$dbEc(String value);
    public String realmGet$adBizUuid();
    public void realmSet$adBizUuid(String value);
}
