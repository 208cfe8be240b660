/*
 * Plain holder for one stream server; the fields are public, and each accessor reads or writes its
 * field unchanged.
 */
package com.videogo.restful.bean.resp;

import java.util.List;

/**
 * One stream server: its ports, index, load, type and addresses by carrier.
 */
public class StreamServer {
    public int externalCmdPort;
    public int externalDataPort;
    /**
     * The index is text while the ports are ints.
     */
    public String index;
    /**
     * The internal ports, the external data port and loading have setters but no getters, so
     * readers take those fields directly.
     */
    public int internalCmdPort;
    public int internalDataPort;
    public int loading;
    public int type;
    /**
     * Null until setIspInfos is called; the list is stored as given.
     */
    public List<IspInfo> ispInfos;

    public int getExternalCmdPort() {
        return externalCmdPort;
    }

    public List<IspInfo> getIspInfos() {
        return ispInfos;
    }

    public void setExternalCmdPort(int externalCmdPort) {
        this.externalCmdPort = externalCmdPort;
    }

    public void setExternalDataPort(int externalDataPort) {
        this.externalDataPort = externalDataPort;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setInternalCmdPort(int internalCmdPort) {
        this.internalCmdPort = internalCmdPort;
    }

    public void setInternalDataPort(int internalDataPort) {
        this.internalDataPort = internalDataPort;
    }

    public void setLoading(int loading) {
        this.loading = loading;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIspInfos(List<IspInfo> ispInfos) {
        this.ispInfos = ispInfos;
    }
}
