package com.ys7.sdk.devops;

import com.ys7.sdk.devops.plugin.Plugin;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings of the DevOps tools, made with {@link Builder} and handed to {@link DevOps#setupConfig}.
 */
public class DevOpsConfig {

    private String logEncryptPubKey;
    private boolean debugMode;
    private boolean javaCrashCapture;
    private boolean httpLogEnable;
    private String xlogFilesDirPath;
    private String xlogFilePrefix = "ylog";
    private long maxXlogFileSize;
    private int xLogAliveDays = 7;
    private int databaseAliveDays = 3;
    private boolean autoPreload;
    private final List<Plugin> plugins = new ArrayList<>();
    private final List<File> favouriteFiles = new ArrayList<>();
    /** url prefix -> tag of the HTTP log lines of that url */
    private final Map<String, String> urlTags = new LinkedHashMap<>();

    public String getLogEncryptPubKey() {
        return logEncryptPubKey;
    }

    public boolean isDebug() {
        return debugMode;
    }

    public boolean isJavaCrashCapture() {
        return javaCrashCapture;
    }

    public boolean isHttpLogEnable() {
        return httpLogEnable;
    }

    public String getXlogFilesDirPath() {
        return xlogFilesDirPath;
    }

    public String getXlogFilePrefix() {
        return xlogFilePrefix;
    }

    public long getMaxXlogFileSize() {
        return maxXlogFileSize;
    }

    public int getXLogAliveDays() {
        return xLogAliveDays;
    }

    public int getDatabaseAliveDays() {
        return databaseAliveDays;
    }

    public boolean isAutoPreload() {
        return autoPreload;
    }

    public List<Plugin> getPlugins() {
        return plugins;
    }

    public List<File> getFavouriteFiles() {
        return favouriteFiles;
    }

    /**
     * The tag of an HTTP log line: the tag of the first configured url prefix that the url starts
     * with, else the url's host.
     */
    public String getTagForUrl(String url) {
        if (url == null) {
            return "";
        }
        for (Map.Entry<String, String> entry : urlTags.entrySet()) {
            if (url.startsWith(entry.getKey())) {
                return entry.getValue();
            }
        }
        int start = url.indexOf("://");
        start = start < 0 ? 0 : start + 3;
        int end = start;
        while (end < url.length() && "/?#:".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        return url.substring(start, end);
    }

    public static class Builder {

        private final DevOpsConfig config = new DevOpsConfig();

        public Builder setLogEncryptPubKey(String pubKey) {
            config.logEncryptPubKey = pubKey;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            config.debugMode = debugMode;
            return this;
        }

        public Builder setJavaCrashCapture(boolean capture) {
            config.javaCrashCapture = capture;
            return this;
        }

        public Builder setHttpLogEnable(boolean enable) {
            config.httpLogEnable = enable;
            return this;
        }

        public Builder setXlogFilesDirPath(String path) {
            config.xlogFilesDirPath = path;
            return this;
        }

        public Builder setXlogFilePrefix(String prefix) {
            config.xlogFilePrefix = prefix;
            return this;
        }

        public Builder setMaxXlogFileSize(long size) {
            config.maxXlogFileSize = size;
            return this;
        }

        public Builder setXLogAliveDays(int days) {
            config.xLogAliveDays = days;
            return this;
        }

        public Builder setDatabaseAliveDays(int days) {
            config.databaseAliveDays = days;
            return this;
        }

        public Builder setAutoPreload(boolean autoPreload) {
            config.autoPreload = autoPreload;
            return this;
        }

        public DevOpsConfig build() {
            return config;
        }
    }
}
