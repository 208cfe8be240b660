package com.videogo.restful.bean.resp;

import com.videogo.restful.annotation.Serializable;

/**
 * The alarm music chosen on a device ("music" of the reply).
 */
@Serializable
public class MusicFile {
	@Serializable(name = "musicId")
	public String musicId;

	public void setMusicId(String musicId) {
		this.musicId = musicId;
	}
}
