/*
 * Declares an empty public class with no fields or methods.
 */
package com.videogo.model.v3;

public class CompatUtils {
}
