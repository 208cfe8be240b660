/*
 * Holds one comment as public fields with accessors, where replyRemark may point to another
 * comment of the same type, forming a chain. getAvatarPath is the only getter with logic: it turns
 * a relative avatar path into a full one using the server address from LocalInfo. The object is
 * Parcelable, and the Parcel constructor reads fields in the same order that writeToParcel writes
 * them.
 */
package com.videogo.restful.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.videogo.restful.annotation.Serializable;
import com.videogo.util.LocalInfo;

@Serializable
public class SquareCommentInfo implements Parcelable {
    @Serializable(name = "id")
    public String id;
    @Serializable(name = "squareId")
    public int squareId;
    @Serializable(name = "remarkFrom")
    public String remarkFrom;
    @Serializable(name = "addTime")
    public long addTime;
    @Serializable(name = "nickname")
    public String nickname;
    @Serializable(name = "content")
    public String content;
    @Serializable(name = "gmtCreate")
    public String gmtCreate;
    @Serializable(name = "avatarPath")
    public String avatarPath;
    /**
     * Reply target of the same type; a null ends the chain.
     */
    @Serializable(name = "replyRemark")
    public SquareCommentInfo replyRemark;
    @Serializable(name = "picUrl")
    public String picUrl;
    @Serializable(name = "tinyPicUrl")
    public String tinyPicUrl;

    /**
     * Unannotated, so only setCommentAd or a Parcel sets it; it defaults to false.
     */
    public boolean isCommentAd = false;

    public SquareCommentInfo() {
    }

    public long getAddTime() {
        return addTime;
    }

    /**
     * Adds the server address in front only when the path is non-empty and does not start with
     * http, so both http and https values pass through unchanged. Example: /a.png becomes the
     * getServAddr result followed by /a.png. Null or empty is returned as is, and the stored field
     * is never modified.
     */
    public String getAvatarPath() {
        String realPath = avatarPath;
        if(!TextUtils.isEmpty(avatarPath) && !avatarPath.startsWith("http")){
            realPath = LocalInfo.getInstance().getServAddr() + avatarPath;
        }
        return realPath;
    }

    public String getContent() {
        return content;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRemarkFrom() {
        return remarkFrom;
    }

    public SquareCommentInfo getReplyRemark() {
        return replyRemark;
    }

    public int getSquareId() {
        return squareId;
    }

    public String getTinyPicUrl() {
        return tinyPicUrl;
    }

    public boolean isCommentAd() {
        return isCommentAd;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setCommentAd(boolean commentAd) {
        isCommentAd = commentAd;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRemarkFrom(String remarkFrom) {
        this.remarkFrom = remarkFrom;
    }

    public void setReplyRemark(SquareCommentInfo replyRemark) {
        this.replyRemark = replyRemark;
    }

    public void setSquareId(int squareId) {
        this.squareId = squareId;
    }

    public void setTinyPicUrl(String tinyPicUrl) {
        this.tinyPicUrl = tinyPicUrl;
    }

    public static final Creator<SquareCommentInfo> CREATOR = new Creator<SquareCommentInfo>() {
        @Override
        public SquareCommentInfo createFromParcel(Parcel in) {
            return new SquareCommentInfo(in);
        }

        @Override
        public SquareCommentInfo[] newArray(int size) {
            return new SquareCommentInfo[size];
        }
    };

    public SquareCommentInfo(Parcel in) {
        this.id = in.readString();
        this.squareId = in.readInt();
        this.remarkFrom = in.readString();
        this.addTime = in.readLong();
        this.nickname = in.readString();
        this.content = in.readString();
        this.gmtCreate = in.readString();
        this.avatarPath = in.readString();
        // readValue rebuilds the nested reply through this same class, recursively; a null is
        // restored as null.
        this.replyRemark = (SquareCommentInfo) in.readValue(SquareCommentInfo.class.getClassLoader());
        this.picUrl = in.readString();
        this.tinyPicUrl = in.readString();
        // Only an exact 1 counts as true, matching writeToParcel, which writes 1 or 0.
        int isad = in.readInt();
        this.isCommentAd = isad==1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(squareId);
        dest.writeString(remarkFrom);
        dest.writeLong(addTime);
        dest.writeString(nickname);
        dest.writeString(content);
        dest.writeString(gmtCreate);
        dest.writeString(avatarPath);
        // writeValue on a nested comment calls that comment's writeToParcel in turn, so every
        // reply in the chain is written.
        dest.writeValue(replyRemark);
        dest.writeString(picUrl);
        dest.writeString(tinyPicUrl);
        dest.writeInt(isCommentAd ? 1:0);
    }
}
