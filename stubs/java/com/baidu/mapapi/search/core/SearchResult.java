// Stand-in for the Baidu search SDK's SearchResult: outcome of a web search.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        NETWORK_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
    public int status;
}
