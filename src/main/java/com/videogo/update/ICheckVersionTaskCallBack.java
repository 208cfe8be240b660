/*
 * Receives a version-check result code, version info and an auto-login flag.
 */
package com.videogo.update;

import com.videogo.model.v3.configuration.ClientVersionInfo;

public interface ICheckVersionTaskCallBack {
    void callback(int code, final ClientVersionInfo info, boolean loginAuto);
}
