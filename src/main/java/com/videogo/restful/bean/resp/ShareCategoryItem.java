/*
 * Holds one share category record as string fields, each tagged with the project's @Serializable
 * annotation under a key of the same name so a response can be mapped onto it. The fields are
 * public and also have plain getters and setters, so direct field access and the accessors read
 * and write the same value. Every value, including level, parent id, colour and sub-channels, is
 * kept as raw text with no parsing or checks.
 */
package com.videogo.restful.bean.resp;

import com.videogo.restful.annotation.Serializable;

/**
 * 分享分类信息<br>
 *
 */
@Serializable
public class ShareCategoryItem {

    /**
     * 分享分类id
     */
    @Serializable(name = "channelCode")
    public String channelCode;

    /**
     * 是否显示标记
     */
    @Serializable(name = "showFlag")
    public String showFlag;

    /**
     * 分享分类名称
     */
    @Serializable(name = "channelName")
    public String channelName;

    /**
     * Sub-channels arrive as one string; nothing in this class splits or parses it into items.
     */
    @Serializable(name = "subChannels")
    public String subChannels;

    @Serializable(name = "channelImage")
    public String channelImage;

    /**
     * The colour is kept as text exactly as received, so callers must parse it before use.
     */
    @Serializable(name = "channelNameColor")
    public String channelNameColor;

    /**
     * Level is a string, not a number, so comparing or ordering levels needs a conversion by the
     * caller.
     */
    @Serializable(name = "channelLevel")
    public String channelLevel;

    /**
     * Stored as received; this class does not check it against any channelCode.
     */
    @Serializable(name = "parentId")
    public String parentId;

    // -----------------------

    /**
     * 获取显示标记
     *
     * @return result
     */
    public String getShowFlag() {
        // Returns the stored text unchanged, which is null until the field is set.
        return showFlag;
    }

    /**
     * 设置显示标记
     *
     * @param showFlag
     */
    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }

    /**
     * 获取分享分类ID
     *
     * @return result
     */
    public String getChannelCode() {
        return channelCode;
    }

    /**
     * 设置分享分类ID
     *
     * @param channelCode
     */
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * 获取分享分类名称
     *
     * @return result
     */
    public String getChannelName() {
        return channelName;
    }

    /**
     * 设置分享分类名称
     *
     * @param channelName
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Returns the undivided sub-channel string as stored.
     */
    public String getSubChannels() {
        return subChannels;
    }

    public void setSubChannels(String subChannels) {
        this.subChannels = subChannels;
    }

    public String getChannelImage() {
        return channelImage;
    }

    public void setChannelImage(String channelImage) {
        this.channelImage = channelImage;
    }

    public String getChannelNameColor() {
        return channelNameColor;
    }

    public void setChannelNameColor(String channelNameColor) {
        this.channelNameColor = channelNameColor;
    }

    public String getChannelLevel() {
        return channelLevel;
    }

    public void setChannelLevel(String channelLevel) {
        this.channelLevel = channelLevel;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
