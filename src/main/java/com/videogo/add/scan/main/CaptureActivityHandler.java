/*
 * Drives the capture page's scan loop on the main thread. At most one frame request is outstanding
 * at a time: the state moves to PREVIEW when a frame is requested, and to SUCCESS after a decode.
 * The decode thread answers with decode_succeeded or decode_failed. A failure immediately asks for
 * the next frame, and restart_preview resumes the loop only after a success. quitSynchronously
 * ends the loop.
 */
package com.videogo.add.scan.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.videogo.add.R;
import com.videogo.add.scan.CaptureActivity;
import com.videogo.scan.camera.CameraManager;

import java.util.Collection;
import java.util.Map;

/**
 * Runs the scan loop of the capture page on the main thread: starts the preview and the decode
 * thread, lends one frame at a time to the decoder, hands a decoded code (with its thumbnail) to
 * the page, and after a failed frame switches the torch on when the frames stay too dark, then
 * asks for the next frame.
 */
public final class CaptureActivityHandler extends Handler {

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    private final CaptureActivity activity;
    private final DecodeThread decodeThread;
    private final CameraManager cameraManager;
    private State state;

    public CaptureActivityHandler(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet,
                                  CameraManager cameraManager) {
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new DecodeThread(activity, decodeFormats, baseHints, characterSet);
        decodeThread.start();
        // Starting in SUCCESS lets the restartPreviewAndDecode call below pass its state check and
        // request the first frame.
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            Bundle bundle = message.getData();
            Bitmap barcode = null;
            if (bundle != null) {
                // The thumbnail arrives as compressed bytes and is decoded here. A missing bundle
                // or key leaves it null.
                byte[] compressed = bundle.getByteArray("barcode_bitmap");
                if (compressed != null) {
                    barcode = BitmapFactory.decodeByteArray(compressed, 0, compressed.length);
                }
            }
            Result result = (Result) message.obj;
            activity.handleDecode(result == null ? null : result.getText(), barcode);
        } else if (message.what == R.id.decode_failed) {
            state = State.PREVIEW;
            Bundle bundle = message.getData();
            // A missing bundle counts as not too dark.
            activity.handCamraTooDark(bundle != null && bundle.getBoolean("is_too_dark"));
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        // The quit message stops the decode thread's looper. The join waits up to 500 ms and then
        // gives up, keeping the thread's interrupt flag if it was interrupted.
        Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Drops results still queued so the page receives no handleDecode after quitting.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        // Ignored while a frame is pending (PREVIEW) or after quitting (DONE), so restart_preview
        // cannot start a second request.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            // getHandler blocks until the decode thread has created its handler.
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            activity.drawViewfinder();
        }
    }
}
