package com.videogo.restful.bean.resp;

/**
 * The two stream servers (s1, s2) offered for a carrier.
 */
public class StreamServerData {
    public StreamServer s1;
    public StreamServer s2;

    public StreamServer getS1() {
        return s1;
    }

    public StreamServer getS2() {
        return s2;
    }

    public void setS1(StreamServer s1) {
        this.s1 = s1;
    }

    public void setS2(StreamServer s2) {
        this.s2 = s2;
    }
}
