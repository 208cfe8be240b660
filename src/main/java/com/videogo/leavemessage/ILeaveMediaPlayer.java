package com.videogo.leavemessage;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import com.videogo.exception.BaseException;

import java.io.File;
import java.util.Calendar;

/**
 * @ClassName: ILeaveMediaPlayer
 * @Description: 留言回放
 */
public interface ILeaveMediaPlayer {
	/**
	 * The start, stop, download and upload calls below act on the message set here.
	 */
	public void setLeaveMessageInfo(LeaveMessageExecute execute);

	/**
	 * @param surfaceHolder
	 * @Description 设置留言播放view
	 */
	public void setPlaySurface(SurfaceHolder surfaceHolder);

	/**
	 * SurfaceTexture counterpart of setPlaySurface, for callers that render into a texture instead
	 * of a SurfaceHolder.
	 */
	public void setPlaySurfaceEx(SurfaceTexture surfaceTexture);

	/**
	 * @param filePath -- 留言视频本地播放路径
	 * @Description 回放本地留言视频
	 */
	public void startVideoPlay(String filePath) throws BaseException;

	/**
	 * @Description 停止本地留言视频回放
	 */
	public void stopVideoPlay();

	/**
	 * @Description 开始语音播放
	 */
	public void startCloudVoicePlay() throws BaseException;

	/**
	 * @Description 停止语音播放
	 */
	public void stopCloudVoicePlay();

	/**
	 * @Description 开始视频播放
	 */
	public void startCloudVideoPlay() throws BaseException;

	/**
	 * @Description 停止视频播放
	 */
	public void stopCloudVideoPlay();

	/**
	 * Pause and resume report failure by throwing BaseException rather than by return value, so
	 * callers must catch it.
	 */
	public void pausePlay() throws BaseException;

	public void resumePlay() throws BaseException;

	/**
	 * @param cacheFile
	 * @Description 开始下载
	 */
	public void startDownloadCloud(File cacheFile) throws BaseException;

	/**
	 * @Description 停止下载
	 */
	public void stopDownloadCloud();

	/**
	 * @param filePath
	 * @Description 开始上传
	 */
	public void startUploadCloud(File filePath) throws BaseException;

	/**
	 * @Description 停止上传
	 */
	public void stopUploadCloud();

	/**
	 * @return int
	 * @Description 播放时间
	 */
	public int getPlayTime();

	/**
	 * Returned as a long, unlike getPlayTime which returns an int.
	 */
	public long getFileTime();

	/**
	 * @return int
	 * @Description 获取剩余时间
	 */
	public int getSourceBufferRemain();

	public double getVideoRatio();

	public Calendar getOSDTime();
}
