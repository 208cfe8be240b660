/*
 * Looks up a page's key name by matching part of its local name.
 */
package com.videogo.humanmachine

enum class PageEnum(private val localName: String, private val keyName: String) {
    ;

    fun getKeyName() = keyName

    fun getLocalName() = localName

    companion object {
        /**
         * Returns the key of the first constant, in declaration order, whose local name contains
         * pageName, otherwise an empty string.
         */
        fun getPageKeyByName(pageName: String): String {
            PageEnum.values().forEach {
                if (it.getLocalName().contains(pageName)) {
                    return it.getKeyName()
                }
            }
            return ""
        }
    }
}
