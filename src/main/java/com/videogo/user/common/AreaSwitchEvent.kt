/*
 * Event carrying the area picked in either area list, posted on the EventBus.
 */
package com.videogo.user.common

import com.videogo.model.v3.user.AreaInfo

class AreaSwitchEvent(
    var areaInfo: AreaInfo
)
