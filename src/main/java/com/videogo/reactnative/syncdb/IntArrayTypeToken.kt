/*
 * Gson type token that captures IntArray, for parsing JSON text into a primitive int array.
 */
package com.videogo.reactnative.syncdb

import com.google.gson.reflect.TypeToken

class IntArrayTypeToken : TypeToken<IntArray>() {
}
