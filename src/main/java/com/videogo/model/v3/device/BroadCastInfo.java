package com.videogo.model.v3.device;

/**
 * The broadcast (story) a device model offers on the home page, as the server returns it; the app
 * carries it to the home-page story card without reading its fields.
 */
public class BroadCastInfo {
}
