package com.videogo.exception;

/**
 * videogo 包下的错误码，与 com.dorrelix.common.exception.ErrorCode 为同一套定义
 */
public class ErrorCode extends com.dorrelix.common.exception.ErrorCode {
}
