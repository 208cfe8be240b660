/*
 * Holds a garage door resource related to an IPC device, with its identifiers, names and status.
 */
package com.videogo.model.v3.GarageDoor

class IPCRelatedGarageDoorInfo {

    var resourceId: String? = ""
    var deviceSerial: String? = ""
    var localIndex: String? = ""
    var resoureceName = ""
    var deviceName: String? = ""
    var resourceIdentifier: String? = ""
    var status: Int? = 0

}
