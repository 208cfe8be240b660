/*
 * Intent extra keys for the mall tab screens, each prefixed with MALL, e.g.
 * MALLEXTRA_MALL_TAB_INDEX.
 */
package com.videogo.hybrid;

public class MallIntentConsts {

    public static final String MALL = "MALL";

    /** 商城tab 索引 */
    public static final String EXTRA_MALL_TAB_INDEX = MALL + "EXTRA_MALL_TAB_INDEX";

    /** 商城tab 中跳转到的tab */
    public static final String EXTRA_MALL_TAB_SHOW_INDEX = MALL + "EXTRA_MALL_TAB_SHOW_INDEX";
}
