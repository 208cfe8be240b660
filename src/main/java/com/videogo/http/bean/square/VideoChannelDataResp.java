/*
 * A reply that carries a list of VideoChannelData entries directly in data.
 */
package com.videogo.http.bean.square;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.square.VideoChannelData;
import java.util.List;

public class VideoChannelDataResp extends BaseRespV3 {
    public List<VideoChannelData> data;
}
