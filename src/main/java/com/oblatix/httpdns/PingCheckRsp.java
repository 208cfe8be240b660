/*
 * Ping result filled in by PingCheckImp.pingIP: packets sent and answered, the average, maximum
 * and minimum round trip in whole ms, and the ping exit status.
 */
package com.oblatix.httpdns;

public class PingCheckRsp {
    public int     iNetMax ;
    public int     iNetMin ;
    public int     iNetAvg ;
    public int     iNetSend ;
    public int     iNetSuccess ;
    public int     iNetStatus = 0 ;
    public String  nethost ;
    public String  uuid ;

    @Override
    public String toString() {
        // Builds a multi-line summary with Chinese labels, one value per line, ending with the
        // status.
        StringBuffer contentBuffer = new StringBuffer();
        contentBuffer.append("发送的报文数量:").append(iNetSend).append("\n");
        contentBuffer.append("成功的数量:").append(iNetSuccess).append("\n");
        contentBuffer.append("平均耗时:").append(iNetAvg).append("\n");
        contentBuffer.append("最大耗时:").append(iNetMax).append("\n");
        contentBuffer.append("最小耗时:").append(iNetMin).append("\n");
        contentBuffer.append("网络状态:").append(iNetStatus);
        return  contentBuffer.toString();
    }
}
