/*
 * Stand-in for Realm Java's io.realm.annotations.RealmModule (Realm's core is an Android native library).
 * The stand-in keeps every model class in any Realm, so the listed classes only document the module.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {

    boolean library() default false;

    Class<?>[] classes() default {};
}
