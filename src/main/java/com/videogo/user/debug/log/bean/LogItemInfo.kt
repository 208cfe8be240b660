package com.videogo.user.debug.log.bean

/**
 * One row of the debug log list: the name shown and the key of the log it stands for.
 */
class LogItemInfo(val name: String, val key: String)
