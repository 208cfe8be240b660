// Stand-in for the Baidu search SDK's GeoCoder (Baidu's web service is not reachable here): answers each request with a network error.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Requests reach no service. The NETWORK_ERROR reply is posted to the main looper, so it arrives
 * after geocode returns. Without a listener, nothing is posted and false comes back.
 */
public class GeoCoder {

    private static final String TAG = "GeoCoder(stand-in)";

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        Log.i(TAG, "geocode '" + option.address + "': no service");
        final OnGetGeoCoderResultListener target = listener;
        if (target == null) {
            return false;
        }
        final GeoCodeResult result = new GeoCodeResult();
        result.error = SearchResult.ERRORNO.NETWORK_ERROR;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        Log.i(TAG, "reverseGeoCode " + option.location + ": no service");
        final OnGetGeoCoderResultListener target = listener;
        if (target == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.error = SearchResult.ERRORNO.NETWORK_ERROR;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
