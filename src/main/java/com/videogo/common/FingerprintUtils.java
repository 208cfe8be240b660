/*
 * Drives the fingerprint prompt the user sees, on top of FingerprintHelper. SimpleCallback shows a
 * status dialog when a scan starts, updates its text on help and failed-match events, vibrates on
 * each failed match, and dismisses the dialog on error or success. The flag, from CallFrom or a
 * raw int, decides whether a cancel is recorded and which button the no-enrolled dialog offers;
 * only the value 1 is tested. showFingerprintVerifyDialog starts a scan with such a callback, and
 * cancelFingerprintVerify stops it.
 */
package com.videogo.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.videogo.stat.HikStat;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.LogUtil;
import com.videogo.widget.oblatix.dialog.EZDialog;

/**
 * 指纹验证工具类
 */
public class FingerprintUtils {

    public static final String TAG = "FingerprintUtils";

    /**
     * LAUNCH carries 1 and SETTING 2; the int is what SimpleCallback stores and compares.
     */
    public enum CallFrom {
        LAUNCH(1),
        SETTING(2);

        public int value;

        CallFrom(int value) {
            this.value = value;
        }
    }

    public static class SimpleCallback implements FingerprintHelper.Callback {
        public Context mContext;
        public Dialog mDialog;
        public TextView mDialogTextView;
        /**
         * Static, so every new SimpleCallback replaces the vibrator used by all instances.
         */
        public static Vibrator vibrator;
        public int mFlag;
        public SimpleCallback(Context context, CallFrom from) {
            this(context, from.value);
        }

        public SimpleCallback(Context context, int flag) {
            mContext = context;
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            mFlag = flag;
        }

        /**
         * Builds the dialog only when this callback has none, so a scan started after an error or
         * success, both of which null mDialog, gets a fresh dialog.
         */
        @Override
        public void onAuthenticationStart() {
            // create dialog and start
            if (mDialog == null) {
                mDialogTextView = new TextView(mContext);
                mDialogTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mDialogTextView.setCompoundDrawablePadding(CommonUtils.dip2px(mContext, 11));
                mDialogTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.common_login_icon_fingerprint, 0, 0);
                mDialogTextView.setGravity(Gravity.CENTER);
                mDialogTextView.setText(R.string.user__biometrics_login__fingerprint_verify_existed);
                mDialogTextView.setTextColor(ContextCompat.getColor(mContext, R.color.primary_label_color));
                mDialogTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.f5));
                mDialogTextView.setPadding(0, CommonUtils.dip2px(mContext, 26), 0, CommonUtils.dip2px(mContext, 26));
                // setCancelable(false) blocks back-press and outside-touch cancels, which leaves
                // the cancel button as the way shown here to reach the OnCancelListener; that
                // listener stops the scan through FingerprintHelper.cancel.
                mDialog = new EZDialog.Builder(mContext)
                        .setView(mDialogTextView)
                        .setPositiveButton(R.string.user__biometrics_login__cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // Records the event only for flag 1; other flags cancel without
                                // recording.
                                if (1 == mFlag) {
                                    HikStat.onEvent(17);
                                }
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                FingerprintHelper.cancel();
                            }
                        })
                        .setCancelable(false)
                        .create();
            }

            // A failure to show is only printed, and callFingerprint still goes on to start the
            // scan with no visible dialog.
            try {
                mDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            try {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared whether or not dismiss succeeded, so the next start builds a new dialog.
            mDialog = null;

            // Any other id is shown to the user as a toast of the system's error text.
            if (errMsgId != 5) { // 5-操作已取消
                // 操作超时或者指纹验证失败5次会返回
                CommonUtils.showToast(mContext, errString.toString());
            }
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            try {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            mDialog = null;
        }

        @Override
        public void onAuthenticationFailed() {
            //指纹识别失败
            if (mDialogTextView != null) {
                // Text changes go through post so they run on the view's UI thread; the failure
                // string replaces the prompt, and the dialog stays open for another try.
                mDialogTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        mDialogTextView.setText(R.string.user__biometrics_login__fingerprint_auth_failure_again);
                    }
                });
            }

            // The pattern {100, 300, 100, 300} with repeat -1 waits 100 ms, vibrates 300 ms,
            // pauses 100 ms, vibrates 300 ms more and does not loop.
            vibrator.vibrate(new long[]{100, 300, 100, 300}, -1);
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, final CharSequence helpString) {
            // 已经捕捉到指纹进行识别，但是未正常匹配时会返回相应错误信息
            if (mDialogTextView != null && !TextUtils.isEmpty(helpString)) {
                // Empty help text is skipped so the previous prompt stays; helpString is final so
                // the posted Runnable can read it.
                mDialogTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        mDialogTextView.setText(helpString);
                    }
                });
            }
        }

        @Override
        public void onNoEnrolledFingerprints() {
            // Unlike the other events, this opens a separate dialog; no scan was started, so there
            // is nothing to cancel.
            showNoEnrolledFingerprintsDialog(mContext, mFlag);
        }
    }

    public static void cancelFingerprintVerify() {
        FingerprintHelper.cancel();
    }

    /**
     * The verify dialog appears only if fingerprints are enrolled; otherwise the callback opens
     * the no-enrolled dialog instead.
     */
    public static void showFingerprintVerifyDialog(@NonNull SimpleCallback callback) {
        FingerprintHelper.callFingerprint(callback);
    }

    public static void showNoEnrolledFingerprintsDialog(final Context context, int flag) {
        try {
            // The dialog is shown first and its positive button fetched afterwards, so the
            // placeholder text and null listener given here are replaced below by flag-specific
            // ones.
            Button mButton = new EZDialog.Builder(context)
                    .setTitle(R.string.user__biometrics_login__fingerprint_failure_title)
                    .setMessage(R.string.user__biometrics_login__fingerprint_failure_android)
                    .setPositiveButton("unknown", null)
                    .setNegativeButton(R.string.user__biometrics_login__cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Recorded for every flag, unlike the verify dialog's cancel, which
                            // records only for flag 1.
                            HikStat.onEvent(18);
                        }
                    }).show().getPositiveButton();

            // Flag 1 offers password login, which needs an Activity context; any other flag opens
            // the system settings screen.
            if (1 == flag) {
                mButton.setText(R.string.user__biometrics_login__password_login);
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context instanceof Activity) {
                            ActivityUtil.goToLogin((Activity) context);
                            HikStat.onEvent(19);
                        } else {
                            // With a non-Activity context, the click does nothing beyond this log
                            // line.
                            LogUtil.e(TAG, "invalid context");
                        }
                    }
                });
            } else {
                mButton.setText(R.string.user__biometrics_login__go_to_open);
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(Settings.ACTION_SETTINGS));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
