/*
 * Holds one product record that is stored in Realm with id as its primary key, carried through
 * Android parcels by Parceler, and read by Gson, where profile goes through
 * GsonForceStringAdapter. Every public getter and setter calls the matching realmGet$ or realmSet$
 * method, which in this class reads or writes the plain field. The constructor injects the object
 * context only when the instance is a RealmObjectProxy. getPrimaryKey builds a key string from a
 * DorreLixDeviceInfo, and getEibMd5 picks the md5 of one configVersions entry.
 */
package com.dorrelix.device.model;

import com.dorrelix.common.http.bean.adapter.GsonForceStringAdapter;
import com.dorrelix.device.http.bean.adapter.MiniProgramConfigDtoRealmListParcelConverter;
import com.google.gson.annotations.JsonAdapter;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dorrelix_device_model_DorreLixProductInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * With FIELD serialization Parceler takes the fields as the state to carry; the $$Parcelable
 * wrapper moves them in a fixed order through the realmGet$ and realmSet$ methods.
 */
@Parcel(value = Parcel.Serialization.FIELD)
@RealmClass
public class DorreLixProductInfo implements RealmModel, com_dorrelix_device_model_DorreLixProductInfoRealmProxyInterface {
    /**
     * This is the primary key of the Realm table and the key field of DorreLixProductInfoDao. Two
     * records with the same id are the same row.
     */
    @PrimaryKey
    public String id; // productId+version生成唯一key{id}
    /**
     * getPrimaryKey fills the productId part of its key from the device type, not from this field.
     */
    public String productId;
    public String productModel;

    public String productName;
    public String rnPackage;
    public long mainCatId;
    public String mainCategory;
    public long catId;
    public String category;
    public int channelNo;
    public boolean isHik;
    /**
     * When Gson reads or writes this class, profile goes through GsonForceStringAdapter instead of
     * Gson's default String handling; the Dao and the parcel treat it as an ordinary String.
     */
    @JsonAdapter(GsonForceStringAdapter.class)
    public String profile;

    public String pext;

    public String version;

    /**
     * This list enters and leaves the parcel only through this converter.
     * DorreLixProductInfo$$Parcelable calls the same converter for both toParcel and fromParcel.
     */
    @ParcelPropertyConverter(MiniProgramConfigDtoRealmListParcelConverter.class)
    public RealmList<MiniProgramConfigDto> configVersions;

    public DorreLixProductInfo() {
        // Managed Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds the key in the form PV(productId=<type>, version=<version>); for example type X1 and
     * version 1.0.2 give PV(productId=X1, version=1.0.2). A null part shows up as the text null
     * because string concatenation is used. A lookup with this key finds a row only if that row's
     * id was stored in exactly this format, spacing included.
     */
    public static String getPrimaryKey(DorreLixDeviceInfo deviceInfo) {
        return "PV(" + "productId=" + deviceInfo.getDeviceType() + ", version=" + deviceInfo.getVersion() + ")";
    }

    public long getCatId() {
        return realmGet$catId();
    }

    public void setCatId(long catId) {
        realmSet$catId(catId);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public int getChannelNo() {
        return realmGet$channelNo();
    }

    public void setChannelNo(int channelNo) {
        realmSet$channelNo(channelNo);
    }

    public RealmList<MiniProgramConfigDto> getConfigVersions() {
        return realmGet$configVersions();
    }

    public void setConfigVersions(RealmList<MiniProgramConfigDto> configVersions) {
        realmSet$configVersions(configVersions);
    }

    /**
     * Walks configVersions in list order and returns the md5 of the first entry whose type is
     * exactly EIB, compared case-sensitively; an entry with a null type is passed over because
     * equals is called on the constant. The result is null when the list is null, empty or has no
     * such entry, and also when the matching entry's md5 is null.
     */
    public String getEibMd5() {
        if (realmGet$configVersions() != null) {
            for (MiniProgramConfigDto configDto : realmGet$configVersions()) {
                if ("EIB".equals(configDto.realmGet$type())) {
                    return configDto.realmGet$md5();
                }
            }
        }
        return null;
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public long getMainCatId() {
        return realmGet$mainCatId();
    }

    public void setMainCatId(long mainCatId) {
        realmSet$mainCatId(mainCatId);
    }

    public String getMainCategory() {
        return realmGet$mainCategory();
    }

    public void setMainCategory(String mainCategory) {
        realmSet$mainCategory(mainCategory);
    }

    public String getPext() {
        return realmGet$pext();
    }

    public void setPext(String pext) {
        realmSet$pext(pext);
    }

    public String getProductId() {
        return realmGet$productId();
    }

    public void setProductId(String productId) {
        realmSet$productId(productId);
    }

    public String getProductModel() {
        return realmGet$productModel();
    }

    public void setProductModel(String productModel) {
        realmSet$productModel(productModel);
    }

    public String getProductName() {
        return realmGet$productName();
    }

    public void setProductName(String productName) {
        realmSet$productName(productName);
    }

    public String getProfile() {
        return realmGet$profile();
    }

    public void setProfile(String profile) {
        realmSet$profile(profile);
    }

    public String getRnPackage() {
        return realmGet$rnPackage();
    }

    public void setRnPackage(String rnPackage) {
        realmSet$rnPackage(rnPackage);
    }

    public String getVersion() {
        return realmGet$version();
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    public boolean isHik() {
        return realmGet$isHik();
    }

    public void setHik(boolean hik) {
        realmSet$isHik(hik);
    }

    /**
     * A second accessor pair for the same isHik field: a value set through setIsHik is seen by
     * isHik and the reverse.
     */
    public boolean isIsHik() {
        return realmGet$isHik();
    }

    public void setIsHik(boolean hik) {
        realmSet$isHik(hik);
    }

    /**
     * These realmGet$ and realmSet$ methods implement the proxy interface with plain field access;
     * the public getters and setters above never touch the fields directly, so a subclass that
     * overrides these methods changes what all of them see.
     */
    @Override
    public long realmGet$catId() {
        return catId;
    }

    @Override
    public void realmSet$catId(long catId) {
        this.catId = catId;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public int realmGet$channelNo() {
        return channelNo;
    }

    @Override
    public void realmSet$channelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    @Override
    public RealmList<MiniProgramConfigDto> realmGet$configVersions() {
        return configVersions;
    }

    @Override
    public void realmSet$configVersions(RealmList<MiniProgramConfigDto> configVersions) {
        this.configVersions = configVersions;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public boolean realmGet$isHik() {
        return isHik;
    }

    @Override
    public void realmSet$isHik(boolean isHik) {
        this.isHik = isHik;
    }

    @Override
    public long realmGet$mainCatId() {
        return mainCatId;
    }

    @Override
    public void realmSet$mainCatId(long mainCatId) {
        this.mainCatId = mainCatId;
    }

    @Override
    public String realmGet$mainCategory() {
        return mainCategory;
    }

    @Override
    public void realmSet$mainCategory(String mainCategory) {
        this.mainCategory = mainCategory;
    }

    @Override
    public String realmGet$pext() {
        return pext;
    }

    @Override
    public void realmSet$pext(String pext) {
        this.pext = pext;
    }

    @Override
    public String realmGet$productId() {
        return productId;
    }

    @Override
    public void realmSet$productId(String productId) {
        this.productId = productId;
    }

    @Override
    public String realmGet$productModel() {
        return productModel;
    }

    @Override
    public void realmSet$productModel(String productModel) {
        this.productModel = productModel;
    }

    @Override
    public String realmGet$productName() {
        return productName;
    }

    @Override
    public void realmSet$productName(String productName) {
        this.productName = productName;
    }

    @Override
    public String realmGet$profile() {
        return profile;
    }

    @Override
    public void realmSet$profile(String profile) {
        this.profile = profile;
    }

    @Override
    public String realmGet$rnPackage() {
        return rnPackage;
    }

    @Override
    public void realmSet$rnPackage(String rnPackage) {
        this.rnPackage = rnPackage;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }
}
