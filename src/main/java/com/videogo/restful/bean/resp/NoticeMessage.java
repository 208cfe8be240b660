/*
 * Carries one pushed notice, mapped from server keys by the Serializable annotations, and makes it
 * Parcelable by hand. writeToParcel and the Parcel constructor move the nine fields in one shared
 * order.
 */
package com.videogo.restful.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.restful.annotation.Serializable;

public class NoticeMessage implements Parcelable{

	@Serializable(name = "id")
	public String id;
	@Serializable(name = "username")
	public String username;
	/**
	 * pushDate is a long and travels through writeLong and readLong, so it keeps its full 64-bit
	 * range across parcels.
	 */
	@Serializable(name = "pushDate")
	public long pushDate;
	@Serializable(name = "msgType")
	public int msgType;
	@Serializable(name = "msgSubType")
	public int msgSubType;
	@Serializable(name = "msgExt")
	public String msgExt;
	@Serializable(name = "message")
	public String message;
	@Serializable(name = "picUrl")
	public String picUrl;
	@Serializable(name = "url")
	public String url;

	public NoticeMessage(){

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(username);
		dest.writeLong(pushDate);
		dest.writeInt(msgType);
		dest.writeInt(msgSubType);
		dest.writeString(msgExt);
		dest.writeString(message);
		// url is written before picUrl, the reverse of their declaration order. The Parcel
		// constructor reads them the same way, so both sides must change together.
		dest.writeString(url);
		dest.writeString(picUrl);
	}
	
	public static final Parcelable.Creator<NoticeMessage> CREATOR = new Parcelable.Creator<NoticeMessage>() {

		@Override
		public NoticeMessage createFromParcel(Parcel source) {
			return new NoticeMessage(source);
		}

		@Override
		public NoticeMessage[] newArray(int size) {
			return new NoticeMessage[size];
		}
	};
	
	public NoticeMessage(Parcel source){
		id = source.readString();
		username = source.readString();
		pushDate = source.readLong();
		msgType = source.readInt();
		msgSubType = source.readInt();
		msgExt = source.readString();
		message = source.readString();
		url = source.readString();
		picUrl = source.readString();
	}
}
