/*
 * Resolves a drawable resource id from its name at runtime through the app context held by
 * LocalInfo, returning 0 when resources are unavailable.
 */
package com.videogo.home.cameralist

import com.videogo.util.LocalInfo

object LocalResourceIdUtils {
    fun getDrawableId(idName: String): Int {
        val localInfo = LocalInfo.getInstance()
        val context = localInfo.context
        var resId = 0
        if (context.resources != null) {
            resId = context.resources
                .getIdentifier(idName, "drawable", context.packageName)
        }
        return resId
    }
}
