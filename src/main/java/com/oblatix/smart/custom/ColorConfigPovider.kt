/*
 * Loads a JSON asset with dark and light color sections, where each entry has an "rgb" hex string
 * and an "alpha" string, and reshapes it for two consumers. initData parses the file into the two
 * lateinit objects. getFlutterColorConfig turns each entry into an ARGB number.
 * getRNColorConfigJson rewrites copies of the entries into CSS-style rgba strings.
 */
package com.oblatix.smart.custom

import android.app.Application
import android.util.Log

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

import org.json.JSONObject

class ColorConfigPovider(application: Application) {
    var application: Application
    var fileName: String = "colorsConfig.json"
    /**
     * Set by initData from the "DarkAppearence" section and read by both getters; only copies of
     * it are rewritten.
     */
    lateinit var darkJsonObject: JSONObject
    lateinit var lightJsonObject: JSONObject

    /**
     * Delegating to the primary constructor runs init first, which loads the default file name;
     * this then loads again from the given name and replaces both sections.
     */
    constructor(application: Application, fileName: String) : this(application) {
        this.fileName = fileName
        initData()
    }

    init {
        this.application = application;
        initData();
    }

    /**
     * Replaces each entry in place with a string: the rgba form when the hex has six digits,
     * otherwise the raw rgb with "0x" turned into "#". An entry that is not an object makes the
     * cast throw.
     */
    private fun getColorConfigJson(jsonObject: JSONObject) {
        var keyItor = jsonObject.keys()
        while (keyItor.hasNext()) {
            var rowKey = keyItor.next()
            var colorItem = jsonObject.get(rowKey) as JSONObject
            var colorValue = colorItem.optString("rgb")
            var alphaValue = colorItem.optString("alpha");

            var rgb = hexColorToRgb(colorValue, alphaValue)

            if (rgb.isNullOrEmpty()) {
                jsonObject.put(rowKey, colorValue.replace("0x", "#"))
            } else {
                jsonObject.put(rowKey, rgb)
            }
        }
    }

    // Converts "#RRGGBB" or "0xRRGGBB" to "rgba(r,g,b,alpha)"; returns "" if not six hex digits
    private fun hexColorToRgb(color: String, alpha: String): String {
        var colorStr = "";
        // A color with neither prefix leaves colorStr empty, so bare hex is not converted.
        if (color.contains("#")) {
            colorStr = color.substring(1)
        }
        if (color.contains("0x")) {
            colorStr = color.substring(2)
        }
        var colorNumArray: ArrayList<String> = arrayListOf<String>();
        // Example: "0xFF8800" becomes "FF8800", then FF, 88, 00 give 255, 136, 0 and
        // "rgba(255,136,0,0.5)" for alpha "0.5". Six characters that are not hex make parseInt
        // throw.
        if (colorStr.length == 6) {
            val colorHexR = colorStr.substring(0, 2);
            val colorR = Integer.parseInt(colorHexR, 16).toString();
            colorNumArray.add(colorNumArray.size, colorR);
            val colorHexG = colorStr.substring(2, 4);
            val colorG = Integer.parseInt(colorHexG, 16).toString();
            colorNumArray.add(colorNumArray.size, colorG);
            val colorHexB = colorStr.substring(4, 6);
            val colorB = Integer.parseInt(colorHexB, 16).toString();
            colorNumArray.add(colorNumArray.size, colorB);
            Log.e("== hexColorToRgb ==", String.format("colorStr : %s -- colorHexR: %s -> colorR : %s // colorHexG: %s -> colorG : %s // colorHexB: %s -> colorB : %s", colorStr, colorHexR, colorR, colorHexG, colorG, colorHexB, colorB))
        }
        if (colorNumArray.size == 3) {
            return String.format("rgba(%s,%s,%s,%s)", colorNumArray[0], colorNumArray[1], colorNumArray[2], alpha);
        } else {
            return "";
        }
    }

    private fun initData() {
        var inputStream: InputStream = application.getAssets().open(fileName)
        val jsonStr = inputStream.use { readStreamToString(it) }
        val jsonArray = JSONObject(jsonStr)
        // opt returns null for a missing section, so the non-null cast throws during construction.
        darkJsonObject = jsonArray.opt("DarkAppearence") as JSONObject
        lightJsonObject = jsonArray.opt("LightAppearence") as JSONObject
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

    fun getFlutterColorConfig(): Any {
        var map = HashMap<String, Any>()
        map.put("DarkAppearence", getFlutterColorConfig(darkJsonObject))
        map.put("LightAppearence", getFlutterColorConfig(lightJsonObject))
        return map
    }

    /**
     * Rewrites copies of the stored objects, so the stored entries stay objects after this call.
     */
    fun getRNColorConfigJson(): String {
        val darkCopy = JSONObject(darkJsonObject.toString())
        val lightCopy = JSONObject(lightJsonObject.toString())
        getColorConfigJson(darkCopy)
        getColorConfigJson(lightCopy)
        var jsonObject = JSONObject()
        jsonObject.put("DarkAppearence", darkCopy)
        jsonObject.put("LightAppearence", lightCopy)
        return jsonObject.toString()
    }

    // Builds ARGB color values keyed by color name
    private fun getFlutterColorConfig(jsonObject: JSONObject): HashMap<String, Long> {
        var map = HashMap<String, Long>()
        var keyItor = jsonObject.keys()
        while (keyItor.hasNext()) {
            var rowKey = keyItor.next()
            var rowValue = jsonObject.get(rowKey)
            var rgb = (rowValue as JSONObject).optString("rgb").replace("0x", "").replace("#", "")
            var alpha = rowValue.optString("alpha")
            // Alpha is scaled from 0–1 to 0–255 and written as hex. For example, "0.5" gives 127 =
            // "7F", and with rgb "FF8800" this yields "7FFF8800" = 2147452928. A non-numeric alpha
            // makes toFloat throw.
            var alphaStr = Integer.toHexString((alpha.toFloat() * 255).toInt()).uppercase()
            var colorShortStr = String.format("%s%s", alphaStr, rgb)
            if (colorShortStr.length < 6) {
                colorShortStr = "0$colorShortStr"
            }
            // Long is used because an alpha of 0x80 or more exceeds Int range; for example, alpha
            // 1 with "FF8800" gives 0xFFFF8800.
            var colorNum = colorShortStr.toLong(16)
            map.put(rowKey, colorNum)
        }
        return map
    }
}
