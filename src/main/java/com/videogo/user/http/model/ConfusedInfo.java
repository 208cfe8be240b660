/*
 * Plain holder of four account strings and a RedirectInfo, with public fields, a no-argument
 * constructor and a full constructor; the @Parcel annotation lets ConfusedInfo$$Parcelable read
 * and write it field by field.
 */
package com.videogo.user.http.model;

import com.videogo.model.v3.user.RedirectInfo;

import org.parceler.Parcel;

@Parcel
public class ConfusedInfo {
    public String confusedEmail;
    public String confusedPhone;
    public String encryptedReverseUserName;
    public String encryptedUserName;
    public RedirectInfo redirectInfos;

    /**
     * Needed by ConfusedInfo$$Parcelable.read, which creates an empty instance and then assigns
     * each public field directly.
     */
    public ConfusedInfo() {
    }

    /**
     * Argument order differs from the order in which ConfusedInfo$$Parcelable reads and writes the
     * fields, so match each value by parameter name.
     */
    public ConfusedInfo(String confusedEmail, String confusedPhone, String encryptedReverseUserName, String encryptedUserName, RedirectInfo redirectInfos) {
        this.confusedEmail = confusedEmail;
        this.confusedPhone = confusedPhone;
        this.encryptedReverseUserName = encryptedReverseUserName;
        this.encryptedUserName = encryptedUserName;
        this.redirectInfos = redirectInfos;
    }

    public String getConfusedEmail() {
        return confusedEmail;
    }

    public String getConfusedPhone() {
        return confusedPhone;
    }

    public String getEncryptedReverseUserName() {
        return encryptedReverseUserName;
    }

    public String getEncryptedUserName() {
        return encryptedUserName;
    }

    /**
     * This getter and setRedirectInfo use a singular name but read and write the redirectInfos
     * field.
     */
    public RedirectInfo getRedirectInfo() {
        return this.redirectInfos;
    }

    public void setConfusedEmail(String confusedEmail) {
        this.confusedEmail = confusedEmail;
    }

    public void setConfusedPhone(String confusedPhone) {
        this.confusedPhone = confusedPhone;
    }

    public void setEncryptedReverseUserName(String encryptedReverseUserName) {
        this.encryptedReverseUserName = encryptedReverseUserName;
    }

    public void setEncryptedUserName(String encryptedUserName) {
        this.encryptedUserName = encryptedUserName;
    }

    public void setRedirectInfo(RedirectInfo redirectInfo) {
        this.redirectInfos = redirectInfo;
    }
}
