/*
 * Pairs a DebugItemType with a display name and an Int icon, all mutable.
 */
package com.videogo.user.debug.main

class DebugKitItem(var debugItemType: DebugItemType, var name: String, var icon: Int) {

}
