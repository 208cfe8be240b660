/*
 * Group-creation response: the base response fields plus a data object holding the new group's
 * groupDev string.
 */
package com.dorrelix.group.http.bean;

import com.dorrelix.common.http.bean.BaseRespV3;

public class CreateGroupResp extends BaseRespV3 {

    /**
     * 返回的输出
     */
    public CreateGroupData data;

    public static class CreateGroupData {

        /**
         * 设备自增id
         */
        public String groupDev;
    }
}
