/*
 * One pushed message: its type, the device serial it concerns and its text content.
 */
package com.videogo.ysmp.core.msg;

import java.io.Serializable;

public class Msg implements Serializable {
    public String type;
    public String deviceSerial;
    public String content;
}
