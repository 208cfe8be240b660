/*
 * Holds one square video entry from the v3 square video list query, stored by Parceler directly
 * from its fields, with videoId marked as the model key. Most members are public fields with
 * matching getters and setters. Four helpers build display and playback values from those fields.
 * Cover and avatar paths that are missing or relative fall back to the server address read from
 * the LocalInfo singleton. The playback helper builds its URL from ysProtoUrl or videoFileUrl and
 * then appends device and video fields as query pairs.
 */
package com.videogo.model.v3.square;

import android.text.TextUtils;

import com.oblatix.dranevo.compiler.annotations.CacheOnly;
import com.oblatix.dranevo.compiler.annotations.ModelKey;
import com.videogo.util.LocalInfo;

import org.parceler.Parcel;

/**
 * 查询广场视频列表（v3）返回的广场视频
 */
@CacheOnly 
@Parcel(Parcel.Serialization.FIELD) 
public class SquareVideo {
	public int picCommentEnable;                               //S是否允许图片评论
	public long addTime;                           //S添加时间
	public String ownerAvatar;                           //S广场视频拥有者头像

	public long endDate;                           //S结束录制时间
	public String latitude;                           //S纬度
	@ModelKey
	public String videoId;                           //S视频ID
	public String deviceSubSerail;                           //S设备子序列号
	public String ownerId;                           //S广场视频拥有者ID
	public String title;                           //S设备名
	public String playUrl;
	public int deviceStatus;                         //S在线状态（1:在线，2:不在线）
	public int deviceIsOpenSound;                    //S是否打开声音（0:未打开, 1:打开）
	public String ownerName;                         //S广场视频拥有者名称
	public boolean prevue;                             //是否为预览的返回
	public String nickname;
	public int deviceChannelNo;                      //S通道号
	public String videoFileUrl;                      //S文件路径地址
	public int deviceStreamType;                     //S码流标识（1-高清 2-标清 3-流畅）
	public String transcodeType;                     //S编码类型（H264,MPEG4）
	public String channelCode;                           //S渠道标识
	public String longitude;                           //S经度

	public int statPlay;                             //S播放数量
	public int videoLength;                          //S视频长度
	public String address;                           //S经纬度地址
	/**
	 * Differs from statfavour below only by letter case, so getStatFavour and getStatfavour reach
	 * different fields; check which one a caller means before editing either.
	 */
	public int statFavour;                           //S点赞数量
	public int statfavour;                           //S 是否收藏:  0 未收藏，1 已收藏
	public int videoType;                               //S视频类型 0广场视频 1广场回放视频
	public long updateTime;                           //S更新时间
	public String meno;                           //S 备注
	public long uploadTime;                           //S 上传时间
	public String userId;                           //S 用户ID
	public String videoStatus;                      //S 视频状态 0 待审核，1 已审核，2 已下架 ，3预警
	/**
	 * Defaults to true, so it stays true until a setter or deserialized data changes it;
	 * getOwnerAvatarFullUrl does not read it.
	 */
	public boolean hasAvatar = true;                      //S 是否拥有头像(true,false)
	public String videoCoverUrl;                           //S广场视频封面访问地址
	public int statComment;                      //S评论数量

	public double focusHot; 								//S焦点热度值（0-100）
	/**
	 * Stays null when the video is not favourited, which makes getSquareRtspUrl leave out its
	 * favoriteId pair.
	 */
	public String favoritesId; 							//S 收藏id,在没有收藏该条记录时，不用返回该字段
	public String ysProtoUrl;								//S设备rtsp链接，在是监控点回放情况下返回
	public String shareUrl;								//S 分享地址
	public String md5Serial;  //md5 序列号
	public int category;  //分享类型，1 表示分享到朋友圈， 2 表示分享给好友
	public long startDate;                         //S 开始录制时间
	public String account;                        //S 用来标识直播
	
	/**
	 * Returns videoCoverUrl unless it is null or empty. In that case it joins the server address
	 * and md5Serial with no separator, so md5Serial "abc" gives the server address followed
	 * directly by "abc".
	 */
	public String getCoverFullUrl()
	{
		if(TextUtils.isEmpty(videoCoverUrl))
		{
			return LocalInfo.getInstance().getServAddr()+md5Serial;
		}
		return videoCoverUrl;
	}
	
	/**
	 * Tries nickname, then ownerName, then ownerId and returns the first one that is non-null and
	 * non-empty. For example, nickname "" and ownerName "owner1" give "owner1". It never returns
	 * null: when all three are blank the result is the empty string.
	 */
	public String getDisplayUserName()
	{
		if(!TextUtils.isEmpty(nickname))
		{
			return nickname;
		}
		
		if(!TextUtils.isEmpty(ownerName))
		{
			return ownerName;
		}

		if(!TextUtils.isEmpty(ownerId))
		{
			return ownerId;
		}
		
		return "";
	}
	
	/**
	 * Result stays null when ownerAvatar is null or empty, so callers must handle a null URL.
	 */
	public String getOwnerAvatarFullUrl()
	{
		String imgUrl = null;
		if(!TextUtils.isEmpty(ownerAvatar))
				{
			// Any value starting with "http" counts as absolute, which covers "https" too.
			// Anything else is treated as a path under the server address, so "/img/a.png" becomes
			// the server address plus "/img/a.png".
			if(ownerAvatar.startsWith("http"))
			{
				imgUrl = ownerAvatar;
			}
			else 
			{
				imgUrl = LocalInfo.getInstance().getServAddr()+ownerAvatar;
			}
		}
		return imgUrl;
	}
	
	/**
	 * ysProtoUrl takes priority and videoFileUrl is the fallback when ysProtoUrl is null or empty.
	 * At least one must be non-null, because the StringBuilder(String) constructor throws on a
	 * null argument.
	 */
	public String getSquareRtspUrl()
	{
		String rtsp;
		if(TextUtils.isEmpty(ysProtoUrl))
			rtsp = videoFileUrl;
		else
			rtsp = ysProtoUrl;
		StringBuilder sb = new StringBuilder(rtsp);
		// Each pair is appended in a fixed order with a leading '&'. Null String fields come out
		// as the text "null" through StringBuilder.append. Numbers and booleans print in decimal
		// and as true or false, so prevue false and startDate 0 end with
		// "&prevue=false&pStartTime=0".
		sb.append("&subserial=").append(deviceSubSerail)
		.append("&channelno=").append(deviceChannelNo)
		.append("&squareid=").append(videoId)
		.append("&soundtype=").append(deviceIsOpenSound)
		.append("&cameraname=").append(title)
		.append("&md5Serial=").append(md5Serial)
		.append("&videoCoverUrl=").append(videoCoverUrl)
		.append("&prevue=").append(prevue)
		.append("&pStartTime=").append(startDate);
		// The query key is favoriteId even though the field is favoritesId. The pair is added only
		// when the field is non-empty.
		if(!TextUtils.isEmpty(favoritesId))
			sb.append("&favoriteId=").append(favoritesId);
		return sb.toString();
	}

	/**
	 * The getters and setters below only read or write the public field of the same name, with no
	 * checks or conversion.
	 */
	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public long getAddTime() {
		return addTime;
	}

	public void setAddTime(long addTime) {
		this.addTime = addTime;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getCategory() {
		return category;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public int getDeviceChannelNo() {
		return deviceChannelNo;
	}

	public void setDeviceChannelNo(int deviceChannelNo) {
		this.deviceChannelNo = deviceChannelNo;
	}

	public int getDeviceIsOpenSound() {
		return deviceIsOpenSound;
	}

	public void setDeviceIsOpenSound(int deviceIsOpenSound) {
		this.deviceIsOpenSound = deviceIsOpenSound;
	}

	public int getDeviceStatus() {
		return deviceStatus;
	}

	public void setDeviceStatus(int deviceStatus) {
		this.deviceStatus = deviceStatus;
	}

	public int getDeviceStreamType() {
		return deviceStreamType;
	}

	public void setDeviceStreamType(int deviceStreamType) {
		this.deviceStreamType = deviceStreamType;
	}

	/**
	 * Keeps the deviceSubSerail spelling of the field, which getSquareRtspUrl sends as the
	 * subserial pair.
	 */
	public String getDeviceSubSerail() {
		return deviceSubSerail;
	}

	public void setDeviceSubSerail(String deviceSubSerail) {
		this.deviceSubSerail = deviceSubSerail;
	}

	public long getEndDate() {
		return endDate;
	}

	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}

	public String getFavoritesId() {
		return favoritesId;
	}

	public void setFavoritesId(String favoritesId) {
		this.favoritesId = favoritesId;
	}

	public double getFocusHot() {
		return focusHot;
	}

	public void setFocusHot(double focusHot) {
		this.focusHot = focusHot;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	/**
	 * md5Serial also serves as the cover path in getCoverFullUrl when videoCoverUrl is empty.
	 */
	public String getMd5Serial() {
		return md5Serial;
	}

	public void setMd5Serial(String md5Serial) {
		this.md5Serial = md5Serial;
	}

	public String getMeno() {
		return meno;
	}

	public void setMeno(String meno) {
		this.meno = meno;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getOwnerAvatar() {
		return ownerAvatar;
	}

	public void setOwnerAvatar(String ownerAvatar) {
		this.ownerAvatar = ownerAvatar;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public int getPicCommentEnable() {
		return picCommentEnable;
	}

	public void setPicCommentEnable(int picCommentEnable) {
		this.picCommentEnable = picCommentEnable;
	}

	public String getPlayUrl() {
		return playUrl;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public long getStartDate() {
		return startDate;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public int getStatComment() {
		return statComment;
	}

	public void setStatComment(int statComment) {
		this.statComment = statComment;
	}

	/**
	 * Reads statFavour, the field with a capital F, which is not the same field that getStatfavour
	 * reads.
	 */
	public int getStatFavour() {
		return statFavour;
	}

	public void setStatFavour(int statFavour) {
		this.statFavour = statFavour;
	}

	public int getStatPlay() {
		return statPlay;
	}

	public void setStatPlay(int statPlay) {
		this.statPlay = statPlay;
	}

	/**
	 * Reads statfavour, the all-lowercase field, which is separate from statFavour.
	 */
	public int getStatfavour() {
		return statfavour;
	}

	public void setStatfavour(int statfavour) {
		this.statfavour = statfavour;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTranscodeType() {
		return transcodeType;
	}

	public void setTranscodeType(String transcodeType) {
		this.transcodeType = transcodeType;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public long getUploadTime() {
		return uploadTime;
	}

	public void setUploadTime(long uploadTime) {
		this.uploadTime = uploadTime;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getVideoCoverUrl() {
		return videoCoverUrl;
	}

	public void setVideoCoverUrl(String videoCoverUrl) {
		this.videoCoverUrl = videoCoverUrl;
	}

	public String getVideoFileUrl() {
		return videoFileUrl;
	}

	public void setVideoFileUrl(String videoFileUrl) {
		this.videoFileUrl = videoFileUrl;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public int getVideoLength() {
		return videoLength;
	}

	public void setVideoLength(int videoLength) {
		this.videoLength = videoLength;
	}

	public String getVideoStatus() {
		return videoStatus;
	}

	public void setVideoStatus(String videoStatus) {
		this.videoStatus = videoStatus;
	}

	public int getVideoType() {
		return videoType;
	}

	public void setVideoType(int videoType) {
		this.videoType = videoType;
	}

	/**
	 * Changing this value also changes the base URL that getSquareRtspUrl uses, since a non-empty
	 * value replaces videoFileUrl.
	 */
	public String getYsProtoUrl() {
		return ysProtoUrl;
	}

	public void setYsProtoUrl(String ysProtoUrl) {
		this.ysProtoUrl = ysProtoUrl;
	}

	/**
	 * The value is sent as the prevue pair in getSquareRtspUrl.
	 */
	public boolean isPrevue() {
		return prevue;
	}

	public void setPrevue(boolean prevue) {
		this.prevue = prevue;
	}
	
	/**
	 * Reads the flag that defaults to true; getOwnerAvatarFullUrl builds its URL without
	 * consulting it.
	 */
	public boolean isHasAvatar() {
		return hasAvatar;
	}

	public void setHasAvatar(boolean hasAvatar) {
		this.hasAvatar = hasAvatar;
	}
	
}
