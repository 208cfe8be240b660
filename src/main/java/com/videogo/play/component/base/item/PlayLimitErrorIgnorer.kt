/*
 * An error handler that accepts any throwable and does nothing with it.
 */
package com.videogo.play.component.base.item

object PlayLimitErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // 忽略错误
    }
}
