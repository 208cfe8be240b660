/*
 * Carries the message sub-type cards that a v3 reply returns in cards.
 */
package com.videogo.http.bean.v3.message;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.message.MsgSubTypeNew;
import java.util.List;

public class MsgTypeNewsResp extends BaseRespV3 {
    public List<MsgSubTypeNew> cards;
}
