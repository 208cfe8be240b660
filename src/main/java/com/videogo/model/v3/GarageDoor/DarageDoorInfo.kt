/*
 * Holds one garage door resource: its identifiers, device and names, an integer status, and an
 * optional RelatedResource that describes a linked resource with the same identifying fields.
 */
package com.videogo.model.v3.GarageDoor

class DarageDoorInfo {
    var resourceId: String? = ""
    var deviceSerial: String? = ""
    var localIndex: String? = ""
    var resoureceName: String? = ""
    var deviceName: String? = ""
    var resourceIdentifier: String? = ""
    var status: Int? = 0
    var relatedResource: RelatedResource? = null

    class RelatedResource {
        var resourceId: String? = ""
        var deviceSerial: String? = ""
        var localIndex: String? = ""
        var resoureceName: String? = ""
        var deviceName: String? = ""
    }
}
