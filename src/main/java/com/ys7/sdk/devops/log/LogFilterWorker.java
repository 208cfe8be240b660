package com.ys7.sdk.devops.log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Names of the log filters.
 */
public class LogFilterWorker {

    public static class FilterTypeFactory {

        /** The first entry, "no filter" (LogFilterSettingActivity.NO_FILTER), stands for no level. */
        private static final String NO_FILTER = "--不过滤--";
        /** Names of the levels 0..5, as the log lines carry them (V D I W E F). */
        private static final List<String> LEVEL_NAMES = Arrays.asList("VERBOSE", "DEBUG", "INFO", "WARN", "ERROR", "FATAL");

        public static List<String> getFilterLevelNames() {
            List<String> names = new ArrayList<>();
            names.add(NO_FILTER);
            names.addAll(LEVEL_NAMES);
            return names;
        }

        /** The level of a name of getFilterLevelNames, -1 for "no filter" or an unknown name. */
        public static int getFilterLevelByName(String name) {
            return LEVEL_NAMES.indexOf(name);
        }
    }
}
