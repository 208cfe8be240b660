/*
 * Holds the observable state of the load-failure view: each property setter stores the value and
 * then notifies data binding with its BR id, so bound views refresh. The boolean is reported as
 * BR.showIcn because data binding drops the is prefix of its getter.
 */
package com.videogo.user.commonloadfail

import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.videogo.user.BR

open class CommonLoadFailVm : BaseObservable() {

    @get:Bindable
    var isShowIcn = false
        set(isShowIcn) {
            field = isShowIcn
            notifyPropertyChanged(BR.showIcn)
        }

    @get:Bindable
    var title: String? = null
        set(title) {
            field = title
            notifyPropertyChanged(BR.title)
        }

    @get:Bindable
    var desc: String? = null
        set(desc) {
            field = desc
            notifyPropertyChanged(BR.desc)
        }

    @get:Bindable
    var actionDesc: String? = null
        set(actionDesc) {
            field = actionDesc
            notifyPropertyChanged(BR.actionDesc)
        }

    @get:Bindable
    var subActionDesc: String? = null
        set(subActionDesc) {
            field = subActionDesc
            notifyPropertyChanged(BR.subActionDesc)
        }

    @get:Bindable
    var onActionListener: OnActionListener? = null
        set(onActionListener) {
            field = onActionListener
            notifyPropertyChanged(BR.onActionListener)
        }

    /**
     * Two callbacks, one for the main action and one for the secondary action, each given the
     * clicked view, which may be null.
     */
    interface OnActionListener {
        fun onAction(view: View?)
        fun onSubAction(view: View?)
    }
}
