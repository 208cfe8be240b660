/*
 * Adds no behaviour: all native crash setup is inherited from its parent, and this class only
 * carries a static version string.
 */
package com.flurry.android.nativecrash;

import com.flurry.android.FlurryModule;
import com.flurry.android.nativecrash.internal.FlurryNativeCrashModuleStreamingImpl;

public class FlurryNativeCrashModule extends FlurryNativeCrashModuleStreamingImpl implements FlurryModule {
    public static String VERSION_STRING = "!SDK-VERSION-STRING!:com.flurry.android:nativeCrash:12.1.0";
}
