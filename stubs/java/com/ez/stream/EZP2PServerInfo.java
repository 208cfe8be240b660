// Stand-in for the stream SDK's EZP2PServerInfo: one P2P server address.
package com.ez.stream;

public class EZP2PServerInfo {
    public String szP2PServerIp;
    public int iP2PServerPort;
}
