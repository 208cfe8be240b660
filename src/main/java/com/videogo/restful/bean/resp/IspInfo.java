/*
 * Plain holder pairing a long code with an external IP string, with getters and setters and no
 * annotations or parceling.
 */
package com.videogo.restful.bean.resp;

public class IspInfo
{
    public long ispcode;
    public String externalIp;

    public String getExternalIp()
    {
        return externalIp;
    }

    public long getIspcode()
    {
        return ispcode;
    }

    public void setExternalIp(String externalIp)
    {
        this.externalIp = externalIp;
    }

    public void setIspcode(long ispcode)
    {
        this.ispcode = ispcode;
    }

}
