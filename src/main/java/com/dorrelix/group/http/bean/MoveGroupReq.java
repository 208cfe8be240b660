/*
 * Request body for moving devices between groups: list carries one entry per device, each with
 * serial, family id and group id.
 */
package com.dorrelix.group.http.bean;

import java.util.List;

public class MoveGroupReq {

    public List<ChangeRoomDeviceInfo> list;

    /**
     * 单个设备信息
     */
    public static class ChangeRoomDeviceInfo {
        /**
         * 设备序列号
         */
        public String deviceSerial;

        /**
         * 家庭id
         */
        public Long familyId;

        /**
         * 分组id
         */
        public Long groupId;
    }
}
