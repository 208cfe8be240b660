/*
 * A reply holding one page of square videos, read from data.records rather than from data itself.
 */
package com.videogo.http.bean.square;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.square.SquareVideo;
import java.util.List;

public class SquareChannelVideoListResp extends BaseRespV3 {
    public Page data;
    
    public static class Page {
    public List<SquareVideo> records;
    }
}
