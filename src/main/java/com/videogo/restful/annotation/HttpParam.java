/*
 * Runtime-retained field annotation whose required name() gives a key that reflection can read
 * back from each annotated field.
 */
package com.videogo.restful.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HttpParam {
	public String name();
}
