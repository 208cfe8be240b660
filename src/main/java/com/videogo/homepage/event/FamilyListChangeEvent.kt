/*
 * Event carrying a family and a type string; Flutter family calls post it with the method name.
 */
package com.videogo.homepage.event

import com.videogo.model.v3.family.FamilyVo

class FamilyListChangeEvent {
    var familyVo: FamilyVo? = null
    var type : String? = null

    constructor(familyVo: FamilyVo?, type: String?) {
        this.familyVo = familyVo
        this.type = type
    }
}
