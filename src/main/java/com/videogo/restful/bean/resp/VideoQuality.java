package com.videogo.restful.bean.resp;

import com.videogo.restful.annotation.Serializable;

/**
 * One video quality a camera offers (item of its quality list).
 */
@Serializable
public class VideoQuality {
}
