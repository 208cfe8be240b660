package com.videogo.ezhybridnativesdk;

import android.view.KeyEvent;

import com.facebook.react.ReactNativeHost;

/**
 * The developer's page: the menu key opens React's developer options (reload, remote debugging,
 * bundle server) while the app's host has an instance.
 */
public class EZReactDevSupportActivity extends EZReactActivity {

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        ReactNativeHost host = EZReactContextManager.getReactNativeHost();
        if (keyCode == KeyEvent.KEYCODE_MENU && host != null && host.hasInstance()) {
            host.getReactInstanceManager().showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
