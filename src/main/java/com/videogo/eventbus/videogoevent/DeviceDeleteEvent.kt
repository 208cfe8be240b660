/*
 * Event holding a nullable device serial that can be reassigned after construction.
 */
package com.videogo.eventbus.videogoevent

class DeviceDeleteEvent(var deviceSerial: String?) {
}
