/*
 * Serializable holder for one channel's compression choice. It stores the stream type, resolution,
 * frame-rate and bitrate indices, and a bitrate display name, all as public fields with plain
 * getters and setters.
 */
package com.videogo.deviceability;

import java.io.Serializable;

public class ShowChannelCompress implements Serializable  {
	/**
	 * Fixed so that serialized instances stay readable after recompiling, as long as the fields
	 * stay compatible.
	 */
	public static final long serialVersionUID = 10L;
	/**
	 * Indices default to 0 and the bitrate name to an empty string rather than null.
	 */
	public int mStreamType = 0;//码流类型
	public int mResolutionIndex = 0;//分辨率
	public int mFrameRateIndex = 0;//帧率
	public int mBitrateIndex = 0;//码率
	public String mBitrateName = "";//码率名称
	
	public int getBitrateIndex() {
		return mBitrateIndex;
	}

	public String getBitrateName() {
		return mBitrateName;
	}

	public int getFrameRateIndex() {
		return mFrameRateIndex;
	}

	public int getResolutionIndex() {
		return mResolutionIndex;
	}

	public int getStreamType() {
		return mStreamType;
	}

	public void setBitrateIndex(int bitrateIndex) {
		this.mBitrateIndex = bitrateIndex;
	}

	public void setBitrateName(String bitrateName) {
		this.mBitrateName = bitrateName;
	}

	public void setFrameRateIndex(int frameRateIndex) {
		this.mFrameRateIndex = frameRateIndex;
	}

	public void setResolutionIndex(int resolutionIndex) {
		this.mResolutionIndex = resolutionIndex;
	}

	public void setStreamType(int streamType) {
		this.mStreamType = streamType;
	}
}
