/*
 * Gson type token that captures BooleanArray, for parsing JSON text into a primitive boolean
 * array.
 */
package com.videogo.reactnative.syncdb

import com.google.gson.reflect.TypeToken

class BooleanArrayTypeToken : TypeToken<BooleanArray>() {
}
