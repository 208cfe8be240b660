package okhttp3;

import android.content.Context;

import java.io.File;

import okhttp3.internal.cache.InternalCache;

/**
 * The app's HTTP response cache (in the cache directory, "http"), and the hook that hands a cache to
 * a client builder: OkHttp 3.14 has no Internal.setCache any more, so it lives here, in OkHttp's
 * package.
 */
public class EzvizHttpCache {
    public static final long MAX_SIZE = 10 * 1024 * 1024;

    public final Cache cache;
    public final InternalCache internalCache;

    public EzvizHttpCache(Context context) {
        cache = new Cache(new File(context.getCacheDir(), "http"), MAX_SIZE);
        internalCache = cache.internalCache;
    }

    public static void setCache(OkHttpClient.Builder builder, InternalCache internalCache) {
        builder.internalCache = internalCache;
        builder.cache = null;
    }
}
