/*
 * Holds two int flags for whether a terminal is bound and whether login from it is enabled. It can
 * be filled from the matching restful response object or built directly.
 */
package com.videogo.model.v3.user;

public class TerminalStatus {
    public int terminalBinded;//终端是否绑定；1-绑定；0-未绑定
    public int terminalOpened;//终端是否登录开启状态；1-开启；0- 禁用；
    public TerminalStatus(){}
    public TerminalStatus(int terminalBinded, int terminalOpened) {
        this.terminalBinded = terminalBinded;
        this.terminalOpened = terminalOpened;
    }

    /**
     * Copies the response's two flags as they are, without range checks. A null argument would
     * throw.
     */
    public TerminalStatus(com.videogo.restful.bean.resp.TerminalStatus terminalStatus) {
        terminalBinded = terminalStatus.isBindTerminal;
        terminalOpened = terminalStatus.isOpenTerminal;
    }

    public int getTerminalBinded() {
        return terminalBinded;
    }

    public int getTerminalOpened() {
        return terminalOpened;
    }

    public void setTerminalBinded(int terminalBinded) {
        this.terminalBinded = terminalBinded;
    }

    public void setTerminalOpened(int terminalOpened) {
        this.terminalOpened = terminalOpened;
    }
}
