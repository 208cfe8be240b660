/*
 * Holds a music item's id, name and URL with its play count and play status, mapped from server
 * keys by the Serializable annotations. Its accessors store and return values unchanged.
 */
package com.videogo.restful.bean.resp;

import com.videogo.restful.annotation.Serializable;

public class MusicPlayStatus {

    @Serializable(name = "musicId")
    public String musicId;
    @Serializable(name = "musicName")
    public String musicName;
    @Serializable(name = "musicUrl")
    public String musicUrl;
    @Serializable(name = "playCount")
    public int playCount;
    /**
     * playStatus is a bare int code; this class defines no values for it and checks none.
     */
    @Serializable(name = "playStatus")
    public int playStatus;

    public String getMusicId() {
        return musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }
}
