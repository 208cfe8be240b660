/*
 * Tells an async listener which source produced a result; BaseDataRequest.asyncLocal always passes
 * LOCAL.
 */
package com.oblatix.dranevo;

public enum From{

    /**
     * 本地数据
     */
    LOCAL,

    /**
     * 远程数据
     */
    REMOTE,
}
