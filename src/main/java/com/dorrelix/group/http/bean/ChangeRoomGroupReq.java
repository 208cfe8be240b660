package com.dorrelix.group.http.bean;

import java.util.List;

/**
 * 修改组设备的请求参数
 */
public class ChangeRoomGroupReq {

    /**
     * 组设备名称
     */
    public String groupDev;

    /**
     * 家庭id
     */
    public Long familyId;

    /**
     * 房间id
     */
    public Long roomId;

    /**
     * 要修改的设备列表
     */
    public List<String> devSerialList;
}
