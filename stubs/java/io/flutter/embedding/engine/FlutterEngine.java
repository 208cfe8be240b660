// Stand-in for the Flutter embedding's FlutterEngine: holds the plugins; no Dart code can run on a JVM.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.List;

public class FlutterEngine {

    public class Plugins {
        private final List<FlutterPlugin> plugins = new ArrayList<>();

        public void add(FlutterPlugin plugin) {
            plugins.add(plugin);
            plugin.onAttachedToEngine(binding);
        }

        void detachAll() {
            for (FlutterPlugin plugin : plugins) {
                plugin.onDetachedFromEngine(binding);
            }
            plugins.clear();
        }
    }

    private final FlutterPlugin.FlutterPluginBinding binding;
    private final Plugins plugins = new Plugins();

    public FlutterEngine(Context context) {
        BinaryMessenger messenger = new BinaryMessenger() {
            @Override
            public boolean hasDartSide() {
                return false;
            }
        };
        binding = new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), messenger);
    }

    public Plugins getPlugins() {
        return plugins;
    }

    public void destroy() {
        plugins.detachAll();
    }
}
