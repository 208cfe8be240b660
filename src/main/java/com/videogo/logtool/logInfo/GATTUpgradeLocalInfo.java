/*
 * Log entry whose one-argument constructor fills in tag "GattUpgrade" and file name
 * "gattUpgradeLogFile".
 */
package com.videogo.logtool.logInfo;

public class GATTUpgradeLocalInfo extends DefaultEzLocalLogInfo {

    public GATTUpgradeLocalInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public GATTUpgradeLocalInfo(String data) {
        this("GattUpgrade", data, "gattUpgradeLogFile");
    }
}
