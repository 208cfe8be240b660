/*
 * Manages camera cover images. getCameraPic asks the cloud device API for a fresh snapshot on a
 * single background thread, downloads it with Glide, saves it under CAPTURE_IMAGE_DIR and posts
 * the result to the main thread, where it is shown in an ImageView or passed to an
 * OnCameraCoverLoadListener. File names come from device serial and channel. International builds
 * keep a freshly captured "_2" file apart from the shown "_1" file, and deleOldCapture promotes
 * one to the other after display. getCover, setCover and getOffLinePic read the local file or the
 * cloud cover URL and fall back to a placeholder. An ImageView's tag holds the camera or URL it
 * was last bound to, so late results for a reused view can be dropped.
 */
package com.videogo.cameralist;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.oblatix.xrouter.XRouter;
import com.videogo.camera.CameraInfoEx;
import com.videogo.constant.Config;
import com.videogo.data.device.CameraRepository;
import com.videogo.exception.BaseException;
import com.videogo.exception.CASClientSDKException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.device.CaptureInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.cardvr.CarDvrInfo;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.stat.HikStat;
import com.videogo.util.BitmapUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.ThreadManager;
import com.videogo.xrouter.navigator.PlayerManagerNavigator;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;

/**
 * 封面管理类
 */

public class CaptureManagerV3 {
    /**
     * Also names the single-thread pool created in addTask.
     */
    public static final String TAG = "CaptureManager";
    // 保存抓图的目录
    public static final String CAPTURE_IMAGE_DIR;
    public static final int DEVICE_SUPPORT_CAPTURE = 1;

    static {
        // The LocalInfo singleton is obtained before the static getFilePath() is read, so the
        // directory is resolved after LocalInfo has been created.
        LocalInfo.getInstance();
        CAPTURE_IMAGE_DIR = LocalInfo.getFilePath() + "/CaptureImage";
    }

    /**
     * Bound to the main looper; every view update and listener callback raised by the worker
     * thread is posted through it.
     */
    public Handler mHandler = null;
    public LocalInfo mLocalInfo = null;

    /**
     * Created lazily by getInstance; the constructor is public too, so other instances with their
     * own pool and task map can exist.
     */
    public static CaptureManagerV3 manager = null;
    public ThreadManager.ThreadPoolProxy executorService;
    /**
     * Camera id to pending capture future. It is read and written under synchronized(this) in
     * addTask, getCameraPic and the task's finally block, and the running task removes its own
     * entry when it ends.
     */
    public HashMap<String, Future<?>> mapTaskFetures = new HashMap<String, Future<?>>();
    public OnCameraCoverLoadListener cameraCoverLoadListener;

    /**
     * Synchronized so concurrent first calls create only one shared instance.
     */
    public static synchronized CaptureManagerV3 getInstance() {
        if (null == manager) {
            manager = new CaptureManagerV3();
            manager.mapTaskFetures = new HashMap<String, Future<?>>();
        }
        return manager;
    }

    public CaptureManagerV3() {
        mLocalInfo = LocalInfo.getInstance();
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Picks the cover file to read. International builds prefer the promoted "_1" file and
     * otherwise return the "_2" path, even when that file does not exist either. Other builds use
     * the unsuffixed path. Callers must still check exists().
     */
    private String getLocalImageFile(CameraInfo cameraInfo) {
        String strFile;

        if (Config.IS_INTL) {
            strFile = getOldCapturePath(cameraInfo);
            if (!new File(strFile).exists()) {
                strFile = getNewCapturePath(cameraInfo);
            }
        } else {
            strFile = getCapturePath(cameraInfo);
        }

        return strFile;
    }

    /**
     * An OutOfMemoryError while decoding yields null, so OnCoverloadListener.finish can receive
     * null.
     */
    private Bitmap getDefaultImg(int imgPlaceHolderId) {
        Bitmap defaultCoverImg = null;
        try {
            defaultCoverImg = BitmapFactory.decodeResource(mLocalInfo.getContext().getResources(), imgPlaceHolderId);
        } catch (OutOfMemoryError error) {
            defaultCoverImg = null;
        }
        return defaultCoverImg;
    }

    /**
     * Returns null without queuing anything once the user is logged out. The single-thread pool is
     * created on first use and again after shutDownExecutorService, so queued captures always run
     * one at a time.
     */
    public Future<?> addTask(Runnable r, String taskID) {
        synchronized (this) {
            if (mLocalInfo.isLogout()) {
                return null;
            }

            if (null == executorService) {
                executorService = ThreadManager.getSinglePool(TAG);
            }
            Future<?> future = executorService.submit(r);
            LogUtil.infoLog(TAG, "executorService.submit ret:" + future);
            // A later task with the same id overwrites the map entry rather than adding a second
            // one.
            mapTaskFetures.put(taskID, future);
            return future;
        }
    }

    /**
     * Only stops the worker and forgets pending tasks; no cover files and no CaptureImageCache
     * entries are removed.
     */
    public void clearImageCache() {
        shutDownExecutorService();
    }

    /**
     * 删除老图
     *
     * @param cameraInfo
     * @return 用新图替换老图是否成功
     */
    public boolean deleOldCapture(CameraInfo cameraInfo) {
        // Replaces the shown "_1" file with a freshly captured "_2" file and returns whether the
        // rename worked. It returns false with nothing changed when there is no "_2" file, which
        // is the normal case in non-international builds because they save captures to the
        // unsuffixed path.
        if (cameraInfo == null) {
            return false;
        }
        File newFile = new File(getNewCapturePath(cameraInfo));
        if (!newFile.exists()) {
            return false;
        }
        // The existing "_1" file is removed first so the rename target is free; File.renameTo
        // behaviour with an existing target depends on the platform.
        File oldFile = new File(getOldCapturePath(cameraInfo));
        if (oldFile.exists()) {
            if (!oldFile.delete()) {
                LogUtil.debugLog(TAG, "oldFile.delete fail");
            }
        }

        boolean ret = false;
        if (newFile.exists()) {
            ret = newFile.renameTo(new File(getOldCapturePath(cameraInfo)));
            if (ret) {
                if (!newFile.delete()) {
                    LogUtil.debugLog(TAG, "newFile.delete fail");
                }
            }
        }

        if (ret) {
            LogUtil.debugLog(TAG, "删除老图，换新图成功.." + getOldCapturePath(cameraInfo));
        } else {
            LogUtil.debugLog(TAG, "换新图失败..");
        }

        return ret;
    }

    /**
     * 删除图文件
     */
    private boolean deleteCaptureFile(CameraInfo cameraInfo) {
        // Non-international builds delete only the unsuffixed file. International builds delete
        // both "_1" and "_2". The result is true whether or not anything was deleted.
        if (!Config.IS_INTL) {
            File fileNew = new File(getCapturePath(cameraInfo));
            if (fileNew.exists()) {
                if (fileNew.delete()) {
                    LogUtil.debugLog(TAG, "删除新图文件成功.path = " + getCapturePath(cameraInfo));
                }
            }
        } else {
            File fileNewLast = new File(getOldCapturePath(cameraInfo));
            if (fileNewLast.exists()) {
                if (fileNewLast.delete()) {
                    LogUtil.debugLog(TAG, "删除旧图文件成功.path = " + getOldCapturePath(cameraInfo));
                }
            }

            File file = new File(getNewCapturePath(cameraInfo));
            if (file.exists()) {
                if (file.delete()) {
                    LogUtil.debugLog(TAG, "删除新图文件成功.path = " + getNewCapturePath(cameraInfo));
                }
            }
        }
        return true;
    }

    public void deleteCapureFile(String deviceId) {
        // Uses the locally stored camera list for the device and does nothing when that list is
        // null.
        List<CameraInfo> cameraInfoList = CameraRepository.getCamera(deviceId).local();
        if (cameraInfoList != null) {
            for (int i = 0; i < cameraInfoList.size(); i++) {
                deleteCaptureFile(cameraInfoList.get(i));
            }
        }
    }

    /**
     * 重置抓图
     *
     * @param cameraList
     */
    public synchronized void resetCapture(List<CameraInfoEx> cameraList) {
        // Clears the captured flag on each wrapper; a null list is ignored.
        if (cameraList != null) {
            for (CameraInfoEx ex : cameraList) {
                ex.setCaptured(false);
            }
        }
    }

    public Future<?> getCameraPic(final CameraInfo cameraInfo, final DeviceInfo deviceInfo, final ImageView imgView, final boolean forceCapture) {
        // Same as the five-argument form with no listener, so results go straight to the
        // ImageView.
        return getCameraPic(cameraInfo, deviceInfo, imgView, forceCapture, null);
    }

    public Future<?> getCameraPic(final CameraInfo cameraInfo, final DeviceInfo deviceInfo, final ImageView imgView, final boolean forceCapture, final OnCameraCoverLoadListener onCameraCoverLoadListener) {
        // Returns null without a task; a null from addTask (logged out) also reaches the caller as
        // null.
        if (null == cameraInfo || null == deviceInfo) {
            return null;
        }

        // The statistics event fires on every call that passes the null check, including calls
        // that only return an already pending task.
        HikStat.onCoreEvent(6004, 0, System.currentTimeMillis(), 0);

        if (null != imgView) {
            // The tag is set before queuing so displayBitmap can later tell whether the view still
            // shows this camera. If the view is rebound meanwhile, the capture is saved but not
            // shown.
            imgView.setTag(cameraInfo);
        }

        //取封面的任务已经存在
        Future<?> task;
        synchronized (this) {
            // A capture for this camera id is still pending, so the existing future is returned
            // and no second request is made. The check and the later addTask are separate locked
            // sections.
            task = mapTaskFetures.get(cameraInfo.getCameraId());
        }
        if (null != task) {
            return task;
        }

        // 启动任务
        LogUtil.debugLog(TAG, "添加抓图任务:" + cameraInfo.getCameraName());
        // Runs on the pool thread. Every early exit below reports onError through the main-thread
        // handler, except an empty picture URL.
        return addTask(new Runnable() {
            @Override
            public void run() {
                try {
                    // 网络不好,不抓图
                    if (NetworkUtil.isNetworkUnavailable(mLocalInfo.getContext())) {
                        onLoadCameraCoverError(onCameraCoverLoadListener);
                        return;
                    }
                    if (mLocalInfo.isLogout()) {
                        LogUtil.infoLog(TAG, "抓图任务已取消:" + cameraInfo.getCameraName());
                        onLoadCameraCoverError(onCameraCoverLoadListener);
                        return;
                    }

                    // When not forced, capture is skipped if a cover file already exists and the
                    // player is pre-connecting to this device. Any exception from that lookup is
                    // printed and ignored, so the capture then goes ahead.
                    if (!forceCapture) {
                        //本地有图片，且是预览状态 不抓图片
                        try {
                            String strFile = getLocalImageFile(cameraInfo);
                            File oldFile = new File(strFile);
                            boolean realPlay = XRouter.getRouter().create(PlayerManagerNavigator.class).getRealPlayService().isPreConnecting(cameraInfo.getDeviceSerial());
                            if (oldFile.exists() && realPlay) {
                                LogUtil.infoLog(TAG, "打洞取消抓图任务:" + cameraInfo.getCameraName());
                                onLoadCameraCoverError(onCameraCoverLoadListener);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Blocking API call; BaseException subclasses thrown here are handled below.
                    // An empty URL ends the task silently: no listener callback and no display.
                    String picUrl = capturePicture(deviceInfo, cameraInfo);
                    if (TextUtils.isEmpty(picUrl)) {
                        return;
                    }

                    LogUtil.debugLog(TAG, "CAS抓图" + picUrl);
                    Bitmap bitmap = null;
                    try {
                        // Blocking on the Glide future is acceptable because this runs on the
                        // worker thread. Any load failure leaves bitmap null.
                        bitmap = Glide.with(mLocalInfo.getContext()).asBitmap().load(picUrl).submit().get();
                    } catch (Exception e) {
                        e.printStackTrace();
                        bitmap = null;
                    }

                    if (null != bitmap) {
                        LogUtil.debugLog(TAG, "cameraid:" + cameraInfo.getDeviceSerial() + ",CAS非局域网取图"
                                + "   with = " + bitmap.getWidth() + ",height = " + bitmap.getHeight());
                    }

                    // Only a decoded bitmap marks the camera as captured and is saved.
                    // International builds write "_2" so the shown "_1" stays untouched until
                    // displayBitmap promotes it.
                    if (null != bitmap) {
                        CameraInfoEx.getInstance(cameraInfo).setCaptured(true);

                        BitmapUtil.saveBitmapToFile(bitmap, Config.IS_INTL ? getNewCapturePath(cameraInfo) : getCapturePath(cameraInfo));
                    }


                    // Posted even when bitmap is null; displayBitmap then only caches and reports
                    // onError.
                    if (null != mHandler) {
                        final Bitmap finalBitmap = bitmap;
                        mHandler.post(new Runnable() {
                            public void run() {
                                displayBitmap(cameraInfo, null, imgView, finalBitmap, onCameraCoverLoadListener);
                            }
                        });
                    }

                } catch (BaseException e) {
                    // Only BaseException is reported to the listener here. The finally block still
                    // runs for any other exception.
                    onLoadCameraCoverError(onCameraCoverLoadListener);
                    e.printStackTrace();
                    LogUtil.errorLog(TAG, e.toString() + "," + e.getErrorCode());

                } finally {
                    // Removing the entry on every exit path, early returns included, lets the next
                    // getCameraPic for this camera queue a new capture.
                    synchronized (CaptureManagerV3.this) {
                        mapTaskFetures.remove(cameraInfo.getCameraId());
                    }
                    LogUtil.infoLog(TAG, "完成抓图任务:" + (cameraInfo.getCameraName()));
                }
            }
        }, cameraInfo.getCameraId());
    }

    /**
     * Variant without a listener, so a successful result goes through showCaptureImage.
     */
    private void displayBitmap(CameraInfo cameraInfo, String imgUrl, ImageView imgView, Bitmap newBitmap) {
        displayBitmap(cameraInfo, imgUrl, imgView, newBitmap, null);
    }

    private void displayBitmap(CameraInfo cameraInfo, String imgUrl, ImageView imgView, Bitmap newBitmap, OnCameraCoverLoadListener onCameraCoverLoadListener) {

        // No view or no bitmap: the bitmap, possibly null, is only handed to CaptureImageCache,
        // and the listener gets onError.
        if (null == imgView || null == newBitmap) {
            LogUtil.debugLog(TAG, "只下载图 不刷新");
            CaptureImageCache.INSTANCE.cacheCoverBitmap(cameraInfo, newBitmap);
            if (onCameraCoverLoadListener != null) {
                onCameraCoverLoadListener.onError();
            }
            return;
        }

        // 判断是否已经过期
        if (imageViewDisplayChanged(cameraInfo, imgUrl, imgView)) {
            if (onCameraCoverLoadListener != null) {
                onCameraCoverLoadListener.onError();
            }
            LogUtil.debugLog(TAG, "图片已经过期无需再刷");
            return;
        }
        // A listener takes over the display entirely; without one, showCaptureImage pads square
        // images.
        if (onCameraCoverLoadListener != null) {
            onCameraCoverLoadListener.onResult(newBitmap);
        } else {
            showCaptureImage(imgView, newBitmap);
        }
        // Promotes the new "_2" file to "_1" once the image has been delivered; in
        // non-international builds this finds no "_2" file and returns false.
        deleOldCapture(cameraInfo);
        // Caches only when the tag is a CameraInfo. Calls from imageLoaderListener leave a URL
        // tag, so their bitmaps are not cached.
        if (imgView.getTag() != null && imgView.getTag() instanceof CameraInfo) {
            CameraInfo cInfo = (CameraInfo) imgView.getTag();
            if (newBitmap != null) {
                CaptureImageCache.INSTANCE.cacheCoverBitmap(cInfo, newBitmap);
            }
        }
        LogUtil.debugLog(TAG, "刷新图片成功");
    }

    public static String getCapturePath(CameraInfo cameraInfo) {
        // Example: serial "ABC" and channel 1 give CAPTURE_IMAGE_DIR + "/ABC_1".
        return getCapturePath(cameraInfo.getDeviceSerial(), cameraInfo.getChannelNo());
    }

    public static String getOldCapturePath(CameraInfo cameraInfo) {
        // Shown cover in international builds; for the example above, "/ABC_1_1".
        return getCapturePath(cameraInfo.getDeviceSerial(), cameraInfo.getChannelNo()) + "_1";
    }

    public static String getNewCapturePath(CameraInfo cameraInfo) {
        // Freshly captured cover in international builds; for the example above, "/ABC_1_2".
        return getCapturePath(cameraInfo.getDeviceSerial(), cameraInfo.getChannelNo()) + "_2";
    }

    /**
     * 生成截图存储路径
     *
     * @param cameraId
     * @param channelNo
     * @return
     */
    public static String getCapturePath(String cameraId, int channelNo) {
        // Format is directory, '/', device id, '_', channel number; no extension is added.
        StringBuilder builder = new StringBuilder();
        return builder
                .append(CAPTURE_IMAGE_DIR)
                .append('/')
                .append(cameraId)
                .append('_')
                .append(channelNo)
                .toString();
    }

    public static String getCarDvrCapturePath(CarDvrInfo carDvrInfo) {
        // Car recorder covers always use channel 1.
        return getCapturePath(carDvrInfo.getDeviceSerial(), 1);
    }

    private String capturePicture(DeviceInfo deviceInfo, CameraInfo cameraInfo) throws CASClientSDKException, VideoGoNetSDKException {
        // The Retrofit call runs synchronously on the calling thread, so this must not run on the
        // main thread. It returns null when the response carries no captureInfo.
        DeviceApi api = RetrofitFactory.createV3().create(DeviceApi.class);

        try {
            CaptureInfoResp resp = api.capturePicture(deviceInfo.getDeviceSerial(), cameraInfo.getChannelNo()).execute();
            return resp.captureInfo != null ? resp.captureInfo.picUrl : null;
        } catch (VideoGoNetSDKException e) {
            // For error code 102004 carrying a V3 response, the device exception code from the
            // response meta is offset by 380000. Example: a device code of 12 becomes CAS error
            // 380012.
            if (e.getErrorCode() == 102004 && e.getObject() instanceof BaseRespV3) {
                // 设备异常码加上380000偏移后作为CAS错误码
                int err = ((BaseRespV3) e.getObject()).meta.getMoreInfoInt("DEVICE_EXCEPTION") + 380000;
                // A device code of 0 gives exactly 380000 and is not converted; the original
                // exception is rethrown.
                if (err != 380000) {
                    throw new CASClientSDKException("capturePicture fail", err);
                }
            }

            throw e;
        }
    }

    /*
     * 从截图缓存取Bitmap
     */
    public Bitmap getLocalImage(CameraInfo cameraInfo) {
        // Reads only the unsuffixed path, so covers saved as "_1" or "_2" in international builds
        // are not found here. Decoding runs on the caller's thread, and an OutOfMemoryError yields
        // null.
        if (cameraInfo == null) {
            return null;
        }
        Bitmap bm = null;
        try {
            bm = BitmapFactory.decodeFile(getCapturePath(cameraInfo));
        } catch (OutOfMemoryError e) {

        }
        return bm;
    }

    /**
     * 取封面图
     */
    public void getCover(CameraInfo cameraInfo, final OnCoverloadListener listener, final int placeHolderPic) {
        // Does nothing, and calls no listener, when the camera or the listener is null. Otherwise
        // finish is called exactly once, with the loaded bitmap or the placeholder, which may be
        // null.
        if (cameraInfo == null || listener == null) {
            return;
        }

        String coverUrl = getOffLinePicUrl(cameraInfo);
        CameraInfoEx cameraInfoEx = CameraInfoEx.getInstance(cameraInfo);

        // Cover mode 1 uses only the cloud cover URL and ignores local files.
        if (cameraInfoEx.getCoverMode() == 1) {
            if (!TextUtils.isEmpty(coverUrl)) {
                LogUtil.debugLog(TAG, "取封面url = " + coverUrl);
                Glide.with(LocalInfo.getInstance().getContext()).asBitmap().load(coverUrl).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        listener.finish(getDefaultImg(placeHolderPic));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        listener.finish(resource);
                        return false;
                    }
                }).submit();
            } else {
                listener.finish(getDefaultImg(placeHolderPic));
            }
        } else {
            // Other modes prefer the local capture file and fall back to the cloud URL.
            String strFile = getLocalImageFile(cameraInfo);
            File oldFile = new File(strFile);

            if (oldFile.exists()) {
                Glide.with(LocalInfo.getInstance().getContext()).asBitmap().load(oldFile).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        listener.finish(getDefaultImg(placeHolderPic));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        listener.finish(resource);
                        return false;
                    }
                }).submit();
            } else {
                // International builds never fall back to the cloud URL here and go straight to
                // the placeholder.
                if (!Config.IS_INTL && !TextUtils.isEmpty(coverUrl)) {
                    LogUtil.debugLog(TAG, "取封面url = " + coverUrl);
                    Glide.with(LocalInfo.getInstance().getContext()).asBitmap().load(coverUrl).listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            listener.finish(getDefaultImg(placeHolderPic));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            listener.finish(resource);
                            return false;
                        }
                    }).submit();
                } else {
                    listener.finish(getDefaultImg(placeHolderPic));
                }
            }
        }
    }

    /**
     * Synchronous decode on the caller's thread of the same file getLocalImageFile picks; null
     * when the file is missing or decoding runs out of memory.
     */
    public Bitmap getCoverBitmap(CameraInfo cameraInfo) {
        if (cameraInfo == null) {
            return null;
        }

        Bitmap bm = null;
        String strFile = getLocalImageFile(cameraInfo);
        File oldFile = new File(strFile);
        if (oldFile.exists()) {
            try {
                bm = BitmapFactory.decodeFile(strFile);
            } catch (OutOfMemoryError error) {
                bm = null;
            }
        }

        return bm;
    }

    /**
     * 检查封面信息刷新情况
     *
     * @param cameraInfo {@link CameraInfo}
     * @param imgUrl     对比云端url，本地传null
     * @param imgView    {@link ImageView}
     * @return imageView的tag已不对应当前封面时返回true
     */
    private boolean imageViewDisplayChanged(CameraInfo cameraInfo, String imgUrl, ImageView imgView) {
        //刷新完后 判断下imageView tag有没有变化
        Object tag = imgView.getTag();
        // The tag still matches when it is a CameraInfo with the same camera id.
        boolean tagIsCamera = null != cameraInfo && (tag instanceof CameraInfo) && (cameraInfo.getCameraId().equals(((CameraInfo) tag).getCameraId()));
        // Or when it is the exact URL string that started the load; a null imgUrl never matches
        // this way.
        boolean tagIsUrl = (tag instanceof String) && tag.equals(imgUrl);

        // Example: a view reused for another camera now carries that camera's CameraInfo or URL,
        // so this returns true and the old result is dropped.
        if (!tagIsCamera && !tagIsUrl) {
            return true;
        }
        return false;
    }

    public static Animation getAnimationIn() {
        // Fades from half to full opacity over 500 ms; pairs with getAnimationOut.
        AlphaAnimation animation = new AlphaAnimation((float) 0.5, (float) 1.0);
        animation.setDuration(500);
        return animation;
    }

    // 从1.0到0.5的透明度变化
    public static Animation getAnimationOut(Animation.AnimationListener animationListener) {
        // 从1.0到0.5的透明度变化
        AlphaAnimation animation = new AlphaAnimation((float) 1.0, (float) 0.5);
        // fillAfter keeps the view at half opacity after fading out until the fade-in animation
        // replaces it.
        animation.setDuration(500);
        animation.setAnimationListener(animationListener);
        animation.setFillBefore(false);
        animation.setFillAfter(true);
        return animation;
    }

    /*
     * onResult：封面替换逻辑由调用者完成
     * onError：设备离线等不需要调用者操作情况
     */
    public interface OnCameraCoverLoadListener {
        /**
         * Called with the bitmap when the caller takes over showing it.
         */
        void onResult(Bitmap bitmap);

        /**
         * Called when there is nothing for the caller to show.
         */
        void onError();
    }

    private void onLoadCameraCoverError(final OnCameraCoverLoadListener onCameraCoverLoadListener) {
        // Posted to the main thread so listeners are called there even when the failure happened
        // on the worker; with no listener nothing is posted.
        if (mHandler != null && onCameraCoverLoadListener != null) {
            mHandler.post(new Runnable() {
                public void run() {
                    onCameraCoverLoadListener.onError();
                }
            });
        }
    }

    public void setCameraCoverLoadListener(OnCameraCoverLoadListener onCameraCoverLoadListener) {
        this.cameraCoverLoadListener = onCameraCoverLoadListener;
    }

    /**
     * Square bitmaps are centred on a wider 16:9 canvas; other shapes are shown unchanged. Null
     * view or bitmap is ignored.
     */
    public static void showCaptureImage(ImageView capture_img, Bitmap bm) {
        if (null == capture_img || null == bm) {
            return;
        }
        if (bm.getHeight() == bm.getWidth()) {
            // Integer math: a 900x900 bitmap gives a 1600x900 canvas.
            Bitmap bitmap1 = Bitmap.createBitmap(bm.getWidth() * 16 / 9, bm.getHeight(), bm.getConfig());
            Canvas canvas = new Canvas(bitmap1);
            Paint paint = new Paint();
            // A fresh Paint fills the whole canvas with its default black, which becomes the bars
            // on each side.
            canvas.drawPaint(paint);
            paint.setColor(Color.BLACK);
            Matrix m = new Matrix();
            // 7/18 of the width is half of the extra 7/9 width, which centres the image: 900 * 7 /
            // 18 = 350, and 350 + 900 + 350 = 1600.
            m.preTranslate(bm.getWidth() * 7 / 18, 0);
            canvas.drawBitmap(bm, m, paint);
            capture_img.setImageBitmap(bitmap1);
        } else {
            capture_img.setImageBitmap(bm);
        }
    }

    public void shutDownExecutorService() {
        // The pool is stopped and dropped so the next addTask builds a new one. Clearing the map
        // means getCameraPic no longer sees tasks that were still pending.
        if (null != executorService) {
            executorService.stop();
            executorService = null;
        }

        if (null != mapTaskFetures) {
            mapTaskFetures.clear();
        }
    }

    public void getOffLinePic(CameraInfo cameraInfo, ImageView imgView, int placeHolderPic, boolean useImageLoader) {
        getOffLinePic(cameraInfo, imgView, placeHolderPic, useImageLoader, null);
    }

    public void getOffLinePic(CameraInfo cameraInfo, ImageView imgView, int placeHolderPic, boolean useImageLoader, final OnCameraCoverLoadListener onCameraCoverLoadListener) {
        // Null camera or view does nothing and calls no listener.
        if (cameraInfo != null && imgView != null) {
            String imgUrl = getOffLinePicUrl(cameraInfo);
            LogUtil.debugLog(TAG, "取封面url = " + imgUrl);
            if (!TextUtils.isEmpty(imgUrl)) {
                // The URL becomes the tag so the staleness check in imageLoaderListener can match
                // it.
                imgView.setTag(imgUrl);
                if (useImageLoader) {
                    // imageLoaderListener consumes the success callback and shows the bitmap
                    // itself through displayBitmap.
                    Glide.with(imgView.getContext()).asBitmap().load(imgUrl).apply(new RequestOptions().error(placeHolderPic).placeholder(placeHolderPic)).listener(imageLoaderListener).into(imgView);
                } else {
                    // With a callback, the listener returns true so Glide does not hand the result
                    // to the SimpleTarget and the callback decides what to show. Without one, it
                    // returns false and the target sets the bitmap.
                    Glide.with(imgView.getContext()).asBitmap().load(imgUrl).apply(new RequestOptions().error(placeHolderPic).placeholder(placeHolderPic)).listener(new RequestListener<Bitmap>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Bitmap> target, boolean isFirstResource) {
                            if (onCameraCoverLoadListener != null) {
                                onCameraCoverLoadListener.onError();
                                return true;
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model,
                                                       Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            if (onCameraCoverLoadListener != null) {
                                onCameraCoverLoadListener.onResult(resource);
                                return true;
                            }
                            return false;
                        }
                    }).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            if (onCameraCoverLoadListener == null) {
                                imgView.setImageBitmap(resource);
                            }
                        }
                    });
                }
            } else {
                // No usable cloud URL: the placeholder is shown and the callback gets onError.
                LogUtil.debugLog(TAG, "图片大小 w:" + imgView.getWidth() + ",h:" + imgView.getHeight());
                imgView.setImageResource(placeHolderPic);
                if (onCameraCoverLoadListener != null) {
                    onCameraCoverLoadListener.onError();
                }
            }
        }
    }

    public void getOffLinePic(CameraInfo cameraInfo, ImageView imgView, int placeHolderPic, boolean useImageLoader, boolean useCache) {
        getOffLinePic(cameraInfo, imgView, placeHolderPic, useImageLoader, useCache, null);
    }

    /**
     * Same as the five-argument variant, except that useCache allows a cover from
     * CaptureImageCache when there is no cloud URL.
     */
    public void getOffLinePic(CameraInfo cameraInfo, ImageView imgView, int placeHolderPic, boolean useImageLoader, boolean useCache, final OnCameraCoverLoadListener onCameraCoverLoadListener) {
        if (cameraInfo != null && imgView != null) {
            String imgUrl = getOffLinePicUrl(cameraInfo);
            LogUtil.debugLog(TAG, "取封面url = " + imgUrl);
            if (!TextUtils.isEmpty(imgUrl)) {
                imgView.setTag(imgUrl);
                if (useImageLoader) {
                    Glide.with(imgView.getContext()).asBitmap().load(imgUrl).apply(new RequestOptions().error(placeHolderPic).placeholder(placeHolderPic)).listener(imageLoaderListener).into(imgView);
                } else {
                    Glide.with(imgView.getContext()).asBitmap().load(imgUrl).apply(new RequestOptions().error(placeHolderPic).placeholder(placeHolderPic)).listener(new RequestListener<Bitmap>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Bitmap> target, boolean isFirstResource) {
                            if (onCameraCoverLoadListener != null) {
                                onCameraCoverLoadListener.onError();
                                return true;
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model,
                                                       Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            if (onCameraCoverLoadListener != null) {
                                onCameraCoverLoadListener.onResult(resource);
                                return true;
                            }
                            return false;
                        }
                    }).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            if (onCameraCoverLoadListener == null) {
                                imgView.setImageBitmap(resource);
                            }
                        }
                    });
                }
            } else {
                LogUtil.debugLog(TAG, "图片大小 w:" + imgView.getWidth() + ",h:" + imgView.getHeight());
                // 没有云端封面时优先使用缓存的封面
                if (useCache && CaptureImageCache.INSTANCE.getCoverCache(cameraInfo) != null) {
                    if (onCameraCoverLoadListener != null) {
                        onCameraCoverLoadListener.onResult(CaptureImageCache.INSTANCE.getCoverCache(cameraInfo));
                    } else {
                        imgView.setImageBitmap(CaptureImageCache.INSTANCE.getCoverCache(cameraInfo));
                    }
                } else {
                    imgView.setImageResource(placeHolderPic);
                    if (onCameraCoverLoadListener != null) {
                        onCameraCoverLoadListener.onError();
                    }
                }
            }
        }
    }

    public void getOffLinePic(CameraInfo cameraInfo, ImageView imgView) {
        // Default cover drawable through imageLoaderListener, with no cache and no callback.
        getOffLinePic(cameraInfo, imgView, com.videogo.device.R.drawable.default_cover_01, true);
    }

    public void setCover(CameraInfo cameraInfo, ImageView imgView, int placeHolderPic) {
        setCover(cameraInfo, imgView, placeHolderPic, null);
    }

    /**
     * Cover mode 1 always uses the cloud cover. Otherwise the local capture file is used if it
     * exists, else the cloud cover, else the placeholder.
     */
    public void setCover(final CameraInfo cameraInfo, final ImageView imgView, final int placeHolderPic, final OnCameraCoverLoadListener onCameraCoverLoadListener) {
        if (cameraInfo == null || imgView == null) {
            return;
        }

        CameraInfoEx cameraInfoEx = CameraInfoEx.getInstance(cameraInfo);
        if (cameraInfoEx.getCoverMode() == 1) {
            getOffLinePic(cameraInfo, imgView, placeHolderPic, false, onCameraCoverLoadListener);
            return;
        }


        String imgLoadUrl = getLocalImageFile(cameraInfo);
        final File oldFile = new File(imgLoadUrl);
        if (oldFile.exists()) {
            Glide.with(LocalInfo.getInstance().getContext()).asBitmap().load(oldFile)
                    .apply(new RequestOptions().error(placeHolderPic))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Bitmap> target, boolean isFirstResource) {
                            if (onCameraCoverLoadListener != null) {
                                onCameraCoverLoadListener.onError();
                            }
                            // onError is called, but false still lets Glide continue its normal
                            // failure handling for the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model,
                                                       Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            if (onCameraCoverLoadListener != null) {
                                onCameraCoverLoadListener.onResult(resource);
                                return true;
                            }
                            return false;
                        }
                    })
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            // Only reached when no callback consumed the result in
                            // onResourceReady.
                            if (onCameraCoverLoadListener == null) {
                                imgView.setImageBitmap(resource);
                            }
                        }
                    });

        } else {
            getOffLinePic(cameraInfo, imgView, placeHolderPic, false, onCameraCoverLoadListener);
        }
    }

    /**
     * Without a callback. style decides whether a missing local file falls back to the cloud cover
     * (true) or straight to the placeholder (false).
     */
    public void setCover(CameraInfo cameraInfo, ImageView imgView, int placeHolderPic, final boolean style) {
        if (cameraInfo == null || imgView == null) {
            return;
        }


        CameraInfoEx cameraInfoEx = CameraInfoEx.getInstance(cameraInfo);

        if (cameraInfoEx.getCoverMode() == 1) {
            getOffLinePic(cameraInfo, imgView, placeHolderPic, false);
            return;
        }

        String imgLoadUrl = getLocalImageFile(cameraInfo);

        final File oldFile = new File(imgLoadUrl);
        if (oldFile.exists()) {
            // The drawable is loaded straight into the view, with no tag check and no listener.
            Glide.with(LocalInfo.getInstance().getContext()).asDrawable().load(oldFile).apply(new RequestOptions().error(placeHolderPic)).into(imgView);
        } else {
            if (style) {
                getOffLinePic(cameraInfo, imgView, placeHolderPic, false);
            } else {
                imgView.setImageResource(placeHolderPic);
            }
        }
    }

    /**
     * Shows bitmap at once, then fades out and fades in newBitmap. Returns without doing anything
     * when the view or newBitmap is null.
     */
    public void displayBitmap(final CameraInfo cameraInfo, final ImageView imgView, Bitmap bitmap, final Bitmap newBitmap) {
        if (null == imgView || null == newBitmap) {
            return;
        }
        imgView.setImageBitmap(bitmap);
        // Cancels any fade still running from an earlier call so the new sequence starts at full
        // opacity.
        if (imgView.getAnimation() != null) {
            imgView.getAnimation().reset();
            imgView.clearAnimation();
        }

        // 判断是否已经过期
        if (imageViewDisplayChanged(cameraInfo, null, imgView)) {
            LogUtil.debugLog(TAG, "图片已经过期无需再刷");
            return;
        }
        // 旧图淡出后再淡入新图
        imgView.startAnimation(getAnimationOut(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Checked again after the 500 ms fade-out, because the view may have been rebound
                // during it.
                if (imageViewDisplayChanged(cameraInfo, null, imgView)) {
                    imgView.getAnimation().reset();
                    imgView.clearAnimation();
                } else {
                    imgView.setImageBitmap(newBitmap);
                    imgView.startAnimation(getAnimationIn());
                }
                // The "_2" file is promoted whether or not the new bitmap was shown.
                deleOldCapture(cameraInfo);
            }
        }));
        // The view is made visible even before the fade-out finishes.
        imgView.setVisibility(View.VISIBLE);
        LogUtil.debugLog(TAG, "刷新图片成功");
    }

    /**
     * Shared listener for loads that go straight into an ImageView.
     */
    public RequestListener<Bitmap> imageLoaderListener = new RequestListener<Bitmap>() {

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                    Target<Bitmap> target, boolean isFirstResource) {
            // false lets Glide apply the error drawable from the request options.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model,
                                       Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            //刷新完后 判断下imageView tag有没有变化
            if (null != target && target instanceof ImageViewTarget) {
                View imgView = ((ImageViewTarget) target).getView();
                if (null != imgView && imgView instanceof ImageView) {
                    if (model instanceof String) {
                        String imgUrl = (String) model;
                        displayBitmap(null, imgUrl, (ImageView) imgView, resource);
                    }
                }
            }
            // Always true, so Glide never sets the resource itself. The bitmap appears only
            // through displayBitmap, when the target wraps an ImageView and the model is a String
            // URL.
            return true;
        }

    };

    public static String getOffLinePicUrl(String picUrl) {
        String imgUrl = null;
        // Null, empty, or URLs containing either shared public asset path give null, and such
        // covers are treated like having no cloud cover.
        if (picUrl != null && picUrl.length() > 0 && (picUrl.indexOf("/assets/imgs/public/homeDevice") == -1 && picUrl.indexOf("/assets/imgs/public/companyDevice") == -1)) {
            imgUrl = picUrl;
        }
        return imgUrl;
    }

    public static String getOffLinePicUrl(CameraInfo cameraInfo) {
        if (cameraInfo == null) {
            return null;
        }
        // A null camera gives null, which callers treat like an empty URL.
        return getOffLinePicUrl(cameraInfo.getCameraCover());
    }

    public interface OnCoverloadListener {
        /**
         * Called once per getCover request; the bitmap can be null when the placeholder failed to
         * decode.
         */
        void finish(Bitmap bitmap);
    }
}
