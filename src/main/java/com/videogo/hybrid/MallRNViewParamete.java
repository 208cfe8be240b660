/*
 * Gathers, in its constructor, session, client, network, user name, server-address and store-URL
 * values from the app's singletons, plus the default WebView user-agent string, into one mutable
 * holder. Every field is public and most have plain getters and setters, so callers may read or
 * override any value after construction.
 */
package com.videogo.hybrid;

import android.webkit.WebView;

import com.videogo.constant.UrlManager;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.LocalInfo;

public class MallRNViewParamete {
    public String sessionId;
    public String userAgent;
    /**
     * Set to the same string as userAgent, but it has no setter, so it keeps the WebView default
     * even if setUserAgent later replaces userAgent.
     */
    public String newUserAgent;
    public String userName;
    public String clientType;
    public String clientVersion;
    public String netType;
    public RestfulBaseInfo baseInfo;
    public String host;
    /**
     * entry and biz are not set by the constructor and stay null until their setters run.
     */
    public String entry;
    public String biz;
    public String serverHost;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getEntry() {
        return entry;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public String getBiz() {
        return biz;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public String getServerHost() {
        return serverHost;
    }

    public void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }

    public MallRNViewParamete() {

        // The client type, version and network type below are read from this shared instance, so
        // they reflect its state when the holder is built.
        baseInfo = RestfulBaseInfo.getInstance();
        host = LocalInfo.getInstance().getServAddr();
        sessionId=VideoGoNetSDK.getInstance().getSessionID();
        clientType = baseInfo.getClientType();
        clientVersion = baseInfo.getClientVersion();
        netType = baseInfo.getNetType();
        userName = LocalInfo.getInstance().getGlobalUserName();
        serverHost = UrlManager.getInstance().getUrl(UrlManager.URL_STORE);
        // A short-lived WebView is built only to read its default user-agent string and is then
        // destroyed; Android expects WebView calls on the thread that created it, usually the main
        // thread.
        WebView webView = new WebView(LocalInfo.getInstance().getContext());
        newUserAgent = webView.getSettings().getUserAgentString();
        userAgent = newUserAgent;
        webView.getSettings().setSavePassword(false);
        webView.destroy();
    }
}
