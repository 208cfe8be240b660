package com.oblatix.httpdns;

/**
 * Builder-style settings. Each setter returns this so calls can be chained. logcat defaults to
 * false.
 */
public final class Configuration {

    public String dclogUrl;
    public boolean logcat = false;

    /**
     * @param dclogUrl the dclog address, for example https://dclog.example
     * @return this
     */
    public Configuration dclogUrl(String dclogUrl) {
        this.dclogUrl = dclogUrl;
        return this;
    }

    /**
     * print the log to logcat
     *
     * @param logcat true or false
     * @return this
     */
    public Configuration logcat(boolean logcat) {
        this.logcat = logcat;
        return this;
    }

}
