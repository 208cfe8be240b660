/*
 * Mutable bean holding one alarm trustee-service record, with public fields plus matching getters
 * and setters. Parceler's bean mode has AlarmTrusteeShip$$Parcelable move it through a Parcel by
 * calling these accessors rather than the fields.
 */
package com.videogo.model.v3.alarm;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class AlarmTrusteeShip {
    /**
     * Boxed so it can be null; the parcel wrapper writes a -1 marker for null, and 1 followed by
     * the value otherwise.
     */
    public Integer customerServiceId;
    public String latestOrderId;
    /**
     * Nullable like customerServiceId and framed the same way in the parcel.
     */
    public Integer latestOrderStatus;
    public String pluginId;
    public String remark;
    /**
     * Primitive fields default to false or 0 and are parcelled as plain ints, so they are never
     * null.
     */
    public boolean renewal;
    public int serviceId;
    public String serviceName;
    public int serviceStatus;
    public String serviceUrl;

    public Integer getCustomerServiceId() {
        return customerServiceId;
    }

    public String getLatestOrderId() {
        return latestOrderId;
    }

    public Integer getLatestOrderStatus() {
        return latestOrderStatus;
    }

    public String getPluginId() {
        return pluginId;
    }

    public String getRemark() {
        return remark;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public boolean isRenewal() {
        return renewal;
    }

    public void setCustomerServiceId(Integer customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public void setLatestOrderId(String latestOrderId) {
        this.latestOrderId = latestOrderId;
    }

    public void setLatestOrderStatus(Integer latestOrderStatus) {
        this.latestOrderStatus = latestOrderStatus;
    }

    public void setPluginId(String pluginId) {
        this.pluginId = pluginId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRenewal(boolean renewal) {
        this.renewal = renewal;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }
}
