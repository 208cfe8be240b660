/*
 * Loads the multi-image pictures shown in an AlertImageView. It looks first in an in-memory LRU,
 * then in a disk file, then in an HTTP stream in a custom binary container; it can AES-decrypt
 * each embedded image and draws face-rectangle markers parsed from the data. The load methods run
 * on the caller's thread: they tag the view with the address, answer at once on a memory hit, and
 * otherwise submit a GetImageData task to the download pool, cancelling the previous
 * not-yet-started task for the same address hash. Each task holds a per-address lock, tries
 * memory, disk and then network, and posts an ImagePacket to mainHandler. handleMessage runs on
 * the main thread, drops packets whose view tag has changed, updates the view and calls the
 * listener; on a decrypt failure it records the reported password so later loads can fail fast.
 */
package com.videogo.message;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.LruCache;

import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.glide.DetectionInfoCache;
import com.videogo.glide.decrypt.DecryptFileOpener;
import com.videogo.model.v3.cateye.FaceRect;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.restful.RestfulUtils;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.util.ThreadManager;
import com.videogo.widget.AlertImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Future;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements Handler.Callback so that mainHandler delivers every worker result to handleMessage on
 * the main thread.
 */
public class AlertImageLoader implements Handler.Callback {
    public static final String TAG = AlertImageLoader.class.getName();
    /**
     * Download pool, fetched on the first load call that needs a worker and then shared by every
     * task of this loader.
     */
    public ThreadManager.ThreadPoolProxy threadPoolProxy;
    /**
     * Subdirectory under LocalInfo.getFilePath() that holds the disk copies, each named by the MD5
     * of a file key or url.
     */
    public static final String CACHE_DIRECTORY = "/VideoImage/";
    /**
     * Message.what codes posted from GetImageData to handleMessage; DECRYPT_IMAGE_FAIL also
     * records the packet password in fileDecryptMap.
     */
    public static final int GET_IMAGE_SUCCESS = 1;
    public static final int GET_IMAGE_FAIL = 2;
    public static final int DECRYPT_IMAGE_FAIL = 3;
    /**
     * Query parameters that getFileKey tries in this order to name the disk file, so URLs that
     * differ only in other parameters share one disk copy.
     */
    public static final String PARAMETER_KEY = "fileId";
    public static final String PARAMETER_KEY_CLOUDFILE_FILEID = "fid";
    /**
     * Maps an address to its decoded images, keyed by image index as a string; weighed in
     * kilobytes against a limit of one sixteenth of the heap.
     */
    public LruCache<String, Map<String, Bitmap>> imageCache;
    /**
     * Separate cache of single bitmaps for getCacheBitmap and setCacheBitmap; sizeOf is not
     * overridden, so the limit is 15 entries.
     */
    public LruCache<String, Bitmap> bitmapCache;
    /**
     * Maps an address to face rectangles keyed "pic"+index, so memory hits can redraw overlays;
     * synchronized because worker threads write to it.
     */
    public Map<String, Map<String, List<FaceRect>>> extendInfoCache;
    public Handler mainHandler;
    /**
     * Per-address lock objects handed out by obtainLock; weak keys let an entry go once its key
     * string is no longer referenced.
     */
    public Map<String, Object> mutextMap;
    /**
     * Last submitted future per address hash code, used only to cancel a pending duplicate load.
     */
    public Map<Integer, Future> futureMap;
    /**
     * Maps an address to the password reported by its last decrypt failure; written in
     * handleMessage and read in loadEncryptImage.
     */
    public Map<String, String> fileDecryptMap;
    /**
     * Marked volatile so the double-checked initialization in getINSTANCE publishes a fully built
     * instance.
     */
    public static volatile AlertImageLoader INSTANCE = null;

    /**
     * maxMemory is the heap limit in KB, and imageCache gets one sixteenth of it: a 256 MB heap
     * gives 262144 KB and a 16384 KB limit. mainHandler uses the main looper with this object as
     * callback, so every posted result is handled on the UI thread.
     */
    public AlertImageLoader() {
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int memClass = maxMemory / 16;
        this.imageCache = new LruCache<String, Map<String, Bitmap>>(memClass) {
            // An entry weighs the sum of its bitmaps' byte counts in whole kilobytes, the same
            // unit as the limit. A 640x480 ARGB_8888 bitmap counts 1228800/1024 = 1200, and one
            // under 1 KB counts 0.
            @Override
            public int sizeOf(String key, Map<String, Bitmap> bitmaps) {
                int size = 0;
                for (Map.Entry<String, Bitmap> entry : bitmaps.entrySet()) {
                    size += (entry.getValue().getByteCount()) / 1024;
                }
                return size;
            }
        };
        this.bitmapCache = new LruCache<String, Bitmap>(15);
        this.extendInfoCache = Collections.synchronizedMap(new HashMap<String, Map<String, List<FaceRect>>>());
        this.mainHandler = new Handler(Looper.getMainLooper(), this);
        this.mutextMap = new WeakHashMap<String, Object>();
        this.futureMap = new WeakHashMap<Integer, Future>();
        this.fileDecryptMap = new HashMap<String, String>();
    }

    /**
     * Creates the shared loader on first use; the second null check inside the class lock stops
     * two threads that both passed the first check from each building an instance.
     */
    public static AlertImageLoader getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (AlertImageLoader.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AlertImageLoader();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * With the tag cleared, handleMessage drops any pending result for this view, because the
     * packet url no longer matches the view's now empty tag.
     */
    public void clear(AlertImageView img) {
        if (img != null) {
            img.setTag(null);
        }
    }

    /**
     * Empties only the two memory caches; extendInfoCache, fileDecryptMap and the disk files are
     * kept.
     */
    public void clearCache() {
        if (imageCache != null)
            imageCache.evictAll();
        if (bitmapCache != null)
            bitmapCache.evictAll();
    }

    /**
     * Exceptions from the cache, such as LruCache rejecting a null key, are logged and give a null
     * result.
     */
    public Bitmap getCacheBitmap(String key) {
        Bitmap bitmap = null;
        try {
            bitmap = bitmapCache.get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * LruCache throws on a null key or value; that exception is logged and the put is skipped.
     */
    public void setCacheBitmap(String key, Bitmap bitmap) {
        try {
            bitmapCache.put(key, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the per-index bitmap map an earlier load stored under this address, or null; the key
     * must not be null.
     */
    public Map<String, Bitmap> getCacheBitmaps(String key) {
        return imageCache.get(key);
    }

    /**
     * Hashes the whole url, while getImageFileName and savePicture hash only the fileId/fid
     * parameter; returns null when no such file exists.
     */
    public File getCachedFile(String url) {
        File f = new File(LocalInfo.getFilePath() + "/VideoImage/" + MD5Util.getMD5String(url));
        if (f.exists()) {
            return f;
        }
        return null;
    }

    /**
     * Parses a local container file on a worker and reports through the handler with the file path
     * as the address. The view is tagged with the same path so handleMessage accepts the result. A
     * null or missing file does nothing and calls no listener, and the result is neither put in
     * imageCache nor registered in futureMap.
     */
    public void loadCachedFile(AlertImageView img, File file,
                               AlertImageLoaderListener callBack) {
        if (file != null && file.exists()) {
            if (threadPoolProxy == null) {
                threadPoolProxy = ThreadManager.getDownloadPool();
            }
            if (img != null) {
                img.setTag(file.getPath());
            }
            threadPoolProxy.submit(new GetImageData(img, file, callBack, null));
        }
    }

    /**
     * Tags the view first, so a later call for another address makes this load's pending result
     * stale. On a memory hit the view and listener are updated at once on the caller's thread, so
     * listener must not be null. Rectangles passed in take precedence over cached ones.
     */
    public void loadImage(AlertImageView img, String addess,
                          AlertImageLoaderListener listener, Map<String, List<FaceRect>> extendInfoAnalysis, boolean onlyRetrieveFromCache) {
        if (img != null) {
            img.setTag(addess);
        }
        Map<String, Bitmap> bitmaps = imageCache.get(addess);
        if (extendInfoAnalysis == null) {
            extendInfoAnalysis = extendInfoCache.get(addess);
        }
        if (bitmaps != null) {
            LogUtil.debugLog(TAG, "no encrypt memory cache exist");
            if (img != null)
                img.setImageBitmaps(bitmaps, extendInfoAnalysis);
            listener.onLoadSuccess(img, addess, bitmaps);
            return;
        }
        if (threadPoolProxy == null) {
            threadPoolProxy = ThreadManager.getDownloadPool();
        }
        // The new task is submitted before the old one is cancelled. cancel(false) only stops a
        // task that has not started; a running one still finishes, and the view tag filters its
        // result.
        Future future = threadPoolProxy.submit(new GetImageData(img, addess, listener, extendInfoAnalysis, onlyRetrieveFromCache));
        Future preFuture = futureMap.get(addess.hashCode());
        if (preFuture != null) {
            preFuture.cancel(false);
        }
        futureMap.put(addess.hashCode(), future);
    }

    /**
     * Same as the full overload, with network download allowed.
     */
    public void loadImage(AlertImageView img, String addess,
                          AlertImageLoaderListener listener, Map<String, List<FaceRect>> extendInfoAnalysis) {
        this.loadImage(img, addess, listener, extendInfoAnalysis, false);
    }

    /**
     * Follows the flow of loadImage plus a fast-fail check. If an earlier decrypt of this url
     * failed, the recorded password is compared with the twice-MD5 digests of the device's image
     * password and device password; when it matches neither, the listener gets onDecryptFail and
     * no task is queued. A null url returns without any callback.
     */
    public void loadEncryptImage(AlertImageView img, String url, String deviceSerial,
                                 String verifyCode, int encryptpe, AlertImageLoaderListener listener, Map<String, List<FaceRect>> extendInfoAnalysis, boolean onlyRetrieveFromCache) {
        if (url == null) {
            return;
        }
        if (img != null)
            img.setTag(url);
        Map<String, Bitmap> bitmaps = imageCache.get(url);
        if (extendInfoAnalysis == null) {
            extendInfoAnalysis = extendInfoCache.get(url);
        }
        if (bitmaps != null) {
            if (img != null)
                img.setImageBitmaps(bitmaps, extendInfoAnalysis);
            LogUtil.debugLog(TAG, "encrypt memory cache exist");
            listener.onLoadSuccess(img, url, bitmaps);
            return;
        }
        if (fileDecryptMap.get(url) != null) {
            // Device info comes only from the local repository; without a local record the check
            // is skipped and the load goes ahead.
            DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, new DeviceDataSource.DeviceFilter[0]).local();
            if (deviceInfo != null) {
                DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo);
                String newVerifyCode = MD5Util.getTwiceMD5String(deviceInfoEx.getImagePwd());
                String oldVerifyCode = MD5Util.getTwiceMD5String(deviceInfoEx.getPassword());
                // Mapping a null image-password digest to "" lets a failure recorded with the
                // empty password count as a match, so the load is retried.
                if (newVerifyCode == null) {
                    newVerifyCode = "";
                }
                String failVC = fileDecryptMap.get(url);
                if (!failVC.equals(oldVerifyCode) && !failVC.equals(newVerifyCode)) {
                    listener.onDecryptFail(img, url, failVC);
                    return;
                }
            }
        }
        if (threadPoolProxy == null) {
            threadPoolProxy = ThreadManager.getDownloadPool();
        }
        // The verify code and encryptpe travel with the task; the download decrypts each image
        // when encryptpe is above zero.
        Future future = threadPoolProxy.submit(new GetImageData(img, url, deviceSerial, verifyCode, encryptpe, listener, true, extendInfoAnalysis, onlyRetrieveFromCache));
        Future preFuture = futureMap.get(url.hashCode());
        if (preFuture != null) {
            preFuture.cancel(false);
        }
        futureMap.put(url.hashCode(), future);
    }

    public void loadEncryptImage(AlertImageView img, String url, String deviceSerial,
                                 String verifyCode, int encryptpe, AlertImageLoaderListener listener, Map<String, List<FaceRect>> extendInfoAnalysis) {
        this.loadEncryptImage(img, url, deviceSerial, verifyCode, encryptpe, listener, extendInfoAnalysis, false);
    }

    /**
     * Disk path for an address: the MD5 of its file key under CACHE_DIRECTORY, the same name that
     * savePicture writes and checkStorage reads.
     */
    public static String getImageFileName(String addess) {
        return LocalInfo.getFilePath() + CACHE_DIRECTORY + MD5Util.getMD5String(getFileKey(addess));
    }

    /**
     * Uses fileId and falls back to fid when fileId is missing or empty; returns null when neither
     * is present, and then nothing is cached on disk.
     */
    public static String getFileKey(String addess) {
        Uri uri = Uri.parse(addess);
        String fileKey = uri.getQueryParameter(PARAMETER_KEY);
        if (TextUtils.isEmpty(fileKey)) {
            fileKey = uri.getQueryParameter(PARAMETER_KEY_CLOUDFILE_FILEID);
        }
        return fileKey;
    }

    /**
     * Synchronized on the loader so two threads asking for the same new key cannot create two
     * different locks. Keys compare by equals, so equal url strings share one lock while the entry
     * lives.
     */
    private synchronized Object obtainLock(String key) {
        Object lock = null;
        if (mutextMap.get(key) == null) {
            lock = new Object();
            mutextMap.put(key, lock);
        } else {
            lock = mutextMap.get(key);
        }
        return lock;
    }

    /**
     * A packet whose view tag no longer equals the packet url is ignored, so a recycled view never
     * shows or reports a stale image. Packets without a view always reach the listener. Returns
     * false in every case.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean handleMessage(Message msg) {
        ImagePacket packet = (ImagePacket) msg.obj;
        if (packet == null) {
            return false;
        }
        if (packet.imageView != null) {
            String currentTag = "";
            // A null or non-String tag counts as "" and so never matches a real url.
            if (packet.imageView.getTag() != null && packet.imageView.getTag() instanceof String) {
                currentTag = (String) packet.imageView.getTag();
            }
            if (!currentTag.equals(packet.url)) {
                return false;
            }
        }
        switch (msg.what) {
            case GET_IMAGE_SUCCESS:
                if (packet.imageView != null) {
                    packet.imageView.setImageBitmaps(packet.bitmaps, packet.extendInfoAnalysis);
                }
                if (packet.listener != null) {
                    packet.listener.onLoadSuccess(packet.imageView, packet.url,
                            packet.bitmaps);
                }
                break;
            case GET_IMAGE_FAIL:
                if (packet.listener != null) {
                    packet.listener.onLoadFail(packet.imageView, packet.url);
                }
                break;
            case DECRYPT_IMAGE_FAIL:
                if (packet.listener != null) {
                    // The password is recorded only when a listener is present; loadEncryptImage
                    // later compares it with the device passwords.
                    fileDecryptMap.put(packet.url, packet.password);
                    packet.listener.onDecryptFail(packet.imageView, packet.url,
                            packet.password);
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Result passed in Message.obj from a worker to handleMessage. url must equal the view tag for
     * the result to be delivered, and password is set only on decrypt failures.
     */
    public class ImagePacket {
        public final AlertImageView imageView;
        public final String url;
        public final Map<String, Bitmap> bitmaps;
        public final AlertImageLoaderListener listener;
        public final String password;
        public final Map<String, List<FaceRect>> extendInfoAnalysis;

        private ImagePacket(AlertImageView img, String url,
                            Map<String, Bitmap> bitmap, AlertImageLoaderListener listener,
                            String password, Map<String, List<FaceRect>> extendInfoAnalysis) {
            this.imageView = img;
            this.url = url;
            this.bitmaps = bitmap;
            this.listener = listener;
            this.password = password;
            this.extendInfoAnalysis = extendInfoAnalysis;
        }
    }

    /**
     * Worker results arrive on the main thread; memory hits and the fast decrypt failure in
     * loadEncryptImage arrive on the caller's thread.
     */
    public interface AlertImageLoaderListener {
        void onLoadSuccess(AlertImageView img, String address,
                           Map<String, Bitmap> bitmaps);

        void onLoadFail(AlertImageView img, String address);

        void onDecryptFail(AlertImageView img, String address, String password);
    }

    /**
     * One load job. Either file is set (a cached container file, with no locking or caching) or
     * url is set, with an optional device id, verify code and encryption type. Face rectangles
     * parsed from the data are added to extendInfoAnalysis, which then goes into the packet and
     * extendInfoCache.
     */
    public class GetImageData implements Runnable {
        public AlertImageView image;
        public String url;
        public String deviceId;
        public String checkSum;
        public int encryptpe;
        public boolean isEncrypt;
        public AlertImageLoaderListener callBack;
        public Map<String, List<FaceRect>> extendInfoAnalysis;
        public boolean onlyRetrieveFromCache = false;
        public File file;

        public GetImageData(AlertImageView img, String url, String deviceId,
                            String checkSum, int encryptpe, AlertImageLoaderListener callBack, boolean isEncrypt, Map<String, List<FaceRect>> extendInfoAnalysis) {
            this(img, url, null, null, 0, callBack, false, extendInfoAnalysis, false);
        }

        /**
         * Constructor used by the load methods; onlyRetrieveFromCache keeps the task off the
         * network.
         */
        private GetImageData(AlertImageView img, String url, String deviceId,
                             String checkSum, int encryptpe, AlertImageLoaderListener callBack, boolean isEncrypt, Map<String, List<FaceRect>> extendInfoAnalysis, boolean onlyRetrieveFromCache) {
            this.image = img;
            this.url = url;
            this.isEncrypt = isEncrypt;
            this.encryptpe = encryptpe;
            this.deviceId = deviceId;
            this.checkSum = checkSum;
            this.callBack = callBack;
            this.extendInfoAnalysis = extendInfoAnalysis;
            this.onlyRetrieveFromCache = onlyRetrieveFromCache;
        }

        public GetImageData(AlertImageView img, String url,
                            AlertImageLoaderListener callBack, Map<String, List<FaceRect>> extendInfoAnalysis) {
            this(img, url, null, null, 0, callBack, false, extendInfoAnalysis);
        }

        private GetImageData(AlertImageView img, String url,
                             AlertImageLoaderListener callBack, Map<String, List<FaceRect>> extendInfoAnalysis, boolean onlyRetrieveFromCache) {
            this(img, url, null, null, 0, callBack, false, extendInfoAnalysis, onlyRetrieveFromCache);
        }

        /**
         * File-only job. url stays null, which is why run checks file before taking the url lock.
         */
        private GetImageData(AlertImageView img, File file,
                             AlertImageLoaderListener callBack, Map<String, List<FaceRect>> extendInfoAnalysis) {
            this.image = img;
            this.file = file;
            this.callBack = callBack;
            this.extendInfoAnalysis = extendInfoAnalysis;
        }

        /**
         * Other tasks for the same address wait on the lock while this one downloads, then find
         * the result in imageCache and post it without a second request. The order is memory, then
         * disk (checkStorage posts its own success), then network. With onlyRetrieveFromCache, a
         * missing disk copy posts GET_IMAGE_FAIL instead.
         */
        @Override
        public void run() {
            if (file != null) {
                loadFileFromCache(file);
                return;
            }
            synchronized (obtainLock(url)) {
                if (imageCache.get(url) != null) {
                    LogUtil.debugLog(TAG,
                            "memory cache exist with other thread download");
                    android.os.Message msg = mainHandler.obtainMessage();

                    // When this caller supplied no rectangles, those left by the task that filled
                    // the cache are used.
                    if (extendInfoAnalysis == null) extendInfoAnalysis = extendInfoCache.get(url);
                    ImagePacket packet = new ImagePacket(image, url,
                            imageCache.get(url), callBack, null, extendInfoAnalysis);
                    msg.what = GET_IMAGE_SUCCESS;
                    msg.obj = packet;
                    msg.sendToTarget();
                } else {
                    if (checkStorage(url)) {
                        LogUtil.debugLog(TAG, "file cache exist");
                    } else {
                        if(onlyRetrieveFromCache){
                            android.os.Message msg = mainHandler.obtainMessage();
                            msg.what = GET_IMAGE_FAIL;
                            msg.obj = new ImagePacket(image, url, null,
                                    callBack, null, extendInfoAnalysis);
                            msg.sendToTarget();
                        }else{
                            LogUtil.debugLog(TAG, "start download");
                            downloadImage();
                        }
                    }
                }
            }
        }

        /**
         * Reads exactly offset bytes, looping because read may return fewer than asked. Returns
         * null if the stream ends first, and callers treat null as end of data. A count of zero
         * gives an empty array; a negative count throws.
         */
        private byte[] getByteWithOffset(InputStream is, int offset)
                throws IOException {
            byte[] data = new byte[offset];
            int pos = 0;
            while (pos < offset) {
                int read = is.read(data, pos, offset - pos);
                if (read == -1) {
                    return null;
                }
                pos += read;
            }
            return data;
        }

        /**
         * Copies length bytes starting at offset; throws if that range runs past the end of data.
         */
        private byte[] getByteWithOffset(byte[] data, int offset, int length) {
            byte[] ret = new byte[length];
            System.arraycopy(data, offset, ret, 0, length);
            return ret;
        }

        /**
         * Returns null for a zero or negative count, so a zero-length record ends the legacy parse
         * instead of yielding empty data.
         */
        private byte[] getByteWithOffsetOld(InputStream is, int offset)
                throws IOException {
            if (offset <= 0) {
                return null;
            }
            byte[] data = new byte[offset];
            int pos = 0;
            while (pos < offset) {
                int read = is.read(data, pos, offset - pos);
                if (read == -1) {
                    return null;
                }
                pos += read;
            }
            return data;
        }

        /**
         * Big-endian 32-bit value: bytes 00 00 01 02 give 258. A null array gives -1, and a set
         * top bit gives a negative value.
         */
        private int getLenth(byte[] b) {
            if (b == null) {
                return -1;
            }
            int i1 = (b[0] & 0xff) << 24;
            int i2 = (b[1] & 0xff) << 16;
            int i3 = (b[2] & 0xff) << 8;
            int i4 = b[3] & 0xff;
            return i1 | i2 | i3 | i4;
        }

        /**
         * Inverse of getLenth: 258 becomes 00 00 01 02; it writes the length prefix that
         * analisysData reads back.
         */
        private byte[] intToByteArray(int i) {
            byte[] result = new byte[4];
            result[0] = (byte) ((i >> 24) & 0xFF);
            result[1] = (byte) ((i >> 16) & 0xFF);
            result[2] = (byte) ((i >> 8) & 0xFF);
            result[3] = (byte) (i & 0xFF);
            return result;
        }

        /**
         * Little-endian 32-bit value for the legacy layout: bytes 02 01 00 00 give 258. The shifts
         * on b[2] move its low eight bits into bits 16–23 with zero fill.
         */
        private int getLenthOld(byte[] b) {
            int s0 = b[0] & 0xff;
            int s1 = b[1] << 8 & 0xff00;
            int s2 = b[2] << 24 >>> 8;
            int s3 = b[3] << 24;
            return s0 | s1 | s2 | s3;
        }

        /**
         * Tries the current layout first; if that yields no image, reopens the file and parses the
         * legacy layout. Any decoded image means success. Otherwise a DecryptFailException from
         * the last attempt gives DECRYPT_IMAGE_FAIL and anything else gives GET_IMAGE_FAIL.
         * Results are not stored in imageCache.
         */
        private void loadFileFromCache(File file) {
            android.os.Message msg = mainHandler.obtainMessage();
            Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
            InputStream is = null;
            String failPasswod = null;
            DecryptFailException exception = null;
            try {
                is = new FileInputStream(file);
                analisysData(bitmaps, is);
            } catch (DecryptFailException e) {
                exception = e;
                e.printStackTrace();
                failPasswod = exception.password;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // A second stream is needed because the first one has been read and closed.
            if (bitmaps.size() == 0) {
                exception = null;
                try {
                    is = new FileInputStream(file);
                    analisysDataOld(bitmaps, is);
                } catch (DecryptFailException e) {
                    exception = e;
                    e.printStackTrace();
                    failPasswod = exception.password;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (bitmaps.size() != 0) {
                msg.what = GET_IMAGE_SUCCESS;
            } else {
                msg.what = exception != null ? DECRYPT_IMAGE_FAIL : GET_IMAGE_FAIL;
            }
            msg.obj = new ImagePacket(image, file.getPath(), bitmaps,
                    callBack, failPasswod, extendInfoAnalysis);
            msg.sendToTarget();
        }

        /**
         * Returns false without posting anything when the url has no file key, no disk file exists
         * or no image decodes; run then falls through to the download. On success it fills
         * imageCache and extendInfoCache and posts GET_IMAGE_SUCCESS itself.
         */
        private boolean checkStorage(String url) {
            android.os.Message msg = mainHandler.obtainMessage();
            Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
            InputStream is = null;
            String failPasswod = null;
            DecryptFailException exception = null;
            try {
                String fileKey = getFileKey(url);
                if (TextUtils.isEmpty(fileKey)) {
                    return false;
                }
                File f = new File(LocalInfo.getFilePath() + CACHE_DIRECTORY
                        + MD5Util.getMD5String(fileKey));
                if (!f.exists()) {
                    return false;
                }
                is = new FileInputStream(f);
                analisysData(bitmaps, is);
            } catch (DecryptFailException e) {
                exception = e;
                e.printStackTrace();
                failPasswod = exception.password;
            } catch (Exception c) {
                c.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (bitmaps.size() == 0) {
                return false;
            }
            imageCache.put(url, bitmaps);
            if (extendInfoAnalysis != null) {
                extendInfoCache.put(url, extendInfoAnalysis);
            }

            msg.what = GET_IMAGE_SUCCESS;
            msg.obj = new ImagePacket(image, url, bitmaps,
                    callBack, failPasswod, extendInfoAnalysis);
            msg.sendToTarget();
            return true;
        }

        /**
         * Disk layout: the 2-byte version from the network header, then for each image its 2-byte
         * index followed by its record (a 4-byte big-endian length, the image bytes and, in
         * version 3, the type, detection length and detection bytes). The network group length is
         * not kept. Records are written in HashMap order, which is harmless because readers key
         * images by index.
         */
        private void savePicture(Map<Short, byte[]> bitmapDatas, String url,
                                 byte[] oldHead) {
            try {
                String fileKey = getFileKey(url);
                if (TextUtils.isEmpty(fileKey)) {
                    return;
                }
                File f = new File(LocalInfo.getFilePath() + CACHE_DIRECTORY);
                if (!f.exists()) {
                    // mkdir creates only the last directory, so LocalInfo.getFilePath() must
                    // already exist; otherwise opening the stream fails and the error is only
                    // logged.
                    f.mkdir();
                }
                f = new File(LocalInfo.getFilePath() + CACHE_DIRECTORY
                        + MD5Util.getMD5String(fileKey));

                OutputStream os = new FileOutputStream(f);
                boolean written = false;
                try {
                    os.write(oldHead);
                    for (Map.Entry<Short, byte[]> e : bitmapDatas.entrySet()) {
                        LogUtil.debugLog(TAG, e.toString());
                        os.write(shortToByte(e.getKey()));
                        os.write(e.getValue());
                    }
                    written = true;
                } finally {
                    try {
                        os.close();
                    } finally {
                        // If any write threw, the partial file is deleted so checkStorage never
                        // parses a truncated container; the exception then reaches the outer catch
                        // and is logged.
                        if (!written) {
                            f.delete();
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.errorLog(TAG, "下载小视频解析失败.." + e.getMessage());
            }
        }

        /**
         * dataType 1:表示人脸检测
         */
        private void downloadImage() {
            // Streams the container over HTTP. It starts with a 12-byte ASCII magic and a 2-byte
            // version, then repeats groups of a 4-byte group length, a 2-byte index, a 4-byte
            // image length, the image bytes and, in version 3, a 2-byte data type, a 4-byte
            // detection length and the detection bytes. Each image is decrypted if needed,
            // decoded, given its face rectangles and saved to disk.
            Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
            Map<Short, byte[]> bitmapDatas = new HashMap<Short, byte[]>();
            android.os.Message msg = mainHandler.obtainMessage();
            InputStream is = null;
            String failPasswod = null;
            DecryptFailException exception = null;
            try {
                LogUtil.debugLog(TAG, "url:httpPost=" + url);
                Request request = new Request.Builder()
                        .url(url)
                        .build();
                LogUtil.d(TAG + " url:",url);
                Response response = RestfulUtils.getInstance().getHttpClient(true).newCall(request).execute();
                // OkHttp reports -1 when the length is unknown; the length checks below apply only
                // when it is known.
                long contentLen = response.body().contentLength();
                is = response.body().byteStream();
                // A response shorter than 12 bytes yields null here; the String constructor then
                // throws, and the generic catch reports GET_IMAGE_FAIL.
                byte[] head = getByteWithOffset(is, 12);
                String sHead = new String(head);
                String expectedHead = "hiklittlepic";
                if (!expectedHead.equals(sHead)) {
                    LogUtil.errorLog(TAG,
                            "协议头应该是：hiklittlepic，但是返回了：" + sHead);
                    msg.what = GET_IMAGE_FAIL;
                } else {
                    byte[] versionBytes = getByteWithOffset(is, 2);
                    short version = byteToShort(versionBytes);
                    // The loop ends when the stream runs out before a group header, or when a
                    // declared length exceeds the whole response length.
                    while (true) {
                        byte[] groupLenthb = getByteWithOffset(is, 4);
                        if (groupLenthb == null) {
                            break;
                        }
                        int groupLenth = getLenth(groupLenthb);
                        if (contentLen >= 0 && groupLenth > contentLen) {
                            break;
                        }
                        byte[] indexb = getByteWithOffset(is, 2);
                        if (indexb == null) {
                            break;
                        }
                        short index = byteToShort(indexb);
                        byte[] lenthb = getByteWithOffset(is, 4);
                        if (lenthb == null) {
                            break;
                        }
                        int lenth = getLenth(lenthb);

                        if (contentLen >= 0 && lenth > contentLen) {
                            break;
                        }
                        byte[] data = getByteWithOffset(is, lenth);
                        // From here on data holds the decrypted image, so savePicture stores plain
                        // bytes and the disk readers need no key.
                        if (encryptpe > 0) {
                            data = getContentForDecrypt(data, deviceId,
                                    checkSum, encryptpe);
                        }
                        Bitmap papBitmap = null;
                        if (data != null) {
                            papBitmap = BitmapFactory.decodeByteArray(data, 0,
                                    data.length);
                        }

                        byte[] dataTypeBytes = new byte[0];
                        byte[] detectionLengthBytes = new byte[0];
                        byte[] detectionBytes = new byte[0];

                        // The version-3 trailer is read even when the image failed to decode,
                        // which keeps the stream aligned on the next group.
                        if (version == 3) {
                            dataTypeBytes = getByteWithOffset(is, 2);
                            int dataType = (int) byteToShort(dataTypeBytes);
                            detectionLengthBytes = getByteWithOffset(is, 4);
                            int detectionLenth = getLenth(detectionLengthBytes);
                            detectionBytes = getByteWithOffset(is,
                                    detectionLenth);
                            // analysysDetection stores the rectangles in this task's
                            // extendInfoAnalysis under "pic"+index, where getFaceRectBitmap picks
                            // them up below.
                            if (dataType == 1 && papBitmap != null) {
                                analysysDetection(detectionBytes, index,
                                        papBitmap.getWidth(),
                                        papBitmap.getHeight());
                            }
                            LogUtil.debugLog(TAG, "网络下载..版本号："
                                    + byteToShort(versionBytes) + ",组数据长度:"
                                    + groupLenth + ",index:" + index + ",图片长度："
                                    + lenth + ",dataType:" + dataType
                                    + ",detectionLenth：" + detectionLenth + ",httpPost:" + url);
                        }

                        // An image that cannot be decoded is skipped, and the loop goes on reading
                        // the later groups.
                        if (papBitmap == null) {
                            LogUtil.debugLog(TAG, "图片解析失败就继续");
                            continue;
                        }

                        // Images are named by their index in decimal; index 2 becomes "2".
                        String imgName = String.valueOf((int) index);
                        bitmaps.put(
                                imgName,
                                getFaceRectBitmap(
                                        papBitmap,
                                        extendInfoAnalysis != null ? extendInfoAnalysis
                                                .get("pic" + index)
                                                : null));
                        // For versions other than 3 the three trailer arrays are empty, so the
                        // record is just the length prefix and the image.
                        bitmapDatas.put(index, concatAll(
                                intToByteArray(data.length), data,
                                dataTypeBytes, detectionLengthBytes, detectionBytes));
                    }
                    // Nothing is written to disk unless at least one image decoded.
                    if(bitmaps.size()>0) {
                        savePicture(bitmapDatas, url, versionBytes);
                    } else {
                        msg.what = GET_IMAGE_FAIL;
                    }
                }
            } catch (DecryptFailException e) {
                // A decrypt failure stops the remaining groups; images decoded before it are still
                // reported as success below.
                msg.what = DECRYPT_IMAGE_FAIL;
                exception = e;
                e.printStackTrace();
                failPasswod = exception.password;
            } catch (Exception e) {
                msg.what = GET_IMAGE_FAIL;
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Any decoded image overrides an earlier failure code with GET_IMAGE_SUCCESS and fills
            // both memory caches.
            if (bitmaps.size() != 0) {
                imageCache.put(url, bitmaps);
                if (extendInfoAnalysis != null) {
                    extendInfoCache.put(url, extendInfoAnalysis);
                }
                msg.what = GET_IMAGE_SUCCESS;
            }
            msg.obj = new ImagePacket(image, url, bitmaps, callBack,
                    failPasswod, extendInfoAnalysis);
            msg.sendToTarget();
        }

        /**
         * Reads the disk layout written by savePicture; stored images are already plain, so
         * nothing is decrypted here. Parsing stops when a length exceeds the stream's initial
         * available() count, or when the bytes run out before an index or length.
         */
        private void analisysData(Map<String, Bitmap> bitmaps, InputStream is)
                throws IOException, DecryptFailException {
            long availDataLen = is.available();
            byte[] versionBytes = getByteWithOffset(is, 2);
            short version = byteToShort(versionBytes);
            while (true) {
                byte[] indexb = getByteWithOffset(is, 2);
                if (indexb == null) {
                    break;
                }
                short index = byteToShort(indexb);
                byte[] lenthb = getByteWithOffset(is, 4);
                if (lenthb == null) {
                    break;
                }
                int lenth = getLenth(lenthb);
                if (lenth > availDataLen) {
                    break;
                }
                byte[] data = getByteWithOffset(is, lenth);
                Bitmap b = null;
                if (data != null)
                    b = BitmapFactory.decodeByteArray(data, 0, data.length);

                byte[] dataTypeBytes = new byte[0];
                // The detection trailer is parsed again, so face rectangles are rebuilt for disk
                // loads too.
                if (version == 3) {
                    dataTypeBytes = getByteWithOffset(is, 2);
                    int dataType = (int) byteToShort(dataTypeBytes);
                    byte[] detectionLengthBytes = getByteWithOffset(is, 4);
                    int detectionLenth = getLenth(detectionLengthBytes);
                    byte[] detectionBytes = getByteWithOffset(is, detectionLenth);
                    if (dataType == 1 && b != null) {
                        analysysDetection(detectionBytes, index, b.getWidth(),
                                b.getHeight());
                    }
                    LogUtil.debugLog(TAG, "网络下载..版本号：" + version + ",index:"
                            + index + ",图片长度：" + lenth + ",dataType:" + dataType
                            + ",detectionLenth：" + detectionLenth + ",httpPost:" + url);
                } else {
                    LogUtil.debugLog(TAG, "文件缓存：版本号：" + version + ",index:"
                            + index + ",图片长度：" + lenth + ",is:" + is);
                }
                if (b == null) {
                    LogUtil.debugLog(TAG, "图片解析失败就继续");
                    continue;
                }
                String imgName = String.valueOf((int) index);
                bitmaps.put(imgName,
                        getFaceRectBitmap(b, extendInfoAnalysis == null ? null : extendInfoAnalysis.get("pic" + index)));
            }
        }

        /**
         * "obj_num"(人数)(4Bytes) "x"(2Bytes)
         * "y"(2Bytes)"width"(2Bytes)"height"(2Bytes)x人数 FaceRect里的字段
         * dataLen=4+2*4*人数
         */
        private Map<String, List<FaceRect>> analysysDetection(byte[] data, short index, int bw, int bh) {
            // Pixel values are divided by the bitmap size, so x=160 on a 640-wide image becomes
            // 0.25. Two faces need 20 bytes, and a shorter array throws. A count of 10 or more
            // leaves the list empty, and a zero or negative count stores nothing. The returned map
            // is the task field itself.
            int offset = 0;
            int objnum = getLenth(getByteWithOffset(data, 0, 4));
            LogUtil.debugLog(TAG, "obj_num:" + objnum);
            offset += 4;
            List<FaceRect> frs = null;
            if (objnum > 0) {
                frs = new ArrayList<FaceRect>();
            }
            for (int i = 0; i < objnum && objnum < 10; i++) {
                short x = byteToShort(getByteWithOffset(data, offset, 2));
                offset += 2;
                short y = byteToShort(getByteWithOffset(data, offset, 2));
                offset += 2;

                short w = byteToShort(getByteWithOffset(data, offset, 2));
                offset += 2;
                short h = byteToShort(getByteWithOffset(data, offset, 2));
                offset += 2;
                FaceRect fr = new FaceRect();
                fr.setX(x * 1.0 / bw);
                fr.setY(y * 1.0 / bh);
                fr.setWidth(w * 1.0 / bw);
                fr.setHeight(h * 1.0 / bh);
                frs.add(fr);
                LogUtil.debugLog(TAG, "x:" + x + ",y:" + y + ",w:" + w + ",h," + h + ",bw=" + bw + ",bh=" + bh + ",url:" + url);
            }

            if (frs != null && frs.size() > 0) {
                if (extendInfoAnalysis == null) {
                    extendInfoAnalysis = new HashMap<String, List<FaceRect>>();
                }
                extendInfoAnalysis.put("pic" + index, frs);
            }
            return extendInfoAnalysis;
        }

        /**
         * Legacy layout with no version header: back-to-back records of a 4-byte little-endian
         * length and the image bytes. Images are named "1", "2" and so on by position; the counter
         * also advances past undecodable records, so names stay tied to record order.
         */
        private void analisysDataOld(Map<String, Bitmap> bitmaps, InputStream is)
                throws IOException, DecryptFailException {
            int index = 1;
            long availDataLen = is.available();
            while (true) {
                byte[] lenthb = getByteWithOffsetOld(is, 4);
                if (lenthb == null) {
                    break;
                }
                int lenth = getLenthOld(lenthb);
                if (lenth > availDataLen) {
                    break;
                }
                byte[] data = getByteWithOffsetOld(is, lenth);
                Bitmap b = null;
                if (data != null)
                    b = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (b == null) {
                    LogUtil.debugLog(TAG, "图片解析失败就继续");
                    index++;
                    continue;
                }
                String imgName = String.valueOf(index);
                bitmaps.put(imgName,
                        getFaceRectBitmap(b, extendInfoAnalysis == null ? null : extendInfoAnalysis.get("pic" + index)));
                index++;
            }
        }
    }

    /**
     * Raised when no key can be derived. password is the value later stored in fileDecryptMap: ""
     * in the hex-key mode, otherwise the 32-character header taken from the encrypted image.
     */
    public class DecryptFailException extends Exception {
        public final String password;

        private DecryptFailException(String detailMessage, String password) {
            super(detailMessage);
            this.password = password;
        }
    }

    /**
     * Big-endian 16-bit value: bytes 00 03 give 3 and FF FE give -2; needs at least two bytes.
     */
    public static short byteToShort(byte[] b) {
        short s = 0;
        short s0 = (short) (b[0] & 0xff);// 最高位
        short s1 = (short) (b[1] & 0xff);
        s0 <<= 8;
        s = (short) (s0 | s1);
        return s;
    }

    /**
     * Inverse of byteToShort; savePicture uses it to write each image index.
     */
    public static byte[] shortToByte(short number) {
        byte[] b = new byte[2];
        b[1] = (byte) (number & 0xFF);
        b[0] = (byte) ((number >> 8) & 0xFF);
        return b;
    }

    /**
     * Joins five arrays in order; none may be null, and empty ones add nothing.
     */
    public static byte[] concatAll(byte[] first, byte[] second, byte[] third,
                                   byte[] fourth, byte[] fifth) {
        byte[] result = new byte[first.length + second.length + third.length
                + fourth.length + fifth.length];
        int offset = 0;
        System.arraycopy(first, 0, result, offset, first.length);
        offset += first.length;
        System.arraycopy(second, 0, result, offset, second.length);
        offset += second.length;
        System.arraycopy(third, 0, result, offset, third.length);
        offset += third.length;
        System.arraycopy(fourth, 0, result, offset, fourth.length);
        offset += fourth.length;
        System.arraycopy(fifth, 0, result, offset, fifth.length);
        return result;
    }

    /**
     * Each encrypted image has a 48-byte header followed by AES/CBC/PKCS5 ciphertext. Only the
     * ciphertext is decrypted, so input shorter than 48 bytes throws; null input returns null.
     * Type 2 builds the key from verifyCode as hex, and other types derive it through
     * DecryptFileOpener. Only InvalidKeyException becomes a DecryptFailException; other cipher
     * exceptions propagate.
     */
    private byte[] getContentForDecrypt(byte[] encryptBytes,
                                        String deviceId, String verifyCode, int encryptpe)
            throws DecryptFailException, IllegalBlockSizeException,
            BadPaddingException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException {
        if (encryptBytes == null) {
            return null;
        }

        if (encryptpe == 2) {
            if (TextUtils.isEmpty(verifyCode)) {
                throw new DecryptFailException("password is not correct!", "");
            }
            try {
                char[] text = verifyCode.toCharArray();
                byte[] raw = new byte[16];
                int p = 0;
                // Two hex digits make one key byte: "0a1b" gives 0x0a, 0x1b. Digits beyond 32 are
                // ignored, fewer leave trailing zero bytes, and an odd last digit is dropped.
                for (int i = 0; i < text.length / 2; i++) {
                    if (i < raw.length) {
                        raw[i] = (byte) ((CommonUtils.hexToInt(text[p]) << 4) + CommonUtils
                                .hexToInt(text[p + 1]));
                    }
                    p += 2;
                }
                SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                byte[] iv = {0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
                byte[] original = new byte[]{};
                byte[] value = new byte[encryptBytes.length - 48];
                System.arraycopy(encryptBytes, 48, value, 0, encryptBytes.length - 48);
                original = cipher.doFinal(value);
                return original;
            } catch (InvalidKeyException e) {
                throw new DecryptFailException("password is not correct!", "");
            }
        }

        String salt = null;
        String localkey = null;
        String signature = null;
        String plc = null;
        // getSafePassword returns four values derived from the device id and verify code; salt,
        // local key and plc are used to check the image header.
        String safePwd[] = DecryptFileOpener.getSafePassword(deviceId, verifyCode);
        salt = safePwd[0];
        localkey = safePwd[1];
        signature = safePwd[2];
        plc = safePwd[3];

        String password = null;
        // Bytes 16 to 47, read as a 32-character string in the platform charset, identify the
        // password; the same string is reported on failure.
        String ph = new String(encryptBytes, 16, 32);
        password = DecryptFileOpener.checkDecryptPassword(ph, salt, plc, localkey);
        if (TextUtils.isEmpty(password)) {
            throw new DecryptFailException("password is not correct!", ph);
        }
        try {
            // The checked password's bytes are cut or zero-padded to a 16-byte AES key, and the IV
            // is the same as in the hex-key branch.
            byte[] raw = Arrays.copyOf(password.getBytes(), 16);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = {0x30, 0x31, 0x32, 0x33, 0x34,
                    0x35, 0x36, 0x37, 0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00,};

            cipher.init(Cipher.DECRYPT_MODE, skeySpec,
                    new IvParameterSpec(iv));
            byte[] original = new byte[]{};
            byte[] value = new byte[encryptBytes.length - 48];
            System.arraycopy(encryptBytes, 48, value, 0, encryptBytes.length - 48);
            original = cipher.doFinal(value);
            return original;

        } catch (InvalidKeyException e) {
            throw new DecryptFailException("password is not correct!", ph);
        }
    }

    /**
     * 对原始图片添加FaceRect图片
     */
    private Bitmap getFaceRectBitmap(Bitmap bitmap, List<FaceRect> frs) {
        // Draws on a mutable copy so the decoded bitmap is left unchanged; with no rectangles the
        // original is returned.
        if (frs != null) {
            bitmap = bitmap.copy(bitmap.getConfig(), true);
            Canvas canvas = new Canvas(bitmap);
            drawAnalysisFaceRect(canvas, frs);
        }
        return bitmap;
    }

    /**
     * Draws corner marks for rectangles cached under a cloud file name; an empty name or no cached
     * entry draws nothing. Rectangle values are fractions of the image, scaled here by the canvas
     * size.
     */
    public static void drawDetectionFaceRect(Canvas canvas,
                                             String cloudFileName) {
        float[] values = new float[9];

        if (TextUtils.isEmpty(cloudFileName)) {
            return;
        }

        List<FaceRect> frs = DetectionInfoCache.getDetection(cloudFileName);
        int clwidth = canvas.getWidth();
        int clheight = canvas.getHeight();
        if (frs != null) {
            // Each rectangle gets four copies of one corner glyph, rotated 0, 90, 270 and 180
            // degrees for top-left, top-right, bottom-left and bottom-right. On a 400x300 canvas,
            // x=0.25 and y=0.5 put the top-left mark at (100, 150).
            for (FaceRect fr : frs) {
                //左上角
                drawMark(canvas, (float) (clwidth * fr.getX() * 1.0) + values[Matrix.MTRANS_X], (float) (clheight * fr.getY() * 1.0) + values[Matrix.MTRANS_Y], 0);
                //右上角
                drawMark(canvas, (float) (clwidth * ((fr.getX() + fr.getWidth()) * 1.0)) + values[Matrix.MTRANS_X], (float) (clheight * fr.getY() * 1.0) + values[Matrix.MTRANS_Y], 90);

                //左下角
                drawMark(canvas, (float) (clwidth * fr.getX() * 1.0) + values[Matrix.MTRANS_X], (float) (clheight * (fr.getY() + fr.getHeight()) * 1.0) + values[Matrix.MTRANS_Y], 270);
                //右下角
                drawMark(canvas, (float) (clwidth * (fr.getX() + fr.getWidth()) * 1.0) + values[Matrix.MTRANS_X], (float) (clheight * (fr.getY() + fr.getHeight()) * 1.0) + values[Matrix.MTRANS_Y], 180);

            }
        }
    }

    /**
     * Draws the same corner marks as drawDetectionFaceRect for a list given directly;
     * getFaceRectBitmap uses it to draw them into the bitmap.
     */
    public static void drawAnalysisFaceRect(Canvas canvas, List<FaceRect> frs) {
        float[] values = new float[9];
        if (frs != null) {
            int clwidth = canvas.getWidth();
            int clheight = canvas.getHeight();
            for (FaceRect fr : frs) {
                //左上角
                drawMark(canvas, (float) (clwidth * fr.getX() * 1.0 * 1.0) + values[Matrix.MTRANS_X], (float) (clheight * fr.getY() * 1.0 * 1.0) + values[Matrix.MTRANS_Y], 0);
                //右上角
                drawMark(canvas, (float) (clwidth * ((fr.getX() + fr.getWidth()) * 1.0) * 1.0) + values[Matrix.MTRANS_X], (float) (clheight * fr.getY() * 1.0 * 1.0) + values[Matrix.MTRANS_Y], 90);

                //左下角
                drawMark(canvas, (float) (clwidth * fr.getX() * 1.0 * 1.0) + values[Matrix.MTRANS_X], (float) (clheight * (fr.getY() + fr.getHeight()) * 1.0 * 1.0) + values[Matrix.MTRANS_Y], 270);
                //右下角
                drawMark(canvas, (float) (clwidth * (fr.getX() + fr.getWidth()) * 1.0 * 1.0) + values[Matrix.MTRANS_X], (float) (clheight * (fr.getY() + fr.getHeight()) * 1.0 * 1.0) + values[Matrix.MTRANS_Y], 180);

            }
        }
    }

    /**
     * Puts the glyph's origin at (x, y) and halves its size around that point when the canvas is
     * narrower than half the screen width; a 500 px canvas on a 1080 px screen qualifies. It then
     * rotates the glyph by r degrees around the same point. The glyph is decoded once and reused.
     */
    public static void drawMark(Canvas canvas, float x, float y, int r) {
        Matrix m = new Matrix();
        m.setTranslate(x, y);
        int screenWidth = LocalInfo.getInstance().getScreenWidth();
        if (canvas.getWidth() < screenWidth / 2) {
            m.postScale(0.5f, 0.5f, x, y);
        }
        m.postRotate(r, x, y);
        if (makerLeft == null) {
            makerLeft = BitmapFactory.decodeResource(LocalInfo.getInstance()
                    .getContext().getResources(), com.videogo.commonmsg.R.drawable.face_rect);
        }
        canvas.drawBitmap(makerLeft, m, null);
    }

    /**
     * Marker glyph shared by every drawMark call, loaded from resources on first use.
     */
    public static Bitmap makerLeft = null;

}
