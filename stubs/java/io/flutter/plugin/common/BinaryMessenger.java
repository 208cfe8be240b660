// Stand-in for the Flutter embedding's BinaryMessenger (Flutter is not served): the link to the Dart side, which is absent here.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Whether a Dart isolate answers messages; none runs on a JVM. */
    boolean hasDartSide();
}
