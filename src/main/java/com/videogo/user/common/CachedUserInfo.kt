/*
 * Mutable holder for one account string, which starts empty.
 */
package com.videogo.user.common

class CachedUserInfo {

    var account: String = ""

}
