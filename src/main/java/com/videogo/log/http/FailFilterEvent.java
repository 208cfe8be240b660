/*
 * Reports a filtered interface failure code together with the global user name captured when the
 * event is created.
 */
package com.videogo.log.http;

import com.oblatix.ezvizlog.CommonEvent;
import com.oblatix.ezvizlog.OblatixLog;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

/**
 * 接口失败过滤统计
 */

public class FailFilterEvent extends CommonEvent {

    public static final String TAG = "FailFilterEvent";
    public String account;
    public String failFilter;

    public FailFilterEvent() {
        super("app_resources_fail_filter");
        // A failure reading the user name is swallowed, leaving account null.
        try {
            this.account = LocalInfo.getInstance().getGlobalUserName();

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the code, hands this event to OblatixLog.log and prints it to the debug log; any
     * throwable is swallowed.
     */
    public void onEvent(String code) {
        try {
            this.failFilter = code;
            OblatixLog.log(this);
            LogUtil.d(TAG, toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "FailFilterEvent{" +
                "failFilter='" + failFilter + '\'' +
                ", account='" + account + '\'' +
                '}';
    }
}
