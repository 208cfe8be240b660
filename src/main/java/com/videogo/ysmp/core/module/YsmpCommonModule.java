/*
 * Exposes utility calls to React Native JavaScript: encoding and hashing strings, reading
 * location, picking or saving images, scanning QR codes and returning a token. Each method reads
 * its options from the map ParamUtil.getParam returns and answers through the JS Callback via
 * CallHelper, as success, cancel, permission denied or params error. Image picking, location and
 * scanning first pass AuthHelper.checkAuth with the caller's app identifier and go on only when it
 * confirms. Each call uses whatever activity reactContext reports as current at that moment.
 */
package com.videogo.ysmp.core.module;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.videogo.ysmp.R;
import com.videogo.ysmp.api.ScanCodeInterface;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.MiniAppManager;
import com.videogo.ysmp.core.TokenManager;
import com.videogo.ysmp.util.AuthHelper;
import com.videogo.ysmp.util.CallHelper;
import com.videogo.ysmp.util.FileUtil;
import com.videogo.ysmp.util.Md5Util;
import com.videogo.ysmp.util.ParamUtil;
import com.videogo.ysmp.util.PermissionUtil;
import com.videogo.ysmp.util.PicturesSelectUtil;
import com.videogo.ysmp.util.location.LocationResult;
import com.videogo.ysmp.util.location.LocationUtil;
import com.videogo.ysmp.widget.EzLoading;
import com.videogo.ysmp.widget.SelectMenuDialog;

import java.io.File;
import java.io.FileNotFoundException;

public class YsmpCommonModule extends BaseJavaModule {

    /**
     * Source of strings, the current activity, the cache directory and the content resolver for
     * the methods below.
     */
    public ReactApplicationContext reactContext;

    public YsmpCommonModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    private String getStr(int resId) {
        return reactContext.getString(resId);
    }

    // type 1 picks from the gallery, any other value uses the camera
    @Keep
    private void selectPic(String appIdentify, final Callback callback, final boolean allowsEditing, final int type) {

        // The permission key and tip text follow type; the picker opens only after AuthHelper
        // confirms, and a denial reports permissionDenied.
        AuthHelper.checkAuth(appIdentify, type == 1 ? "PERMISSION_READ_GALLERY" : "PERMISSION_USE_CAMERA", getStr(type == 1 ? R.string.ysmp_tip_access_gallery : R.string.ysmp_tip_access_camera), reactContext.getCurrentActivity(), new AuthHelper.YsmpAuthCallback() {
            @Override
            public void onDeny() {
                CallHelper.permissionDenied(getStr(R.string.ysmp_user_deny), callback);
            }

            @Override
            public void onConfirm() {
                // The cast requires the current activity to be a FragmentActivity.
                PicturesSelectUtil.select(type
                        , (FragmentActivity) reactContext.getCurrentActivity()
                        , getStr(R.string.ysmp_tip_choose_a_picture)
                        , allowsEditing, new PicturesSelectUtil.OnPicturesCallback() {
                            @Override
                            public void onCancel() {
                                CallHelper.cancel(callback);
                            }

                            @Override
                            public void onSelect(File photoFile, int type) {
                                WritableMap map = Arguments.createMap();
                                // Only the local file path of the chosen or captured picture is
                                // returned, under url.
                                map.putString("url", photoFile.getPath());
                                CallHelper.callSucceed(map, callback);
                            }
                        });
            }
        });
    }

    @Keep
    public void base64(ReadableMap params, Callback callback) {
        // Options are read from the map ParamUtil.getParam returns, not from params itself.
        ReadableMap realParams = ParamUtil.getParam(params);
        String value = realParams.getString("value");
        String type = ParamUtil.getStringWithEmptyDefault(realParams, "type");
        // A missing or empty type means encode; Base64.DEFAULT ends its output with a newline, so
        // abc becomes YWJj followed by a line break.
        if (TextUtils.isEmpty(type) || "encode".equals(type)) {
            CallHelper.callSucceed(Base64.encodeToString(value.getBytes(), Base64.DEFAULT), callback);
        } else if ("decode".equals(type)) {
            // Both directions use the platform default charset to turn strings into bytes; input
            // that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
            String base64String = new String(Base64.decode(value.getBytes(), Base64.DEFAULT));
            CallHelper.callSucceed(base64String, callback);
        } else {
            // Any other type value ends as a params error.
            CallHelper.paramsError("type can only be encode or decode or undfined", callback);
        }
    }

    @Keep
    public void getLocation(ReadableMap params, final Callback callback) {
        // The same tip text is passed to both the permission check and LocationUtil.
        final String tips = getStr(R.string.ysmp_tips_access_location);
        final ReadableMap realParam = ParamUtil.getParam(params);
        final boolean needGeo = ParamUtil.getBoolean(realParam, "needAddress");
        // The app identifier comes from the outer params, while needAddress was read from the
        // inner map.
        AuthHelper.checkAuth(ParamUtil.getAppIdentify(params), Manifest.permission.ACCESS_FINE_LOCATION, tips, reactContext.getCurrentActivity(), new AuthHelper.YsmpAuthCallback() {
            @Override
            public void onDeny() {
                CallHelper.permissionDenied(getStr(R.string.ysmp_user_deny), callback);
            }

            @Override
            public void onConfirm() {
                LocationUtil.getLocation(needGeo, tips, reactContext.getCurrentActivity(), new com.videogo.ysmp.util.location.Callback() {
                    @Override
                    public void onFail(String msg) {
                        // Any location failure reaches JS as userDenied, carrying LocationUtil's
                        // message.
                        CallHelper.userDenied(msg, callback);
                    }

                    @Override
                    public void onSuccess(LocationResult.ResultBean resultBean) {
                        WritableMap returnMap = Arguments.createMap();
                        returnMap.putDouble("latitude", resultBean.location.lat);
                        returnMap.putDouble("longitude", resultBean.location.lng);
                        // Address fields are added only when needAddress was true; otherwise the
                        // map holds just latitude and longitude.
                        if (needGeo) {
                            returnMap.putString("address", resultBean.formattedAddress);
                            returnMap.putString("province", resultBean.addressComponent.province);
                            returnMap.putString("city", resultBean.addressComponent.city);
                            returnMap.putString("district", resultBean.addressComponent.district);
                        }
                        CallHelper.callSucceed(returnMap, callback);
                    }
                });
            }
        });

    }

    @Keep
    public void md5(ReadableMap params, Callback callback) {
        ReadableMap realParams = ParamUtil.getParam(params);
        String value = realParams.getString("value");
        String type = ParamUtil.getStringWithEmptyDefault(realParams, "type");

        // The digest is computed before type is checked. With type 16, the middle 16 hex
        // characters are returned, indexes 8 to 23 of the 32-character digest. A null digest with
        // type 16 falls through to the params error.
        String md5Str = Md5Util.getMd5(value);
        if (TextUtils.isEmpty(type) || "32".equals(type)) {
            CallHelper.callSucceed(md5Str, callback);
        } else if ("16".equals(type) && md5Str != null) {
            CallHelper.callSucceed(md5Str.substring(8, 24), callback);
        } else {
            CallHelper.paramsError("type can only be 16 or 32 or null", callback);
        }
    }

    @Keep
    public void openImagePicker(ReadableMap params, final Callback callback) {
        final String appIdentify = ParamUtil.getAppIdentify(params);
        final ReadableMap realParam = ParamUtil.getParam(params);
        final boolean allowsEditing = ParamUtil.getBoolean(realParam, "allowsEditing");
        // type 1 opens the gallery and 2 the camera directly; the default 0, or any other value,
        // shows a menu to choose from.
        int type = ParamUtil.getIntWithDefaultValue(realParam, "type", 0);

        if (type == 2 || type == 1) {
            selectPic(appIdentify, callback, allowsEditing, type);
        } else {
            SelectMenuDialog.Item[] actions = new SelectMenuDialog.Item[2];
            String cameraText = ParamUtil.getStringWithDefaultValue(realParam, "cameraBtnText", getStr(R.string.ysmp_from_camera));
            String gallertText = ParamUtil.getStringWithDefaultValue(realParam, "galleryBtnText", getStr(R.string.ysmp_from_grallery));
            actions[0] = new SelectMenuDialog.Item("camera", cameraText, "#333333");
            actions[1] = new SelectMenuDialog.Item("galery", gallertText, "#333333");
            String cancelText = ParamUtil.getStringWithDefaultValue(realParam, "cancelBtnText", getStr(R.string.ysmp_cancel));
            SelectMenuDialog.Item cancelItem = new SelectMenuDialog.Item("cancel", cancelText, "#333333");
            String title = ParamUtil.getStringWithDefaultValue(realParam, "titleText", getStr(R.string.ysmp_select_pic));
            // Menu index 0 maps to the camera (type 2) and 1 to the gallery (type 1); other
            // indexes do nothing here.
            Dialog dialog = new SelectMenuDialog(reactContext.getCurrentActivity(), true, title, actions, cancelItem, (menu, index) -> {
                switch (index) {
                    case 0:
                        selectPic(appIdentify, callback, allowsEditing, 2);
                        break;
                    case 1:
                        selectPic(appIdentify, callback, allowsEditing, 1);
                        break;
                }
            });
            // Because setCancelable(false) stops back presses and outside touches from cancelling,
            // this listener fires only when cancel() is called on the dialog.
            dialog.setOnCancelListener(dialog1 -> CallHelper.cancel(callback));
            dialog.setCancelable(false);
            dialog.show();
        }
    }


    @Keep
    public void refreshToken(ReadableMap param, final Callback callback) {
        String appIdentify = ParamUtil.getAppIdentify(param);
        // The token is read from TokenManager for the mini-app's biz; nothing is refreshed here.
        String biz = MiniAppManager.getMiniAppInfo(appIdentify).biz;
        String token = TokenManager.getToken(biz);
        WritableNativeMap response = new WritableNativeMap();

        response.putString("token", token);
        CallHelper.callSucceed(response, callback);
    }

    @Keep
    public void saveImage(ReadableMap params, final Callback callback) {
        ReadableMap realParam = ParamUtil.getParam(params);
        String url = realParam.getString("url");
        final File cacheDir = reactContext.getCacheDir();
        // The cache file is named from the URL's hashCode, so the same URL reuses one file. A URL
        // hashing to 97 becomes 97.jpeg, and a negative hash keeps its minus sign.
        final File picFile = new File(cacheDir, url.hashCode() + ".jpeg");
        // The loading indicator is dismissed in both onSuccess and onFail.
        EzLoading.show(reactContext.getCurrentActivity());
        FileUtil.download(url, picFile, new FileUtil.DownloadListener() {
            @Override
            public void onSuccess() {
                String imgUrl = null;
                try {
                    // insertImage copies the file into the system image store and returns its
                    // content URI as a string, or null if the insert failed.
                    imgUrl = MediaStore.Images.Media.insertImage(reactContext.getContentResolver(), picFile.getAbsolutePath(), picFile.getName(), null);

                    if (imgUrl != null) {
                        reactContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(imgUrl)));
                        // The cached file is deleted only after a successful insert; when insert
                        // returns null or throws, the file stays in the cache directory.
                        picFile.delete();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                EzLoading.dismiss();
                // A failed insert is reported to JS as cancel, the same as a failed download.
                if (imgUrl == null) {
                    CallHelper.cancel(callback);
                    return;
                }
                CallHelper.callSucceed(callback);
            }

            @Override
            public void onFail() {
                EzLoading.dismiss();
                CallHelper.cancel(callback);
            }
        });
    }

    @Keep
    public void scanQRCode(ReadableMap params, final Callback callback) {
        final String tips = getStr(R.string.ysmp_tip_access_camera);
        // Camera access passes two gates: the mini-app authorization from AuthHelper, then the
        // Android runtime permission from PermissionUtil. Denying the first reports
        // permissionDenied, and denying the second reports cancel.
        AuthHelper.checkAuth(ParamUtil.getAppIdentify(params), Manifest.permission.CAMERA, tips, reactContext.getCurrentActivity(), new AuthHelper.YsmpAuthCallback() {
            @Override
            public void onDeny() {
                CallHelper.permissionDenied(getStr(R.string.ysmp_user_deny), callback);
            }

            @Override
            public void onConfirm() {
                PermissionUtil.requestPermission(reactContext, Manifest.permission.CAMERA, tips, new PermissionUtil.OnPermissionCallback() {
                    @Override
                    public void onDenied() {
                        CallHelper.cancel(callback);
                    }

                    @Override
                    public void onGranted() {
                        // The scanner comes from YsmpConfig, and the decoded text is passed to JS
                        // unchanged.
                        YsmpConfig.getInstance().getQrcodeScanner().scanCode(reactContext.getCurrentActivity(), new ScanCodeInterface.Callback() {
                            @Override
                            public void onCancel(String errorMsg) {
                                CallHelper.cancel(callback);
                            }

                            @Override
                            public void onSuccess(String code) {
                                CallHelper.callSucceed(code, callback);
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under the name Common.
        return "Common";
    }
}
