/*
 * Hooks that BridgeActivity calls at its lifecycle points; every body is empty, so a subclass
 * overrides only the events it needs.
 */
package com.videogo.ysmp.util.bridge;

import android.content.Intent;

public abstract class ActivityLifeCallback {
    public void onCreate(BridgeActivity baseActivity){}
    public void onResume(BridgeActivity baseActivity){}
    public void onActivityResult(BridgeActivity baseActivity, int resultCode, Intent data){}
    public void onPause(BridgeActivity baseActivity){}
    public void onDestroy(BridgeActivity baseActivity){}
}
