/*
 * Shared constant for the log module.
 */
package com.oblatix.ezvizlog;

public interface Const {
    String SYSTEM_NAME_GROUP = "group"; // 群组上报的systemName
}
