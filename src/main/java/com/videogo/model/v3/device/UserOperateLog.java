package com.videogo.model.v3.device;

/**
 * One entry of the user's operation log that the locate query returns; handed on as it comes.
 */
public class UserOperateLog {
}
