/*
 * Deletes a family locally. If it was the current family, posts a CurrentFamilyChangeEvent
 * carrying whichever family the repository reports as current afterward.
 */
package com.videogo.util

import com.videogo.data.family.FamilyRepository
import com.videogo.eventbus.homepage.CurrentFamilyChangeEvent
import com.videogo.model.v3.family.FamilyVo
import org.greenrobot.eventbus.EventBus

object FamilyManager {

    fun deleteFamily(familyVo: FamilyVo) {
        val localCurrentFamilyVo = FamilyRepository.getCurrentFamilyVo().local()
        val isCurrentFamily = localCurrentFamilyVo != null && localCurrentFamilyVo.id == familyVo.id
        if (isCurrentFamily) {
            // The match is by id, so a different object for the current family still counts.
            // Marking it current passes that flag to the deletion.
            familyVo.currentFamily = true
        }
        FamilyRepository.deleteFamilyVo(familyVo).local()

        if (isCurrentFamily) {
            // This is read again after deletion. If no current family remains, no event is posted.
            val currentFamilyVo = FamilyRepository.getCurrentFamilyVo().local()
            currentFamilyVo?.let {
                EventBus.getDefault().post(CurrentFamilyChangeEvent(it))
            }
        }
    }
}
