/*
 * Plain holder for FTP server details; every field is public, and its getter and setter read or
 * write it unchanged, so nothing checks the address, path or credentials.
 */
package com.videogo.restful.bean.resp;

/**
 * FTP server a device fetches its upgrade package from.
 */
public class FtpInfo {
    public String addr;
    public String domain;
    public String password;
    public String path;
    /**
     * An int that stays 0 until set; no range check is made.
     */
    public int port;
    public String userName;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
