/*
 * Reads the CustomConfig.json asset once at construction and copies its top-level keys into a
 * string map, which get serves by the enum's dataName. A missing asset or malformed JSON throws
 * from the constructor.
 */
package com.oblatix.smart.custom

import android.app.Application

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

import org.json.JSONObject

class ConfigProviderDefault(application: Application):ConfigProvider {
    var mConfigMap = HashMap<String, String>()
    init {
        var inputStream: InputStream = application.getAssets().open("CustomConfig.json")

        val jsonStr = inputStream.use { readStreamToString(it) }
        val jsonObject = JSONObject(jsonStr)
        jsonObject.keys().forEach {
            // toString keeps every value as text, so true becomes "true" and nested objects keep
            // their JSON form.
            mConfigMap.put(it, jsonObject.get(it).toString())
        }
    }

    private fun readStreamToString(inputStream: InputStream): String {
        val streamReader = BufferedReader(InputStreamReader(inputStream))
        var readLine: String?
        var sb = StringBuilder()
        do {
            readLine = streamReader.readLine()
            sb.append(readLine)
        } while (readLine != null)
        return sb.toString()
    }

    override fun get(key: CustomConfigEnum): String {
        // Absent keys give the literal "NotFound" rather than null.
        return mConfigMap.get(key.dataName) ?: "NotFound";
    }

}
