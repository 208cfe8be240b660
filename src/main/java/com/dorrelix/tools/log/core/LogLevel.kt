package com.dorrelix.tools.log.core

/**
 * Level of a local log entry. EzLocalLog writes ERROR and WARN to the xlog with their own level
 * and every other level as info.
 */
enum class LogLevel {
    INFO,
    WARN,
    ERROR
}
