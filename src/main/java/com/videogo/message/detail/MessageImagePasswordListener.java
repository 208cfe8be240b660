package com.videogo.message.detail;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.MD5Util;
import com.videogo.widget.common.SingleEditText;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageImagePasswordListener implements DialogInterface.OnClickListener {
    public final MessageImageActivity this$0;
    public final DeviceInfo val$finalDevice;
    public final AlarmLogInfoEx val$alarm;
    public final SingleEditText val$passwordInput;

    public MessageImagePasswordListener(MessageImageActivity messageImageActivity, SingleEditText singleEditText, DeviceInfo deviceInfo, AlarmLogInfoEx alarmLogInfoEx) {
        this.this$0 = messageImageActivity;
        this.val$passwordInput = singleEditText;
        this.val$finalDevice = deviceInfo;
        this.val$alarm = alarmLogInfoEx;
    }

    public void onClick(DialogInterface dialog, int which) {
        final String newPassword = this.val$passwordInput.getText().toString();
        if (this.val$finalDevice != null) {
            DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(this.val$finalDevice);
            if (this.val$finalDevice.getStatusInfo() != null && (TextUtils.isEmpty(this.val$finalDevice.getStatusInfo().getEncryptPwd()) || TextUtils.equals(this.val$finalDevice.getStatusInfo().getEncryptPwd(), MD5Util.getTwiceMD5String(newPassword)))) {
                deviceInfoEx.setPassword(newPassword);
                DevPwdUtil.savePwd(this.this$0, this.val$finalDevice.getDeviceSerial(), newPassword, this.val$finalDevice.getSupports().getSupportChangeSafePasswd());
            }
            deviceInfoEx.setCloudSafeModePasswd(newPassword);
            deviceInfoEx.setImagePwd(newPassword);
        } else {
            DevPwdUtil.savePwd(this.this$0, this.val$alarm.getAlarmMessage().getDeviceSerial(), newPassword);
        }
        Observable.defer(new MessageImageDecryptCallable(this, newPassword)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MessageImageDecryptResultConsumer(this), new MessageImageDecryptErrorConsumer(this));
    }
}
