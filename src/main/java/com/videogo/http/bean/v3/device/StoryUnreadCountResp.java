/*
 * A reply whose one added field is the int count.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;

public class StoryUnreadCountResp extends BaseRespV3 {
    public int count;
}
