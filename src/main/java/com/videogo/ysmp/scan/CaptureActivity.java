/*
 * Shows the camera preview on a full-screen SurfaceView and decodes barcodes from its frames with
 * ZXing until one is read. The surface callbacks own the camera: surfaceCreated opens it and
 * starts the preview, and surfaceDestroyed and onDestroy release it. onPreviewFrame passes at most
 * one frame at a time to a single-thread executor. mDecoding guards that slot, and mDone stops
 * further work once a result is found. The result is posted back to the UI thread, which sets
 * RESULT_OK and finishes.
 */
package com.videogo.ysmp.scan;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.videogo.ysmp.util.LogUtil;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK's QR code screen: decodes the camera preview until a code is read, then returns it as
 * the "result" extra with RESULT_OK. Leaving the screen, or a camera that cannot be opened,
 * returns RESULT_CANCELED.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public Camera mCamera;
    public final MultiFormatReader mReader = new MultiFormatReader();
    public final ExecutorService mDecoder = Executors.newSingleThreadExecutor();
    /**
     * Set while one frame is queued or being decoded; frames that arrive meanwhile are dropped
     * rather than queued, so the executor never builds a backlog.
     */
    public final AtomicBoolean mDecoding = new AtomicBoolean(false);
    /**
     * Written on the decoder thread and read on the preview thread, hence volatile; once it is
     * true, no frame is decoded and no result is posted.
     */
    public volatile boolean mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView surfaceView = new SurfaceView(this);
        setContentView(surfaceView);
        surfaceView.getHolder().addCallback(this);
        // The default result, so any exit before a code is read (the back button or a camera
        // failure) reports RESULT_CANCELED.
        setResult(RESULT_CANCELED);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // With no argument, open() picks the first back-facing camera and returns null when
            // the device has none.
            mCamera = Camera.open();
            if (mCamera == null) {
                finish();
                return;
            }
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            LogUtil.e(e);
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // compareAndSet claims the single decode slot; while a decode is still running, this frame
        // is skipped.
        if (mDone || data == null || !mDecoding.compareAndSet(false, true)) {
            return;
        }
        Camera.Size size;
        try {
            // getParameters can throw once the camera has been released; the slot is freed so
            // later frames can still be tried.
            size = camera.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            mDecoding.set(false);
            return;
        }
        final int width = size.width;
        final int height = size.height;
        mDecoder.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final String text = decode(data, width, height);
                    // mDone is checked and set only on the single decoder thread, so at most one
                    // result is ever posted.
                    if (text != null && !mDone) {
                        mDone = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setResult(RESULT_OK, new Intent().putExtra("result", text));
                                finish();
                            }
                        });
                    }
                } finally {
                    // Freed in finally so that a decode that throws does not block every later
                    // frame.
                    mDecoding.set(false);
                }
            }
        });
    }

    /**
     * The text of the code in a preview frame (NV21), or null when the frame holds none.
     */
    public String decode(byte[] data, int width, int height) {
        try {
            // The crop is the whole frame; this source reads only the luminance plane, the first
            // width*height bytes of NV21 data.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException | IllegalArgumentException e) {
            return null;
        } finally {
            // Runs on every path, so the reader carries no state from this frame into the next.
            mReader.reset();
        }
    }

    public void releaseCamera() {
        if (mCamera != null) {
            // The callback is cleared before stopPreview so that no frame is delivered for a
            // released camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        mDecoder.shutdownNow();
        super.onDestroy();
    }
}
