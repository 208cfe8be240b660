/*
 * Logs launch or home-screen timing as an immediate LaunchTimeLogEvent and discards values outside
 * 0–5000 ms.
 */
package com.videogo.log.launch;

import com.oblatix.ezvizlog.OblatixLog;
import com.oblatix.ezvizlog.LogType;

public class LaunchTimeLogManager {

    public static final String TYPE_HOME = "home";
    public static final String TYPE_LAUNCH = "launch";

    /**
     * The bounds are inclusive: 0 and 5000 are reported, while -1 or 5001 are dropped silently.
     */
    public static void reportHomeTime(long homeTime){
        // 只上报0~5000毫秒内的耗时
        if(homeTime<0L||homeTime>5000L){
            return;
        }
        LaunchTimeLogEvent logEvent = new LaunchTimeLogEvent();
        logEvent.setType(TYPE_HOME);
        logEvent.setHomeCost(""+homeTime);
        OblatixLog.log(logEvent, LogType.INSTANT);
    }

    /**
     * Uses the same range check as the home timing. The value goes into launchCost with type
     * "launch".
     */
    public static void reportLaunchTime(long launchTime){
        // 只上报0~5000毫秒内的耗时
        if(launchTime<0L||launchTime>5000L){
            return;
        }
        LaunchTimeLogEvent logEvent = new LaunchTimeLogEvent();
        logEvent.setType(TYPE_LAUNCH);
        logEvent.setLaunchCost(""+launchTime);
        OblatixLog.log(logEvent, LogType.INSTANT);
    }

}
