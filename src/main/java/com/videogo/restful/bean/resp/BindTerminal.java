package com.videogo.restful.bean.resp;

import com.videogo.restful.annotation.Serializable;

/**
 * Bound terminal entry. Both times are kept as strings, so no date parsing happens here. Each
 * Serializable name, including the lastModifytime spelling, names the incoming key and must stay
 * as written.
 */
public class BindTerminal {
    @Serializable(name = "addTime")
    public String addTime;
    @Serializable(name = "lastModifytime")
    public String lastModifytime;
    @Serializable(name = "name")
    public String name;
    @Serializable(name = "sign")
    public String sign;
    @Serializable(name = "signType")
    public String signType;
    @Serializable(name = "type")
    public String type;

    public String getAddTime() {
        return this.addTime;
    }

    public String getLastModifytime() {
        return this.lastModifytime;
    }

    public String getName() {
        return this.name;
    }

    public String getSign() {
        return this.sign;
    }

    public String getSignType() {
        return this.signType;
    }

    public String getType() {
        return this.type;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setLastModifytime(String lastModifytime) {
        this.lastModifytime = lastModifytime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
