// Stand-in for the stream SDK's UploadVoiceParam: where to upload a voice message.
package com.ez.stream;

public class UploadVoiceParam {
    public String szAuthorization;
    public String szClientSession;
    public String szFileID;
    public String szFileName;
    public String szServerIP;
    public String szTicketToken;
    public String szTimestamp;
    public int iServerPort;
    public int iFileType;
    public int iFrontType;
}
