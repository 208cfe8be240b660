/*
 * Settings bundle that LogCore consults for upload timing, per-event filters, per-event rate
 * limits, and database and transport details. Builder collects the values, and the private
 * constructor clamps the timer interval and submit count to their minimums. reportable and
 * getReportInterval turn the optional maps into a yes/no filter and a millisecond interval. A
 * missing map or key counts as allowed and unlimited.
 */
package com.oblatix.ezvizlog;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLSocketFactory;

public final class LogOptions {
    public long timerInterval;
    public int submitCount;
    public boolean isHC;
    public int clientType;

    public Set<String> blacklist;
    public Map<String, Integer> detailConfig;
    public Map<String, Long> reportInterval;
    public String dbNamePrefix;
    public String patchVersion;
    public SSLSocketFactory sSLSocketFactory;

    /**
     * Clamps values below the minimums: a builder timerInterval of 30000 yields 60000, and a
     * submitCount of 0 yields 500. The set and maps are shared with the builder, not copied.
     */
    private LogOptions(Builder builder) {
        this.timerInterval = builder.timerInterval < MIN_TIMER_INTERVAL ? MIN_TIMER_INTERVAL :
                builder.timerInterval;
        this.submitCount = builder.submitCount < MIN_SUBMIT_COUNT ? MIN_SUBMIT_COUNT : builder
                .submitCount;
        this.blacklist = builder.blacklist;
        this.clientType = builder.clientType;
        this.isHC = builder.isHC;
        this.detailConfig = builder.detailConfig;
        this.reportInterval = builder.reportInterval;
        this.dbNamePrefix = builder.dbNamePrefix;
        this.patchVersion = builder.patchVersion;
        this.sSLSocketFactory = builder.sSLSocketFactory;
    }

    private boolean isBlacklist(String systemName) {
        return this.blacklist != null && this.blacklist.contains(systemName);
    }

    /**
     * A missing map or key counts as 1. Only an explicit 0 disables a name; any other value leaves
     * it enabled.
     */
    private int getDetailConfig(String systemName) {
        if (this.detailConfig == null) {
            return 1;
        }
        Integer status = this.detailConfig.get(systemName);
        return status == null ? 1 : status;
    }

    /**
     * Both filters must allow the name, so a blacklisted name is dropped even if detailConfig maps
     * it to 1.
     */
    public boolean reportable(String systemName) {
        return !isBlacklist(systemName) && getDetailConfig(systemName) != 0;
    }

    /**
     * 0 means no limit, which checkReportTime treats as always reportable.
     */
    public long getReportInterval(String systemName) {
        if (this.reportInterval == null) {
            return 0;
        }
        Long interval = reportInterval.get(systemName);
        return interval == null ? 0 : interval;
    }

    public static final class Builder {
        public long timerInterval;
        public int submitCount;
        public boolean isHC;
        /**
         * Stays -1 until clientType is called. LogCore passes this value to HCSystemEvent.
         */
        public int clientType = -1;
        public String dbNamePrefix;
        public SSLSocketFactory sSLSocketFactory;

        public String patchVersion;

        public Set<String> blacklist = new HashSet<>();
        public Map<String, Integer> detailConfig;
        public Map<String, Long> reportInterval = new HashMap<>();

        public Builder() {

        }

        /**
         * Copies only the timing, client and filter fields, so dbNamePrefix, patchVersion and
         * sSLSocketFactory start null. The blacklist set and maps are the same objects, so adding
         * through this builder also changes the source options.
         */
        public Builder(LogOptions options) {
            this.timerInterval = options.timerInterval;
            this.submitCount = options.submitCount;
            this.blacklist = options.blacklist;
            this.clientType = options.clientType;
            this.isHC = options.isHC;
            this.detailConfig = options.detailConfig;
            this.reportInterval = options.reportInterval;
        }

        public Builder timerInterval(long interval) {
            this.timerInterval = interval;
            return this;
        }

        public Builder submitCount(int count) {
            this.submitCount = count;
            return this;
        }

        public Builder blacklist(String systemName) {
            this.blacklist.add(systemName);
            return this;
        }

        /**
         * Adds each name in turn; a null array throws before anything is added.
         */
        public Builder blacklist(String[] systemName) {
            for (String name : systemName) {
                this.blacklist.add(name);
            }
            return this;
        }

        public Builder dbNamePrefix(String dbNamePrefix) {
            this.dbNamePrefix = dbNamePrefix;
            return this;
        }

        public Builder patchVersion(String patchVersion) {
            this.patchVersion = patchVersion;
            return this;
        }

        public Builder clientType(int clientType, boolean isHC) {
            this.clientType = clientType;
            this.isHC = isHC;
            return this;
        }

        public Builder detailConfig(@NonNull Map<String, Integer> detailConfig) {
            this.detailConfig = detailConfig;
            return this;
        }

        public Builder sSLSocketFactory(SSLSocketFactory sSLSocketFactory) {
            this.sSLSocketFactory = sSLSocketFactory;
            return this;
        }

        public LogOptions build() {
            return new LogOptions(this);
        }

        /**
         * @param systemName system name
         * @param interval   minimum interval
         * @return this builder
         */
        public Builder reportInterval(String systemName, long interval) {
            // A later call for the same name replaces the earlier interval.
            reportInterval.put(systemName, interval);
            return this;
        }

    }

    /**
     * Floors applied by the constructor. 60000 ms is one minute between upload ticks.
     */
    public static final int MIN_SUBMIT_COUNT = 500;
    public static final long MIN_TIMER_INTERVAL = 60000L;
}
