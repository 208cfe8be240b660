/*
 * Version-3 response holding a list of AlarmTrusteeShip services in the services field, read and
 * replaced through plain accessors.
 */
package com.videogo.http.bean.v3.alarm;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.alarm.AlarmTrusteeShip;

import java.util.List;

public class AlarmTrusteeShipResp extends BaseRespV3 {

    public List<AlarmTrusteeShip> services;

    public List<AlarmTrusteeShip> getServices() {
        return services;
    }

    public void setServices(List<AlarmTrusteeShip> services) {
        this.services = services;
    }
}
