package com.videogo.add;

/**
 * The adding guide shown over the QR scan. Its page (the scan) answers the guide's two choices
 * through QuitNow: scan now, or leave the adding.
 */
public class AddCameraGuideDialog {

    public interface QuitNow {
        void scanNow();

        void quitNow();
    }
}
