package com.videogo.realplay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.fecplay.IFecMediaPlayer;
import com.videogo.local.DatabaseUtil;
import com.videogo.main.AppManager;
import com.videogo.player.PlayState;
import com.videogo.report.realplay.RealPlayReportInfo;
import com.videogo.util.GenerateFilePath;
import com.videogo.util.IPAddressUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class SquarePlayerManager implements IRealPlayerManager {
    public static final String TAG = "SquarePlayerManager";
    public String mSquareId;//广场ID
    public String mDeviceId;//共享设备的设备id
    public int mChannelNo;//共享摄像头对应的通道号
    /**
     * -1 until a parser finds a numeric stream value. A failed parse keeps the earlier value.
     */
    public int mStreamType;//视频码流类型
    public String mUrl;
    /**
     * Within this class only the constructor and setRealPlayState change it. Starting or aborting
     * playback does not update it.
     */
    public PlayState mRealPlayState;
    public IMediaPlayer mMediaPlayer;
    public AppManager mAppManager;
    public LocalInfo mLocalInfo;
    /**
     * Empty and 0 until a parsed address yields a host:port pair with at least two parts.
     * Otherwise the rebuilt URL uses these defaults.
     */
    public String mVtmIp;//媒体网关的IP
    public int mVtmPort;//媒体网关端口
    public Context mContext;
    /**
     * Set to true by setAbort and read by getStopStatus. Only the constructor sets it to false.
     */
    public boolean mStopStatus;

    public Handler mHandler;

    public SquarePlayerManager(Context context) {
        mRealPlayState = PlayState.STOP_STAGE;
        mUrl = null;
        mDeviceId = "";
        mChannelNo = -1;
        mStreamType = -1;
        mSquareId = "";
        mVtmIp = "";
        mVtmPort = 0;
        mStopStatus = false;
        mHandler = null;
        // Stores the application context rather than the caller's context, so the manager can
        // outlive an activity that creates it.
        mContext = context.getApplicationContext();
        mAppManager = AppManager.getInstance();
        mLocalInfo = LocalInfo.getInstance();
        mMediaPlayer = new MediaPlayer(1);
    }

    @Override
    public PlayState getRealPlayState() {
        return mRealPlayState;
    }

    @Override
    public void setRealPlayState(PlayState state) {
        this.mRealPlayState = state;
    }

    @Override
    public Bitmap getPicture() throws BaseException {
        return mMediaPlayer.getPicture();
    }

    @Override
    public Calendar getOSDTime() {
        return null;
    }

    @Override
    public boolean capturePicture(String picturePath) throws BaseException {
        return mMediaPlayer.capturePicture(picturePath, null, null, 0);
    }

    @Override
    public String capturePicture(String savePath, Resources resources, int osdWidth, String imgParamPrefix) throws BaseException {
        // A null path fails with code 400001 and an empty path with 400002, before any file work
        // starts.
        if (savePath == null) {
            throw new InnerException("obj == null", 400001);
        } else if (savePath.equalsIgnoreCase("")) {
            throw new InnerException("root path error", 400002);
        }
        // The name is built from the square and device ids parsed by startSquarePlay. Before any
        // play call both are empty strings.
        String fileName = GenerateFilePath.generateFilePath(savePath, mSquareId, mDeviceId, imgParamPrefix);
        if (fileName == null) {
            throw new InnerException("generate file path == null", 400001);
        }
        String thumbnailFileName = GenerateFilePath.generateThumbnailPath(fileName);
        if (thumbnailFileName == null) {
            throw new InnerException("generate thumbnail file path == null", 400001);
        }
        // ".jpg" is appended to both generated names. For example, a generated name "p" gives the
        // file "p.jpg", and a thumbnail name "t" gives "t.jpg".
        String filePath = fileName + ".jpg";
        String thumbnailFilePath = thumbnailFileName + ".jpg";

        // Both empty files are created before the player writes into them. If either creation
        // fails, both files are removed and the method throws, so no partial pair is left behind.
        boolean creatFileSuccess = true;
        File pictureFile = new File(filePath);
        if (!pictureFile.exists()) {
            try {
                pictureFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                creatFileSuccess = false;
            }
        }
        File thumbnail = new File(thumbnailFilePath);
        if (!thumbnail.exists()) {
            try {
                thumbnail.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                creatFileSuccess = false;
            }
        }

        if (!creatFileSuccess) {
            if (!pictureFile.delete()) {
                LogUtil.errorLog(TAG, "pictureFile.delete fail");
            }
            if (!thumbnail.delete()) {
                LogUtil.errorLog(TAG, "thumbnailFile.delete fail");
            }
            throw new InnerException("IOException creat file fail");
        }

        try {
            // If the capture throws, both files are deleted and the same exception is rethrown, so
            // the caller sees the player's error code.
            mMediaPlayer.capturePicture(filePath, thumbnailFilePath, resources, osdWidth);
        } catch (BaseException e) {
            if (!pictureFile.delete()) {
                LogUtil.errorLog(TAG, "pictureFile.delete fail");
            }
            if (!thumbnail.delete()) {
                LogUtil.errorLog(TAG, "thumbnailFile.delete fail");
            }
            throw e;
        }
        // The record uses the player's OSD time taken right after the capture. The insert result
        // is only logged, so a failed insert still returns the picture path.
        boolean insert = DatabaseUtil.insertImageDatabase(mContext, mSquareId, mDeviceId, mMediaPlayer.getOsdTime(), filePath, thumbnailFilePath, 0) != null;
        LogUtil.debugLog(TAG, "capturePictrue insertImageDatabase:" + insert);
        return filePath;
    }

    @Override
    public String[] startRecord(String savePath, Resources resources, int Osdsize) throws BaseException {
        return new String[0];
    }

    @Override
    public void stopRecord() {

    }

    @Override
    public boolean openSound() {
        return mMediaPlayer.openSound();
    }

    @Override
    public boolean closeSound() {
        return mMediaPlayer.closeSound();
    }

    @Override
    public boolean isSoundOpen() {
        return false;
    }

    @Override
    public void setSurfaceSize(int width, int height) {
        mMediaPlayer.setSurfaceSize(width, height);
    }

    @Override
    public boolean setDisplayRegion(boolean open, RectF viewSize, RectF region) throws BaseException {
        return mMediaPlayer.setDisplayRegion(open, viewSize, region);
    }

    @Override
    public boolean setDisplayRegion(int index, boolean open, RectF viewSize, RectF region) throws BaseException {
        return mMediaPlayer.setDisplayRegion(index, open, viewSize, region);
    }

    @Override
    public void setPlaySurface(SurfaceHolder holder) {
        mMediaPlayer.setPlaySurface(holder);
    }

    @Override
    public Object getPlaySurface() {
        return mMediaPlayer.getPlaySurface();
    }

    @Override
    public void setPlaySurfaceEx(SurfaceTexture surface) {
        mMediaPlayer.setPlaySurfaceEx(surface);
    }

    @Override
    public void setAssistantSurfaceSize(int index, int w, int h) {
        mMediaPlayer.setAssistantSurfaceSize(index, w, h);
    }

    @Override
    public void setAssistantDisplayEx(SurfaceTexture surface, int index) {
        mMediaPlayer.setAssistantDisplayEx(surface, index);
    }

    @Override
    public void setEnableSuperEyeEffect(boolean open, int displayMode, boolean isDeformational) {
        mMediaPlayer.setEnableSuperEyeEffect(open, displayMode, isDeformational);
    }

    @Override
    public Object getAssistantDisplayEx(int index) {
        return mMediaPlayer.getAssistantPlaySurface(index);
    }

    @Override
    public CameraInfoEx getCameraInfoEx() {
        return null;
    }

    @Override
    public void setCameraInfo(CameraInfoEx camera, DeviceInfoEx deviceInfoEx) {

    }

    @Override
    public IFecMediaPlayer getFECMediaPlayer() {
        return null;
    }

    @Override
    public boolean isSurfaceValid() {
        return mMediaPlayer.isSurfaceValid();
    }

    @Override
    public void setPlayModeAndWindow(int mode, int window) {

    }

    @Override
    public int getPlayMode() {
        return 1;
    }

    @Override
    public void setPlayerScene(boolean playBack, int playMode) {

    }

    @Override
    public void setHandler(Handler handler) {
        mHandler = handler;
        mMediaPlayer.setHandler(mHandler);
    }

    @Override
    public void setBizType(int type) {
        mMediaPlayer.setPlayBizType(type);
    }

    @Override
    public void setAbort() {
        // The flag is set before the player is told to abort, so a caller polling getStopStatus
        // sees the stop as soon as the abort begins.
        mStopStatus = true;
        mMediaPlayer.setAbort();
    }

    @Override
    public void setSoundOpen(boolean isOpen) {
        mMediaPlayer.setSoundOpen(isOpen);
    }

    @Override
    public DeviceInfoEx getDeviceInfoEx() {
        return null;
    }

    @Override
    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public String getPlayType() {
        return mMediaPlayer.getPlayType();
    }

    @Override
    public void setForceStreamType(int streamType) {
        mMediaPlayer.setStreamType(streamType);
    }

    @Override
    public IMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    @Override
    public String getPlayInfo() {
        // With no parsed device the result is "". Otherwise it has the form "device/channel",
        // followed by the label and the player's play type, e.g. "ABC/1 取流方式：" plus that type.
        if (TextUtils.isEmpty(mDeviceId)) {
            return "";
        }
        return mDeviceId + "/" + mChannelNo + " 取流方式：" + mMediaPlayer.getPlayType();
    }

    @Override
    public void setHumanDetectStatus(boolean bOpen) {

    }

    @Override
    public void setReportErrorCode(int viewSize, int realPlayType) {
        // Only viewSize is forwarded. realPlayType is not used by this manager.
        mMediaPlayer.setReportErrorCode(viewSize);
    }

    @Override
    public boolean getStopStatus() {
        return mStopStatus;
    }

    @Override
    public void setTemperatureMonitorStatus(boolean openTemper, boolean openWarn) {

    }

    @Override
    public long getStreamFlow() {
        return mMediaPlayer.getStreamFlow();
    }

    @Override
    public void setStreamFlow() {
        // The player's flow is added to the running total and stored as the current flow. It is
        // then added to or resets the monthly and daily figures, depending on the last stored
        // date.
        long flow = getStreamFlow();
        String oldDate = mLocalInfo.getDate();//上次记录流量的日期
        Calendar calendar = Calendar.getInstance();
        // The date is formatted as eight digits: year, Calendar.MONTH field and day. Its first six
        // characters are used to compare months below.
        String date = String.format(Locale.getDefault(), "%04d%02d%02d", calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));

        long totleFlow = mLocalInfo.getTotleFlow();
        mLocalInfo.setTotleFlow(totleFlow + flow);
        mLocalInfo.setCurFlow(flow);
        // If the year and month match the last stored date, the flow is added to the month's
        // figure. Otherwise a new month starts with this flow alone.
        if (oldDate.substring(0, 6).equalsIgnoreCase(date.substring(0, 6))){
            long curMonthFlow = mLocalInfo.getMonthFlow();
            mLocalInfo.setMonthFlow(curMonthFlow + flow);
        }else{
            mLocalInfo.setMonthFlow(flow);
        }
        // Same rule for the day, using the full eight digits.
        if (oldDate.equalsIgnoreCase(date)) {
            long todayFlow = mLocalInfo.getTodayFlow();
            mLocalInfo.setTodayFlow(todayFlow + flow);
        } else {
            mLocalInfo.setTodayFlow(flow);
        }
        // The stored date is written last, so the comparisons above always run against the date of
        // the previous call.
        mLocalInfo.setDate(date);
    }

    @Override
    public int getRealPlayType() {
        return mMediaPlayer.getRealPlayType();
    }

    @Override
    public RealPlayReportInfo getRealPlayReportInfo() {
        return mMediaPlayer.getRealPlayReportInfo();
    }


    private void parserStreamUrl(String streamUrl) {
        // The route type from AppManager becomes the isp parameter of the rebuilt URL.
        int lineType = mAppManager.getPlayISPType(0);//取流路线类型
        Uri uri = Uri.parse(streamUrl.replaceFirst("&", "?"));
        // The dev, chn and stream query values are read in that order. A missing or non-numeric
        // chn or stream makes Integer.parseInt throw NumberFormatException, which is caught, so
        // the field keeps its earlier value (-1 on the first call).
        mDeviceId = uri.getQueryParameter("dev");
        mSquareId = mDeviceId;
        try {
            mChannelNo = Integer.parseInt(uri.getQueryParameter("chn"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            mStreamType = Integer.parseInt(uri.getQueryParameter("stream"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String strIP = Utils.getUrlValue(streamUrl, "ysproto://", "/");
        if (!TextUtils.isEmpty(strIP)) {
            String[] arrayIP = strIP.split(":");
            if (arrayIP.length >= 2) {
                mVtmIp = arrayIP[0];
                try {
                    mVtmPort = Integer.parseInt(arrayIP[1]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        StringBuffer sb = new StringBuffer();
        // The URL is rebuilt from the parsed fields rather than reused, so the route type from
        // AppManager always replaces any isp value in the input. cln and biz are fixed at 3.
        String strUrl =
                sb.append("ysproto://").append(IPAddressUtil.getUrlAddress(mVtmIp, mVtmPort)).append("/live?")
                        .append("dev=").append(mDeviceId).append("&")
                        .append("chn=").append(mChannelNo).append("&")
                        .append("stream=").append(mStreamType).append("&")
                        .append("cln=").append(3).append("&")
                        .append("isp=").append(lineType).append("&")
                        .append("biz=").append(3).toString();
        mUrl = strUrl;
        LogUtil.debugLog(TAG, "Stream:" + mUrl);
    }


    private void parserUrl(String rtspUrl) {
        int lineType = mAppManager.getPlayISPType(0);//取流路线类型
        //rtsp://${vtm_ip}:${vtm_port}/live?squareid=${squareid}&subserial=${subserial}&channelno=${no}&demo://${serial}:${no}:${streamtype}
        Uri uri = Uri.parse(rtspUrl.replaceFirst("&", "?"));
        mSquareId = uri.getQueryParameter("squareid");
        mDeviceId = uri.getQueryParameter("subserial");
        try {
            mChannelNo = Integer.parseInt(uri.getQueryParameter("channelno"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String strIP = Utils.getUrlValue(rtspUrl, "rtsp://", "/");
        if (!TextUtils.isEmpty(strIP)) {
            String[] arrayIP = strIP.split(":");
            if (arrayIP.length >= 2) {
                mVtmIp = arrayIP[0];
                try {
                    mVtmPort = Integer.parseInt(arrayIP[1]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        String strStream = Utils.getUrlValue(rtspUrl, "demo://", "&");
        if (!TextUtils.isEmpty(strStream)) {
            String[] sArray = strStream.split(":");
            if (sArray.length >= 1) {
                //设备序列号
                if (TextUtils.isEmpty(mDeviceId)) {
                    mDeviceId = sArray[0];
                }
            }
            if (sArray.length >= 2) {
                //通道号
                if (mChannelNo == -1) {
                    try {
                        mChannelNo = Integer.parseInt(sArray[1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (sArray.length >= 3) {
                //码流模式
                try {
                    mStreamType = Integer.parseInt(sArray[2]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // The output has the same ysproto layout as parserStreamUrl's, so the player receives one
        // URL format for both kinds of input.
        String strUrl =
                "ysproto://" + IPAddressUtil.getUrlAddress(mVtmIp, mVtmPort) + "/live?" + "dev=" + mDeviceId + "&"
                        + "chn=" + mChannelNo + "&" + "stream=" + mStreamType + "&" + "cln=" + 3
                        + "&" + "isp=" + lineType + "&biz=" + 3;
        mUrl = strUrl;
        LogUtil.debugLog(TAG, "Rtsp:" + mUrl);
    }

    @Override
    public void startSquarePlay(String streamUrl) throws BaseException {
        // A null or empty address fails with 400001. Any address that starts with neither known
        // scheme fails with 400002, before the player is touched.
        if (TextUtils.isEmpty(streamUrl)) {
            throw new InnerException("rtspUrl is null", 400001);
        }
        if (streamUrl.startsWith("rtsp://")) {
            parserUrl(streamUrl);
        } else if (streamUrl.startsWith("ysproto://")) {
            parserStreamUrl(streamUrl);
        } else {
            throw new InnerException("rtspUrl is error", 400002);
        }
        // Parsing has to finish before this call, because the square info and mUrl are both filled
        // in by the parser.
        mMediaPlayer.setSquareInfo(mDeviceId, mChannelNo, mStreamType);
        mMediaPlayer.startPlay(mUrl);
    }
}
