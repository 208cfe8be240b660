/*
 * A reply holding one page of square shares, listed under data.records beside the base v3 fields.
 */
package com.videogo.http.bean.square;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.square.SquareShareInfo;
import java.util.List;

public class SquareShareListResp extends BaseRespV3 {
    public Page data;
    
    public static class Page {
    public List<SquareShareInfo> records;
    }
}
