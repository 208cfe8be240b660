package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

/**
 * The square video whose view count goes up.
 */
public class AddViewdCountInfo extends BaseInfo {
	public String videoId;

	public AddViewdCountInfo(String videoId) {
		this.videoId = videoId;
	}

	public String getVideoId() {
		return videoId;
	}
}
