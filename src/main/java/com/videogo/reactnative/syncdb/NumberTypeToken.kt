/*
 * Gson type token that captures Number, for parsing a JSON value as a number.
 */
package com.videogo.reactnative.syncdb

import com.google.gson.reflect.TypeToken

class NumberTypeToken : TypeToken<Number>() {
}
