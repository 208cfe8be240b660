package com.videogo.model.v3.airdetector;

/**
 * One switch (alarm type) of an air detector and its state, as the switch status request returns
 * it.
 */
public class AirDetectionSwitchStatusInfo {
}
