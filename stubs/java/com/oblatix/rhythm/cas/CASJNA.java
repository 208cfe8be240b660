// Stand-in for the rhythm SDK's binding (JNA) of the native CAS LAN library, which does not load on
// a JVM: setting up the library's callbacks only logs that it was asked.
package com.oblatix.rhythm.cas;

import android.util.Log;

public class CASJNA {

    public static void EZLAN_initCallback() {
        Log.i("CASJNA", "(stand-in) EZLAN_initCallback");
    }
}
