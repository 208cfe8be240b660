/*
 * Declares fifteen persisted fields as adjacent getter and setter pairs: ten strings, two longs,
 * one int, one boolean and one typed list of MiniProgramConfigDto. On a managed object Realm's
 * proxy answers these calls from the stored row, and the list getter returns Realm's managed list.
 */
package io.realm;

import com.dorrelix.device.model.MiniProgramConfigDto;

/**
 * Realm routes reads and writes of each persisted field of the model through these accessor pairs.
 */
public interface com_dorrelix_device_model_DorreLixProductInfoRealmProxyInterface {
    /**
     * catId and mainCatId are longs while channelNo is an int, so mixing them needs a widening or
     * a cast.
     */
    public long realmGet$catId();
    public void realmSet$catId(long value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public int realmGet$channelNo();
    public void realmSet$channelNo(int value);
    /**
     * The list carries its element type, so the compiler checks what is added to it.
     */
    public RealmList<MiniProgramConfigDto> realmGet$configVersions();
    public void realmSet$configVersions(RealmList<MiniProgramConfigDto> value);
    /**
     * id and productId are two separate string fields.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$isHik();
    public void realmSet$isHik(boolean value);
    public long realmGet$mainCatId();
    public void realmSet$mainCatId(long value);
    public String realmGet$mainCategory();
    public void realmSet$mainCategory(String value);
    public String realmGet$pext();
    public void realmSet$pext(String value);
    public String realmGet$productId();
    public void realmSet$productId(String value);
    public String realmGet$productModel();
    public void realmSet$productModel(String value);
    public String realmGet$productName();
    public void realmSet$productName(String value);
    public String realmGet$profile();
    public void realmSet$profile(String value);
    public String realmGet$rnPackage();
    public void realmSet$rnPackage(String value);
    public String realmGet$version();
    public void realmSet$version(String value);
}
