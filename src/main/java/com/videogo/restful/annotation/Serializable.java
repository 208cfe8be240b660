package com.videogo.restful.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a field: the JSON member it is read from and written to. On a class: the class is a JSON
 * object whose annotated fields are converted too (nested objects and list items).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface Serializable {
	String name() default "";
}
