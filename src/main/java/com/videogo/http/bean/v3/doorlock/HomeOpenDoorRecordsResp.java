/*
 * Carries the door lock open events that a v3 home reply returns in openEvents.
 */
package com.videogo.http.bean.v3.doorlock;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.doorlock.HomeOpenDoorRecord;
import java.util.List;

public class HomeOpenDoorRecordsResp extends BaseRespV3 {
    public List<HomeOpenDoorRecord> openEvents;
}
