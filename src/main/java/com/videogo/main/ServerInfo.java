package com.videogo.main;

/**
 * Address of a server the players connect to.
 */
public class ServerInfo {
    public String serverIP;
    public int serverPort;
}
