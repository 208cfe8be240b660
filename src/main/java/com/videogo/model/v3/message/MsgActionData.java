/*
 * Pairs an action string with a list of message id records.
 */
package com.videogo.model.v3.message;

import com.dorrelix.message.http.bean.MsgIdInfo;

import java.util.List;

public class MsgActionData {
    public String action;
    public List<MsgIdInfo> data;
}
