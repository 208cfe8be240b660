/*
 * Mutable data holder for a status record with a description, start and end times, an insurance
 * flag and link, an icon flag and an integer status; it has public fields, matching accessors, no
 * parcel or Realm annotations and no logic.
 */
package com.videogo.model.v3.alarm;

public class TrusteeDeviceStatus {
    public String description;
    /**
     * Start and end times are kept as text, and no ordering between them is enforced.
     */
    public String endTime;
    /**
     * hasInsurance and insuranceLink are set independently; nothing here ties a link to the flag.
     */
    public boolean hasInsurance;
    public String insuranceLink;
    public boolean showIcon;
    public String startTime;
    /**
     * Defaults to 0 and accepts any int.
     */
    public int status;

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getInsuranceLink() {
        return insuranceLink;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public boolean isHasInsurance() {
        return hasInsurance;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHasInsurance(boolean hasInsurance) {
        this.hasInsurance = hasInsurance;
    }

    public void setInsuranceLink(String insuranceLink) {
        this.insuranceLink = insuranceLink;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
