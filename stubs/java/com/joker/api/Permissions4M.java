// Stand-in for Permissions4M (runtime permission helper, not served): builds requests and routes the system's answers to them.
package com.joker.api;

import android.app.Activity;

import com.joker.api.wrapper.Permissions4MPending;
import com.joker.api.wrapper.Wrapper;

public class Permissions4M {

    public static Wrapper get(Activity activity) {
        return new Wrapper(activity);
    }

    /** To be called from onRequestPermissionsResult; requestCode -1 clears the pending request. */
    public static void onRequestPermissionsResult(Object target, int requestCode, int[] grantResults) {
        Permissions4MPending.dispatch(target, requestCode, grantResults);
    }
}
