/*
 * Collects what one navigation carries, which Navigator reads straight from the package-private
 * fields when it builds the ARouter postcard. Every setter stores its value and returns this for
 * chaining. navigator() wraps this builder without copying it, so changes made afterwards still
 * reach the navigation.
 */
package com.oblatix.xrouter.navigator.impl;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.oblatix.xrouter.XRouter;

import java.io.Serializable;

/**
 * Collects what a navigation carries (extras, flags, request code) for one route link.
 */
public class NavigatorBuilder {
    final XRouter router;
    final Uri uri;
    /**
     * Every extra goes into this one Bundle, so putting the same key twice keeps only the last
     * value, whatever its type.
     */
    final Bundle extras = new Bundle();
    /**
     * 0 means no flags, and Navigator applies flags only when this is not 0.
     */
    int flags;
    /**
     * -1 means started without a result; Navigator asks for a result only when this is 0 or more
     * and a top activity exists.
     */
    int requestCode = -1;
    boolean greenChannel;

    public NavigatorBuilder(XRouter router, Uri uri) {
        this.router = router;
        this.uri = uri;
    }

    /**
     * A green channel navigation skips ARouter's interceptors.
     */
    public NavigatorBuilder setGreenChannel(boolean greenChannel) {
        this.greenChannel = greenChannel;
        return this;
    }

    public NavigatorBuilder withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * Replaces the earlier flags rather than adding to them: withFlags(A) followed by withFlags(B)
     * leaves only B.
     */
    public NavigatorBuilder withFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public NavigatorBuilder withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public NavigatorBuilder withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public NavigatorBuilder withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public NavigatorBuilder withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public NavigatorBuilder withDouble(String key, double value) {
        extras.putDouble(key, value);
        return this;
    }

    public NavigatorBuilder withFloat(String key, float value) {
        extras.putFloat(key, value);
        return this;
    }

    public NavigatorBuilder withByteArray(String key, byte[] value) {
        extras.putByteArray(key, value);
        return this;
    }

    public NavigatorBuilder withParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public NavigatorBuilder withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public Navigator navigator() {
        return new Navigator(this);
    }
}
