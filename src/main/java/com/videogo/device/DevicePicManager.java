/*
 * Downloads, caches and loads pictures of device models, falling back to bundled DeviceModel
 * images. Pictures are stored under LocalInfo.getFilePath() + "/DevicePic/<model>/<index>" for
 * indices 1 to 7, with "/" in a model replaced by "$". getDevicePicDrawable loads a cached file
 * or, when it is missing, calls submitDownloadTask, which queues one background job per model; the
 * job fetches each missing index with Glide, saves it as PNG and posts a DevicePicEvent so
 * listeners can reload. Two synchronized lists track models whose job is queued or running and
 * models whose job has finished, and these stop duplicate jobs. When Config.IS_INTL is true the
 * download feature is off.
 */
package com.videogo.device;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.videogo.common.R;
import com.videogo.constant.Config;
import com.videogo.constant.UrlManager;
import com.videogo.data.detector.DetectorRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.eventbus.DevicePicEvent;
import com.videogo.model.v3.detector.DetectorInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.BitmapUtil;
import com.videogo.util.FileUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DevicePicManager {
    public static final String TAG = "DevicePicManager";
    public static final String DEVICE_PIC_FOLDER = "/DevicePic/";

    /**
     * Single instance, created lazily by getInstance.
     */
    public static DevicePicManager mDevicePicManager;
    public final ThreadManager.ThreadPoolProxy mExecutorService;
    /**
     * False when Config.IS_INTL is true; then getDevicePicDrawable returns null and
     * submitDownloadTask does nothing.
     */
    public final boolean SUPPORT_DWON_DEVICE_PIC = !(Config.IS_INTL);

    /**
     * Models with a queued or running job; synchronized because the worker thread removes entries.
     */
    public List<String> mExecutingDeviceModelList = null;
    /**
     * Models whose job has finished, even with some pictures failed; entries are dropped by
     * clearDeviceModelList or when a picture file is found missing.
     */
    public List<String> mExecutedDeviceModelList = null;
    public LocalInfo mLocalInfo;

    public DevicePicManager() {
        mLocalInfo = LocalInfo.getInstance();
        // Uses a dedicated single-thread pool when LocalInfo asks for one, otherwise the shared
        // download pool.
        if(mLocalInfo.isNeedSingleThread()) {
            mExecutorService = ThreadManager.getSinglePool(TAG);
        } else {
            mExecutorService = ThreadManager.getDownloadPool();
        }

        mExecutingDeviceModelList = Collections.synchronizedList(new ArrayList<String>());
        mExecutedDeviceModelList = Collections.synchronizedList(new ArrayList<String>());
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized DevicePicManager getInstance() {
        if (mDevicePicManager == null) {
            mDevicePicManager = new DevicePicManager();
        }
        return mDevicePicManager;
    }

    private boolean isDownloaded(String deviceModel) {
        if (mExecutedDeviceModelList.contains(deviceModel)) {
            return true;
        }
        return false;
    }

    /**
     * After clearing, submitDownloadTask will queue jobs again for any model.
     */
    public void clearDeviceModelList() {
        mExecutedDeviceModelList.clear();
    }

    private boolean isDownloading(String deviceModel) {
        if (mExecutingDeviceModelList.contains(deviceModel)) {
            return true;
        }
        return false;
    }

    private void createDeviceModelFileDir(String deviceModel) {
        // Empty models create nothing, matching getDevicePicPath, which returns null for them.
        if (TextUtils.isEmpty(deviceModel)) {
            return;
        }

        // "/" would split the model into nested folders, so "A/B" becomes the folder "A$B".
        if (deviceModel.contains("/")) {
            try {
                deviceModel = deviceModel.replace("/", "$");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        File fileDir = new File(LocalInfo.getFilePath() + DEVICE_PIC_FOLDER + deviceModel);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
    }

    /**
     * Also runs the rename done by getDevicePicPath.
     */
    private boolean isDevicePicExist(String deviceModel, int picIndex) {
        String devicePicPath = getDevicePicPath(deviceModel, picIndex);
        return FileUtil.isFileExists(devicePicPath);
    }

    /**
     * Builds e.g. ".../DevicePic/A$B/3" with no extension; null for an empty model.
     */
    private String getDevicePicPath(String deviceModel, int picIndex) {
        if (TextUtils.isEmpty(deviceModel)) {
            return null;
        }
        if (deviceModel.contains("/")) {
            try {
                deviceModel = deviceModel.replace("/", "$");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String devicePicPath = LocalInfo.getFilePath() + DEVICE_PIC_FOLDER
                + deviceModel + "/" + picIndex;
        String oldDevicePicPath = devicePicPath + ".png";
        // Each lookup first asks FileUtil to rename "<index>.png" to the bare name, so files
        // stored with the extension are found under the path returned.
        FileUtil.renameTo(oldDevicePicPath, devicePicPath);
        return devicePicPath;
    }

    /**
     * Runs on the executor thread, since each Glide get() blocks until its image arrives or fails.
     */
    private void downloadDevicePics(String deviceModel, String devicePreUrl) {
        createDeviceModelFileDir(deviceModel);
        // picIndex 1-7
        for (int i = 1; i < 8; i++) {
            if (!isDevicePicExist(deviceModel, i)) {
                String downloadUrl = getDownloadUrl(devicePreUrl, i);
                LogUtil.infoLog(TAG, deviceModel + " downloadDevicePics downloadUrl: " + downloadUrl);

                Bitmap bitmap = null;
                FutureTarget<Bitmap> futureTarget = null;
                try {
                    futureTarget = Glide.with(LocalInfo.getInstance().getApplication())
                            .asBitmap()
                            .load(downloadUrl)
                            .submit();
                    // Blocks until loaded; any exception leaves bitmap null and is handled below.
                    bitmap = futureTarget.get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed index is only logged; the model is still marked finished afterwards, so
                // it is retried only once getDevicePicDrawable finds the file missing.
                if (bitmap == null) {
                    Glide.with(LocalInfo.getInstance().getApplication()).clear(futureTarget);
                    LogUtil.infoLog(TAG, deviceModel + " downloadDevicePics" + " fail: " + i);
                    continue;
                }

                String devicePath = getDevicePicPath(deviceModel, i);
                LogUtil.infoLog(TAG, deviceModel + " downloadDevicePics" + " devicePicPath: " + devicePath);
                BitmapUtil.saveBitmapToFile(bitmap, devicePath, Bitmap.CompressFormat.PNG);
                // Releases Glide's resources for this request once the bitmap has been written.
                Glide.with(LocalInfo.getInstance().getApplication()).clear(futureTarget);
            }
        }
    }

    /**
     * Strips a trailing "1.png" and appends the index: "/cam/1.png" with 5 gives "/cam/5.png", and
     * a prefix "/cam/" also gives "/cam/5.png".
     */
    public static String getDownloadUrl(String devicePreUrl, int picIndex) {
        String url = devicePreUrl;
        try {
            if (devicePreUrl.endsWith("1.png")) {
                url = devicePreUrl.substring(0, devicePreUrl.lastIndexOf("1.png"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return url + picIndex + ".png";
    }

    /**
     * Returns null when the feature is off, the model is empty, the file is missing or it cannot
     * be decoded; only a missing file starts a download.
     */
    public Drawable getDevicePicDrawable(String deviceModel, int picIndex, String devicePreUrl) {
        if (!SUPPORT_DWON_DEVICE_PIC) {
            return null;
        }
        // Goes through the static instance, so getInstance must already have run.
        String devicePicPath = mDevicePicManager.getDevicePicPath(deviceModel, picIndex);
        Drawable devicePicDrawable = null;
        if (!TextUtils.isEmpty(devicePicPath)) {
            if (FileUtil.isFileExists(devicePicPath)) {
                try {
                    devicePicDrawable = BitmapDrawable.createFromPath(devicePicPath);
                } catch(Exception e) {
                    e.printStackTrace();
                    devicePicDrawable = null;
                } catch(OutOfMemoryError e) {
                    e.printStackTrace();
                    devicePicDrawable = null;
                }
            } else {
                // Removing the model from the finished list lets submitDownloadTask queue it
                // again.
                mExecutedDeviceModelList.remove(deviceModel);
                if (TextUtils.isEmpty(devicePreUrl)) {
                    // Without a prefix from the caller, one is looked up from locally stored
                    // devices and detectors.
                    devicePreUrl = getDevicePreUrl(deviceModel);
                }

                submitDownloadTask(deviceModel, devicePreUrl);
            }
        }
        return devicePicDrawable;
    }

    /**
     * Scans local devices in order; for each, its own type is compared first and then its
     * detectors' types, ignoring case, and the first match's picture prefix is returned, or null
     * if none matches.
     */
    public String getDevicePreUrl(String deviceModel) {
        if (TextUtils.isEmpty(deviceModel)) {
            return null;
        }

        String devicePreUrl = null;
        LogUtil.debugLog(TAG, "getDevicePreUrl:" + deviceModel);

        List<DeviceInfo> mDeviceInfoList = null;
        mDeviceInfoList = (List) DeviceRepository.getAllDevice(DeviceDataSource.ALL_FILTER).local();

        for (int index = 0; index < mDeviceInfoList.size(); index++) {
            DeviceInfo deviceInfo = mDeviceInfoList.get(index);
            String localIndex = deviceInfo.getDeviceSerial();
            List<DetectorInfo> detectorInfos = null;
            detectorInfos = (List) DetectorRepository.getDetector(localIndex).local();
            if (deviceInfo.getDeviceType().equalsIgnoreCase(deviceModel)) {
                return deviceInfo.getDevicePicPrefix();
            } else if (detectorInfos != null) {
                for (int i = 0; i < detectorInfos.size(); i++) {
                    DetectorInfo detectorInfo = detectorInfos.get(i);
                    if (detectorInfo.getDetectorType().equalsIgnoreCase(deviceModel)) {
                        return detectorInfo.getDevicePicPrefix();
                    }
                }
            }
        }
        return devicePreUrl;
    }

    /**
     * Uses index 3, falling back to the model's bundled image; null if both are absent and
     * deviceMode is null.
     */
    public Drawable getMyDrawable(String deviceModel, String devicePreUrl, final DeviceModel deviceMode) {
        Drawable picDrawable = getDevicePicDrawable(deviceModel, 3,devicePreUrl);
        if(picDrawable == null && deviceMode!=null) {
            picDrawable = mLocalInfo.getContext().getResources().getDrawable(deviceMode.getMyDrawableResId());
        }
        return picDrawable;
    }

    /**
     * Index 4, with the model's detail image as fallback.
     */
    public Drawable getDetailDrawable(String deviceModel, String devicePreUrl, final DeviceModel deviceMode) {
        Drawable picDrawable = getDevicePicDrawable(deviceModel, 4,devicePreUrl);
        if(picDrawable == null && deviceMode!=null) {
            picDrawable = mLocalInfo.getContext().getResources().getDrawable(deviceMode.getDetailDrawableResId());
        }
        return picDrawable;
    }

    /**
     * Index 1; after the model's image, DeviceModel.OTHER is tried as a last fallback.
     */
    public Drawable getDrawable1(String deviceModel, String devicePreUrl, final DeviceModel deviceMode) {
        Drawable picDrawable = getDevicePicDrawable(deviceModel, 1,devicePreUrl);
        if(picDrawable == null && deviceMode!=null) {
            picDrawable = mLocalInfo.getContext().getResources().getDrawable(deviceMode.getDrawable1ResId());
        }
        if(picDrawable == null) {
            picDrawable = mLocalInfo.getContext().getResources().getDrawable(DeviceModel.OTHER.getDrawable1ResId());
        }
        return picDrawable;
    }

    public void showDrawable1(final ImageView imageView, String devicePreUrl, final DeviceModel deviceMode) {
        // Needs both a view and a prefix; otherwise the view is left unchanged.
        if (imageView == null || TextUtils.isEmpty(devicePreUrl)) {
            return;
        }
        Drawable picDrawable = null;
        if(deviceMode!=null) {
            picDrawable = LocalInfo.getInstance().getContext().getResources().getDrawable(deviceMode.getDrawable1ResId());
        }
        if(picDrawable == null) {
            picDrawable = LocalInfo.getInstance().getContext().getResources().getDrawable(DeviceModel.OTHER.getDrawable1ResId());
        }

        if (picDrawable == null) {
            picDrawable = LocalInfo.getInstance().getContext().getResources().getDrawable(R.drawable.default_cover_02);
        }
        // Always requests index 1 from the given prefix, bypassing the disk cache used by the
        // other getters.
        String downloadUrl = getDownloadUrl(devicePreUrl, 1);
        LogUtil.infoLog(TAG, deviceMode + " downloadDevicePics downloadUrl: " + downloadUrl);
        try {
	        Glide.with(LocalInfo.getInstance().getApplication())
	                .asBitmap()
	                .apply(new RequestOptions().placeholder(R.drawable.default_cover_02))
	                .load(downloadUrl)
	                .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index 6 falls back to the model's second bundled image, as index 7 and index 2 do.
     */
    public Drawable getDrawable6(String deviceModel, String devicePreUrl, final DeviceModel deviceMode) {
        Drawable picDrawable = getDevicePicDrawable(deviceModel, 6,devicePreUrl);
        if(picDrawable == null && deviceMode!=null) {
            picDrawable = mLocalInfo.getContext().getResources().getDrawable(deviceMode.getDrawable2ResId());
        }
        return picDrawable;
    }

    public Drawable getDrawable7(String deviceModel, String devicePreUrl, final DeviceModel deviceMode) {
        Drawable picDrawable = getDevicePicDrawable(deviceModel, 7,devicePreUrl);
        if(picDrawable == null && deviceMode!=null) {
            picDrawable = mLocalInfo.getContext().getResources().getDrawable(deviceMode.getDrawable2ResId());
        }
        return picDrawable;
    }

    /**
     * Index 2, with DeviceModel.OTHER's second image as a last fallback.
     */
    public Drawable getDrawable2(String deviceModel, String devicePreUrl, final DeviceModel deviceMode) {
        Drawable picDrawable = getDevicePicDrawable(deviceModel, 2,devicePreUrl);
        if(picDrawable == null && deviceMode!=null) {
            picDrawable = mLocalInfo.getContext().getResources().getDrawable(deviceMode.getDrawable2ResId());
        }
        if(picDrawable == null) {
            picDrawable = mLocalInfo.getContext().getResources().getDrawable(DeviceModel.OTHER.getDrawable2ResId());
        }
        return picDrawable;
    }

    public void submitDownloadTask(final String deviceModel, final String devicePreUrl) {
        if (!SUPPORT_DWON_DEVICE_PIC) {
            return;
        }

        // Both values are needed: the model names the folder and the prefix builds each URL.
        if (TextUtils.isEmpty(deviceModel) || TextUtils.isEmpty(devicePreUrl)) {
            LogUtil.infoLog(TAG, "deviceModel or devicePicUrl is null");
            return;
        }

        // Skips models already queued, running or finished, so repeated calls start at most one
        // job per model until the lists change.
        if (isDownloading(deviceModel) || isDownloaded(deviceModel)) {
            LogUtil.infoLog(TAG, deviceModel + " submitDownloadTask contains return: " + devicePreUrl);
            return;
        }

        // Marked as running before submit, so a call arriving before the job starts is skipped.
        mExecutingDeviceModelList.add(deviceModel);
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // 相对路径补全为静态资源地址
                String url = devicePreUrl.startsWith("http") ? devicePreUrl : UrlManager.getInstance().getUrl(UrlManager.URL_STATICS) + "/device" + devicePreUrl;
                downloadDevicePics(deviceModel, url);

                // The model moves to the finished list even if some pictures failed to download.
                mExecutingDeviceModelList.remove(deviceModel);
                mExecutedDeviceModelList.add(deviceModel);

                // Posted after the lists are updated, so listeners that reload see the model as
                // finished and any saved files on disk.
                EventBus.getDefault().post(new DevicePicEvent(deviceModel));
                LogUtil.infoLog(TAG, "EventBus post DevicePicEvent deviceModel: " + deviceModel);
            }
        });
        LogUtil.infoLog(TAG, deviceModel + " submitDownloadTask: " + devicePreUrl);
    }

}
