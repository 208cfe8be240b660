/*
 * Ping request that defaults to five packets sent to a fixed public host, with a random uuid that
 * PingCheckImp uses to drop duplicate requests.
 */
package com.oblatix.httpdns;

import java.util.UUID;

public class PingCheckReq {
    public static final int     PING_DEFAULT_TIMES     = 5;
    public static final String DEFAULT_NET_PINGHOST   = "www.baidu.com";

    public String  uuid ;
    public String  netHost ;
    public int     iSend ;

    public PingCheckReq(){
        this.netHost=  DEFAULT_NET_PINGHOST;
        this.uuid = UUID.randomUUID().toString();
        this.iSend = PING_DEFAULT_TIMES;
    }
}
