/*
 * Declares a string lookup of configuration values by enum key.
 */
package com.oblatix.smart.custom

interface ConfigProvider{
    fun get(key: CustomConfigEnum):String
}
