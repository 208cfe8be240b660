/*
 * HttpApiEvent that also carries the push client ID, read from PushCache when each instance is
 * created and serialized as pushClientId.
 */
package com.videogo.log.http;

import com.google.gson.annotations.SerializedName;
import com.videogo.push.PushCache;

public class PushApiEvent extends HttpApiEvent {

    @SerializedName("pushClientId")
    public String pushClientId = PushCache.getPushClientId();

    public PushApiEvent() {
        super();
    }

    public PushApiEvent(String api, String httpData, String bizSubcode) {
        super(api, httpData, bizSubcode);
    }


}
