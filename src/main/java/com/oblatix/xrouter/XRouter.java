package com.oblatix.xrouter;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.oblatix.xrouter.navigator.impl.ActivityManager;
import com.oblatix.xrouter.navigator.impl.NavigatorBuilder;
import com.oblatix.xrouter.navigator.impl.NavigatorHandler;

import java.lang.reflect.Proxy;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Router over ARouter: a navigator interface (methods annotated with
 * {@link com.oblatix.xrouter.annotation.Route}, parameters with
 * {@link com.oblatix.xrouter.annotation.Extra}) becomes a proxy whose void methods open the route's
 * page and whose other methods return the route's service.
 */
public class XRouter {
    public static final String TAG = "XRouter";

    private static volatile XRouter sRouter;
    private static volatile boolean sInited;
    private static Application sApplication;
    private static String sScheme;
    private static String sAuthority;

    private final ConcurrentHashMap<Class<?>, Object> mNavigators = new ConcurrentHashMap<>();
    private final ActivityManager mActivityManager = new ActivityManager();

    private XRouter() {
    }

    public static XRouter getRouter() {
        if (sRouter == null) {
            synchronized (XRouter.class) {
                if (sRouter == null) {
                    sRouter = new XRouter();
                }
            }
        }
        return sRouter;
    }

    /**
     * Loads the route tables (ARouter) and starts following the app's activities, which are the
     * contexts that pages are opened from.
     */
    public static synchronized void init(Application app) {
        if (!sInited) {
            ARouter.init(app);
            sInited = true;
        }
        // ARouter loads its tables once a process; each new Application (a host that creates
        // several in one process) still gets its activities followed.
        if (sApplication != app) {
            sApplication = app;
            app.registerActivityLifecycleCallbacks(getRouter().mActivityManager);
        }
    }

    public static void openLog() {
        ARouter.openLog();
    }

    public static void openDebug() {
        ARouter.openDebug();
    }

    public static void printStackTrace() {
        ARouter.printStackTrace();
    }

    public static void setScheme(String scheme) {
        sScheme = scheme;
    }

    public static void setAuthority(String authority) {
        sAuthority = authority;
    }

    /**
     * The app's link for a route path: scheme://authority/path.
     */
    private static Uri toUri(String path) {
        Uri uri = Uri.parse(path);
        if (!TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(sScheme)) {
            return uri;
        }
        return new Uri.Builder().scheme(sScheme).authority(sAuthority).path(path).build();
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> navigator) {
        Object proxy = mNavigators.get(navigator);
        if (proxy == null) {
            proxy = Proxy.newProxyInstance(navigator.getClassLoader(), new Class<?>[]{navigator},
                    new NavigatorHandler(this, navigator));
            mNavigators.put(navigator, proxy);
        }
        return (T) proxy;
    }

    public NavigatorBuilder build(String path) {
        return build(toUri(path));
    }

    public NavigatorBuilder build(Uri uri) {
        return new NavigatorBuilder(this, uri);
    }

    /**
     * Fills the target's @Autowired fields from its Intent extras or arguments.
     */
    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    public ActivityManager getActivityManager() {
        return mActivityManager;
    }
}
