/*
 * Value pairing an input string with an optional cost, zero by default.
 */
package com.videogo.humanmachine

import androidx.annotation.Keep

@Keep
data class Arguments(
    val inputValue: String,
    val cost: Long? = 0L
)
