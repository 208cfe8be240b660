/*
 * Holds one debug-tool entry: a label, a drawable icon, a no-argument click callback and an
 * isFileLog flag that defaults to false. The four-argument constructor delegates to the
 * three-argument one, then sets the flag.
 */
package com.dorrelix.tools.log.bean

import androidx.annotation.DrawableRes

class DebugKitItem {
    var name: String

    @DrawableRes
    var icon: Int

    var itemClickListener: DikItemClickListener

    var isFileLog = false

    constructor(name: String, @DrawableRes icon: Int, itemClickListener: DikItemClickListener) {
        this.name = name
        this.icon = icon
        this.itemClickListener = itemClickListener
    }

    constructor(
        name: String,
        @DrawableRes icon: Int,
        isFileLog: Boolean,
        itemClickListener: DikItemClickListener
    ) : this(name, icon, itemClickListener) {
        this.isFileLog = isFileLog
    }

    interface DikItemClickListener {
        fun itemClick()
    }
}
