/*
 * Base for commands that serialize themselves to bytes via toCmdBytes.
 */
package com.oblatix.rhythm.cas

abstract class BaseCmd {
    abstract fun toCmdBytes(): ByteArray
}
