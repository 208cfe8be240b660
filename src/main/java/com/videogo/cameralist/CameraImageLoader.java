/*
 * Loads images into list-style ImageViews off the main thread and hands results back through a
 * main-looper Handler: camera cover captures from disk or a remote URL, device-model pictures, car
 * DVR model pictures, and cropped face thumbnails. Each async entry point first stamps the view
 * with a tag (path, device object or face list), then queues a Runnable on the shared short pool.
 * The Runnable fills an ImagePack and posts it to the Handler. The Handler applies the result only
 * if the view still carries the same tag, so late results for a view that has since been rebound
 * are dropped. Decoded covers go through CaptureImageCache, which is checked before any disk read.
 */
package com.videogo.cameralist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.videogo.device.DeviceInfo;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DevicePicManager;
import com.videogo.device.R;
import com.videogo.glide.OblatixFileLoader;
import com.videogo.glide.decrypt.DecryptFileInfo;
import com.videogo.glide.decrypt.DecryptPasswordInfo;
import com.videogo.model.v3.cardvr.CarDvrInfo;
import com.videogo.model.v3.cateye.FaceImageInfo;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.util.BitmapUtil;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.ThreadManager;
import com.videogo.widget.MaoImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * Single-instance enum, so every caller shares one thread pool and one Handler.
 */
public enum CameraImageLoader {
    INSTANCE;

    /**
     * Message codes: each task posts one, and handleMessage switches on it to pick the matching
     * staleness check and display step.
     */
    public static final int MSG_GET_FILE = 1;
    public static final int MSG_GET_DRAWABLE = 2;
    public static final int MSG_GET_CAR_DVR_DRAWABLE = 3;

    /**
     * Assigned once in the constructor from ThreadManager.getShortPool(); every LoadFileTask,
     * LoadDrawableTask and LoadCarDvrDrawableTask runs here.
     */
    public ThreadManager.ThreadPoolProxy threadPoolProxy;
    /**
     * Bound to the main looper so all view changes happen on the UI thread, whichever worker sent
     * the message.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message message) {
            // Every task sets obj to its ImagePack before sending, so this cast matches what the
            // tasks post.
            ImagePack imagePack = (ImagePack) message.obj;
            switch (message.what) {
                case MSG_GET_FILE: {
                    // The pack holds the view only weakly; a cleared reference means the view was
                    // collected and there is nothing to update.
                    if (imagePack == null || imagePack.imageAware.get() == null) {
                        return;
                    }

                    ImageView view = imagePack.imageAware.get();
                    // Path tags are compared with equals, so a view rebound to a different path,
                    // or cleared by clear(), ignores this result.
                    if (view.getTag(R.id.tag_key_path) == null ||
                            !view.getTag(R.id.tag_key_path).equals(imagePack.path)) {
                        return;
                    }

                    Bitmap bitmap = imagePack.bitmap;
                    if (bitmap != null) {
                        // A listener takes over display entirely; showCaptureImage is used only
                        // when no listener was given.
                        if (imagePack.onCameraCoverLoadListener != null) {
                            imagePack.onCameraCoverLoadListener.onResult(bitmap);
                        } else {
                            CaptureManagerV3.showCaptureImage(view, bitmap);
                        }
                    } else {
                        // A null bitmap covers a missing file, a decode failure or an
                        // OutOfMemoryError in LoadFileTask; the view falls back to defaultBg and
                        // the listener gets onError.
                        view.setImageResource(imagePack.defaultBg);
                        if (imagePack.onCameraCoverLoadListener != null) {
                            imagePack.onCameraCoverLoadListener.onError();
                        }
                    }
                    break;
                }
                case MSG_GET_DRAWABLE: {
                    if (imagePack == null || imagePack.imageAware.get() == null) {
                        return;
                    }

                    ImageView view = imagePack.imageAware.get();
                    // Device tags are compared by reference, so only the exact DeviceInfoEx object
                    // passed to loadDeviceModelDrawableAsync is accepted.
                    if (view.getTag(R.id.tag_key_device) == null ||
                            (view.getTag(R.id.tag_key_device) != imagePack.deviceInfoEx)) {
                        return;
                    }

                    Drawable drawable = imagePack.drawable;
                    if (drawable != null) {
                        view.setImageDrawable(drawable);
                    } else {
                        view.setImageResource(imagePack.defaultBg);
                    }

                    break;
                }
                case MSG_GET_CAR_DVR_DRAWABLE: {
                    if (imagePack == null || imagePack.imageAware.get() == null) {
                        return;
                    }

                    ImageView view = imagePack.imageAware.get();
                    // Shares tag_key_device with device loads, so a newer load of either kind on
                    // the same view makes this result stale.
                    if (view.getTag(R.id.tag_key_device) == null ||
                            (view.getTag(R.id.tag_key_device) != imagePack.carDvrInfo)) {
                        return;
                    }

                    Drawable drawable = imagePack.drawable;
                    if (drawable != null) {
                        view.setImageDrawable(drawable);
                    } else {
                        view.setImageResource(imagePack.defaultBg);
                    }

                    break;
                }
                default:
                    break;
            }

        }
    };

    CameraImageLoader() {
        threadPoolProxy = ThreadManager.getShortPool();

    }

    /**
     * Resets both tags so any load still in flight for this view fails its tag check in the
     * Handler.
     */
    public void clear(ImageView view) {
        if (view != null) {
            view.setTag(R.id.tag_key_device, null);
            view.setTag(R.id.tag_key_path, null);
        }
    }

    /**
     * Tag is set before the task is queued, so the Handler's comparison always sees the newest
     * binding even if the task finishes quickly.
     */
    public void loadDeviceModelDrawableAsync(ImageView view, DeviceInfoEx deviceInfoEx, int defaultBg) {
        clear(view);
        view.setTag(R.id.tag_key_device, deviceInfoEx);
        threadPoolProxy.execute(new LoadDrawableTask(new ImagePack(view, deviceInfoEx, defaultBg)));
    }

    public void loadCarDvrModelDrawableAsync(ImageView view, CarDvrInfo carDvrInfo, int defaultBg) {
        clear(view);
        view.setTag(R.id.tag_key_device, carDvrInfo);
        threadPoolProxy.execute(new LoadCarDvrDrawableTask(new ImagePack(view, carDvrInfo, defaultBg)));
    }

    @WorkerThread
    public Bitmap loadCameraCoverSync(CameraInfo camera) {
        // Null-tolerant entry point; the two-argument overload requires a non-null camera.
        if (camera == null) return null;

        return loadCameraCoverSync(camera, false);
    }

    @WorkerThread
    public Bitmap loadCameraCoverSync(@NonNull CameraInfo camera, boolean forceLocal) {
        //根据封面模式加载线上封面或者本地封面
        boolean isRemoteCover = !forceLocal && DevPwdUtil.getCoverMode(camera.getDeviceSerial(), camera.getChannelNo()) == 1;
        // Cover mode 1 picks the server cover URL, unless forceLocal is set; any other mode reads
        // the local capture file.
        if (isRemoteCover) {
            String cover = camera.getCameraCover();
            if (TextUtils.isEmpty(cover)) return null;
            try {
                // submit().get() blocks the calling thread until Glide finishes, which is why this
                // method is for worker threads; an interruption or load failure is printed and
                // yields null.
                return Glide.with(LocalInfo.getInstance().getContext())
                        .asBitmap()
                        .load(cover)
                        .submit().get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            return null;
        }

        // Local branch: no capture path means no cover, returns null.
        String path = CaptureManagerV3.getCapturePath(camera);
        if (TextUtils.isEmpty(path)) return null;

        // Memory cache hit skips the disk entirely.
        Bitmap bitmap = CaptureImageCache.INSTANCE.getCoverCache(path);

        if (bitmap == null) {
            File file = new File(path);
            try {
                if (file.exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // First pass reads only the image size, allocating no pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    int measuredWidth = LocalInfo.getInstance().getScreenWidth();

                    // Width is reduced to roughly screen width, e.g. a 3000-px-wide capture on a
                    // 1080-px screen gives 3000 / 1080 = 2, so every dimension is halved on
                    // decode.
                    if (options.outWidth > measuredWidth) {
                        options.inSampleSize = options.outWidth / measuredWidth;
                    }

                    options.inJustDecodeBounds = false;
                    bitmap = BitmapFactory.decodeFile(path, options);
                    // Cached under the camera overload here, while LoadFileTask caches by path.
                    CaptureImageCache.INSTANCE.cacheCoverBitmap(camera, bitmap);
                }
            } catch (Throwable e) {
                // Catching Throwable also covers OutOfMemoryError during decode; bitmap is then
                // null unless the cache lookup already gave one.
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public void displayDiskImageAsync(ImageView view, String path, int defaultBg) {
        displayDiskImageAsync(view, path, defaultBg, null);
    }

    /**
     * A cache hit is shown at once on the caller's thread; only a miss queues a LoadFileTask,
     * whose result is delivered through the MSG_GET_FILE branch.
     */
    public void displayDiskImageAsync(ImageView view, String path, int defaultBg, CaptureManagerV3.OnCameraCoverLoadListener listener) {
        clear(view);
        view.setTag(R.id.tag_key_path, path);

        Bitmap bitmap = CaptureImageCache.INSTANCE.getCoverCache(path);
        if (bitmap != null) {
            if (listener != null) {
                listener.onResult(bitmap);
            } else {
                CaptureManagerV3.showCaptureImage(view, bitmap);
            }
        } else {
            threadPoolProxy.execute(new LoadFileTask(new ImagePack(view, path, defaultBg, listener)));
        }
    }

    /**
     * Checks the capture file on the calling thread; when it is absent the default resource is set
     * directly, with no task queued.
     */
    public void displayDiskImageAsync(ImageView view, CameraInfo cameraInfo, int defaultBg) {
        if (view == null || cameraInfo == null) return;

        File file = new File(CaptureManagerV3.getCapturePath(cameraInfo));

        if (file.exists() && file.isFile()) {
            String path = CaptureManagerV3.getCapturePath(cameraInfo);
            clear(view);
            view.setTag(R.id.tag_key_path, path);

            Bitmap bitmap = CaptureImageCache.INSTANCE.getCoverCache(path);
            if (bitmap != null) {
                CaptureManagerV3.showCaptureImage(view, bitmap);
            } else {
                threadPoolProxy.execute(new LoadFileTask(new ImagePack(view, path, defaultBg)));
            }
        } else {
            view.setImageResource(defaultBg);
        }
    }

    /**
     * 加载glide资源的图片，并绘制显示
     */
    public void loadFaceImageAsync(Context mContext, String deviceSerial, List<FaceImageInfo> faceImageInfoList, MaoImageView view) {
        // Rebinding the same list instance is a no-op; identity, not content, is compared.
        if (view.getTag(R.id.tag_key_value) == faceImageInfoList) return;

        // The tag is recorded before the emptiness check, so an empty or null list still replaces
        // the previous binding and blocks its pending results.
        view.setTag(R.id.tag_key_value, faceImageInfoList);

        if (faceImageInfoList == null || faceImageInfoList.size() == 0 || view == null) {
            return;
        }

        // Held weakly so the pending Rx chain does not keep the view alive.
        final WeakReference<MaoImageView> imageViewWeakReference = new WeakReference<>(view);

        List<Observable<Bitmap>> observableList = new ArrayList<>();
        for (FaceImageInfo faceImageInfo : faceImageInfoList) {
            // defer postpones the blocking Glide work until subscription, which happens on the io
            // scheduler.
            observableList.add(Observable.defer(new Callable<Observable<Bitmap>>() {

                @Override
                public Observable<Bitmap> call() {
                    Object decryptFileInfo = null;
                    int crypt = faceImageInfo.getCrypt();
                    // crypt 1 builds decrypt info from the device serial and checksum, crypt 2
                    // from the checksum alone; other values load the image as plain data.
                    if (crypt == 1) {
                        decryptFileInfo = new DecryptFileInfo(deviceSerial, faceImageInfo.getChecksum());
                    } else if (crypt == 2) {
                        decryptFileInfo = new DecryptPasswordInfo(faceImageInfo.getChecksum());
                    }

                    RequestBuilder<Bitmap> loadRequest;
                    if (decryptFileInfo != null) {
                        // The decrypt info rides on the request as the OblatixFileLoader.EXTRA
                        // option, so that loader can read it while fetching.
                        loadRequest = Glide.with(mContext).asBitmap()
                                .apply(new RequestOptions()
                                        .set(OblatixFileLoader.EXTRA, decryptFileInfo));
                    } else {
                        loadRequest = Glide.with(mContext).asBitmap();
                    }

                    String url = faceImageInfo.getAvatar();
                    Bitmap bMapTarget = null;
                    // A non-empty avatar URL is returned whole, without the crop below.
                    if (!TextUtils.isEmpty(url)) {
                        try {
                            bMapTarget = loadRequest.load(url)
                                    .submit()
                                    .get();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                        return Observable.just(bMapTarget);
                    }

                    // Reached only with an empty avatar, so this always falls back to getUrl(),
                    // whose image is cropped to the face rectangle.
                    url = TextUtils.isEmpty(url) ? faceImageInfo.getUrl() : url;
                    try {
                        bMapTarget = loadRequest.load(url)
                                .submit()
                                .get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }

                    // x, y, width and height are fractions of the bitmap size, e.g. an 800x600
                    // image with x 0.25, y 0.1, width 0.5, height 0.4 gives the rect left 200, top
                    // 60, right 600, bottom 300.
                    if (bMapTarget != null) {
                        Rect rect = new Rect();
                        int actWidth = bMapTarget.getWidth();
                        int actHeight = bMapTarget.getHeight();
                        float srcRectWidth = faceImageInfo.getWidth();
                        float srcRectHeight = faceImageInfo.getHeight();
                        float srcRectLeft = actWidth * faceImageInfo.getX();
                        float srcRectTop = actHeight * faceImageInfo.getY();

                        rect.set((int) srcRectLeft, (int) srcRectTop, (int) (srcRectLeft + srcRectWidth * actWidth), (int) (srcRectTop + srcRectHeight * actHeight));
                        bMapTarget = BitmapUtil.getRectBitmap(bMapTarget, rect);
                    }

                    return Observable.just(bMapTarget);
                }
            }));
        }

        final List<Bitmap> bitmaps = new ArrayList<>();
        // mergeDelayError runs all face loads and holds back any error until every source has
        // finished, so successful bitmaps are still collected; callbacks arrive on the main
        // thread.
        Observable.mergeDelayError(observableList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // Failed loads are skipped, so the list may hold fewer bitmaps than faces,
                        // in completion order rather than list order.
                        if (null != bitmap) {
                            bitmaps.add(bitmap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path also shows whatever bitmaps were collected, provided the
                        // view is still bound to this same list.
                        if (null != imageViewWeakReference.get()) {
                            if (imageViewWeakReference.get().getTag(R.id.tag_key_value) == faceImageInfoList
                                    && ((bitmaps != null) && bitmaps.size() > 0)) {
                                imageViewWeakReference.get().setImageBitmaps(bitmaps);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null != imageViewWeakReference.get()) {
                            // Same identity check as onError, so a view rebound to another list
                            // while loading is left alone.
                            if (imageViewWeakReference.get().getTag(R.id.tag_key_value) == faceImageInfoList
                                    && ((bitmaps != null) && bitmaps.size() > 0)) {
                                imageViewWeakReference.get().setImageBitmaps(bitmaps);
                            }
                        }
                    }
                });
    }


    /**
     * Worker side of displayDiskImageAsync: decodes the file and always posts MSG_GET_FILE, with
     * bitmap null on failure.
     */
    public class LoadFileTask implements Runnable {
        public ImagePack imagePack;

        public LoadFileTask(ImagePack imagePack) {
            this.imagePack = imagePack;
        }

        @Override
        public void run() {
            File file = new File(imagePack.path);
            Message message = mHandler.obtainMessage();

            if (file.exists() && file.isFile()) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imagePack.path, options);
                    // Target width is the view's measured width, or the screen width when the view
                    // is gone or not yet measured (width 0).
                    int measuredWidth = 0;
                    if (imagePack.imageAware.get() != null) {
                        measuredWidth = imagePack.imageAware.get().getMeasuredWidth();
                    } else {
                        measuredWidth = LocalInfo.getInstance().getScreenWidth();
                    }

                    measuredWidth = measuredWidth == 0 ? LocalInfo.getInstance().getScreenWidth() : measuredWidth;

                    if (options.outWidth > measuredWidth) {
                        options.inSampleSize = options.outWidth / measuredWidth;
                    }

                    options.inJustDecodeBounds = false;
                    imagePack.bitmap = BitmapFactory.decodeFile(imagePack.path, options);

                    // Cached by path, the same key displayDiskImageAsync looks up on its next
                    // call.
                    CaptureImageCache.INSTANCE.cacheCoverBitmap(imagePack.path, imagePack.bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
            // Sent even when the file is missing or decoding failed, so the Handler can fall back
            // to defaultBg.
            message.obj = imagePack;
            message.what = MSG_GET_FILE;
            message.sendToTarget();
        }
    }


    /**
     * Fetches the model picture for a car DVR using its model and picture prefix, then posts
     * MSG_GET_CAR_DVR_DRAWABLE; a null carDvrInfo posts with no drawable.
     */
    public class LoadCarDvrDrawableTask implements Runnable {
        public ImagePack imagePack;

        public LoadCarDvrDrawableTask(ImagePack imagePack) {
            this.imagePack = imagePack;
        }

        @Override
        public void run() {
            CarDvrInfo deviceInfo = imagePack.carDvrInfo;
            Message message = mHandler.obtainMessage();
            if (deviceInfo != null) {
                imagePack.drawable = DevicePicManager.getInstance().getDevicePicDrawable(deviceInfo.getModel(), 3,
                        deviceInfo.getDevicePicPrefix());
            }
            message.obj = imagePack;
            message.what = MSG_GET_CAR_DVR_DRAWABLE;
            message.sendToTarget();
        }
    }

    /**
     * Same flow as the car DVR task, but the picture is looked up from the device model and
     * getDevicePreUrl(), and it posts MSG_GET_DRAWABLE.
     */
    public class LoadDrawableTask implements Runnable {
        public ImagePack imagePack;

        public LoadDrawableTask(ImagePack imagePack) {
            this.imagePack = imagePack;
        }

        @Override
        public void run() {
            DeviceInfo deviceInfo = imagePack.deviceInfoEx;
            Message message = mHandler.obtainMessage();
            if (deviceInfo != null) {
                imagePack.drawable = DevicePicManager.getInstance().getDevicePicDrawable(deviceInfo.getModel(), 3,
                        deviceInfo.getDevicePreUrl());
            }
            message.obj = imagePack;
            message.what = MSG_GET_DRAWABLE;
            message.sendToTarget();
        }
    }


    /**
     * Carries one request from the caller to a worker and back to the Handler; each constructor
     * fills only the fields of its load kind, and the worker writes bitmap or drawable before the
     * message is sent.
     */
    public class ImagePack {
        public WeakReference<ImageView> imageAware;
        public String path;
        public int defaultBg;
        public Bitmap bitmap;
        public DeviceInfoEx deviceInfoEx;
        public Drawable drawable;
        public CaptureManagerV3.OnCameraCoverLoadListener onCameraCoverLoadListener;
        public CarDvrInfo carDvrInfo;


        public ImagePack(ImageView view, String path, int defaultBg) {
            this.imageAware = new WeakReference<>(view);
            this.path = path;
            this.defaultBg = defaultBg;
        }

        public ImagePack(ImageView view, String path, int defaultBg, CaptureManagerV3.OnCameraCoverLoadListener listener) {
            this.imageAware = new WeakReference<>(view);
            this.path = path;
            this.defaultBg = defaultBg;
            this.onCameraCoverLoadListener = listener;
        }

        public ImagePack(ImageView view, DeviceInfoEx deviceInfoEx, int defaultBg) {
            this.imageAware = new WeakReference<>(view);
            this.deviceInfoEx = deviceInfoEx;
            this.defaultBg = defaultBg;
        }

        public ImagePack(ImageView view, CarDvrInfo carDvrInfo, int defaultBg) {
            this.imageAware = new WeakReference<>(view);
            this.carDvrInfo = carDvrInfo;
            this.defaultBg = defaultBg;
        }
    }
}
