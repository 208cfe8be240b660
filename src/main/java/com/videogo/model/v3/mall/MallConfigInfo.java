/*
 * Holds mall configuration values as public fields, each also reachable through a plain getter and
 * setter that read or assign the same field with no checks or copies.
 */
package com.videogo.model.v3.mall;

import java.util.List;

public class MallConfigInfo {

    /**
     * version starts at 0 when unset; the other fields start null.
     */
    public int version;
    public String biz;
    /**
     * isNotUseFooter and redGiftSwitch are typed String, not boolean, so any flag test has to work
     * on the text.
     */
    public String isNotUseFooter;
    public String entry;

    public String redGiftSwitch;
    public String [] redGiftRegion;

    /**
     * api holds a MallTitleSetting, the type that MallTitleSetting.initialize fills from the
     * mall_title asset.
     */
    public MallTitleSetting api;

    /**
     * footer reuses MallNativeConfigInfo.FooterTab, so tab data has one shape in both config
     * classes.
     */
    public List<MallNativeConfigInfo.FooterTab> footer;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getBiz() {
        return biz;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public String getIsNotUseFooter() {
        return isNotUseFooter;
    }

    public void setIsNotUseFooter(String isNotUseFooter) {
        this.isNotUseFooter = isNotUseFooter;
    }

    public String getEntry() {
        return entry;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public String getRedGiftSwitch() {
        return redGiftSwitch;
    }

    public void setRedGiftSwitch(String redGiftSwitch) {
        this.redGiftSwitch = redGiftSwitch;
    }

    public String[] getRedGiftRegion() {
        return redGiftRegion;
    }

    public void setRedGiftRegion(String[] redGiftRegion) {
        this.redGiftRegion = redGiftRegion;
    }

    public MallTitleSetting getApi() {
        return api;
    }

    public void setApi(MallTitleSetting api) {
        this.api = api;
    }


    public List<MallNativeConfigInfo.FooterTab> getFooter() {
        return footer;
    }

    public void setFooter(List<MallNativeConfigInfo.FooterTab> footer) {
        this.footer = footer;
    }

}
