/*
 * Hosts a native React Native view that shows a device's cover picture and an offline/status label
 * for the resource id set from JavaScript. createViewInstance builds the view and stores a
 * ViewHolder in its tag; loadImage reads that tag back, looks the resource up through
 * DeviceRepository, cancels earlier image loads and picks a renderer by device category. The
 * detector, car-recorder and ordinary-device renderers each set the cover's scale type and image,
 * then decide from cached device data or the phone's Wi-Fi SSID whether the label is shown and
 * with which text.
 */
package com.videogo.reactnative.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.google.gson.reflect.TypeToken;
import com.videogo.camera.CameraInfoEx;
import com.videogo.cameralist.CameraImageLoader;
import com.videogo.cameralist.CaptureManagerV3;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DevicePicManager;
import com.videogo.device.YSDeviceCategory;
import com.videogo.main.AppManager;
import com.videogo.model.v3.cardvr.CarDvrInfo;
import com.videogo.model.v3.detector.DetectorInfo;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.ResourceInfo;
import com.videogo.reactnative.R;
import com.videogo.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

public class RNDeviceGroupCoverViewManager extends SimpleViewManager<View> {

    public static final String REACT_CLASS = "RNDeviceGroupCoverView";

    /**
     * Created once from the application context; loadImage uses it to cancel a load still pending
     * into a cover before another resource is drawn there.
     */
    public final RequestManager requestManager;
    public final LayoutInflater layoutInflater;
    public Context mContext;

    public RNDeviceGroupCoverViewManager(ReactApplicationContext applicationContext) {
        this.mContext = applicationContext;
        layoutInflater = LayoutInflater.from(mContext);
        requestManager = Glide.with(mContext);
    }

    /**
     * 设置设备封面
     */
    private void setCover(Object info, ImageView imageView) {
        // Device wrappers get FIT_CENTER and the device picture manager; any other object is cast
        // to CameraInfoEx, so callers may pass only these two types or a ClassCastException
        // follows.
        if (info instanceof DeviceInfoEx) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            DeviceInfoEx deviceInfoEx = (DeviceInfoEx) info;
            if (deviceInfoEx.getDrawable1() != null) {
                DevicePicManager.getInstance().showDrawable1(imageView, deviceInfoEx.getDevicePreUrl(), deviceInfoEx.getEnumModel());
            } else {
                DevicePicManager.getInstance().showDrawable1(imageView, deviceInfoEx.getDevicePreUrl(), deviceInfoEx.getEnumModel());
            }
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Camera channels are stretched with FIT_XY and the capture manager gets the default
            // cover resource along with the camera info.
            CaptureManagerV3.getInstance().setCover(((CameraInfoEx) info).getCameraInfo(), imageView, R.drawable.default_cover_02);
        }
    }

    /**
     * 设置车载设备封面
     */
    private void showCardCover(final ViewHolder holder, final ResourceInfo model) {
        holder.cameraCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        //设置车载设备图片
        String ext = model.getExtInfo();
        CarDvrInfo carDriverInfo = null;
        try {
            // The ext info is JSON whose SPECIAL_DEVICE field holds a nested JSON string for
            // CarDvrInfo; a malformed string throws JSONException, which is caught, leaving
            // carDriverInfo null so the picture is untouched.
            JSONObject extObj = new JSONObject(ext);
            String cardriverStr = extObj.optString("SPECIAL_DEVICE");
            Type type = new TypeToken<CarDvrInfo>() {
            }.getType();
            carDriverInfo = JsonUtils.fromJson(cardriverStr, type);
            if (carDriverInfo != null) {
                carDriverInfo.getDrawable1();
                DevicePicManager.getInstance().showDrawable1(holder.cameraCover, carDriverInfo.getDevicePicPrefix(), carDriverInfo.getEnumModel());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //判断设备是否在线
        boolean isInfrared = TextUtils.equals(model.getDeviceCategory(), YSDeviceCategory.Infrared.name());
        boolean isWristband = TextUtils.equals(model.getDeviceCategory(), YSDeviceCategory.Wristband.name());
        // loadImage also routes infrared and wristband resources here; for them the label is
        // always hidden and the SSID check below is skipped.
        if (isInfrared || isWristband) {
            holder.offLineTv.setVisibility(View.GONE);
            return;
        }
        //判断当前SSID和行车记录仪SSID是否匹配，如果匹配，车载设备显示在线
        String ssid = AppManager.getInstance().getWifiSsid();
        // The recorder counts as online only when the phone's Wi-Fi SSID equals the recorder's
        // SSID, e.g. both "CAM-1" hides the label; if parsing failed carDriverInfo is null and the
        // offline text is shown.
        boolean isOnline = (carDriverInfo != null && TextUtils.equals(ssid, carDriverInfo.getSsid()));

        if (isOnline) {
            holder.offLineTv.setVisibility(View.GONE);
        } else {
            holder.offLineTv.setText("不在线");
            holder.offLineTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置探测器设备封面
     */
    private void showDetectorCover(final ViewHolder holder, final ResourceInfo model) {
        DeviceInfo managerDeviceInfo = DeviceRepository.getDevice(model.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
        //设置图片
        holder.cameraCover.setScaleType(ImageView.ScaleType.FIT_CENTER);

        DetectorInfo detectorInfo = null;
        Drawable drawable = null;
        if (managerDeviceInfo != null) {
            drawable = managerDeviceInfo.getDrawable1();
        }
        // Picture order is the device record's drawable, then the drawable from the ext JSON's
        // "detectorInfo" field, then the default cover; here any exception during parsing is
        // caught.
        if (drawable == null) {
            //从扩展信息中取探测器图片
            String ext = model.getExtInfo();
            try {
                JSONObject extObj = new JSONObject(ext);
                String cardriverStr = extObj.optString("detectorInfo");
                Type type = new TypeToken<DetectorInfo>() {
                }.getType();
                detectorInfo = JsonUtils.fromJson(cardriverStr, type);
                if (detectorInfo != null) {
                    drawable = detectorInfo.getDrawable();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (drawable != null) {
            holder.cameraCover.setImageDrawable(drawable);
        } else {
            holder.cameraCover.setImageResource(R.drawable.default_cover_02);
        }
        // The record's online flag decides first; detectorInfo is parsed only when the record had
        // no drawable, so only then can olStatus add to it.
        boolean isOnline = (managerDeviceInfo != null && managerDeviceInfo.isOnline());

        if (detectorInfo != null) {
            // With detector info present, any olStatus other than 1 counts as online: with no
            // record, olStatus 0 hides the label and olStatus 1 shows the offline text.
            isOnline = isOnline || detectorInfo.getOlStatus() != 1;
        }
        if (isOnline) {
            holder.offLineTv.setVisibility(View.GONE);
        } else {
            holder.offLineTv.setText("不在线");
            holder.offLineTv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 设置普通设备封面
     */
    private void showDeviceCover(final ViewHolder holder, final ResourceInfo model) {
        DeviceInfo managerDeviceInfo = DeviceRepository.getDevice(model.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();

        // When getIsCamera() is 1 the resource is one channel, so the cover comes from the camera
        // record keyed by serial and channel number; otherwise the device record is used, and a
        // missing record falls back to the default cover.
        if (model.getIsCamera() == 1) {
            //通道的情况
            CameraInfo managerCameraInfo = CameraRepository.getCamera(model.getDeviceSerial(), model.getChannelNo()).local();
            if (managerCameraInfo != null) {
                setCover(CameraInfoEx.getInstance(managerCameraInfo), holder.cameraCover);
            } else {
                holder.cameraCover.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.cameraCover.setImageResource(R.drawable.default_cover_02);
            }
        } else {
            //单通道情况
            if (managerDeviceInfo != null) {
                setCover(DeviceInfoEx.getInstance(managerDeviceInfo), holder.cameraCover);
            } else {
                holder.cameraCover.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.cameraCover.setImageResource(R.drawable.default_cover_02);
            }
        }
        //判断设备是否在线,以及显示是否为电池模式
        holder.offLineTv.setText("不在线");
        if (managerDeviceInfo != null) {
            if (managerDeviceInfo.isOnline()) {
                holder.offLineTv.setVisibility(View.GONE);
            } else {
                //设备不在线，判断是否为电池模式
                if (managerDeviceInfo.getStatus() == 5) {
                    holder.offLineTv.setVisibility(View.VISIBLE);
                    holder.offLineTv.setText("电池模式");
                } else {
                    holder.offLineTv.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // No local device record means the offline label is shown.
            holder.offLineTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View createViewInstance(ThemedReactContext context) {
        // The view is built with the application context held in mContext, not the themed context
        // passed in.
        RNDeviceGroupCoverView rnDeviceGroupCoverView = new RNDeviceGroupCoverView(mContext);
        // loadImage casts the tag back to ViewHolder, so the tag must keep holding it.
        rnDeviceGroupCoverView.setTag(new ViewHolder(rnDeviceGroupCoverView));
        return rnDeviceGroupCoverView;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * Inner class so it can reach mContext for resources; it caches the cover image and label
     * views of the group cover view.
     */
    public class ViewHolder {
        public final ImageView cameraCover;
        public final TextView offLineTv;

        public ViewHolder(RNDeviceGroupCoverView rnDeviceGroupCoverView) {
            rnDeviceGroupCoverView.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
            this.cameraCover = rnDeviceGroupCoverView.mCameraBg;
            this.offLineTv = rnDeviceGroupCoverView.offLineBg;
        }
    }


    /**
     * Every new resourceId redraws the whole cover and label for that resource.
     */
    @ReactProp(name = "resourceId")
    public void loadImage(View view, String resourceId) {
        ViewHolder holder = (ViewHolder) view.getTag();
        ResourceInfo model = DeviceRepository.getResourceById(resourceId).local();
        if (model != null) {
            // 重新加载设备封面时清空之前的
            requestManager.clear(holder.cameraCover);
            CameraImageLoader.INSTANCE.clear(holder.cameraCover);
            boolean isCarDriver = TextUtils.equals(model.getDeviceCategory(), YSDeviceCategory.CarDvr.name());
            boolean isWristband = TextUtils.equals(model.getDeviceCategory(), YSDeviceCategory.Wristband.name());
            // 判断红外设备
            boolean isInfrared = TextUtils.equals(model.getDeviceCategory(), YSDeviceCategory.Infrared.name());
            // Folding wristband and infrared into this flag sends them to showCardCover, which
            // hides the label for them.
            isCarDriver = isCarDriver || isWristband || isInfrared;
            boolean isDetector = TextUtils.equals(model.getDeviceCategory(), YSDeviceCategory.Detector.name());
            // The detector check comes first, so a detector never reaches the car-recorder
            // renderer.
            if (isDetector) {
                showDetectorCover(holder, model);
            } else if (isCarDriver) {
                showCardCover(holder, model);
            } else {
                showDeviceCover(holder, model);
            }
        } else {
            // An unknown resource only resets the cover to the default picture; the label keeps
            // whatever state it had.
            holder.cameraCover.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.cameraCover.setImageResource(R.drawable.default_cover_02);
        }
    }
}
