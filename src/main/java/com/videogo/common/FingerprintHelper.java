/*
 * Runs fingerprint authentication through FingerprintManagerCompat and relays every result to a
 * caller-supplied Callback. callFingerprint first checks enrollment and, if none is found, reports
 * onNoEnrolledFingerprints and stops; otherwise it stores a fresh CancellationSignal, calls
 * onAuthenticationStart and begins the scan. cancel() acts on that stored signal, so it stops only
 * the most recently started scan. The two capability checks consult the compat manager and, from
 * API 23, fall back to the platform FingerprintManager.
 */
package com.videogo.common;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.videogo.util.LocalInfo;

/**
 * 指纹验证工具类
 */
public class FingerprintHelper {

    /**
     * Overwritten by each callFingerprint call that gets past the enrollment check; stays null
     * until the first such call.
     */
    public static CancellationSignal cancellationSignal;

    public interface Callback {
        void onAuthenticationStart();

        void onAuthenticationError(int errMsgId, CharSequence errString);

        void onAuthenticationHelp(int helpMsgId, CharSequence helpString);

        void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result);

        void onAuthenticationFailed();

        void onNoEnrolledFingerprints();
    }

    public static void callFingerprint(final Callback callback) {
        Context context = LocalInfo.getInstance().getApplication();
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(context);

        if (!hasEnrolledFingerprints()) {
            if (null != callback) {
                callback.onNoEnrolledFingerprints();
            }
            return;
        }

        // The signal is created before onAuthenticationStart, so a cancel issued during the start
        // callback, such as from the dialog it shows, already has a signal to act on.
        cancellationSignal = new CancellationSignal();
        if (callback != null) {
            callback.onAuthenticationStart();
        }
        // No crypto object and zero flags are passed, so a success only reports that an enrolled
        // finger matched; each callback below null-checks the caller before forwarding.
        manager.authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                if (null != callback) {
                    callback.onAuthenticationError(errMsgId, errString);
                }
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                if (null != callback) {
                    callback.onAuthenticationHelp(helpMsgId, helpString);
                }
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                if (null != callback) {
                    callback.onAuthenticationSucceeded(result);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                if (null != callback) {
                    callback.onAuthenticationFailed();
                }
            }
        }, null);
    }

    /**
     * 是否支持指纹
     * <p>
     * 兼容库检测不到硬件时，再用系统 {@link FingerprintManager} 检测一次。
     */
    public static boolean isSupport() {
        Context context = LocalInfo.getInstance().getApplication();
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(context);

        // The platform FingerprintManager service exists only from API 23, so below M the compat
        // answer is returned alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return manager.isHardwareDetected();
        }

        FingerprintManager mManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        // getSystemService can return null, and in that case the compat result stands.
        if (mManager != null) {
            if (!manager.isHardwareDetected()) {
                return mManager.isHardwareDetected();
            }
        }

        return manager.isHardwareDetected();
    }

    /**
     * Mirrors isSupport: on API 23 and above it returns true if either manager reports enrolled
     * fingerprints; otherwise it returns the compat answer.
     */
    public static boolean hasEnrolledFingerprints() {
        Context context = LocalInfo.getInstance().getApplication();
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(context);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return manager.hasEnrolledFingerprints();
        }

        FingerprintManager mManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (mManager != null) {
            if (!manager.hasEnrolledFingerprints()) {
                return mManager.hasEnrolledFingerprints();
            }
        }

        return manager.hasEnrolledFingerprints();
    }

    /**
     * Does nothing until a scan has stored a signal.
     */
    public static void cancel() {
        if (null != cancellationSignal) {
            cancellationSignal.cancel();
        }
    }
}
