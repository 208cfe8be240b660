/*
 * Holds one mutable home title string, which starts out empty.
 */
package com.videogo.other

class RnUserInfo {
    var homeTitle: String = ""
}
