/*
 * Wraps one manual rule as a recycler item. Its background URL and name are exposed as observable
 * fields for data binding. Tapping the item runs the rule on the server while a waiting dialog is
 * shown, then a toast reports whether it succeeded.
 */
package com.videogo.home.intelligent

import android.view.View
import androidx.databinding.ObservableField
import com.videogo.data.intelligent.IntelligentRepository
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.home.base.baserecyclerview.ItemViewType
import com.videogo.home.base.baserecyclerview.ItemViewTypeFactory
import com.videogo.homepage.R
import com.videogo.model.v3.intelligent.ManualRulePage
import com.videogo.ui.BaseActivity
import com.videogo.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Intelligent area item view model
 * @param manualRulePage manual rule page
 */
class IntelligentAreaVM(var manualRulePage: ManualRulePage?) : ItemViewType {

    /**
     * Stays empty when no rule page is given, because init only sets it from a non-null page.
     */
    var url = ObservableField<String>("")

    var name = ObservableField<String>("")

    init {
        manualRulePage?.let {
            url.set(it.backgroundUrl)
            name.set(it.ruleName)
        }
    }

    override fun type(itemViewTypeFactory: ItemViewTypeFactory?): Int {
        // Without a factory the item falls back to view type 0.
        return itemViewTypeFactory?.type(this) ?: 0
    }

    override fun columns(itemViewTypeFactory: ItemViewTypeFactory?): Int {
        return itemViewTypeFactory?.columns(this) ?: 1
    }

    /**
     * Every item returns the same empty key.
     */
    override fun key(): String {
        return ""
    }

    /**
     * Does nothing when there is no rule. The view's context must be a BaseActivity, since the
     * dialog calls cast it.
     */
    fun executeIntelligent(view: View) {
        manualRulePage?.let {
            GlobalScope.launch(Dispatchers.Main) {
                (view.context as BaseActivity<*>).showWaitingDialog("")
                // Becomes 0 when the request succeeds and -1 when it throws
                // VideoGoNetSDKException. Other exceptions are not caught here.
                val errorCode = withContext(Dispatchers.IO) {
                    try {
                        // The rule id is sent as a string, and a null id is passed on as null.
                        IntelligentRepository.executeManualRule(it.ruleId?.toString()).remote()
                        0
                    } catch (e: VideoGoNetSDKException) {
                        e.printStackTrace()
                        -1
                    }
                }
                (view.context as BaseActivity<*>).dismissWaitingDialog()
                if (errorCode != 0) {
                    ToastUtils.showShort(R.string.home_page_intelligent_exec_failure)
                } else {
                    ToastUtils.showShort(R.string.home_page_intelligent_execute_successfully)
                }
            }
        }
    }
}
