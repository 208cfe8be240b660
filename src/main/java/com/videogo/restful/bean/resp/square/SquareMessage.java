/*
 * Carries one square notification between Android components through a Parcel: its ids, message
 * type codes, creation time text, title, content, cover address and an optional video. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so the two must
 * always be changed together.
 */
package com.videogo.restful.bean.resp.square;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.restful.annotation.Serializable;

/**
 * 钻米广场
 */
public class SquareMessage implements Parcelable{
    /**
     * 消息标记
     */
    @Serializable(name = "id")
    public String id;

    /**
     * 消息标记
     */
    @Serializable(name = "squareId")
    public int squareId;
    /**
     * 消息目标id,可能时频道id和点赞人id
     */
    @Serializable(name = "targetId")
    public String targetId;
    /**
     * 消息目标状态,可能是频道的关注状态和点赞人关注状态
     */
    @Serializable(name = "targetStatus")
    public int targetStatus;

    /**
     * 0:某人点赞了你的视频;
     * 1:某人关注了你的频道;
     * 2:您关注的频道有新视频上传;
     * 3:平台推送的钻米广场系统消息
     */
    @Serializable(name = "msgType")
    public int msgType;

    /**
     * 0或者1:当msgType为0时, 0是点赞视频, 1是点赞评论
     * 0:当msgType为1时, 为加关注消息
     * 0:当msgType为2时, 为新视频上传消息
     * 0:当msgType为3时, 为平台推送的钻米广场系统消息
     */
    @Serializable(name = "msgSubType")
    public int msgSubType;
    /**
     * 创建时间
     */
    @Serializable(name = "creatTime")
    public String creatTime;

    /**
     * 通知消息标题
     */
    @Serializable(name = "title")
    public String title;

    /**
     * 通知消息具体内容
     */
    @Serializable(name = "content")
    public String content;

    /**
     * 封面图片minio地址
     */
    @Serializable(name = "coverUrl")
    public String coverUrl;

    /**
     * 若msgType为0/2,则为钻米广场视频信息,若msgType为1,则无该字段
     */
    public SquareVideoInfo video;


    /**
     * Android looks up this static CREATOR to rebuild instances. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<SquareMessage> CREATOR = new Creator<SquareMessage>() {
        @Override
        public SquareMessage createFromParcel(Parcel in) {
            return new SquareMessage(in);
        }

        @Override
        public SquareMessage[] newArray(int size) {
            return new SquareMessage[size];
        }
    };

    /**
     * This constructor is left empty, so the fields keep their defaults: null strings, 0 for the
     * ints and a null video.
     */
    public SquareMessage() {
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public SquareMessage(Parcel in) {
        id = in.readString();
        squareId = in.readInt();
        targetId = in.readString();
        targetStatus = in.readInt();
        msgType = in.readInt();
        msgSubType = in.readInt();
        creatTime = in.readString();
        title = in.readString();
        content = in.readString();
        coverUrl = in.readString();
        // readValue returns null when video was written as null, so the cast is harmless in that
        // case. The class loader of SquareVideoInfo is passed so the nested object's class can be
        // resolved.
        video = (SquareVideoInfo) in.readValue(SquareVideoInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(squareId);
        dest.writeString(targetId);
        dest.writeInt(targetStatus);
        dest.writeInt(msgType);
        dest.writeInt(msgSubType);
        dest.writeString(creatTime);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(coverUrl);
        // writeValue records the value's type before its data. video must therefore be null or a
        // type Parcel can write, otherwise this call throws at run time.
        dest.writeValue(video);
    }
}
