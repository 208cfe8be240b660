package com.videogo.add;

/**
 * The adding guide shown over the QR scan. Its page (the scan) answers the guide's choices
 * through QuitNow: scan now, leave the adding, or read how to connect the device.
 */
public class AddCameraGuideDialog {

    public interface QuitNow {
        void scanNow();

        void quitNow();

        void howToConnect();
    }
}
