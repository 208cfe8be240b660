/*
 * Confirm button of the device password dialog on the alarm picture page. It reads the typed
 * password, stores it for the device, then tries to decrypt the alarm's picture off the main
 * thread. With a known device, the password is kept on its DeviceInfoEx and is saved as the device
 * password only when it passes the check. Without a known device, it is saved under the alarm's
 * serial with no check.
 */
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
    public final MessageImageActivity activity;
    public final DeviceInfo finalDevice;
    public final AlarmLogInfoEx alarm;
    public final SingleEditText passwordInput;

    public MessageImagePasswordListener(MessageImageActivity activity, SingleEditText passwordInput, DeviceInfo finalDevice, AlarmLogInfoEx alarm) {
        this.activity = activity;
        this.passwordInput = passwordInput;
        this.finalDevice = finalDevice;
        this.alarm = alarm;
    }

    public void onClick(DialogInterface dialog, int which) {
        final String newPassword = this.passwordInput.getText().toString();
        if (this.finalDevice != null) {
            DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(this.finalDevice);
            // The check passes when the device has no stored hash, or when the typed text's
            // twice-MD5 equals that hash. A null status info skips saving altogether.
            if (this.finalDevice.getStatusInfo() != null && (TextUtils.isEmpty(this.finalDevice.getStatusInfo().getEncryptPwd()) || TextUtils.equals(this.finalDevice.getStatusInfo().getEncryptPwd(), MD5Util.getTwiceMD5String(newPassword)))) {
                deviceInfoEx.setPassword(newPassword);
                DevPwdUtil.savePwd(this.activity, this.finalDevice.getDeviceSerial(), newPassword, this.finalDevice.getSupports().getSupportChangeSafePasswd());
            }
            // Set whatever the check above decided, so a picture password that differs from the
            // device password is still tried.
            deviceInfoEx.setCloudSafeModePasswd(newPassword);
            deviceInfoEx.setImagePwd(newPassword);
        } else {
            DevPwdUtil.savePwd(this.activity, this.alarm.getAlarmMessage().getDeviceSerial(), newPassword);
        }
        // defer holds back tryDecrypt until subscription. io runs it, and the main thread gets the
        // result for the redraw or the error dialog.
        Observable.defer(new MessageImageDecryptCallable(this, newPassword)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MessageImageDecryptResultConsumer(this), new MessageImageDecryptErrorConsumer(this));
    }
}
