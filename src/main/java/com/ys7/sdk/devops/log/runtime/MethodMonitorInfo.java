package com.ys7.sdk.devops.log.runtime;

import com.google.gson.JsonElement;

import java.util.Map;

/**
 * One monitored method call, stored as JSON in the content of a "METHOD" log line.
 */
public class MethodMonitorInfo {
    public String clazzName;
    public String simpleClazzName;
    public String methodName;
    public String currentThreadName;
    public Map<String, Object> parameters;
    public boolean hasReturn;
    public JsonElement returnResult;
    public long tookMs;
}
