/*
 * Declares an empty public class with no fields or methods.
 */
package com.videogo.home.cameracard;

public class CameraCardBindingAdapter {
}
