/*
 * Defines the lifecycle contract that modules implement so a host Application can forward its
 * callbacks to them. Each module reports a level from 0 (base library) to 3 (app), which
 * ApplicationLikeList uses to order dispatch. The container field, implicitly static and final, is
 * the one shared list created when the interface is initialised.
 */
package com.videogo.applicationlike;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IApplicationLike {
    /**
     * Lower values sort earlier in ApplicationLikeList and so receive each callback first.
     */
    int LEVEL_BASE_LIB = 0;
    int LEVEL_LIB = 1;
    int LEVEL_BIZ = 2;
    int LEVEL_APP = 3;

    /**
     * The container for {@link IApplicationLike} instance.
     */
    ApplicationLikeList container = new ApplicationLikeList();

    /**
     * Get {@link IApplicationLike.Level} of this instance.
     */
    @Level
    int getLevel();

    /**
     * {@link android.app.Application#attachBaseContext(Context) }
     */
    void attachBaseContext(Context context);

    /**
     * {@link android.app.Application#onConfigurationChanged(Configuration)}
     */
    void onConfigurationChanged(Configuration newConfig);

    /**
     * {@link android.app.Application#onCreate()}
     */
    void onCreate();

    /**
     * {@link android.app.Application#onLowMemory()}
     */
    void onLowMemory();

    /**
     * Has no Application counterpart; ApplicationLikeList forwards it with the same process check
     * as the other callbacks.
     */
    void onPermissionsGranted();

    /**
     * {@link android.app.Application#onTerminate()}
     */
    void onTerminate();

    /**
     * {@link android.app.Application#onTrimMemory(int)}
     */
    void onTrimMemory(int level);

    @IntDef({LEVEL_APP, LEVEL_BIZ, LEVEL_LIB, LEVEL_BASE_LIB})
    @Retention(RetentionPolicy.SOURCE)
    @interface Level {}
}
