/*
 * Response carrying a list of CameraGroup entries on top of the inherited result code and
 * description.
 */
package com.videogo.http.bean.v3.camera;

import com.videogo.http.bean.BaseResp;
import com.videogo.model.v3.device.CameraGroup;

import java.util.List;

public class CameraGroupListResp extends BaseResp {
    public List<CameraGroup> groups;
}
