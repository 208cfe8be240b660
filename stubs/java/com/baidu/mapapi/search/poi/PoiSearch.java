// Stand-in for the Baidu search SDK's PoiSearch (Baidu's web service is not reachable here): answers each search with a network error.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * The error reply is posted to the main looper, so it arrives after searchInCity returns; with no
 * listener, false comes back.
 */
public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        Log.i("PoiSearch(stand-in)", "searchInCity " + option.city + " '" + option.keyword + "': no service");
        final OnGetPoiSearchResultListener target = listener;
        if (target == null) {
            return false;
        }
        final PoiResult result = new PoiResult();
        result.error = SearchResult.ERRORNO.NETWORK_ERROR;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onGetPoiResult(result);
            }
        });
        return true;
    }
}
