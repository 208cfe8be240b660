/*
 * Wraps the native processor so callers only pass sample blocks: process creates the native
 * instance on first use, and create keeps the handle and its working memory in the public fields
 * for later calls.
 */
package com.oblatix.rhythm.ncd;

import com.oblatix.rhythm.utils.LogUtil;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;

public class NCDTools {

    public PointerByReference pointer = null;
    public Pointer allocBuf = null;
    public Integer bufSize = 0;

    public PointerByReference create() {
        if(pointer != null)
            destroy();

        LogUtil.d("NCDJNA start",String.valueOf(NCDJNA.INSTANCE.YS_NCD_GetMemSize()));
        // The native create call writes the new handle into this reference; process reads it back
        // with getValue().
        pointer = new PointerByReference(Pointer.NULL);
        bufSize = NCDJNA.INSTANCE.YS_NCD_GetMemSize();
        // JNA Memory of the size the library reported; holding it in allocBuf keeps the native
        // block alive while the handle that uses it is in play.
        allocBuf = new  Memory(bufSize.intValue());
        NCDJNA.INSTANCE.YS_NCD_Create(pointer, allocBuf);
        return pointer;
    }

    public void destroy() {
        if(pointer != null) {
            LogUtil.d("NCDJNA destory","destroy success");
        } else{
            LogUtil.d("NCDJNA destory","already destroy");
        }
    }

    public NCDJNA.NcdControl process(short[] array){
        if(pointer == null){
            create();
        }
        // JNA copies the returned struct by value, so each call yields a new NcdControl.
        NCDJNA.NcdControl controlReturn = NCDJNA.INSTANCE.YS_NCD_Process(pointer.getValue(), array);
        return controlReturn;
    }
}
