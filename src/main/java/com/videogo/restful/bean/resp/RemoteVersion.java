/*
 * Holds a version name, update type, package URL and size, change log, md5 and silence flag, and
 * parcels them in one fixed order. Unlike the other beans here it has no Serializable annotations,
 * so values arrive through its setters or public fields.
 */
package com.videogo.restful.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public class RemoteVersion implements Parcelable{
    public String latestVersionName;
    public int updateType;
    public String apkUrl;
    /**
     * apkSize is a long and travels with writeLong, so sizes beyond the int range survive
     * parceling.
     */
    public long apkSize;
    public String changLog;
    public String md5;
    public int silenceUpdate=0;
    /**
     * updateType starts at -1 so an object never given a type can be told apart from one with a
     * type of 0. Unparceled objects skip this constructor and take the parceled value instead.
     */
    public RemoteVersion(){
        updateType=-1;
    }

    public long getApkSize() {
        return apkSize;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getChangLog() {
        return changLog;
    }

    public String getLatestVersionName() {
        return latestVersionName;
    }

    public String getMd5() {
        return md5;
    }

    public int getSilenceUpdate() {
        return silenceUpdate;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setChangLog(String changLog) {
        this.changLog = changLog;
    }

    public void setLatestVersionName(String latestVersionName) {
        this.latestVersionName = latestVersionName;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSilenceUpdate(int silenceUpdate) {
        this.silenceUpdate = silenceUpdate;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    /**
     * createFromParcel delegates to the Parcel constructor, so the no-argument defaults are not
     * applied to unparceled objects.
     */
    public static final Creator<RemoteVersion> CREATOR = new Creator<RemoteVersion>() {
        @Override
        public RemoteVersion createFromParcel(Parcel source) {
            return new RemoteVersion(source);
        }

        @Override
        public RemoteVersion[] newArray(int size) {
            return new RemoteVersion[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero since no file descriptors are parceled.
        return 0;
    }

    /**
     * Reads name, update type, URL, size, change log, md5 and silence flag, the same order writeToParcel writes
     * them. Changing one side without the other misaligns every later field.
     */
    public RemoteVersion(Parcel in){
        latestVersionName=in.readString();
        updateType=in.readInt();
        apkUrl=in.readString();
        apkSize=in.readLong();
        changLog=in.readString();
        md5=in.readString();
        silenceUpdate=in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(latestVersionName);
        dest.writeInt(updateType);
        dest.writeString(apkUrl);
        dest.writeLong(apkSize);
        dest.writeString(changLog);
        dest.writeString(md5);
        dest.writeInt(silenceUpdate);
    }
}
