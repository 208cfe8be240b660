package com.videogo.model.v3.airdetector;

/**
 * One reading of an air detector in the home-page card, as the server returns it.
 */
public class AirDetectionSimpleInfo {
}
