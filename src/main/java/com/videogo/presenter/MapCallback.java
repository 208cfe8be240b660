package com.videogo.presenter;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Answers of the map's searches: the POI search of a keyword reports its result here.
 */
public interface MapCallback {
    void getSearchResult(SearchResult searchResult);
}
