/*
 * Each constant holds, in operate, the lowercase word the scene log records.
 */
package com.videogo.log.scene;

/**
 * 场景日志中的操作状态，operate 为写入日志的值
 */
public enum SceneOperate {
    START("start"),
    COMMAND("command"),
    SUCCESS("success"),
    FAIL("fail"),
    STOP("stop");

    public final String operate;

    SceneOperate(String operate) {
        this.operate = operate;
    }
}
