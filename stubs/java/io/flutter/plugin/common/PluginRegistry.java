// Stand-in for the Flutter embedding's PluginRegistry (old-style plugin registration).
package io.flutter.plugin.common;

import android.content.Context;

public interface PluginRegistry {

    interface Registrar {
        BinaryMessenger messenger();

        Context context();
    }
}
