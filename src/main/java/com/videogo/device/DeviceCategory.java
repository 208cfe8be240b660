package com.videogo.device;

/**
 * Kind of hardware a {@link DeviceModel} belongs to. The list pages use it to pick the device
 * type shown for a model (recorder, box, router, plug, lock, ...).
 */
public enum DeviceCategory {
    CAMERA,
    DIGITAL_VIDEO_RECORDER,
    NETWORK_VIDEO_RECORDER,
    VIDEO_BOX,
    ALARM_BOX,
    ROUTER,
    PLUG,
    DOORLOCK,
    CURTAIN,
    STORY_MACHINE,
    DETECTOR,
    OTHER
}
