/*
 * A reply that carries the square video channels directly as the data list, without paging.
 */
package com.videogo.http.bean.square;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.restful.bean.resp.square.SquareChannel;
import java.util.List;

public class SquareVideoChannelResp extends BaseRespV3 {
    public List<SquareChannel> data;
}
