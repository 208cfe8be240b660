package com.videogo.permission;

/**
 * A permission listener for callers that act only on a grant; the other answers do nothing.
 */
public abstract class PermissionGrantedListener implements PermissionHelper.PermissionListener {

    @Override
    public void permissionDenied(int requestCode) {
    }

    @Override
    public void permissionRationale(int requestCode) {
    }

    @Override
    public void permissionCancel(int requestCode) {
    }

    @Override
    public void permissionSetting(int requestCode) {
    }
}
