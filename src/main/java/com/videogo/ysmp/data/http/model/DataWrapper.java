/*
 * Generic response envelope: meta holds a status code, a message and a map of extra info, data
 * holds the typed payload, and raw holds a string.
 */
package com.videogo.ysmp.data.http.model;

import java.util.LinkedHashMap;

/**
 * Description 数据包装类
 */
public class DataWrapper<T> {

    public static class Meta {
        public int code;
        public String message;
        public LinkedHashMap moreInfo;
    }

    public Meta meta;
    public T data;
    public String raw;
}
