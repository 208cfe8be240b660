// Stand-in for Permissions4M's Wrapper (not served): one permission request, asked one permission at a time.
package com.joker.api.wrapper;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.joker.api.support.PermissionsPageManager;

/**
 * Walks the permissions in order: each one already granted, or every one below Android M unless
 * requestUnderM(true), goes to permissionGranted; one whose rationale the system would show goes
 * to permissionRationale unless requestOnRationale was called; the first other one is asked alone,
 * and onResult reports its answer and resumes the walk. Past the end of requestCodes, the last
 * code is reused.
 */
public class Wrapper {

    /** Target of grants made outside a request (annotation-made proxies are not generated here). */
    public interface Proxy {
        void granted(Object target, int requestCode);
    }

    private final Activity activity;
    private String[] permissions = new String[0];
    private int[] requestCodes = new int[0];
    private ListenerWrapper.PermissionRequestListener requestListener;
    private ListenerWrapper.PermissionPageListener pageListener;
    private boolean underM;
    private boolean nonShowRationale;
    private boolean onRationale;
    private int pageType;
    private int index;

    public Wrapper(Activity activity) {
        this.activity = activity;
    }

    public Wrapper requestUnderM(boolean underM) {
        this.underM = underM;
        return this;
    }

    public Wrapper requestPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Wrapper requestCodes(int... requestCodes) {
        this.requestCodes = requestCodes;
        return this;
    }

    public Wrapper requestListener(ListenerWrapper.PermissionRequestListener listener) {
        this.requestListener = listener;
        return this;
    }

    public Wrapper requestPage(ListenerWrapper.PermissionPageListener listener) {
        this.pageListener = listener;
        return this;
    }

    public Wrapper requestPageType(int pageType) {
        this.pageType = pageType;
        return this;
    }

    /** true: a denial with "don't ask again" goes to the page listener instead of permissionDenied. */
    public Wrapper requestNonShowRationale(boolean nonShowRationale) {
        this.nonShowRationale = nonShowRationale;
        return this;
    }

    /** The same request again after the app showed its own rationale: the system dialog is asked directly. */
    public Wrapper requestOnRationale() {
        onRationale = true;
        return this;
    }

    public Proxy getProxy(String className) {
        return new Proxy() {
            @Override
            public void granted(Object target, int requestCode) {
            }
        };
    }

    public void request() {
        index = 0;
        next();
    }

    private int codeAt(int i) {
        return i < requestCodes.length ? requestCodes[i] : requestCodes[requestCodes.length - 1];
    }

    private void next() {
        while (index < permissions.length) {
            String permission = permissions[index];
            int code = codeAt(index);
            boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            if (granted || (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !underM)) {
                index++;
                if (requestListener != null) {
                    requestListener.permissionGranted(code);
                }
                continue;
            }
            if (!onRationale && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                index++;
                if (requestListener != null) {
                    requestListener.permissionRationale(code);
                }
                continue;
            }
            Permissions4MPending.put(activity, this);
            ActivityCompat.requestPermissions(activity, new String[]{permission}, code);
            return;
        }
        Permissions4MPending.remove(activity, this);
    }

    /** The system's answer for the permission being asked. */
    void onResult(int requestCode, int[] grantResults) {
        if (index >= permissions.length || requestCode != codeAt(index)) {
            return;
        }
        String permission = permissions[index];
        index++;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestListener != null) {
                requestListener.permissionGranted(requestCode);
            }
        } else if (nonShowRationale && pageListener != null
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            pageListener.pageIntent(requestCode, PermissionsPageManager.getIntent(activity));
        } else if (requestListener != null) {
            requestListener.permissionDenied(requestCode);
        }
        next();
    }
}
