/*
 * Response to the geofence listing call, holding a list of Geofencing and a data list of Geofence
 * beside the inherited meta.
 */
package com.videogo.http.bean.v3.map;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.map.Geofence;
import com.videogo.model.map.Geofencing;

import java.util.List;

public class GeofencingResp extends BaseRespV3 {
    public List<Geofencing> list;
    public List<Geofence> data;
}
