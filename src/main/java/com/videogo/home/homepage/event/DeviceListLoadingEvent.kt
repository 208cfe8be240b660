/*
 * Event that carries a mutable group id for device-list loading.
 */
package com.videogo.home.homepage.event

class DeviceListLoadingEvent( var groupId: Int)
