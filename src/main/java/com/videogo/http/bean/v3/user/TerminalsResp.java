/*
 * Plain response body holding only a list of Terminal entries, without the V3 base fields.
 */
package com.videogo.http.bean.v3.user;

import com.videogo.model.v3.user.Terminal;

import java.util.List;

public class TerminalsResp {
    public List<Terminal> terminals;
}
