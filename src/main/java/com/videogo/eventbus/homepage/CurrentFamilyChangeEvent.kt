/*
 * Holds the family, possibly null, carried by a current-family change event.
 */
package com.videogo.eventbus.homepage

import com.videogo.model.v3.family.FamilyVo

class CurrentFamilyChangeEvent {
    var familyVo: FamilyVo? = null

    constructor(vo: FamilyVo?) {
        familyVo = vo
    }
}
