/*
 * Builds a selectable, scrollable text page that lists the app's package name and version name,
 * then each readable static field of Build and Build.VERSION as "name: value" lines.
 */
package com.dorrelix.tools.log.activity

import android.os.Build
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView

/**
 * 环境信息: the app's package and version, then every field of Build and Build.VERSION.
 */
class DeviceInfoActivity : BaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val textView = TextView(this)
        // Twelve density-independent pixels turned into pixels, e.g. 12 × 2.75 = 33 px at density
        // 2.75.
        val padding = (12 * resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding, padding, padding)
        textView.setTextIsSelectable(true)
        textView.text = deviceInfo()
        val scrollView = ScrollView(this)
        scrollView.addView(textView)
        setContentView(scrollView)
    }

    private fun deviceInfo(): String {
        val builder = StringBuilder()
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        builder.append("packageName: ").append(packageName).append('\n')
        builder.append("versionName: ").append(packageInfo.versionName).append('\n')
        // Only static fields are read, because field.get(null) has no instance to read an instance
        // field from.
        for (clazz in arrayOf(Build::class.java, Build.VERSION::class.java)) {
            for (field in clazz.declaredFields) {
                if (!java.lang.reflect.Modifier.isStatic(field.modifiers)) {
                    continue
                }
                try {
                    // Lets private static fields be read too; a field that still refuses ends in
                    // the catch below.
                    field.isAccessible = true
                    val value = field.get(null)
                    // Arrays such as SUPPORTED_ABIS are joined with ", " rather than printed as an
                    // array reference, and a null value prints as "null".
                    builder.append(field.name).append(": ")
                        .append(if (value is Array<*>) value.joinToString() else value.toString()).append('\n')
                } catch (e: Exception) {
                    // a field that can't be read is left out
                }
            }
        }
        return builder.toString()
    }
}
