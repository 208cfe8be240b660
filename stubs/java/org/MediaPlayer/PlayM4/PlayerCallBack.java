// Stand-in for the PlayM4 play library's callback interfaces.
package org.MediaPlayer.PlayM4;

public interface PlayerCallBack {

    interface PlayerPlayEndCB {
        void onPlayEnd(int port);
    }

    interface PlayerDisplayCB {
        void onDisplay(int port, byte[] data, int size, int width, int height, int stamp, int type, int reserved);
    }

    interface PlayerFileRefCB {
        void onFileRefDone(int port);
    }

    interface PlayerEncryptTypeCB {
        void onEncrypt(int port, int type, int size, int reserved);
    }
}
