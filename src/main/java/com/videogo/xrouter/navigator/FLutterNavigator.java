/*
 * Declares a route returning a FlutterService and a startFlutter method that takes a route string
 * and string extras.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.FlutterService;

import java.util.HashMap;

public interface FLutterNavigator {

    String GROUP = "/flutter/";

    String _FlutterService = GROUP + "FlutterService";


    @Route(path = _FlutterService)
    FlutterService getFlutterService();

    String _FlutterActivity = GROUP + "FlutterActivity";

    void startFlutter(String route, HashMap<String, String> extras);


}
