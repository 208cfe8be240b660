package com.videogo.model.v3.device;

import com.dorrelix.device.model.DorreLixProductInfo;

import com.google.gson.annotations.JsonAdapter;
import com.videogo.http.bean.adapter.GsonForceStringAdapter;
import com.videogo.http.bean.adapter.MiniProgramConfigDtoRealmListParcelConverter;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_ProductInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * 设备元数据
 */
@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class ProductInfo implements RealmModel, com_videogo_model_v3_device_ProductInfoRealmProxyInterface {
    /**
     * 产品model
     */
    public String productModel;

    /**
     * 产品id
     */
    public String productId;

    /**
     * 产品名称
     */
    public String productName;

    /**
     * 是否是海康产品.
     */
    public boolean isHik;
    /**
     * 通道数.
     */
    public int channelNo;

    /**
     * 设备卡片标识.
     */
    @JsonAdapter(GsonForceStringAdapter.class)
    public String profile;

    /**
     * 产品的mini package信息.
     */
    @ParcelPropertyConverter(MiniProgramConfigDtoRealmListParcelConverter.class)
    public RealmList<MiniProgramConfigDto> configVersions;

    /**
     * 产品的版本号.
     */
    public String version;

    /**
     * 父分类.
     */
    public long mainCatId;

    /**
     * 分类
     */
    public long catId;

    /**
     * 父分类名
     */
    public String mainCategory;

    /**
     * 分类名
     */
    public String category;

    /**
     * rn页面包名
     */
    public String rnPackage;

    /**
     * Realm primary key, so no two stored records share an id; ProductInfoDao uses this same value
     * as its key field.
     */
    @PrimaryKey
    public String id;

    /**
     * Only a Realm proxy subclass takes this branch and gets its object context at construction. A
     * plain instance skips it and keeps its values in the fields.
     */
    public ProductInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds a key from the device's type and version. For example, type X1 and version 2.0 give
     * PV(productId=X1, version=2.0), and a null part appears as the text null.
     */
    public static String getPrimaryKey(DeviceInfo device) {
        return "PV(productId=" + device.getDeviceType() + ", version=" + device.getVersion() + ")";
    }

    /**
     * The plain getters and setters from here on are each a one-line call into the matching
     * realmGet$ or realmSet$.
     */
    public long getCatId() {
        return realmGet$catId();
    }

    public String getCategory() {
        return realmGet$category();
    }

    public int getChannelNo() {
        return realmGet$channelNo();
    }

    /**
     * Returns the list object realmGet$ gives back, not a copy.
     */
    public RealmList<MiniProgramConfigDto> getConfigVersions() {
        return realmGet$configVersions();
    }

    /**
     * 返回类型为EIB的配置的md5, 没有时返回null.
     */
    public String getEibMd5() {
        // A null list yields null at once. An empty list, or one with no EIB entry, runs the loop
        // out and also yields null.
        if (realmGet$configVersions() != null) {
            // The untyped RealmList from realmGet$ is cast back to its element type for the loop.
            for (MiniProgramConfigDto configDto : (RealmList<MiniProgramConfigDto>) realmGet$configVersions()) {
                // Comparing from the literal keeps an entry with a null type from throwing. The
                // first EIB match wins, so with entries of types A, EIB and EIB the md5 of the
                // second entry is returned.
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

    public long getMainCatId() {
        return realmGet$mainCatId();
    }

    public String getMainCategory() {
        return realmGet$mainCategory();
    }

    public String getProductId() {
        return realmGet$productId();
    }

    public String getProductModel() {
        return realmGet$productModel();
    }

    public String getProductName() {
        return realmGet$productName();
    }

    public String getProfile() {
        return realmGet$profile();
    }

    public String getRnPackage() {
        return realmGet$rnPackage();
    }

    public String getVersion() {
        return realmGet$version();
    }

    /**
     * isHik and isIsHik read the same flag, and setHik and setIsHik below both write it: two names
     * for one value.
     */
    public boolean isHik() {
        return realmGet$isHik();
    }

    public boolean isIsHik() {
        return realmGet$isHik();
    }

    public void setCatId(long catId) {
        realmSet$catId(catId);
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public void setChannelNo(int channelNo) {
        realmSet$channelNo(channelNo);
    }

    /**
     * Stores the given list object as is. null is accepted, and getEibMd5 then returns null.
     */
    public void setConfigVersions(RealmList<MiniProgramConfigDto> configVersions) {
        realmSet$configVersions(configVersions);
    }

    public void setHik(boolean hik) {
        realmSet$isHik(hik);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setIsHik(boolean isHik) {
        realmSet$isHik(isHik);
    }

    public void setMainCatId(long mainCatId) {
        realmSet$mainCatId(mainCatId);
    }

    public void setMainCategory(String mainCategory) {
        realmSet$mainCategory(mainCategory);
    }

    public void setProductId(String productId) {
        realmSet$productId(productId);
    }

    public void setProductModel(String productModel) {
        realmSet$productModel(productModel);
    }

    public void setProductName(String productName) {
        realmSet$productName(productName);
    }

    public void setProfile(String profile) {
        realmSet$profile(profile);
    }

    public void setRnPackage(String rnPackage) {
        realmSet$rnPackage(rnPackage);
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    /**
     * Each realmGet$ and realmSet$ below reads or writes the plain field directly; the public
     * accessors above all route through them.
     */
    @Override
    public long realmGet$catId() {
        return catId;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public int realmGet$channelNo() {
        return channelNo;
    }

    /**
     * Returns the raw RealmList type, which callers such as getEibMd5 cast to
     * RealmList<MiniProgramConfigDto>.
     */
    @Override
    public RealmList realmGet$configVersions() {
        return configVersions;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isHik() {
        return isHik;
    }

    @Override
    public long realmGet$mainCatId() {
        return mainCatId;
    }

    @Override
    public String realmGet$mainCategory() {
        return mainCategory;
    }

    @Override
    public String realmGet$productId() {
        return productId;
    }

    @Override
    public String realmGet$productModel() {
        return productModel;
    }

    @Override
    public String realmGet$productName() {
        return productName;
    }

    @Override
    public String realmGet$profile() {
        return profile;
    }

    @Override
    public String realmGet$rnPackage() {
        return rnPackage;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$catId(long catId) {
        this.catId = catId;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$channelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    @Override
    public void realmSet$configVersions(RealmList configVersions) {
        this.configVersions = configVersions;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isHik(boolean isHik) {
        this.isHik = isHik;
    }

    @Override
    public void realmSet$mainCatId(long mainCatId) {
        this.mainCatId = mainCatId;
    }

    @Override
    public void realmSet$mainCategory(String mainCategory) {
        this.mainCategory = mainCategory;
    }

    @Override
    public void realmSet$productId(String productId) {
        this.productId = productId;
    }

    @Override
    public void realmSet$productModel(String productModel) {
        this.productModel = productModel;
    }

    @Override
    public void realmSet$productName(String productName) {
        this.productName = productName;
    }

    @Override
    public void realmSet$profile(String profile) {
        this.profile = profile;
    }

    @Override
    public void realmSet$rnPackage(String rnPackage) {
        this.rnPackage = rnPackage;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

    /**
     * Copies the fields of the device-SDK form into this object; a null source is ignored.
     */
    public void toProductInfo(DorreLixProductInfo info) {
        if (info == null) {
            return;
        }
        setCatId(info.getCatId());
        setCategory(info.getCategory());
        setChannelNo(info.getChannelNo());
        // A null source list leaves this object's configVersions as it was instead of clearing it.
        // Otherwise a new unmanaged list replaces it.
        if (info.getConfigVersions() != null) {
            RealmList<MiniProgramConfigDto> configs = new RealmList<>();
            for (com.dorrelix.device.model.MiniProgramConfigDto config : info.getConfigVersions()) {
                // Each new entry gets the source entry's type and md5 and nothing else.
                MiniProgramConfigDto copy = new MiniProgramConfigDto();
                copy.realmSet$type(config.realmGet$type());
                copy.realmSet$md5(config.realmGet$md5());
                configs.add(copy);
            }
            setConfigVersions(configs);
        }
        // setHik and setIsHik write the same flag, so the value from info.isIsHik, set last, is
        // the one kept. If info's two getters disagree, the isHik value is lost.
        setHik(info.isHik());
        setId(info.getId());
        setIsHik(info.isIsHik());
        setMainCatId(info.getMainCatId());
        setMainCategory(info.getMainCategory());
        setProductId(info.getProductId());
        setProductModel(info.getProductModel());
        setProductName(info.getProductName());
        setProfile(info.getProfile());
        setRnPackage(info.getRnPackage());
        setVersion(info.getVersion());
    }

    /**
     * This object in the device-SDK form, field by field.
     */
    public DorreLixProductInfo toDorreLixProductInfo() {
        // Builds a fresh target object on each call. Values are read through the public getters,
        // so a managed record is read through its Realm accessors.
        DorreLixProductInfo info = new DorreLixProductInfo();
        info.setCatId(getCatId());
        info.setCategory(getCategory());
        info.setChannelNo(getChannelNo());
        // A null configVersions here leaves the target's list unset, and an empty list produces an
        // empty copy.
        if (getConfigVersions() != null) {
            RealmList<com.dorrelix.device.model.MiniProgramConfigDto> configs = new RealmList<>();
            for (MiniProgramConfigDto config : getConfigVersions()) {
                com.dorrelix.device.model.MiniProgramConfigDto copy = new com.dorrelix.device.model.MiniProgramConfigDto();
                copy.realmSet$type(config.realmGet$type());
                copy.realmSet$md5(config.realmGet$md5());
                configs.add(copy);
            }
            info.setConfigVersions(configs);
        }
        info.setId(getId());
        info.setMainCatId(getMainCatId());
        info.setMainCategory(getMainCategory());
        info.setProductId(getProductId());
        info.setProductModel(getProductModel());
        info.setProductName(getProductName());
        info.setProfile(getProfile());
        info.setRnPackage(getRnPackage());
        info.setVersion(getVersion());
        // Both calls pass the same flag, read through isHik and isIsHik, so the target's two
        // setters receive one value.
        info.setHik(isHik());
        info.setIsHik(isIsHik());
        return info;
    }
}
