/*
 * Holds the header text that the adapter shows in title rows.
 */
package com.videogo.user.debug.main

class DebugTitleItem(var title: String) {

}
