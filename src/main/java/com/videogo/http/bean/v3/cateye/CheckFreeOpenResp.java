/*
 * A reply whose one added field is the boolean canFreeOpen.
 */
package com.videogo.http.bean.v3.cateye;

import com.videogo.http.bean.v3.BaseRespV3;

public class CheckFreeOpenResp extends BaseRespV3 {
    public boolean canFreeOpen;
}
