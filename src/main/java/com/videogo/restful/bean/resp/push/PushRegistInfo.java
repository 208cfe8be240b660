package com.videogo.restful.bean.resp.push;

import com.videogo.restful.annotation.Serializable;

/**
 * Reply of a push registration, filled from the reply's members.
 */
@Serializable
public class PushRegistInfo {
}
