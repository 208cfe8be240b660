// Stand-in for the stream SDK's DownloadCloudParam: what to fetch from cloud storage.
package com.ez.stream;

public class DownloadCloudParam {
    public String szAuthorization;
    public String szBeginTime;
    public String szEndTime;
    public String szCamera;
    public String szClientSession;
    public String szFileID;
    public String szServerIP;
    public String szTicketToken;
    public int iServerPort;
    public int iChannelNumber;
    public int iFileType;
    public int iFrontType;
    public int iPlayType;
    public int iStorageVersion;
    public int iStreamTimeOut;
    public int iStreamType;
    public int iVideoType;
}
