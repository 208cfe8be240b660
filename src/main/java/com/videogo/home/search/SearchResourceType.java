/*
 * Source-only int constants naming the kind of each search result row: camera channel, AI device,
 * group or MP.
 */
package com.videogo.home.search;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SearchResourceType {

    /**
     * CAMERA 通道
     */
    int CAMERA = 1;

    /**
     * AI 设备
     */
    int AI = 2;


    /**
     * GROUP 群组
     */
    int GROUP = 3;

    int MP = 4;
}
