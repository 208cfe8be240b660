package com.videogo.model.v3.airdetector;

/**
 * What the home-page card of an air detector shows, as the server returns it.
 */
public class AirDetectionDisplayInfo {
}
