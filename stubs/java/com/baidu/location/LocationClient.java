// Stand-in for the Baidu location SDK's LocationClient (Baidu location is not served): it has no provider, so no fix ever arrives.
package com.baidu.location;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        Log.i("LocationClient(stand-in)", "start, gps " + option.openGps + ": no location provider");
    }

    public void stop() {
        started = false;
    }
}
