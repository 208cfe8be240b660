/*
 * A selectable filter entry pairing a label, a selected flag and a CloudFilterEnum type. The init
 * block overwrites the property defaults with the constructor arguments.
 */
package com.videogo.playbackcomponent.ui.filter

import com.videogo.playbackcomponent.data.filter.CloudFilterEnum

class FilterData(filter: String, selected: Boolean, filterType: CloudFilterEnum) {

    var selected:Boolean = false

    var filterType = CloudFilterEnum.CLOUD_PERSON_VIDEOS

    var filter:String = ""

    init {
        this.filter = filter
        this.selected = selected
        this.filterType = filterType
    }
}
