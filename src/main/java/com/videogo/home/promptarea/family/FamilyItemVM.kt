/*
 * Holds one family's display state for the picker list and handles taps on it.
 * conversionFamilyItemVM fills the observable name and selected flag from a FamilyVo and keeps
 * that FamilyVo. The row is selected when its id equals the id of the current family stored
 * locally. onItemClick checks the kept FamilyVo against the stored current family again. Tapping
 * the current family only closes the dialog; tapping another one stores it as current and
 * broadcasts the change.
 */
package com.videogo.home.promptarea.family

import android.view.View
import androidx.databinding.ObservableField
import com.videogo.data.family.FamilyRepository
import com.videogo.eventbus.homepage.CurrentFamilyChangeEvent
import com.videogo.ezhybridnativesdk.EZReactContextManager
import com.videogo.home.base.baserecyclerview.ItemViewType
import com.videogo.home.base.baserecyclerview.ItemViewTypeFactory
import com.videogo.homepage.event.FamilyListDialogDismissEvent
import com.videogo.model.v3.family.FamilyVo
import xiaofei.library.hermeseventbus.HermesEventBus

class FamilyItemVM : ItemViewType {
    var familyVoSource: FamilyVo? = null
    var familyName: ObservableField<String>? = ObservableField("")
    var selected: ObservableField<Boolean>? = ObservableField(false)
    override fun key(): String { // 默认key为空
        return ""
    }

    override fun type(itemViewTypeFactory: ItemViewTypeFactory?): Int {
        return itemViewTypeFactory?.type(this) ?: 0
    }

    override fun columns(itemViewTypeFactory: ItemViewTypeFactory?): Int { // 默认处理为普通单列的列表item
        return itemViewTypeFactory?.columns(this) ?: 1
    }

    fun conversionFamilyItemVM(item: FamilyVo?): FamilyItemVM {
        item?.let { familyVo ->
            familyName?.set(familyVo.familyName)
            val localCurrentFamilyVo = FamilyRepository.getCurrentFamilyVo().local() as FamilyVo?
            selected?.set(localCurrentFamilyVo != null && familyVo.id == localCurrentFamilyVo.id)
            familyVoSource = familyVo
        }
        return this
    }

    fun onItemClick(view: View) {
        val localCurrentFamilyVo = FamilyRepository.getCurrentFamilyVo().local() as FamilyVo?
        if (localCurrentFamilyVo != null && familyVoSource != null && familyVoSource?.id == localCurrentFamilyVo.id) {
            HermesEventBus.getDefault().post(FamilyListDialogDismissEvent())
            return
        }
        val source = familyVoSource
        if (source != null) {
            // The flag is set on the object before it is saved, so the saved family is marked
            // current.
            source.currentFamily = true
            FamilyRepository.setCurrentFamilyVo(source).local()
            HermesEventBus.getDefault().post(CurrentFamilyChangeEvent(source))
            HermesEventBus.getDefault().post(FamilyListDialogDismissEvent())
            EZReactContextManager.sendEvent("FamilyChange", null)
        }
    }
}
