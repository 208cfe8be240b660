/*
 * Binds a native library through JNA and describes the struct its processing call returns by
 * value. A caller first asks YS_NCD_GetMemSize for a byte count and allocates that much memory. It
 * passes that memory with an out-handle to YS_NCD_Create, then passes the filled handle and blocks
 * of 16-bit samples to YS_NCD_Process. YS_NCD_Free takes the same handle and buffer.
 */
package com.oblatix.rhythm.ncd;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.ptr.PointerByReference;

import java.util.Arrays;
import java.util.List;

public interface NCDJNA extends Library {
    /**
     * Loaded once, when the interface is first initialised; if the library cannot be found, the
     * load throws and no method here can be called.
     */
    NCDJNA INSTANCE = Native.loadLibrary("NCD", NCDJNA.class);

    int YS_NCD_GetMemSize();

    int YS_NCD_Create(PointerByReference handle, Pointer buffer);

    int YS_NCD_Free(Pointer handle, Pointer buffer);

    NcdControl.ByValue YS_NCD_Process(Pointer handle, short[] samples);


     class NcdControl extends Structure {
        public int brightness;
        public int[] brightness_history = new int[12];
        public int color;
        public int onset;

        @Override
        public List<String> getFieldOrder() {
            // JNA lays the struct out in this order, so it must match the native field order;
            // brightness_history takes up twelve ints inline between brightness and color.
            return Arrays.asList("brightness", "brightness_history", "color", "onset");
        }

        @Override
        public String toString() {
            return "NcdControl{" +
                    "brightness=" + brightness +
                    ", brightness_history=" + Arrays.toString(brightness_history) +
                    ", color=" + color +
                    ", onset=" + onset +
                    '}';
        }

        public static class ByValue extends NcdControl implements Structure.ByValue {

        }


        public static class ByReference extends NcdControl implements Structure.ByReference {

        }

    }

}
