/*
 * Loads one page of manual rules off the main thread and passes them to the view as item view
 * models. Each call switches the view's loading status on before the request and off after it
 * finishes. Every launched coroutine is recorded so that release() can cancel any that are still
 * running.
 */
package com.videogo.home.intelligent

import com.videogo.data.intelligent.IntelligentRepository
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.http.bean.v3.Intelligent.ManualRulePageResponse
import com.videogo.ui.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IntelligentAreaPresenter(view: IntelligentAreaContract.View) : BasePresenter(), IntelligentAreaContract.Presenter {

    var view: IntelligentAreaContract.View? = view

    /**
     * Holds every job this presenter has started, including finished ones, so release() can cancel
     * them.
     */
    var jobs: MutableList<Job>? = mutableListOf()

    override fun getIntelligentList(page: Int, pageSize: Int) {
        view?.getIntelligentListStatus(true)
        val intelligentAreaVMList = mutableListOf<IntelligentAreaVM>()
        val getIntelligentListJob = GlobalScope.launch(Dispatchers.Main) {
            val manualRulePageResponse = withContext(Dispatchers.IO) {
                try {
                    IntelligentRepository.getManualRulePageList(page, pageSize).remote()
                } catch (e: VideoGoNetSDKException) {
                    // A failed request yields a plain list instead of a response, so the type
                    // check below skips the success callback.
                    ArrayList<ManualRulePageResponse>()
                }
            }
            if (manualRulePageResponse is ManualRulePageResponse) {
                manualRulePageResponse.manualRulePages?.map {
                    intelligentAreaVMList.add(IntelligentAreaVM(it))
                }
                // A copy of the list is handed over, and the page number is echoed back so the
                // view can tell a first page from a later one.
                view?.getIntelligentListSuccess(intelligentAreaVMList.toMutableList(), page, manualRulePageResponse.hasNext)
            }
            // Runs after both success and failure, so the loading status is always cleared.
            view?.getIntelligentListStatus(false)
        }
        jobs?.add(getIntelligentListJob)
    }

    override fun release() {
        super.release()
        // Cancelling a job that has already completed has no effect.
        jobs?.map {
            it.cancel()
        }
    }
}
