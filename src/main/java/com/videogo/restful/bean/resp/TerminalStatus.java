/*
 * Carries two int flags from a response under the annotated key names, filled either by field
 * writes after the no-argument constructor or by the two-argument constructor.
 */
package com.videogo.restful.bean.resp;

import com.videogo.restful.annotation.Serializable;

@Serializable
public class TerminalStatus {
	@Serializable(name = "isBindTerminal")
	public int isBindTerminal;
	@Serializable(name = "isOpenTerminal")
	public int isOpenTerminal;

	public TerminalStatus() {
		super();
	}

	public TerminalStatus(int isBindTerminal, int isOpenTerminal) {
		super();
		this.isBindTerminal = isBindTerminal;
		this.isOpenTerminal = isOpenTerminal;
	}
}
