package com.videogo.model.v3.message;

/**
 * What to report about a service promotion (MsgSpInfo) of the message list: shown once more
 * (count) or closed by the user, for its service code and, when it concerns one, a device channel.
 */
public class MsgSpInfoUpdate {

    /**
     * How many more times it was shown.
     */
    public int count;
    public boolean close;
    public String serviceCode;
    public String subSerial;
    public int channelNo;
}
