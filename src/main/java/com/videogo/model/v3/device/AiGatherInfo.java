/*
 * Realm model for a group of AI resources, also marked for Parceler bean serialization through its
 * getters and setters. The resource list is persisted only as the JSON string aiResourceIdList.
 * tempAiResourceInfoList and cameraResourceInfo are @Ignore and held in memory only.
 * setAiResourceInfoList updates both the JSON and the in-memory list, and getAiResourceInfoList
 * prefers the in-memory list. generateGatherId derives the primary key from that list, so the list
 * should be set before it is called.
 */
package com.videogo.model.v3.device;

import com.google.gson.reflect.TypeToken;
import com.videogo.util.CollectionUtil;
import com.videogo.util.JsonUtils;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.lang.reflect.Type;
import java.util.List;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
@RealmClass
public class AiGatherInfo implements RealmModel {

    /**
     * 资源Id；或者 setTag + groupId
     */
    @PrimaryKey
    public String gatherId;

    /**
     * AI资源列表缓存，不保存到数据库
     */
    @Ignore
    public List<AiResourceInfo> tempAiResourceInfoList;

    /**
     * AI资源列表的Json，{@link AiGatherInfo#getAiResourceInfoList()}从该字段解析获取。
     */
    public String aiResourceIdList;

    /**
     * 资源是否是摄像头
     */
    public boolean cameraResource;

    /**
     * 资源组Id
     */
    public int groupId;

    /**
     * 资源分组标识
     */
    public String setTag;

    /**
     * 摄像机资源
     */
    @Ignore
    public CameraResourceInfo cameraResourceInfo;

    public AiGatherInfo() {}

    /**
     * 单个资源时取资源Id，多个资源时取第一个资源的 setTag + groupId
     */
    public void generateGatherId() {
        // For example, one resource with id R1 gives gatherId R1. Two resources whose first entry
        // has setTag T and groupId 5 give T5, and a null setTag would give null5 through string
        // concatenation.
        List<AiResourceInfo> aiResourceInfoList = getAiResourceInfoList();
        // When CollectionUtil.isEmpty reports the list as empty, gatherId is left unchanged.
        if (!CollectionUtil.isEmpty(aiResourceInfoList)) {
            AiResourceInfo aiResourceInfo = aiResourceInfoList.get(0);
            if (aiResourceInfoList.size() == 1) {
                this.setGatherId(aiResourceInfo.getResourceId());
            } else {
                this.setGatherId(aiResourceInfo.getSetTag() + aiResourceInfo.getGroupId());
            }
        }
    }

    public String getGatherId() {
        return gatherId;
    }

    public void setGatherId(String gatherId) {
        this.gatherId = gatherId;
    }

    public String getAiResourceIdList() {
        return aiResourceIdList;
    }

    public void setAiResourceIdList(String aiResourceIdList) {
        this.aiResourceIdList = aiResourceIdList;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getSetTag() {
        return setTag;
    }

    public void setSetTag(String setTag) {
        this.setTag = setTag;
    }

    public void setCameraResource(boolean cameraResource) {
        this.cameraResource = cameraResource;
    }

    public boolean isCameraResource() {
        return cameraResource;
    }

    /**
     * 解析AI资源JSON列表
     */
    public List<AiResourceInfo> getAiResourceInfoList() {
        // A non-empty cached list takes priority even if aiResourceIdList has since been replaced
        // through setAiResourceIdList.
        if (!CollectionUtil.isEmpty(tempAiResourceInfoList)) {
            return tempAiResourceInfoList;
        }
        List<AiResourceInfo> resourceInfoList = null;
        try {
            Type type = new TypeToken<List<AiResourceInfo>>(){}.getType();
            // When the cache is empty, parsing runs on every call and its result is not cached, so
            // edits to the returned list are kept only if the list is passed back to
            // setAiResourceInfoList.
            resourceInfoList = JsonUtils.fromJson(aiResourceIdList, type);
        } catch (Throwable e) {
            // Any parse failure is printed, and null is returned.
            e.printStackTrace();
        }
        return resourceInfoList;
    }

    public void setAiResourceInfoList(List<AiResourceInfo> aiResourceInfoList) {
        String aiResourceInfoListJson = "";
        try {
            // If serialization fails, the JSON stays an empty string, but the in-memory list is
            // still stored on the next lines.
            aiResourceInfoListJson = JsonUtils.toJson(aiResourceInfoList);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        setAiResourceIdList(aiResourceInfoListJson);
        setTempAiResourceInfoList(aiResourceInfoList);
    }

    public List<AiResourceInfo> getTempAiResourceInfoList() {
        return tempAiResourceInfoList;
    }

    public void setTempAiResourceInfoList(List<AiResourceInfo> tempAiResourceInfoList) {
        this.tempAiResourceInfoList = tempAiResourceInfoList;
    }

    public CameraResourceInfo getCameraResourceInfo() {
        return cameraResourceInfo;
    }

    public void setCameraResourceInfo(CameraResourceInfo cameraResourceInfo) {
        this.cameraResourceInfo = cameraResourceInfo;
    }
}
