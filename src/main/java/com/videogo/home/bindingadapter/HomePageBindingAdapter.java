/*
 * Static data-binding adapters for home page views. loadCameraCover picks a camera cover: a
 * capture image from disk after a refresh has completed, otherwise the cover from HomePageUtils.
 * When the camera status is non-zero, that cover is blurred off the main thread through
 * loadBlurBitMap. BLUR_TASKS keeps the pending blur for each ImageView, so a rebind cancels the
 * old blur before it can overwrite the new image. The other adapters set images, text, ratios,
 * margins and loading state from bound values.
 */
package com.videogo.home.bindingadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.videogo.camera.CameraInfoEx;
import com.videogo.cameralist.CameraImageLoader;
import com.videogo.cameralist.CaptureManagerV3;
import com.videogo.device.DeviceInfoEx;
import com.videogo.home.cameracard.CameraCardCloudVideoAdapter;
import com.videogo.home.cameracard.vm.DeviceListCameraCardVM;
import com.videogo.home.cameracard.vm.DeviceListSmallCameraCardVM;
import com.videogo.home.cameralist.LoadingUtils;
import com.videogo.home.homepage.data.BitMapBlurConfig;
import com.videogo.home.homepage.utils.HomePageUtils;
import com.videogo.homepage.R;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;
import com.videogo.widget.UnscrollableGridView;
import com.videogo.widget.ratioview.RatioDatumMode;
import com.videogo.widget.ratioview.RatioRelativeLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

public class HomePageBindingAdapter {
    public static final String TAG = "HomePageBindingAdapter";

    /** Pending blur task per view, touched only on the main thread. */
    private static final Map<ImageView, Disposable> BLUR_TASKS = new WeakHashMap<>();

    /**
     * Disposes of and forgets the pending blur for this view, if there is one; once disposed, its
     * result no longer reaches the view.
     */
    private static void cancelBlur(ImageView imageView) {
        Disposable pending = BLUR_TASKS.remove(imageView);
        if (pending != null) {
            pending.dispose();
        }
    }

    /**
     * With requireAll = false, unbound attributes arrive as null, 0 or false, so a cameraStatus of
     * 0 is also what an unbound status looks like.
     */
    @BindingAdapter(value = {"cameraStatus", "cameraInfo", "deviceInfo", "cameraCardVm",
            "isRefreshCoverComplete", "smallCameraCardVm"}, requireAll = false)
    public static void loadCameraCover(ImageView imageView, int cameraStatus,
                                       CameraInfo cameraInfo, DeviceInfo deviceInfo,
                                       DeviceListCameraCardVM cameraCardVm, boolean isRefreshCoverComplete,
                                       DeviceListSmallCameraCardVM smallCameraCardVM) {
        // While the device list is scrolling, no cover work is done and the view keeps its current
        // image.
        if (HomePageUtils.getInstance().getDeviceListScroll()) {
            return;
        }
        // A recycled view may still have a blur pending from its previous item; it is cancelled
        // before any new image is set.
        cancelBlur(imageView);
        CameraInfoEx cameraInfoEx = null;
        DeviceInfoEx deviceInfoEx = null;
        // The card models supply camera and device info when given. If both are set, the small
        // card model wins because it is read last.
        if (cameraCardVm != null) {
            cameraInfoEx = cameraCardVm.getCameraInfoEx();
            deviceInfoEx = cameraCardVm.getDeviceInfoEx();
        }
        if (smallCameraCardVM != null) {
            cameraInfoEx = smallCameraCardVM.getCameraInfoEx();
            deviceInfoEx = smallCameraCardVM.getDeviceInfoEx();
        }

        final int defImg = R.drawable.img_video_cover;
        final int defImgBlur = R.drawable.img_comcon_vedie_bg;
        // Refresh path: loads this camera's capture file from disk, with defImg as the fallback.
        if (isRefreshCoverComplete && cameraInfoEx != null) {
            CameraImageLoader.INSTANCE.displayDiskImageAsync(
                    imageView, CaptureManagerV3.getCapturePath(cameraInfoEx.getCameraInfo()),
                    defImg, new CaptureManagerV3.OnCameraCoverLoadListener() {
                        @Override
                        public void onError() {
                            // The refresh flag is cleared on both outcomes, so the next bind takes
                            // the normal cover path instead of reading from disk again.
                            if (cameraCardVm != null) {
                                cameraCardVm.setRefreshCoverComplete(false);
                            }
                            if (smallCameraCardVM != null) {
                                smallCameraCardVM.setRefreshCoverComplete(false);
                            }
                            if (imageView != null) {
                                imageView.setImageResource(defImg);
                            }
                        }

                        @Override
                        public void onResult(Bitmap bitmap) {
                            if (cameraCardVm != null) {
                                cameraCardVm.setRefreshCoverComplete(false);
                            }
                            if (smallCameraCardVM != null) {
                                smallCameraCardVM.setRefreshCoverComplete(false);
                            }
                            if (imageView != null && bitmap != null) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
        } else {
            long startSetCameraBg = System.currentTimeMillis();
            LogUtil.d(TAG, "startSetCameraBg: "+startSetCameraBg);
            final CameraInfoEx finalCameraInfoEx = cameraInfoEx;
            final DeviceInfoEx finalDeviceInfoEx = deviceInfoEx;
            // Stops any Glide request still aimed at this view so it cannot overwrite the cover
            // set below.
            Glide.with(imageView.getContext()).clear(imageView);
            if (finalCameraInfoEx != null && finalDeviceInfoEx != null) {
                // A fisheye mode of exactly 1 shows the whole image fitted inside the view; any
                // other value crops the image to fill.
                if (finalDeviceInfoEx.getSupportFisheyeMode() == 1) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                HomePageUtils.getInstance().setCameraBg(imageView, finalCameraInfoEx, finalDeviceInfoEx, defImg, new CaptureManagerV3.OnCameraCoverLoadListener() {
                    @Override
                    public void onResult(Bitmap bitmap) {
                        // A non-zero status shows a blurred cover built with radius 5 and scale
                        // 0.125, falling back to the unblurred bitmap. Status 0 shows the bitmap
                        // as it is.
                        if (cameraStatus != 0) {
                            loadBlurBitMap(bitmap,
                                    new BitMapBlurConfig.Builder()
                                            .with(imageView.getContext())
                                            .bitmap(bitmap)
                                            .radius(5)
                                            .scale(0.125f)
                                            .build(), imageView);

                        } else {
                            imageView.setImageBitmap(bitmap);
                        }
                        LogUtil.d(TAG,"onResult --- endSetCameraBg: "+(System.currentTimeMillis() - startSetCameraBg));
                    }

                    @Override
                    public void onError() {
                        // On failure, only a non-zero status changes the view, to the blur
                        // placeholder. With status 0 the view keeps whatever it already shows.
                        if (cameraStatus != 0) {
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            imageView.setImageResource(defImgBlur);
                        }
                        LogUtil.d(TAG,"onError --- endSetCameraBg: "+(System.currentTimeMillis() - startSetCameraBg));
                    }
                });
            } else {
                // Without both camera and device info, a static placeholder is chosen by status.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (cameraStatus != 0) {
                    imageView.setImageResource(defImgBlur);
                } else {
                    imageView.setImageResource(defImg);
                }
            }
        }
    }

    /**
     * Blurs on a long-pool thread and delivers the result on the main thread. If bitmapBlur
     * returns null, the default bitmap is shown instead. No handle is returned; the only way to
     * cancel is through BLUR_TASKS.
     */
    public static void loadBlurBitMap(Bitmap defaultBitmap, BitMapBlurConfig config, final ImageView imageView) {
        Observable.defer(new Callable<ObservableSource<Bitmap>>() {
            @Override
            public ObservableSource<Bitmap> call() throws Exception {
                Bitmap bitmap = HomePageUtils.bitmapBlur(config);
                if (bitmap != null) {
                    return Observable.just(bitmap);
                }
                return Observable.just(defaultBitmap);
            }
        }).subscribeOn(Schedulers.from(ThreadManager.getLongPool().getThreadPool()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering this task disposes of any earlier task for the same view, so
                        // only the latest blur can deliver.
                        disposable = d;
                        cancelBlur(imageView);
                        BLUR_TASKS.put(imageView, d);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // The entry is removed only if it still belongs to this task, because a
                        // newer task for the view may already have replaced it.
                        if (BLUR_TASKS.get(imageView) == disposable) {
                            BLUR_TASKS.remove(imageView);
                        }
                        if (imageView!=null){
                            imageView.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed blur leaves the image unchanged and drops only its own entry.
                        if (BLUR_TASKS.get(imageView) == disposable) {
                            BLUR_TASKS.remove(imageView);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @BindingAdapter(value = "cloudFileList", requireAll = false)
    public static void loadCameraCardCloudVideoGridView(UnscrollableGridView gridView, List<CloudFile> list) {
        // A new adapter is built on every bind of the list.
        Context mContext = gridView.getContext();
        gridView.setAdapter(new CameraCardCloudVideoAdapter(mContext, list));
    }

    /**
     * @Description: 动态设置source
     */
    @BindingAdapter(value = "imageUrl", requireAll = false)
    public static void setImageNet(ImageView view, String url) {
        // Glide loads the URL into the view, with the request tied to the view.
        Glide.with(view).load(url).into(view);
    }

    /**
     * @Description: 动态设置android:src, fab_icon
     */
    @BindingAdapter(value = "fab_icon", requireAll = false)
    public static void setFabIcon(ImageView view, @DrawableRes int iconRes) {
        view.setImageResource(iconRes);
    }

    @BindingAdapter(value = {"device_list_fragment_empty", "device_list_fragment_error"}, requireAll = false)
    public static void loadEmptyOrErrorView(ImageView view, boolean empty, boolean error) {
        // Error is applied after empty, so with both true the no-network image wins. With neither
        // set, the image stays as it was.
        if (empty) {
            view.setImageResource(R.drawable.transcript_homepage_empty1);
        }

        if (error) {
            view.setImageResource(R.drawable.transcript_empty_nowifi);
        }
    }

    @BindingAdapter({"gather_name", "gather_list_count"})
    public static void setAiGatherListTitle(TextView view, String gatherName, int gatherListCount) {
        // Both attributes are required here. The title string is formatted with the gather name
        // and the count as its two arguments.
        view.setText(view.getContext().getString(R.string.aiGatherListPage_title, gatherName, gatherListCount));
    }

    @BindingAdapter(value = "ai_gather_blurry_bg",requireAll = false)
    public static void setAiGatherBlurryBg(ImageView view,int blurry_bg){
        // The bound value is not read; the background depends only on the view passed to
        // HomePageUtils.
        HomePageUtils.setMainTabBlurryBg(view);
    }

    /**
     * @Description: 动态设置状态描述信息
     */
    @BindingAdapter(value = {"empty", "error"}, requireAll = false)
    public static void setDeviceListStatusDesc(TextView view,
                                               boolean empty,
                                               boolean errorMsg) {
        // Only the error flag decides the text. The empty flag is not read, so any non-error state
        // shows the zero-device subtitle.
        if (errorMsg) {
            view.setText(R.string.homePage_load_net_error);
        } else {
            view.setText(R.string.homePage_devicelist_zeroDevice_subTitle);
        }

    }

    /**
     * @Description: 动态设置状态图标, status_icn
     */
    @SuppressLint("ResourceType")
    @BindingAdapter(value = "status_icn", requireAll = false)
    public static void setVideoCardStatusIcn(ImageView view, @DrawableRes int iconRes) {
        // An id of 0 or below leaves the current image in place.
        if (iconRes > 0) {
            view.setImageResource(iconRes);
        }
    }

    /**
     * @Description: 设置视频宽高比
     */
    @BindingAdapter(value = {"widthRatio", "heightRatio"}, requireAll = false)
    public static void setRatio(RatioRelativeLayout ratioLayout, float widthRatio,
                                float heightRatio) {
        if (ratioLayout != null) {
            ratioLayout.setRatio(RatioDatumMode.DATUM_WIDTH, widthRatio, heightRatio);
        }
    }

    @BindingAdapter(value = "loading_gif", requireAll = false)
    public static void loadLoadingGif(ImageView imageView, Drawable drawable) {

        // The drawable argument is not read; the view's visibility alone decides whether the
        // loading animation runs or pauses.
        if (imageView.getVisibility() == View.VISIBLE) {
            LoadingUtils.INSTANCE.showLoading(imageView);
        } else {
            LoadingUtils.INSTANCE.pauseLoading(imageView);
        }
    }

    /*设置列表的左右margin*/
    @BindingAdapter(value = {"list_horizontal_margin"}, requireAll = false)
    public static void setlistHorizontalMargin(RecyclerView recyclerView, int margin) {
        if (recyclerView != null) {
            // The cast requires the RecyclerView's params to be ConstraintLayout params. Both
            // sides get the same margin, and setLayoutParams applies it.
            ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            recyclerView.setLayoutParams(lp);
        }
    }

    @BindingAdapter(value = "drawable_name", requireAll = false)
    public static void loadImageByLocal(ImageView imageView, String drawableName) {
        // A null or empty name leaves the image unchanged; otherwise HomePageUtils turns the name
        // into a drawable id.
        if (!TextUtils.isEmpty(drawableName)) {
            imageView.setImageResource(HomePageUtils.getDrableId(imageView.getContext(), drawableName));
        }
    }

    @BindingAdapter(value = "selected", requireAll = false)
    public static void loadGroupInfoBg(ImageView imageView, boolean selected) {
        if (selected) {
            imageView.setImageResource(R.drawable.group_info_list_item_bg_selected);
        } else {
            imageView.setImageResource(R.drawable.group_info_list_item_bg_normal);
        }
    }
}
