/*
 * Works out the scan preview setup in two steps that must run in this order.
 * initFromCameraParameters reads the display rotation, the camera's facing and mounting angle and
 * the screen size, and derives from them the clockwise rotation and the best-fitting preview size.
 * setDesiredCameraParameters then writes that size, a focus mode and the rotation to the camera.
 * The screen and preview sizes it keeps are what CameraManager uses to place and map the framing
 * rectangle.
 */
package com.videogo.scan.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.util.List;

/**
 * Reads the screen and the camera, chooses the preview size and how far the preview must turn
 * to stand upright on the screen (getCWNeededRotation, clockwise degrees), and sets them on the
 * camera with continuous autofocus where the camera has it.
 */
public final class CameraConfigurationManager {

    private final Context context;
    private Point screenResolution;
    private Point cameraResolution;
    /**
     * Degrees in 0, 90, 180 or 270, given to setDisplayOrientation and exposed through
     * getCWNeededRotation.
     */
    private int cwNeededRotation;

    CameraConfigurationManager(Context context) {
        this.context = context;
    }

    /**
     * Must run before setDesiredCameraParameters, which reads cameraResolution without a null
     * check.
     */
    void initFromCameraParameters(Camera camera, int cameraId) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int displayRotation;
        switch (display.getRotation()) {
            case Surface.ROTATION_90:
                displayRotation = 90;
                break;
            case Surface.ROTATION_180:
                displayRotation = 180;
                break;
            case Surface.ROTATION_270:
                displayRotation = 270;
                break;
            default:
                displayRotation = 0;
                break;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // A negative id, meaning no camera was chosen, reads the info of camera 0.
        Camera.getCameraInfo(Math.max(cameraId, 0), info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored, so the two angles are added and then negated.
            // Orientation 270 with display 0 gives 360 - 270 = 90. Orientation 270 with display 90
            // gives (360 - 0) % 360 = 0, where the outer % 360 turns 360 into 0.
            cwNeededRotation = (360 - (info.orientation + displayRotation) % 360) % 360;
        } else {
            // Back camera: orientation 90 on a display at rotation 0 gives 90. The + 360 keeps the
            // result non-negative when the display angle is larger, e.g. 90 - 180 + 360 = 270.
            cwNeededRotation = (info.orientation - displayRotation + 360) % 360;
        }
        Point size = new Point();
        // getSize reports the display in its current orientation, so x is the width and is larger
        // in landscape.
        display.getSize(size);
        screenResolution = size;
        cameraResolution = findBestPreviewSize(camera.getParameters(), screenResolution);
    }

    void setDesiredCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(parameters);
        // setDisplayOrientation turns only what is drawn on screen. Preview frame data stays in
        // the camera's own landscape layout.
        camera.setDisplayOrientation(cwNeededRotation);
    }

    /**
     * The preview size whose shape is closest to the screen's (the camera delivers landscape
     * frames, so a portrait screen is compared turned), the larger one on a tie.
     */
    private static Point findBestPreviewSize(Camera.Parameters parameters, Point screen) {
        Camera.Size fallback = parameters.getPreviewSize();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        int longSide = Math.max(screen.x, screen.y);
        int shortSide = Math.min(screen.x, screen.y);
        // The long side over the short side makes the ratio independent of orientation: a
        // 1080x1920 screen gives 1.778. A zero side gives 0.
        double screenRatio = shortSide == 0 ? 0 : (double) longSide / shortSide;
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // Math.max(1, ...) keeps a size with a zero side from dividing by zero.
                double ratio = (double) Math.max(size.width, size.height) / Math.max(1, Math.min(size.width, size.height));
                double diff = Math.abs(ratio - screenRatio);
                // A size replaces the best only if its ratio is more than 0.01 closer, or within
                // 0.01 and larger in area. For a 1.778 screen, 1280x720 (diff 0) beats 1440x1080
                // (diff 0.444), then 1920x1080 (diff 0, larger area) replaces 1280x720.
                if (best == null || diff < bestDiff - 0.01
                        || (Math.abs(diff - bestDiff) <= 0.01 && size.width * size.height > best.width * best.height)) {
                    best = size;
                    bestDiff = diff;
                }
            }
        }
        // With no supported list, the camera's current preview size is used. If even that is null,
        // the screen's long side by short side is returned.
        if (best == null) {
            best = fallback;
        }
        return best == null ? new Point(longSide, shortSide) : new Point(best.width, best.height);
    }

    public int getCWNeededRotation() {
        return cwNeededRotation;
    }

    Point getScreenResolution() {
        return screenResolution;
    }

    Point getCameraResolution() {
        return cameraResolution;
    }
}
