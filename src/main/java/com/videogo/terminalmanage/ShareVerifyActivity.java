/*
 * Verifies an SMS code before submitting a camera share to the square. initData unwraps the share
 * info from the intent, looks up the camera locally and fills in camera id, timer flag, default
 * description and stream type; if no camera is found the screen closes and no code is requested.
 * AquireVerifyCodeTask requests the SMS code and starts the resend countdown. On next, the typed
 * code is stored in the info and ValidateVerifyCode creates or updates the share depending on the
 * square id, then opens the completion screen or shows an error picked by code.
 */
package com.videogo.terminalmanage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.oblatix.xrouter.XRouter;
import com.videogo.camera.CameraInfoEx;
import com.videogo.common.HikAsyncTask;
import com.videogo.data.device.CameraRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.restful.bean.req.SquareShareInfo;
import com.videogo.restful.model.social.SquareShareResp;
import com.videogo.xrouter.navigator.SquareNavigator;

import org.parceler.Parcels;

public class ShareVerifyActivity extends BaseVerifyActivity {

    /**
     * Square id that means no existing share: with it the request goes through getSquareShare, and
     * with any other value through updateSquareShare.
     */
    static final int DEFAULT_SQUARE_ID = -1;

    /**
     * Share request assembled in initData and completed with the validation code in onNextClick;
     * it is the payload sent by ValidateVerifyCode.
     */
    private SquareShareInfo info;
    private CameraInfo mCameraInfo;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        initData();
        initWidget();
        // initData may already have called finish() when no camera was found; this check stops the
        // code request in that case.
        if (null != mCameraInfo) {
            new AquireVerifyCodeTask().execute();
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // Any failure here is swallowed, including a missing extra that leaves info null and makes
        // getDeviceSerial throw, so the null camera check below handles every case.
        try {
            info = Parcels.unwrap(intent.getParcelableExtra("com.oblatix.smart.EXTRA_SHARE_SQUARE_INFO"));
            mCameraInfo = CameraRepository.getCamera(info.getDeviceSerial(), info.getChannelNo())
                    .local();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null == mCameraInfo) {
            showToast(R.string.realplay_fail_device_not_exist);
            finish();
            return;
        }
        // Reached only when the camera was found, which means info was unwrapped as well, so these
        // writes do not hit a null info.
        info.setCameraId(mCameraInfo.getCameraId());
        info.setTimerEnabled(1);
        info.setDescription(getResources().getString(R.string.description_null));
        // The stream type comes from CameraInfoEx with the argument 2 and is sent with the share.
        info.setStreamType(CameraInfoEx.getInstance(mCameraInfo).getStreamType(2));

    }

    private void initWidget() {
        setTitleText(R.string.register_input_verify_code);
        setNext(R.string.next_button_txt);
    }

    @Override
    public void onBackPressed() {
        // Leaving asks for confirmation; with setCancelable(false) the back key cannot dismiss the
        // dialog, so one of its buttons must be chosen.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(R.string.back_to_previous_step);
        // The positive button is labelled cancel and does nothing, while the negative one,
        // labelled confirm, closes the screen with a slide-back animation.
        alertDialog.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    @Override
    public void onTitlteBackClick() {
        onBackPressed();
    }

    @Override
    public void onNextClick() {
        // The code is copied into info before the task starts, because doInBackground reads info
        // on a background thread.
        info.setValidateCode(getVerifyCode());
        new ValidateVerifyCode().execute();
    }

    @Override
    public void regetVerifyCode() {
        new AquireVerifyCodeTask().execute();
    }

    /**
     * Re-enables resend, then maps the error code to a fallback string; codes not listed use the
     * generic message through the overload that takes true.
     */
    private void handleObtainVerifyCodeFail(int errorCode, String error) {
        enableRegetVerifyCode();
        switch (errorCode) {
            case 101043:
                showToast(error, errorCode, R.string.code_error_limit);
                break;
            case 101006:
                showToast(error, errorCode, R.string.register_phone_used);
                break;
            case 101019: // 用户名已经存在
                showToast(error, errorCode, R.string.register_user_name_exist);
                break;
            case 101008: //手机号非法
                showToast(error, errorCode, R.string.register_phone_illeagel);
                break;
            case 101020: // 验证码申请发送大于1次
                showToast(error, errorCode, R.string.register_get_only_once);
                break;
            case 101009: // 输入帐号和对应手机号不匹配
                showToast(error, errorCode, R.string.phone_number_not_match_user_name);
                break;
            case 101010: // 获取短信验证码失败
                showToast(error, errorCode, R.string.obtain_verify_code_fail);
                break;
            case 101011: // 操作验证码错误
                showToast(error, errorCode, R.string.verify_code_incorret);
                break;
            case 101012: // 校验次数过多
                showToast(error, errorCode, R.string.verifytime_limited);
                break;
            case 101021: // 参数错误
                showToast(error, errorCode, R.string.register_para_exception);
                break;
            default:
                showToast(error, errorCode, R.string.register_get_verify_code_fail, true);
                break;
        }

    }

    class ValidateVerifyCode extends HikAsyncTask<Void, Void, Boolean> {
        private static final int SQUARE_SHARE_RESULT = 73;
        /**
         * Zero and null until an SDK exception fills them; onPostExecute reads them only when resp
         * is still null.
         */
        private int errorCode = 0;
        private String resultDes = null;
        private SquareShareResp resp = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showWaitDialog();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // For example, a square id of -1 sends a new share request, while 5 updates the
                // share with that id.
                if (info.getSquareId() != DEFAULT_SQUARE_ID) {
                    resp = VideoGoNetSDK.getInstance().updateSquareShare(info);
                } else {
                    resp = VideoGoNetSDK.getInstance().getSquareShare(info);
                }

            } catch (VideoGoNetSDKException e) {
                e.printStackTrace();
                errorCode = e.getErrorCode();
                resultDes = e.getResultDes();
            }
            // Always true; onPostExecute judges success by whether resp was set, not by this
            // value.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            dismissWaitDialog();

            // resp stays null when the SDK call threw, and then the captured code and description
            // choose the failure toast.
            if (null != resp) {
                // 状态 1 或 2 视为分享提交成功
                if (resp.getStatus() == 1 || resp.getStatus() == 2) {
                    setResult(RESULT_OK);
                    // setResult runs before navigating, so the caller sees RESULT_OK; this
                    // activity is not finished here and stays underneath the completion screen.
                    XRouter.getRouter().create(SquareNavigator.class).toSquareShareCompleteActivity(resp.getStatus());
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    showToast(R.string.share_failure);
                }
            } else {
                squareShareFailureEvent(errorCode, resultDes);
            }
        }
    }

    /**
     * Maps share error codes to fallback strings; the server description is passed with each, and
     * codes not listed use the generic share failure through the overload that takes true.
     */
    private void squareShareFailureEvent(int status, String des) {
        switch (status) {
            case 110001:
                //该设备已经申请过分享，请勿重复申请
                showToast(des, status, R.string.camera_applay_duplicated);
                break;
            case 110003:
                // 设置错误
                showToast(des, status, R.string.camera_modify_wrong);
                break;
            case 112001:
                // 指定的分享接受用户不存在
                showToast(des, status, R.string.share_user_not_exists);
                break;

            case 110004:
                // 设备不存在
                showToast(des, status, R.string.democamera_not_exist);
                break;

            case 99991:
                // 网络异常
                showToast(des, status, R.string.network_exception);
                break;

            case 101043:
                // 操作太频繁
                showToast(des, status, R.string.verifytime_limited);
                break;
            case 99994:
                // 参数错误
                showToast(des, status, R.string.parameter_error);
                break;
            case 101011:
                showToast(des, status, R.string.sms_verify_code_error);
                break;
            case 101012:
                showToast(des, status, R.string.sms_verify_code_invalid);
                break;
            case 101021:
                showToast(des, status, R.string.register_para_exception);
                break;
            case 99999:
                // 服务器系统错误
                showToast(des, status, R.string.service_exception);
                break;

            default:
                showToast(des, status, R.string.share_failure, true);
                break;
        }
    }

    class AquireVerifyCodeTask extends HikAsyncTask<Void, Void, Boolean> {
        private int errorCode = 0;
        private String resultDes = null;

        public AquireVerifyCodeTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showWaitDialog();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Requests an SMS code for device operations for the current account; no phone
                // number is passed from this screen.
                VideoGoNetSDK.getInstance().getSmsForDeviceOp();
                return true;
            } catch (VideoGoNetSDKException e) {
                errorCode = e.getErrorCode();
                resultDes = e.getResultDes();
                // false sends onPostExecute to the failure path with the captured code and
                // description.
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            dismissWaitDialog();

            if (result) {
                // The countdown runs only after the server accepted the request.
                startTimer();
            } else {
                enableRegetVerifyCode();
                handleObtainVerifyCodeFail(errorCode, resultDes);
            }
        }
    }
}
