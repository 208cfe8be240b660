/*
 * Accessors for a product record whose identity appears in several forms: a String id, a String
 * productId and two long category ids.
 */
package io.realm;

/**
 * Realm routes reads and writes of each persisted field of the model through these accessor pairs.
 */
public interface com_videogo_model_v3_device_ProductInfoRealmProxyInterface {
    public long realmGet$catId();
    public String realmGet$category();
    public int realmGet$channelNo();
    /**
     * configVersions is a raw RealmList, so the compiler does not check its element type and
     * callers must cast when reading.
     */
    public RealmList realmGet$configVersions();
    public String realmGet$id();
    /**
     * isHik is a primitive boolean and cannot be null, so an unset value reads as false rather
     * than as absent.
     */
    public boolean realmGet$isHik();
    public long realmGet$mainCatId();
    public String realmGet$mainCategory();
    public String realmGet$productId();
    public String realmGet$productModel();
    public String realmGet$productName();
    public String realmGet$profile();
    public String realmGet$rnPackage();
    public String realmGet$version();
    public void realmSet$catId(long value);
    public void realmSet$category(String value);
    public void realmSet$channelNo(int value);
    public void realmSet$configVersions(RealmList value);
    public void realmSet$id(String value);
    public void realmSet$isHik(boolean value);
    public void realmSet$mainCatId(long value);
    public void realmSet$mainCategory(String value);
    public void realmSet$productId(String value);
    public void realmSet$productModel(String value);
    public void realmSet$productName(String value);
    public void realmSet$profile(String value);
    public void realmSet$rnPackage(String value);
    public void realmSet$version(String value);
}
