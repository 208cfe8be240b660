/*
 * Proxies a navigator interface for XRouter. Each call on the proxy lands in invoke, which reads
 * the method's @Route, copies each @Extra argument into a NavigatorBuilder through putExtra, and
 * then opens the page or returns the route's service. The handler keeps only the router and the
 * interface, so one instance can serve any number of calls.
 */
package com.oblatix.xrouter.navigator.impl;

import android.os.Parcelable;

import com.oblatix.xrouter.XRouter;
import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Turns a call of a navigator interface method into a navigation of its {@link Route}: the
 * {@link Extra} parameters become the extras, a void method opens the page, any other method
 * returns the route's service.
 */
public class NavigatorHandler implements InvocationHandler {
    private final XRouter router;
    private final Class<?> navigator;

    public NavigatorHandler(XRouter router, Class<?> navigator) {
        this.router = router;
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Proxy sends equals, hashCode and toString here with Object as the declaring class; they
        // are answered by identity and need no @Route.
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return navigator.getName() + "@XRouter";
            }
        }
        Route route = method.getAnnotation(Route.class);
        if (route == null) {
            // A method without @Route fails only when it is called, not when the proxy is made.
            throw new UnsupportedOperationException(navigator.getName() + "." + method.getName() + " has no @Route");
        }
        NavigatorBuilder builder = router.build(route.path()).withFlags(route.flags()).withRequestCode(route.requestCode());
        Annotation[][] annotations = method.getParameterAnnotations();
        // Proxy passes a null args for a method without parameters, so the loop is skipped.
        for (int i = 0; args != null && i < args.length; i++) {
            String key = null;
            // Parameters without @Extra are not sent. If a parameter had more than one @Extra, the
            // last one's key would win.
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Extra) {
                    key = ((Extra) annotation).value();
                }
            }
            if (key != null) {
                putExtra(builder, key, args[i]);
            }
        }
        // For a non-void method, Proxy casts what navigation() returns to the declared return
        // type, so a service of another type fails at the call.
        if (method.getReturnType() == void.class) {
            builder.navigator().startActivity();
            return null;
        }
        return builder.navigator().navigation();
    }

    private static void putExtra(NavigatorBuilder builder, String key, Object value) {
        // A null argument is sent as a null String whatever the parameter's type. The order of the
        // checks matters: boxed primitives and byte[] are also Serializable, and a Parcelable may
        // be too, so each has to be matched before the Serializable fallback.
        if (value == null || value instanceof String) {
            builder.withString(key, (String) value);
        } else if (value instanceof Boolean) {
            builder.withBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            builder.withInt(key, (Integer) value);
        } else if (value instanceof Long) {
            builder.withLong(key, (Long) value);
        } else if (value instanceof Double) {
            builder.withDouble(key, (Double) value);
        } else if (value instanceof Float) {
            builder.withFloat(key, (Float) value);
        } else if (value instanceof byte[]) {
            builder.withByteArray(key, (byte[]) value);
        } else if (value instanceof Parcelable) {
            builder.withParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            builder.withSerializable(key, (Serializable) value);
        } else {
            // Reached for any non-null value that matches none of the branches, for example an
            // object that is neither Parcelable nor Serializable.
            throw new IllegalArgumentException("extra " + key + " of type " + value.getClass().getName() + " cannot be sent");
        }
    }
}
