/*
 * Runs the scan camera's lifecycle. openDriver opens the camera and attaches the surface, and on
 * its first run lets CameraConfigurationManager measure the screen and choose the preview size.
 * startPreview and stopPreview bracket the time in which requestPreviewFrame may pass one frame at
 * a time to PreviewCallback. closeDriver releases the camera. The state methods synchronize on the
 * instance, and both framing rectangles are computed lazily and cached until closeDriver or
 * setManualFramingRect clears them.
 */
package com.videogo.scan.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * The camera of the QR scan: opens it onto the preview surface, runs the preview, lends single
 * frames to the decoder (requestPreviewFrame) and switches the torch. The framing rectangle is the
 * centred square of the screen that the viewfinder draws and that is decoded (5/8 of the shorter
 * side, 240 to 1080 px, unless set by hand); getFramingRectInPreview gives it in frame pixels.
 */
public final class CameraManager {

    /**
     * Bounds of the default square side. A 1080x1920 screen gives 1080 * 5 / 8 = 675, inside them;
     * a 320x480 screen gives 200, raised to 240.
     */
    private static final int MIN_FRAME_SIZE = 240;
    private static final int MAX_FRAME_SIZE = 1080;

    private final CameraConfigurationManager configManager;
    /**
     * Created once and reused for every one-shot frame request; it carries the handler and message
     * of the latest request.
     */
    private final PreviewCallback previewCallback;
    private Camera camera;
    private Rect framingRect;
    private Rect framingRectInPreview;
    /**
     * Stays true after closeDriver, so reopening keeps the screen and preview sizes measured on
     * the first open.
     */
    private boolean initialized;
    private boolean previewing;
    /**
     * -1 means no camera was chosen, so the no-argument Camera.open() is used.
     */
    private int requestedCameraId = -1;
    /**
     * A manual framing size asked before the first open; zero means none is pending.
     */
    private int requestedFramingRectWidth;
    private int requestedFramingRectHeight;

    public CameraManager(Context context) {
        this.configManager = new CameraConfigurationManager(context);
        this.previewCallback = new PreviewCallback(configManager);
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        if (theCamera == null) {
            // Camera.open() gives null when the device has no back-facing camera, which is turned
            // into an IOException.
            theCamera = requestedCameraId >= 0 ? Camera.open(requestedCameraId) : Camera.open();
            if (theCamera == null) {
                throw new IOException("no camera");
            }
            camera = theCamera;
        }
        // Runs on every call, so a new surface can be attached to a camera that is already open.
        theCamera.setPreviewDisplay(holder);
        if (!initialized) {
            initialized = true;
            configManager.initFromCameraParameters(theCamera, requestedCameraId);
            if (requestedFramingRectWidth > 0 && requestedFramingRectHeight > 0) {
                // Applied only now, because the screen size it is clamped to is first known after
                // initFromCameraParameters; then cleared so it is not applied twice.
                setManualFramingRect(requestedFramingRectWidth, requestedFramingRectHeight);
                requestedFramingRectWidth = 0;
                requestedFramingRectHeight = 0;
            }
        }
        // Preview size, focus mode and rotation are written on every open, not only on the first.
        configManager.setDesiredCameraParameters(theCamera);
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            // Dropping the cached rectangles makes them be recomputed after the next open.
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            // Clears the handler and message set by requestPreviewFrame.
            previewCallback.setCallbackHandler(null, 0);
            previewing = false;
        }
    }

    public synchronized void setTorch(boolean newSetting) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // A camera without flash modes is left alone. A mode it does not list is not set either,
        // so turning the torch off is skipped when FLASH_MODE_OFF is not listed.
        if (parameters.getSupportedFlashModes() == null) {
            return;
        }
        String mode = newSetting ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (parameters.getSupportedFlashModes().contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    public synchronized void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            // The target is set before the callback is armed. A one-shot callback delivers a
            // single frame, so the decoder must call again for each further frame.
            previewCallback.setCallbackHandler(handler, message);
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public synchronized Rect getFramingRect() {
        // Null while no camera is open, or before the screen size has been measured.
        if (framingRect == null) {
            if (camera == null) {
                return null;
            }
            Point screen = configManager.getScreenResolution();
            if (screen == null) {
                return null;
            }
            // For 1080x1920: side 675, left (1080 - 675) / 2 = 202, top (1920 - 675) / 2 = 622,
            // giving (202, 622, 877, 1297).
            int size = Math.min(screen.x, screen.y) * 5 / 8;
            size = Math.max(MIN_FRAME_SIZE, Math.min(MAX_FRAME_SIZE, size));
            int left = (screen.x - size) / 2;
            int top = (screen.y - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    /**
     * The framing rectangle in the pixels of a preview frame. Frames come landscape, so on a
     * portrait screen the rectangle's sides swap.
     */
    public synchronized Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect frame = getFramingRect();
            Point cameraResolution = configManager.getCameraResolution();
            Point screen = configManager.getScreenResolution();
            if (frame == null || cameraResolution == null || screen == null) {
                return null;
            }
            // Screen dimensions are compared in the frame's landscape layout. For a 1080x1920
            // portrait screen, a 675 square and a 1920x1080 preview: width min(1920, 675 * 1920 /
            // 1920) = 675, height 675, left (1920 - 675) / 2 = 622, top (1080 - 675) / 2 = 202.
            boolean portrait = screen.x < screen.y;
            int screenWidth = portrait ? screen.y : screen.x;
            int screenHeight = portrait ? screen.x : screen.y;
            int frameWidth = portrait ? frame.height() : frame.width();
            int frameHeight = portrait ? frame.width() : frame.height();
            // Multiplying before dividing keeps integer precision. The min caps the result at the
            // frame size.
            int width = Math.min(cameraResolution.x, frameWidth * cameraResolution.x / screenWidth);
            int height = Math.min(cameraResolution.y, frameHeight * cameraResolution.y / screenHeight);
            // The result is centred in the frame instead of mapping the rectangle's screen
            // position; the two agree because every framing rectangle built here is centred.
            int left = (cameraResolution.x - width) / 2;
            int top = (cameraResolution.y - height) / 2;
            framingRectInPreview = new Rect(left, top, left + width, top + height);
        }
        return framingRectInPreview;
    }

    /**
     * The id is only read when openDriver has to open a camera, so it has no effect while a camera
     * is already open.
     */
    public synchronized void setManualCameraId(int cameraId) {
        requestedCameraId = cameraId;
    }

    /**
     * A framing rectangle of the given size, centred; asked before the camera opens, it is kept
     * until then.
     */
    public synchronized void setManualFramingRect(int width, int height) {
        if (initialized) {
            Point screen = configManager.getScreenResolution();
            // Clamped to the screen: 2000x300 on a 1080x1920 screen becomes 1080x300 at left 0,
            // top 810.
            width = Math.min(width, screen.x);
            height = Math.min(height, screen.y);
            int left = (screen.x - width) / 2;
            int top = (screen.y - height) / 2;
            framingRect = new Rect(left, top, left + width, top + height);
            // The frame-pixel rectangle is dropped so the next call maps the new size.
            framingRectInPreview = null;
        } else {
            requestedFramingRectWidth = width;
            requestedFramingRectHeight = height;
        }
    }

    /**
     * The part of a frame inside the framing rectangle, ready to decode; null before the camera
     * opens.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        if (rect == null) {
            return null;
        }
        // width and height are the full frame size the data holds; the crop comes from the
        // frame-pixel rectangle, and false asks ZXing not to mirror the image.
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }

    public CameraConfigurationManager getConfigManager() {
        return configManager;
    }
}
