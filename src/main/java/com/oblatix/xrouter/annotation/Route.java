package com.oblatix.xrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a navigator method with the ARouter path it opens; flags and requestCode are used when the
 * target is an Activity (requestCode -1 = started without result).
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();

    int flags() default 0;

    int requestCode() default -1;
}
