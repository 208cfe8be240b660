/*
 * Assigns distinct integer codes, 0 through 12, to permission kinds such as phone state, storage,
 * location, camera, contacts, SMS, calls, audio, package installs and Wi-Fi state.
 */
package com.videogo.permission;

public interface PermissionConsts {
    int PHONE_STATE_CODE  = 0;
    int READ_EXTERNAL_STORAGE_CODE  = 1;
    int LOCATION_CODE = 2;
    int CAMERA_CODE = 3;
    int READ_CONTACTS_CODE = 4;
    int READ_SMS_CODE = 5;
    int SEND_SMS_CODE = 6;
    int CALL_PHONE_CODE = 7;
    int RECORD_AUDIO_CODE = 8;
    int REQUEST_INSTALL_PACKAGES_CODE = 9;//安装应用程序
    int ACCESS_WIFI_STATE_CODE = 10;
    int WRITE_EXTERNAL_STORAGE_CODE = 11;
    int WRITE_CONTACTS_CODE = 12;
}
