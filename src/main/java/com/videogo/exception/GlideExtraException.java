/*
 * Marks a failure with a detail message and error code 0. Its static helper checks whether a
 * GlideException's root causes include an instance of this class, so a caller can tell these
 * failures apart from other load errors.
 */
package com.videogo.exception;

import com.bumptech.glide.load.engine.GlideException;

import java.util.List;

/**
 * 自定义视频播放错误用于界面显示
 */
public class GlideExtraException extends BaseException {
    public GlideExtraException(String detailMessage) {
        super(detailMessage, 0);
    }

    /**
     * 判断 GlideExtraException 错误
     */
    public static boolean hasExtraError(GlideException glideException) {
        // Starts false and stays false when getRootCauses returns an empty list.
        boolean hasExtraError = false;

        List<Throwable> exceptionList = glideException.getRootCauses();
        // Stops at the first match, so any further causes are not examined.
        for (Throwable throwable : exceptionList) {
            if (throwable instanceof GlideExtraException) {
                hasExtraError = true;
                break;
            }
        }
        return hasExtraError;
    }
}
