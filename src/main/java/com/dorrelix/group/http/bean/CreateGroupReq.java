package com.dorrelix.group.http.bean;

import java.util.List;

/**
 * 创建分组请求参数
 */
public class CreateGroupReq {

    /**
     * 家庭id
     */
    public Long familyId;

    /**
     * 房间id
     */
    public Long roomId;

    /**
     * 组名
     */
    public String groupName;

    /**
     * 要操作的设备列表
     */
    public List<String> devSerialList;
}
