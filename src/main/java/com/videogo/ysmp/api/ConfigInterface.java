/*
 * Dark-mode flag supplied by the host; EMPTY is a fallback that always answers false.
 */
package com.videogo.ysmp.api;

public interface ConfigInterface {
    /**
     * 是否是黑暗模式
     */
    boolean isDarkMode();

    ConfigInterface EMPTY = new ConfigInterface() {
        @Override
        public boolean isDarkMode() {
            return false;
        }
    };
}
