/*
 * Reads /system/build.prop once, in the constructor, into a Properties object that later lookups
 * query.
 */
package com.videogo.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 系统的 build.prop 属性（用于识别厂商系统）
 */
public class BuildProperties {
    private final Properties mProperties = new Properties();

    private BuildProperties() throws IOException {
        File file = new File("/system/build.prop");
        // An unreadable file leaves the properties empty, so every lookup returns null; a failure
        // while reading is thrown out of newInstance, with the stream closed by finally.
        if (file.canRead()) {
            InputStream in = new FileInputStream(file);
            try {
                mProperties.load(in);
            } finally {
                in.close();
            }
        }
    }

    public static BuildProperties newInstance() throws IOException {
        return new BuildProperties();
    }

    /** 没有该属性时返回 null */
    public String getProperty(String name) {
        return mProperties.getProperty(name);
    }
}
