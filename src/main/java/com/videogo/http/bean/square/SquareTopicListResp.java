/*
 * A reply that carries the square topics as a plain list in data, with no page wrapper.
 */
package com.videogo.http.bean.square;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.restful.bean.resp.square.SquareTopic;
import java.util.List;

public class SquareTopicListResp extends BaseRespV3 {
    public List<SquareTopic> data;
}
