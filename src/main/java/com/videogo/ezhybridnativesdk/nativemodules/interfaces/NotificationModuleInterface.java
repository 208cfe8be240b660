package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

/**
 * Receives the notifications that a React page sends to the app as a JSON string.
 */
public interface NotificationModuleInterface {
    void notificationHandler(String data);
}
