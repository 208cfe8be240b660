package com.oblatix.rhythm;

/**
 * Byte helpers for the recorded PCM.
 */
public class BytesUtils {

    /**
     * 16-bit little-endian PCM bytes to samples; a trailing odd byte is dropped.
     */
    public static short[] toShortArray(byte[] bytes) {
        short[] shorts = new short[bytes.length / 2];
        for (int i = 0; i < shorts.length; i++) {
            shorts[i] = (short) ((bytes[2 * i] & 0xff) | (bytes[2 * i + 1] << 8));
        }
        return shorts;
    }
}
