package com.videogo.permission;

import android.Manifest;

import com.videogo.common.R;

/**
 * The runtime permissions the app asks for: each with its request code, the Permissions4M page type,
 * whether the app cannot run without it (force: asked on the launch screen, the process ends on a
 * denial), and the texts of the settings-page and rationale dialogs.
 */
public enum PermissionsRequest {
    PHONE_STATE(Manifest.permission.READ_PHONE_STATE, 101, false, R.string.permission_page_phone_state),
    READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE, 102, false, R.string.permission_page_storage),
    // log files and captures are written to storage from the start (CustomApplication.onPermissionsGranted)
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE, 103, true, R.string.permission_page_storage),
    ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, 104, false, R.string.permission_page_location),
    CAMERA(Manifest.permission.CAMERA, 105, false, R.string.permission_page_camera),
    READ_CONTACTS(Manifest.permission.READ_CONTACTS, 106, false, R.string.permission_page_contacts),
    WRITE_CONTACTS(Manifest.permission.WRITE_CONTACTS, 107, false, R.string.permission_page_contacts),
    READ_SMS(Manifest.permission.READ_SMS, 108, false, R.string.permission_page_sms),
    SEND_SMS(Manifest.permission.SEND_SMS, 109, false, R.string.permission_page_sms),
    CALL_PHONE(Manifest.permission.CALL_PHONE, 110, false, R.string.permission_page_phone_state),
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO, 111, false, R.string.permission_page_record_audio),
    REQUEST_INSTALL_PACKAGES(Manifest.permission.REQUEST_INSTALL_PACKAGES, 112, false, R.string.permission_page_install),
    ACCESS_WIFI_STATE(Manifest.permission.ACCESS_WIFI_STATE, 113, false, R.string.permission_page_location);

    /** Permissions4M's page type of every request: the app's own settings page. */
    public static final int PAGE_TYPE_SETTINGS = 0;

    private final String permission;
    private final int requestCode;
    private final boolean force;
    private final int pageResId;

    PermissionsRequest(String permission, int requestCode, boolean force, int pageResId) {
        this.permission = permission;
        this.requestCode = requestCode;
        this.force = force;
        this.pageResId = pageResId;
    }

    public String getPermission() {
        return permission;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getPageType() {
        return PAGE_TYPE_SETTINGS;
    }

    public boolean isForce() {
        return force;
    }

    /** Text of the dialog that sends the user to the settings page after a permanent denial. */
    public int getPageResId() {
        return pageResId;
    }

    /** Text of the app's own rationale dialog. */
    public int getCustomRationaleResId() {
        return pageResId;
    }

    /** The request of a request code, or null. */
    public static PermissionsRequest getPermissionsRequest(int requestCode) {
        for (PermissionsRequest request : values()) {
            if (request.requestCode == requestCode) {
                return request;
            }
        }
        return null;
    }

    /** The request code of a permission: the first request that asks for it, -1 for none. */
    public static int getRequestCode(String permission) {
        for (PermissionsRequest request : values()) {
            if (request.permission.equals(permission)) {
                return request.requestCode;
            }
        }
        return -1;
    }

    /** The permission of a request code, or null. */
    public static String getRequestPermission(int requestCode) {
        PermissionsRequest request = getPermissionsRequest(requestCode);
        return request == null ? null : request.permission;
    }
}
