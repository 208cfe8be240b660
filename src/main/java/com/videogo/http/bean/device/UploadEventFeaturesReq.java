/*
 * Request holding a batch of event feature items, each with device, resource, version, identifier,
 * report time and domain fields as strings. EventFeatureItem is an inner class, not a static one,
 * so creating one needs an enclosing UploadEventFeaturesReq instance.
 */
package com.videogo.http.bean.device;

import java.util.List;

public class UploadEventFeaturesReq {
    public List<EventFeatureItem> payload;

    public class EventFeatureItem {
        public String deviceId;
        public String resourceType;
        public String localIndex;
        public String body;
        public String deviceType;
        public String version ;
        public String identifier;
        public String reportTime;
        public String domain;
    }
}
