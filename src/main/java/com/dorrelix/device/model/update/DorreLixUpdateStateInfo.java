package com.dorrelix.device.model.update;

/**
 * Upgrade state of a module: its status code and progress (0-100).
 */
public class DorreLixUpdateStateInfo {
    public int status;
    public int progress;
}
