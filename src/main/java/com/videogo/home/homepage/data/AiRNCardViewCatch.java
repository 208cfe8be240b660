/*
 * Builds React Native device cards for single AI resources, single cameras and grouped AI device
 * sets. It keeps them in one LRU cache so a card already built for a key is reused. Each public
 * reload path derives a string key, looks up the card, and on a miss creates and caches it. It
 * then pushes the latest resource JSON into the card through reloadDevice with reloadEvent. Before
 * serializing, every path attaches a DeviceInfo to the resource objects, taken from the resource
 * itself or else from the local device repository. getInstance returns the shared instance that
 * owns the cache.
 */
package com.videogo.home.homepage.data;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LruCache;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.ezhybridnativesdk.EZReactCardBean;
import com.videogo.ezhybridnativesdk.EZReactCardView;
import com.videogo.home.aigather.data.AiGatherRnParameter;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.util.CollectionUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * AiRNCard管理类，按key缓存RN卡片View
 */
public class AiRNCardViewCatch {


    public static final String TAG = AiRNCardViewCatch.class.getSimpleName();
    /**
     * Singleton created lazily by getInstance; the public constructor still allows separate
     * instances, each with its own cache.
     */
    public static AiRNCardViewCatch aiRNCardViewCatch;
    /**
     * Card type passed to every EZReactCardBean built here, so single AI, camera and gathered
     * cards all share this business identifier.
     */
    public static String AI_RN_CARD_VIEW_BIZ = "com-ezvizlife-iotapp-base-deviceCard";
    /**
     * Keyed by the strings from getSingleRnCatchViewKey and getAiGatherRnCatchViewKey; an AI card
     * and a camera card with the same serial and search values get the same key and therefore
     * share one cached view.
     */
    public LruCache<String, EZReactCardView> ezReactCardViewHashMap;
    /**
     * Event name passed with every reloadDevice call made in this class.
     */
    public final String reloadEvent = "kRNCardPropertyChanged";

    public AiRNCardViewCatch() {
        if (null == ezReactCardViewHashMap) {
            // Because sizeOf counts each entry as 1, the limit of 100 is an entry count: putting a
            // 101st card evicts the least recently used one.
            ezReactCardViewHashMap = new LruCache<String, EZReactCardView>(100) {
                @Override
                public int sizeOf(String key, EZReactCardView value) {
                    return 1;
                }
            };
        }
    }

    /**
     * Creates the instance on the first call, checking again under the class lock before
     * constructing it.
     */
    public static AiRNCardViewCatch getInstance() {
        if (null == aiRNCardViewCatch) {
            synchronized (AiRNCardViewCatch.class) {
                if (null == aiRNCardViewCatch) {
                    aiRNCardViewCatch = new AiRNCardViewCatch();
                }
            }
        }
        return aiRNCardViewCatch;
    }

    /**
     * 获取设备rn卡片
     */
    private EZReactCardView getAiGatherEzReactCardView(Context context, List<AiResourceInfo> aiResourceInfos) {
        // A null or empty list yields no card, so nothing is cached and reloadGatherRnView then
        // receives null and skips the refresh.
        if (CollectionUtil.isEmpty(aiResourceInfos)) {
            return null;
        }
        // The set is keyed only by its first element's group and set tag, so lists with the same
        // group and tag reuse one card even when their members differ; the refresh that follows
        // pushes the current members.
        String aiGatherRnCatchViewKey = getAiGatherRnCatchViewKey(aiResourceInfos.get(0));
        EZReactCardView ezReactCardView = ezReactCardViewHashMap.get(aiGatherRnCatchViewKey);
        if (null == ezReactCardView) {
            ezReactCardView = initGatherCard(context, aiResourceInfos);
            saveEzReactCardView(aiGatherRnCatchViewKey, ezReactCardView);
        }
        return ezReactCardView;
    }

    /**
     * 获取设备rn卡片
     */
    @Nullable
    private EZReactCardView getSingleAiEzRnCardView(Context context, AiResourceInfo aiResourceInfo, boolean isSearchModule, int isNewSearchModule) {
        String deviceSerial = (null == aiResourceInfo) ? "" : aiResourceInfo.getResourceId();
        String singleRnCatchViewKey = getSingleRnCatchViewKey(deviceSerial, isSearchModule, isNewSearchModule);
        // On a miss the new card is built and cached before being returned; initSingleCard already
        // puts the current resource into the card's init bundle.
        EZReactCardView ezReactCardView = ezReactCardViewHashMap.get(singleRnCatchViewKey);
        if (null == ezReactCardView) {
            ezReactCardView = initSingleCard(context, aiResourceInfo, isSearchModule);
            saveEzReactCardView(singleRnCatchViewKey, ezReactCardView);
            LogUtil.d(TAG, "catch size :  " + ezReactCardViewHashMap.size() + "----initSingleCard: " + aiResourceInfo.getResourceId());
        }
        return ezReactCardView;
    }

    /**
     * 获取设备rn卡片
     */
    @Nullable
    private EZReactCardView getSingleCameraEzRnCardView(Context context, CameraResourceInfo aiResourceInfo, boolean isSearchModule, int isNewSearchModule) {
        // Same lookup as getSingleAiEzRnCardView, but the card is built through the
        // CameraResourceInfo overload of initSingleCard; both use getSingleRnCatchViewKey and the
        // same cache.
        String deviceSerial = (null == aiResourceInfo) ? "" : aiResourceInfo.getResourceId();
        String singleRnCatchViewKey = getSingleRnCatchViewKey(deviceSerial, isSearchModule, isNewSearchModule);
        EZReactCardView ezReactCardView = ezReactCardViewHashMap.get(singleRnCatchViewKey);
        if (null == ezReactCardView) {
            ezReactCardView = initSingleCard(context, aiResourceInfo, isSearchModule);
            saveEzReactCardView(singleRnCatchViewKey, ezReactCardView);
            LogUtil.d(TAG, "catch size :  " + ezReactCardViewHashMap.size() + "----initSingleCard: " + aiResourceInfo.getResourceId());
        }
        return ezReactCardView;
    }

    private void saveEzReactCardView(String key, EZReactCardView ezReactCardView) {
        ezReactCardViewHashMap.put(key, ezReactCardView);
    }

    /**
     * Concatenates the resource's group id and set tag to key a gathered card; a null resource
     * reads no group data.
     */
    public String getAiGatherRnCatchViewKey(AiResourceInfo aiResourceInfo) {
        String key = "";
        if (null != aiResourceInfo) {
            key = aiResourceInfo.getGroupId() + aiResourceInfo.getSetTag();
        }
        return key;
    }

    /**
     * Joins the search-module number, the serial and the boolean text: 2, "S1", true gives
     * "2S1true" and 2, "S1", false gives "2S1false", so one device gets a separate card per search
     * mode. A null or empty serial returns an empty string instead.
     */
    public String getSingleRnCatchViewKey(String deviceSerial, boolean isSearchModule, int isNewSearchModule) {
        return !TextUtils.isEmpty(deviceSerial) ? (isNewSearchModule + deviceSerial + "") + isSearchModule : "";
    }

    /**
     * 初始化rn卡片view
     */
    public EZReactCardView initGatherCard(Context context, List<AiResourceInfo> aiResourceInfos) {
        // Only null is rejected here. Set name, group, tag and device category all come from the
        // first element, and each element is changed in place by setting its device and ext info
        // string.
        if (aiResourceInfos == null) {
            return null;
        }
        RestfulBaseInfo clientInfo = RestfulBaseInfo.getInstance();
        Bundle cardInitDic = new Bundle();
        cardInitDic.putInt("isDeviceSet", 1);
        AiGatherRnParameter parameter = new AiGatherRnParameter();
        parameter.setSetName(aiResourceInfos.get(0).getSetTagName());
        parameter.setGroupId(aiResourceInfos.get(0).getGroupId() + "");
        parameter.setSetTag(aiResourceInfos.get(0).getSetTag());
        for (AiResourceInfo aiResourceInfo : aiResourceInfos) {
            // Prefers the device embedded in the resource and falls back to the locally stored
            // copy from DeviceRepository; unlike initSingleCard, a device found in neither place
            // stays null instead of becoming an empty DeviceInfo.
            DeviceInfo localDeviceInfo = aiResourceInfo.getDeviceInfoJson();
            if (null == localDeviceInfo) {
                localDeviceInfo = DeviceRepository.getDevice(aiResourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
            }
            aiResourceInfo.setDevice(localDeviceInfo);
            aiResourceInfo.setExtInfosStr(aiResourceInfo.getExtInfoJson());
        }
        parameter.setResourceObjs(aiResourceInfos);
        // The whole set, including every member's attached device, goes as one JSON string under
        // AISetDic, next to isDeviceSet 1.
        cardInitDic.putString("AISetDic", JsonUtils.toJson(parameter));
        // Gathered cards pass empty strings for the serial and name fields of EZReactCardBean,
        // while single cards pass the resource's serial and name.
        return EZReactCardView.initCard(context, new EZReactCardBean(LocalInfo.getInstance().getServAddr(), AI_RN_CARD_VIEW_BIZ,
                aiResourceInfos.get(0).getDeviceCategory(), GlobalVariable.SESSION_ID.get(), "", "", clientInfo.getClientVersion(),
                clientInfo.getNetType(), cardInitDic));
    }

    /**
     * 初始化rn卡片view
     */
    public EZReactCardView initSingleCard(Context context, AiResourceInfo aiResourceInfo, boolean isSearchModule) {
        if (aiResourceInfo == null) {
            return null;
        }
        RestfulBaseInfo clientInfo = RestfulBaseInfo.getInstance();
        // Device lookup order is the resource's embedded device, then the local repository, then
        // an empty DeviceInfo, so the serialized resource always carries a device object.
        DeviceInfo localDeviceInfo = aiResourceInfo.getDeviceInfoJson();
        if (null == localDeviceInfo) {
            localDeviceInfo = DeviceRepository.getDevice(aiResourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
        }
        DeviceInfo device = (null == localDeviceInfo) ? new DeviceInfo() : localDeviceInfo;
        Bundle cardInitDic = new Bundle();
        // isSearchModule is sent as 1 or 0; isNewSearchModule only affects the cache key and is
        // never sent to the card.
        cardInitDic.putInt("isSearchModule", isSearchModule ? 1 : 0);
        aiResourceInfo.setDevice(device);
        aiResourceInfo.setExtInfosStr(aiResourceInfo.getExtInfoJson());
        cardInitDic.putString("resource", JsonUtils.toJson(aiResourceInfo));
        return EZReactCardView.initCard(context, new EZReactCardBean(LocalInfo.getInstance().getServAddr(), AI_RN_CARD_VIEW_BIZ,
                aiResourceInfo.getDeviceCategory(), GlobalVariable.SESSION_ID.get(), aiResourceInfo.getDeviceSerial(), aiResourceInfo.getName(), clientInfo.getClientVersion(),
                clientInfo.getNetType(), cardInitDic));
    }


    /**
     * 获取并刷新聚合rn卡片view
     */
    public EZReactCardView reloadGatherCardView(Context context, List<AiResourceInfo> aiResourceInfos) {
        // Each call both fetches or creates the card and refreshes it, so a card created on this
        // call receives the set data twice: once in its init bundle and once through reloadDevice.
        EZReactCardView ezReactCardView = getAiGatherEzReactCardView(context, aiResourceInfos);
        reloadGatherRnView(aiResourceInfos, ezReactCardView);
        return ezReactCardView;
    }

    /**
     * 刷新聚合设备属性信息
     */
    public void reloadGatherRnView(List<AiResourceInfo> aiResourceInfos, EZReactCardView ezReactCardView) {
        // Rebuilds the same AISetDic payload as initGatherCard, but as a React Native WritableMap,
        // and delivers it with reloadEvent; a null card skips all of it.
        if (null != ezReactCardView) {
            WritableMap cardParameters = Arguments.createMap();
            cardParameters.putInt("isDeviceSet", 1);
            AiGatherRnParameter parameter = new AiGatherRnParameter();
            parameter.setSetName(aiResourceInfos.get(0).getSetTagName());
            parameter.setGroupId(aiResourceInfos.get(0).getGroupId() + "");
            parameter.setSetTag(aiResourceInfos.get(0).getSetTag());
            for (AiResourceInfo aiResourceInfo : aiResourceInfos) {
                DeviceInfo localDeviceInfo = aiResourceInfo.getDeviceInfoJson();
                if (null == localDeviceInfo) {
                    localDeviceInfo = DeviceRepository.getDevice(aiResourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
                }
                aiResourceInfo.setDevice(localDeviceInfo);
                aiResourceInfo.setExtInfosStr(aiResourceInfo.getExtInfoJson());
            }
            parameter.setResourceObjs(aiResourceInfos);
            cardParameters.putString("AISetDic", JsonUtils.toJson(parameter));
            ezReactCardView.reloadDevice(cardParameters, reloadEvent);
        }

    }

    /**
     * reload 单个
     */
    public void reloadSingleAi(EZReactCardView ezReactCardView, AiResourceInfo aiResourceInfo, DeviceInfo localDeviceInfo, boolean isSearchModule) {
        // Does no device lookup itself: the caller supplies the DeviceInfo, which is written into
        // the resource before it is serialized under the same resource key used at init.
        WritableMap cardParameters = Arguments.createMap();
        cardParameters.putInt("isSearchModule", isSearchModule ? 1 : 0);
        aiResourceInfo.setDevice(localDeviceInfo);
        aiResourceInfo.setExtInfosStr(aiResourceInfo.getExtInfoJson());
        cardParameters.putString("resource", JsonUtils.toJson(aiResourceInfo));
        ezReactCardView.reloadDevice(cardParameters, reloadEvent);
    }

    /**
     * reload 单个
     */
    public void reloadSingleCamera(EZReactCardView ezReactCardView, CameraResourceInfo aiResourceInfo, DeviceInfo localDeviceInfo, boolean isSearchModule) {
        // Camera counterpart of reloadSingleAi, sending the same isSearchModule and resource keys
        // for a CameraResourceInfo.
        WritableMap cardParameters = Arguments.createMap();
        cardParameters.putInt("isSearchModule", isSearchModule ? 1 : 0);
        aiResourceInfo.setDevice(localDeviceInfo);
        aiResourceInfo.setExtInfoJson(aiResourceInfo.getExtInfoJson());
        cardParameters.putString("resource", JsonUtils.toJson(aiResourceInfo));
        ezReactCardView.reloadDevice(cardParameters, reloadEvent);
    }

    /**
     * 获取并刷新单个rn卡片view
     */
    public EZReactCardView reloadSingleCameraRnCardView(Context context, CameraResourceInfo aiResourceInfo, boolean isSearchModule, int isNewSearchModule) {
        EZReactCardView ezReactCardView = getSingleCameraEzRnCardView(context, aiResourceInfo, isSearchModule, isNewSearchModule);
        if (null != ezReactCardView) {
            // Camera resources read their device with getDevice, while AI resources use
            // getDeviceInfoJson; in both cases the local repository is the fallback.
            DeviceInfo localDeviceInfo = aiResourceInfo.getDevice();
            if (null == localDeviceInfo) {
                localDeviceInfo = DeviceRepository.getDevice(aiResourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
            }
            if (null != localDeviceInfo) {
                LogUtil.d("reloadSingleRnCardView", "device : " + localDeviceInfo.getName() + "  getStatusInfo : " + ((null != localDeviceInfo.getStatusInfo()) ? localDeviceInfo.getStatusInfo().getBatteryStatus() : "null"));
            }
            // An empty DeviceInfo is used when no device is found, so the reloaded resource JSON
            // still contains a device object.
            DeviceInfo device = (null == localDeviceInfo) ? new DeviceInfo() : localDeviceInfo;
            if (null == localDeviceInfo) {
                LogUtil.d("reloadSingleRnCardView", "device : " + null + "  getStatusInfo :  null  getDeviceSerial :  " + aiResourceInfo.getDeviceSerial());
            }
            reloadSingleCamera(ezReactCardView, aiResourceInfo, device, isSearchModule);
        }
        return ezReactCardView;
    }


    /**
     * 获取并刷新单个rn卡片view
     */
    public EZReactCardView reloadSingleRnCardView(Context context, AiResourceInfo aiResourceInfo, boolean isSearchModule, int isNewSearchModule) {
        EZReactCardView ezReactCardView = getSingleAiEzRnCardView(context, aiResourceInfo, isSearchModule, isNewSearchModule);
        if (null != ezReactCardView) {
            // The device is resolved on every call, not only when the card is created, so a card
            // taken from the cache is still refreshed with the current device data.
            DeviceInfo localDeviceInfo = aiResourceInfo.getDeviceInfoJson();
            if (null == localDeviceInfo) {
                localDeviceInfo = DeviceRepository.getDevice(aiResourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
            }
            if (null != localDeviceInfo) {
                LogUtil.d("reloadSingleRnCardView", "device : " + localDeviceInfo.getName() + "  getStatusInfo : " + ((null != localDeviceInfo.getStatusInfo()) ? localDeviceInfo.getStatusInfo().getBatteryStatus() : "null"));
            }
            DeviceInfo device = (null == localDeviceInfo) ? new DeviceInfo() : localDeviceInfo;
            if (null == localDeviceInfo) {
                LogUtil.d("reloadSingleRnCardView", "device : " + null + "  getStatusInfo :  null  getDeviceSerial :  " + aiResourceInfo.getDeviceSerial());
            }
            reloadSingleAi(ezReactCardView, aiResourceInfo, device, isSearchModule);
        }
        return ezReactCardView;
    }

    /**
     * 初始化rn卡片view
     */
    public EZReactCardView initSingleCard(Context context, CameraResourceInfo aiResourceInfo, boolean isSearchModule) {
        // Camera overload: same device fallback and bundle keys as the AI version, but the device
        // comes from getDevice and ext info is set through setExtInfoJson.
        if (aiResourceInfo == null) {
            return null;
        }
        RestfulBaseInfo clientInfo = RestfulBaseInfo.getInstance();
        DeviceInfo localDeviceInfo = aiResourceInfo.getDevice();
        if (null == localDeviceInfo) {
            localDeviceInfo = DeviceRepository.getDevice(aiResourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
        }
        DeviceInfo device = (null == localDeviceInfo) ? new DeviceInfo() : localDeviceInfo;
        Bundle cardInitDic = new Bundle();
        cardInitDic.putInt("isSearchModule", isSearchModule ? 1 : 0);
        aiResourceInfo.setDevice(device);
        aiResourceInfo.setExtInfoJson(aiResourceInfo.getExtInfoJson());
        cardInitDic.putString("resource", JsonUtils.toJson(aiResourceInfo));
        return EZReactCardView.initCard(context, new EZReactCardBean(LocalInfo.getInstance().getServAddr(), AI_RN_CARD_VIEW_BIZ,
                aiResourceInfo.getDeviceCategory(), GlobalVariable.SESSION_ID.get(), aiResourceInfo.getDeviceSerial(), aiResourceInfo.getName(), clientInfo.getClientVersion(),
                clientInfo.getNetType(), cardInitDic));
    }
}
