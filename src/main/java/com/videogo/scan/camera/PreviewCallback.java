/*
 * Forwards camera preview frames to a Handler chosen through setCallbackHandler. Each frame is
 * packed into one Message together with the camera resolution from the configuration manager. A
 * caller must call setCallbackHandler again before every frame it wants. Frames that arrive with
 * no handler set, or before a resolution is known, are only logged.
 */
package com.videogo.scan.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;

import com.videogo.util.LogUtil;

final class PreviewCallback implements Camera.PreviewCallback {

    public static final String TAG = PreviewCallback.class.getSimpleName();

    public final CameraConfigurationManager configManager;
    public Handler previewHandler;
    public int previewMessage;

    public PreviewCallback(CameraConfigurationManager configManager) {
        this.configManager = configManager;
    }

    public void setCallbackHandler(Handler previewHandler, int previewMessage) {
        this.previewHandler = previewHandler;
        this.previewMessage = previewMessage;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = configManager.getCameraResolution();
        // The field is copied to a local so that the null check and the send use the same
        // reference, even if the field changes between them.
        Handler thePreviewHandler = previewHandler;
        if (cameraResolution != null && thePreviewHandler != null) {
            // The Message carries arg1 = width (x), arg2 = height (y) and obj = the raw frame
            // bytes.
            thePreviewHandler.obtainMessage(previewMessage, cameraResolution.x, 
                    cameraResolution.y, data).sendToTarget();
            // deliver a single frame only, until a new handler is set
            previewHandler = null;
        } else {
            LogUtil.debugLog(TAG, "Got preview callback, but no handler or resolution available");
        }
    }

}
