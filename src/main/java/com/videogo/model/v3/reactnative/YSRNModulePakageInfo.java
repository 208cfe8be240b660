/*
 * Mutable holder for four strings, biz, entry, params and rnKey, with plain getters and setters.
 */
package com.videogo.model.v3.reactnative;

public class YSRNModulePakageInfo{

    public String biz;
    public String entry;
    public String params;
    public String rnKey;

    /**
     * Only biz and entry are set here, so params and rnKey stay null until their setters are
     * called.
     */
    public  YSRNModulePakageInfo(String biz,String entry){
        this.biz = biz;
        this.entry = entry;
    }

    public String getBiz() {
        return biz;
    }

    public String getEntry() {
        return entry;
    }

    public String getParams() {
        return params;
    }

    public String getRnKey() {
        return rnKey;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setRnKey(String rnKey) {
        this.rnKey = rnKey;
    }
}
