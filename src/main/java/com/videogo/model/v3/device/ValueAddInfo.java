/*
 * Carries the display data for one value-added service entry as a plain bean with public fields,
 * getters and setters. The data covers logo, titles, coupon text, status, status tip and click
 * target. It has no Realm or Parceler annotations. getStatus is its only method with logic: it
 * turns the text serviceStatus into an int and falls back to 0.
 */
package com.videogo.model.v3.device;

public class ValueAddInfo {
    public String serviceLogo;
    public String serviceLogoGif;
    /**
     * 服务状态
     */
    public String serviceStatus;
    public String serviceStatusTip;
    public String serviceStatusTipColor;
    public String serviceMainTitle;
    public String couponTitle;
    public String couponExpireTip;
    public String serviceSubTitle;
    public ValueAddClickAction clickAction;
    public String clickUrl;

    public String innerBOStatus;

    /**
     * value added service type code.
     */
    public String valueAddedTypeCode;

    public String getServiceLogo() {
        return serviceLogo;
    }

    public String getServiceLogoGif() {
        return serviceLogoGif;
    }

    public String getServiceMainTitle() {
        return serviceMainTitle;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getCouponExpireTip() {
        return couponExpireTip;
    }

    public String getServiceSubTitle() {
        return serviceSubTitle;
    }

    public ValueAddClickAction getClickAction() {
        return clickAction;
    }

    public String getInnerBOStatus() {
        return innerBOStatus;
    }

    public String getValueAddedTypeCode() {
        return valueAddedTypeCode;
    }

    /**
     * Parses serviceStatus with Integer.valueOf and unboxes the result, so "2" gives 2. null, "",
     * "abc" or an out-of-range "3000000000" each throw NumberFormatException, print a stack trace
     * and give 0. A real "0" and a bad value therefore look the same to the caller.
     */
    public int getStatus() {
        try{
            return Integer.valueOf(serviceStatus);
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    public String getServiceStatusTip() {
        return serviceStatusTip;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getServiceStatusTipColor() { return serviceStatusTipColor;}

    public void setServiceLogo(String serviceLogo) {
        this.serviceLogo = serviceLogo;
    }

    public void setServiceLogoGif(String serviceLogoGif) {
        this.serviceLogoGif = serviceLogoGif;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setServiceStatusTip(String serviceStatusTip) {
        this.serviceStatusTip = serviceStatusTip;
    }

    public void setServiceMainTitle(String serviceMainTitle) {
        this.serviceMainTitle = serviceMainTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public void setCouponExpireTip(String couponExpireTip) {
        this.couponExpireTip = couponExpireTip;
    }

    public void setServiceSubTitle(String serviceSubTitle) {
        this.serviceSubTitle = serviceSubTitle;
    }

    public void setClickAction(ValueAddClickAction clickAction) {
        this.clickAction = clickAction;
    }

    public void setInnerBOStatus(String innerBOStatus) {
        this.innerBOStatus = innerBOStatus;
    }

    public void setValueAddedTypeCode(String valueAddedTypeCode) {
        this.valueAddedTypeCode = valueAddedTypeCode;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setServiceStatusTipColor(String serviceStatusTipColor) { this.serviceStatusTipColor = serviceStatusTipColor;}
}
