/*
 * Gson type token that captures Array<Any>, for parsing JSON array text into an object array.
 */
package com.videogo.reactnative.syncdb

import com.google.gson.reflect.TypeToken

class ObjectArrayTypeToken : TypeToken<Array<Any>>() {
}
