/*
 * Holds the IPC and garage door resource ids for a link; both start empty.
 */
package com.videogo.http.api.v3

open class IpcLinkGarageDoorData {
    var srcResourceId: String? = ""
    var targetResourceId: String? = ""
}
