// Stand-in for the Baidu map SDK's MapStatusUpdate: a change of target and/or zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    private final LatLng target;
    private final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** The status after this update; unset parts (null target, negative zoom) keep the old values. */
    MapStatus applyTo(MapStatus status) {
        return new MapStatus(target != null ? target : status.target, zoom >= 0 ? zoom : status.zoom);
    }
}
