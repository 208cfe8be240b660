package com.dorrelix.group.http.bean;

/**
 * 更改组名请求参数
 */
public class ChangeGroupReq {

    /**
     * 组名称
     */
    public String name;

    /**
     * 是否为基于摄像机的组
     */
    public boolean camera;
}
