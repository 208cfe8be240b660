/*
 * Base listener for capture and recording events; every method body is empty, so a subclass
 * overrides only the events it needs.
 */
package com.videogo.baseplay.message;

public abstract class BasePlayCallback {

    public void onCaptureSuccess(String url) {

    }

    public void onCaptureFailed() {

    }

    public void onStartRecordSuccess(String path) {

    }

    public void onStartRecordFailed(int errorCode) {

    }

    public void onRecordStop() {

    }

    public void onRecordFileAvaliable(String path) {

    }

}
