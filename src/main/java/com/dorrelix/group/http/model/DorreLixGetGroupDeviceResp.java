/*
 * Holds one page of group devices and a flag saying whether another page follows.
 */
package com.dorrelix.group.http.model;

import java.util.List;

public class DorreLixGetGroupDeviceResp {
    /**
     * 组下的设备列表
     */
    public List<DorreLixGroupDeviceInfo> dorreLixGroupDeviceInfos;

    /**
     * 是否有下一页
     */
    public boolean hasNext;
}
