/*
 * Event pairing a nullable device serial with a nullable local index string.
 */
package com.videogo.eventbus.videogoevent

class FeatureInfoChangeEvent(var deviceSerial: String?,var localIndex: String?) {

}
