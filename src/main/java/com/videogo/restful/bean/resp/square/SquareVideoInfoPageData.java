package com.videogo.restful.bean.resp.square;

import com.videogo.restful.annotation.Serializable;

/**
 * One page of square videos.
 */
@Serializable
public class SquareVideoInfoPageData {
}
