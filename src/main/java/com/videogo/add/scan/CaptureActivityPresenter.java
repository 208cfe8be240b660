/*
 * Runs the scan screen's background work and reports results to the view: it decodes barcodes from
 * a still bitmap with ZXing, binds a virtual device and builds an RN route description for it,
 * queries an installation card, and opens a web service. The constructor fills the static hints
 * table from the default shared preferences, and analyzeImage reads and adds to that same table,
 * so a presenter must be constructed before any image is decoded. Asynchronous work goes through
 * subscribeAsync, and wherever a waiting dialog is shown it is dismissed on both the success path
 * and the error path.
 */
package com.videogo.add.scan;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.videogo.add.R;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.family.FamilyRepository;
import com.videogo.eventbus.homepage.RefreshGroupListEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.ProductConfig;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.restful.bean.resp.CardInfo;
import com.videogo.scan.main.DecodeFormatManager;
import com.videogo.ui.BasePresenter;
import com.videogo.util.JsonUtils;
import com.videogo.util.LogUtil;
import com.videogo.util.WebUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CaptureActivityPresenter extends BasePresenter implements CaptureActivityContract.Presenter {

    public final static String TAG = "CaptureActivityPresenter";
    public final CaptureActivityContract.View mView;

    /**
     * Static, so it is shared by every instance; each constructor replaces it, and analyzeImage
     * adds CHARACTER_SET to whichever table is current.
     */
    public static Hashtable<DecodeHintType, Object> hints = null;

    public final Context mContext;

    public CaptureActivityPresenter(CaptureActivityContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;

        // A fresh table per construction means the preferences read by the most recently created
        // presenter decide the formats for all decoding.
        hints = new Hashtable<>();
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Formats start empty and are added per preference; by default 1D product, 1D industrial,
        // QR and Data Matrix are on, while Aztec and PDF417 stay off unless enabled.
        Collection<BarcodeFormat> decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
        if (prefs.getBoolean("preferences_decode_1D_product", true)) {
            decodeFormats.addAll(DecodeFormatManager.PRODUCT_FORMATS);
        }
        if (prefs.getBoolean("preferences_decode_1D_industrial", true)) {
            decodeFormats.addAll(DecodeFormatManager.INDUSTRIAL_FORMATS);
        }
        if (prefs.getBoolean("preferences_decode_QR", true)) {
            decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
        }
        if (prefs.getBoolean("preferences_decode_Data_Matrix", true)) {
            decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
        }
        if (prefs.getBoolean("preferences_decode_Aztec", false)) {
            decodeFormats.addAll(DecodeFormatManager.AZTEC_FORMATS);
        }
        if (prefs.getBoolean("preferences_decode_PDF417", false)) {
            decodeFormats.addAll(DecodeFormatManager.PDF417_FORMATS);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
    }

    /**
     * Fetches the device and its RN product config remotely in parallel and combines them into one
     * JSON string whose "device" and "productConfig" fields each hold a JSON string, the shape
     * getRNRouteConfig parses; the zip errors if either request fails.
     */
    private Observable<String> getDataConfig(String deviceSerial, String productId, String productVersion) {
        return Observable.zip(
                DeviceRepository.getDevice(
                        deviceSerial,
                        DeviceDataSource.ALL_FILTER).rxRemote(),
                DeviceRepository.getProductConfig(productId, productVersion,
                        "RN").rxRemote(),
                new BiFunction<DeviceInfo, ProductConfig, String>() {
                    @Override
                    public String apply(DeviceInfo device, ProductConfig productConfig) throws Exception {
                        JSONObject json = new JSONObject();
                        json.put("device", JsonUtils.toJson(device));
                        json.put("productConfig", JsonUtils.toJson(productConfig));
                        return json.toString();
                    }
                });
    }

    /**
     * Returns a JSON string with "resource", "biz" and "entry", or "" when the input is empty,
     * either field is missing, the RN config lacks a name or entry, no cached resource exists, or
     * any JSON parse throws. A camera resource takes precedence over an AI resource, and only the
     * first element of each list is used.
     */
    private String getRNRouteConfig(String data) {

        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                String deviceJson = json.optString("device");
                String productConfigJson = json.optString("productConfig");

                // optString yields "" for an absent key, so a missing field becomes null here and
                // makes the check below skip the route.
                DeviceInfo device = TextUtils.isEmpty(deviceJson) ? null :
                        JsonUtils.<DeviceInfo>fromJson(deviceJson, new TypeToken<DeviceInfo>() {
                        }.getType());

                ProductConfig productConfig = TextUtils.isEmpty(productConfigJson) ? null :
                        JsonUtils.<ProductConfig>fromJson(productConfigJson, new TypeToken<ProductConfig>() {
                        }.getType());

                if (productConfig != null &&
                        device != null && productConfig.RN != null && productConfig.RN.getValue() != null) {
                    String rnName = null;
                    String entry = null;
                    String rnConfig = productConfig.RN.getValue();
                    // The RN value is itself JSON holding rn_name and a nested "config" string
                    // that contains entry; if "config" is absent, optString gives "" and new
                    // JSONObject("") throws, which lands in the catch and returns "".
                    if (!TextUtils.isEmpty(rnConfig)) {
                        JSONObject config = new JSONObject(rnConfig);
                        rnName = config.optString("rn_name");
                        String jsonConfig = config.optString("config");
                        entry = (new JSONObject(jsonConfig)).optString("entry");
                    }

                    // Both lists come from local data only, so a device whose resources are not
                    // yet cached yields "".
                    List<AiResourceInfo> aiResource = DeviceRepository.getAiResources(device.getDeviceSerial()).local();
                    List<CameraResourceInfo> cameraResource = DeviceRepository.getCameraResources(device.getDeviceSerial()).local();

                    if (cameraResource != null && cameraResource.size() > 0
                            && !TextUtils.isEmpty(rnName) && !TextUtils.isEmpty(entry)
                    ) {
                        JSONObject rnResource = new JSONObject();
                        CameraResourceInfo cameraResourceInfo = cameraResource.get(0);
                        // The device is attached to the resource so it is included in the
                        // serialized "resource" value.
                        cameraResourceInfo.setDevice(device);
                        cameraResourceInfo.setExtInfoJson(cameraResourceInfo.getExtInfoJson());
                        rnResource.put("resource", JsonUtils.toJson(cameraResourceInfo));
                        rnResource.put("biz", rnName);
                        rnResource.put("entry", entry);
                        return rnResource.toString();
                    } else if (aiResource != null && aiResource.size() > 0
                            && !TextUtils.isEmpty(rnName) && !TextUtils.isEmpty(entry)
                    ) {
                        AiResourceInfo aiResourceInfo = aiResource.get(0);
                        JSONObject rnResource = new JSONObject();
                        aiResourceInfo.setDevice(device);
                        // Copies the ext info JSON into the string field before the resource is
                        // serialized.
                        aiResourceInfo.setExtInfosStr(aiResourceInfo.getExtInfoJson());
                        rnResource.put("resource", JsonUtils.toJson(aiResourceInfo));
                        rnResource.put("biz", rnName);
                        rnResource.put("entry", entry);
                        return rnResource.toString();
                    }

                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return "";
    }

    @Override
    public void analyzeImage(final Bitmap scanBitmap, final boolean showManualTip) {
        // Deferred so the scaling and decoding run only when subscribeAsync subscribes; an
        // unchecked exception thrown inside call() reaches onError.
        subscribeAsync(Observable.defer(new Callable<ObservableSource<String>>() {
            public ObservableSource<String> call() throws Exception {
                // Decoding works on a 300x300 copy, which bounds the work regardless of the picked
                // image size.
                Bitmap small = createBitmapSmall(scanBitmap);
                // get image pixels
                int datalen = small.getWidth() * small.getHeight();
                int dstPixels[] = new int[datalen];
                small.getPixels(dstPixels, 0,
                        small.getWidth(), 0, 0, small.getWidth(),
                        small.getHeight());

                // yuv init
                byte[] dstYUV = rgb2YUV(small);

                // YUV数据转成Bitmap
                PlanarYUVLuminanceSource source1 = new PlanarYUVLuminanceSource(
                        dstYUV, small.getWidth(), small.getHeight(), 0, 0,
                        small.getWidth(), small.getHeight(), false);
                BinaryBitmap binaryBitmap = new BinaryBitmap(
                        new HybridBinarizer(source1));

                // This writes into the shared static table, so the character set stays in hints
                // for later decodes too.
                hints.put(DecodeHintType.CHARACTER_SET, "utf-8");

                MultiFormatReader reader = new MultiFormatReader();
                reader.setHints(hints);
                // release old
                if (!small.isRecycled()) {
                    small.recycle();
                }
                try {
                    // HybridBinarizer thresholds by local blocks; decodeWithState uses the hints
                    // given to setHints.
                    Result result = reader.decodeWithState(binaryBitmap);// 解析图片中二维码
                    return Observable.just(result.getText());
                } catch (NotFoundException e) {
                    try {
                        // Retries the same luminance data with a single global threshold, which
                        // can succeed where the block-based pass found nothing.
                        Result result = new MultiFormatReader().decode(new BinaryBitmap(
                                new GlobalHistogramBinarizer(source1)), hints);
                        return Observable.just(result.getText());
                    } catch (Throwable e2) {
                        e2.printStackTrace();
                    }
                    return Observable.error(e);
                }
            }
        }), new Observer<String>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                // Live camera recognition is paused while the still image is analyzed; both onNext
                // and onError resume it and dismiss the dialog.
                mView.pauseRecognize();
                mView.showWaitingDialog(mContext.getString(R.string.device_add_pic_analyze));
            }

            @Override
            public void onNext(String body) {
                mView.resumeRecognize();
                mView.dismissWaitingDialog();
                // No barcode bitmap exists for a picked image, so null is passed.
                mView.handleDecode(body, null);
            }

            @Override
            public void onError(Throwable error) {
                mView.resumeRecognize();
                mView.dismissWaitingDialog();
                // showManualTip selects which failure string is shown.
                if (showManualTip) {
                    mView.showToast(R.string.device_add_pic_analyze_fail);
                } else {
                    mView.showToast(R.string.add_device_analysis_failed);
                }
            }
        });
    }

    /**
     * @param productId productId
     * @param version   version
     */
    @Override
    public void bindVirtualDevice(final String productId, final String version) {
        mView.showWaitingDialog("");
        // The current family's id is read synchronously when this method is called and sent as a
        // string; the bind's emitted value is passed to getDataConfig as the device serial.
        Observable<String> observable = DeviceRepository.bindVirtualDevice(productId, version,
                FamilyRepository.getCurrentFamilyVo().local().getId() + "")
                .rxRemote()
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String device) throws Exception {
                        return getDataConfig(device, productId, version)
                                .onErrorReturn(new Function<Throwable, String>() {
                                    @Override
                                    public String apply(Throwable throwable) throws Exception {
                                        return "";
                                    }
                                });
                    }
                });

        subscribeAsync(observable, new Observer<String>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String data) {
                LogUtil.d(TAG, " -------  " + data);

                mView.dismissWaitingDialog();
                List<Integer> addedGroupIdList = new ArrayList<>();
                addedGroupIdList.add(-1);
                // Posts a group list refresh so other screens reload after the new device is
                // added.
                EventBus.getDefault().post(new RefreshGroupListEvent(addedGroupIdList, true));
                String entryName = getRNRouteConfig(data);
                // Success is reported with code 0 and the route JSON from getRNRouteConfig, or ""
                // when no route could be built.
                mView.onBindVirtualDeviceDone(true, 0, entryName);
            }

            @Override
            public void onError(Throwable error) {
                mView.dismissWaitingDialog();
                // Only SDK exceptions reach the view; any other error just dismisses the dialog.
                if (error instanceof VideoGoNetSDKException) {
                    VideoGoNetSDKException exception = (VideoGoNetSDKException) error;
                    mView.onBindVirtualDeviceDone(false, exception.getErrorCode(), exception.getResultDes());
                }
            }
        });
    }

    // scale to 300x300
    public Bitmap createBitmapSmall(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float newWidth = 300;
        float newHeight = 300;
        // 计算缩放比例
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    @Override
    public void openErectionBookService(String appKey, String deviceEntityExt) {
        // Delegates directly to WebUtil with the presenter's context.
        WebUtil.openErectionBookService(mContext, appKey, deviceEntityExt);
    }

    @Override
    public void queryCardByApp(final String cardPwd, final int queryType) {
        // The SDK call is blocking, so it is wrapped in defer to run when subscribeAsync
        // subscribes; its checked exception is turned into an error emission.
        subscribeAsync(Observable.defer(new Callable<ObservableSource<CardInfo>>() {
            public ObservableSource<CardInfo> call() {
                try {
                    return Observable.just(VideoGoNetSDK.getInstance().queryCardByApp(cardPwd, queryType));
                } catch (VideoGoNetSDKException e) {
                    return Observable.error(e);
                }
            }
        }), new Observer<CardInfo>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CardInfo cardInfo) {
                // A null response is reported as failure with error code 0 and a localized
                // message.
                if (cardInfo == null) {
                    mView.onQueryCardByAppFailed(0, mContext.getString(R.string.get_rection_service_card_error));
                } else {
                    // The card password passed in is handed back as the view's block argument.
                    mView.onQueryCardByAppSuccess(cardInfo.getCardStatus(), cardPwd);
                }
            }

            @Override
            public void onError(Throwable error) {
                // Only SDK exceptions are forwarded to the view; other errors are printed and the
                // view gets no callback.
                if (error instanceof VideoGoNetSDKException) {
                    VideoGoNetSDKException exception = (VideoGoNetSDKException) error;
                    mView.onQueryCardByAppFailed(exception.getErrorCode(), exception.getResultDes());
                    LogUtil.e(TAG, "获取安装卡卡密信息：" + exception.getResultDes() + "," + exception.getErrorCode());
                } else {
                    error.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a buffer sized for 4:2:0 YUV (width*height*3/2, so 135000 bytes for 300x300) and
     * fills the luminance plane with the integer BT.601 formula.
     */
    public byte[] rgb2YUV(Bitmap bitmap) {
        // only the Y plane is filled, the UV part stays zero
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        byte[] yuv = new byte[width * height * 3 / 2];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height); // 得到像素RGB值
        int y, u, v;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                // 得到像素的id
                int pixId = j * width + i;
                // 得到各个通道的值
                int R = (pixels[pixId] >> 16) & 0xff;
                int G = (pixels[pixId] >> 8) & 0xff;
                int B = pixels[pixId] & 0xff;
                // rgb to yuv
                y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                u = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                v = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;
                // clip y
                y = y < 16 ? 16 : (y > 255 ? 255 : y);
                // The cast keeps the low 8 bits, so values above 127 are stored as negative bytes,
                // which ZXing reads back as unsigned luminance.
                yuv[pixId] = (byte) y;
            }
        }
        return yuv;
    }

}
