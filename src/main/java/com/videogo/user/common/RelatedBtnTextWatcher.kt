/*
 * Enables the given button, and swaps its background, only while the watched text has at least the
 * minimum length. The minimum defaults to 1. For example, with a minimum of 6, "abc" leaves the
 * button disabled.
 */
package com.videogo.user.common

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import com.videogo.user.R

class RelatedBtnTextWatcher(private val mBtn: Button) : TextWatcher {

    private var mTextMinLength = 1

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val isEnable = s != null && s.toString().length >= mTextMinLength
        mBtn.isEnabled = isEnable
        mBtn.setBackgroundResource(if (isEnable) R.drawable.user_round_rectangle_8px else R.drawable.user_round_rectangle_8px_disable)
    }

    /**
     * The new minimum is applied only on the next text change.
     */
    fun setTextMinLength(minLength: Int) {
        mTextMinLength = minLength
    }
}
