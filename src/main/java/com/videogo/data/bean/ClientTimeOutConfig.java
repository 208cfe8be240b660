/*
 * Holds a stream timeout parameter and a minimum app version. It decides whether the running app
 * version reaches that minimum, comparing the two dot-separated versions number by number.
 */
package com.videogo.data.bean;

import com.ez.stream.EZTimeoutParam;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;

public class ClientTimeOutConfig {

    public String limitVersion = null;

    public EZTimeoutParam timeoutParam = null;


    public EZTimeoutParam getTimeoutParam() {
        return timeoutParam;
    }

    /**
     * Returns false when no limit is set. Otherwise it compares parts left to right over the
     * shorter length and stops at the first part that differs, so limit "5.3" against app "5.10.1"
     * gives true (3 < 10), and against "5.2" gives false. If all compared parts are equal, as with
     * "5.3" against "5.3.1", it returns true.
     */
    public boolean isValidVersion(){
        String versionName = CommonUtils.getVersionName(LocalInfo.getInstance().getContext(),false);
        if(limitVersion == null){
            return false;
        }else{
            String[] limitVersions = limitVersion.split("\\.");
            String[] appVersions = versionName.split("\\.");
            int loopVersionLen = Math.min(limitVersions.length,appVersions.length);
            for(int i = 0; i < loopVersionLen;i++){
                try{
                    int limitSub = Integer.valueOf(limitVersions[i]);
                    int appSub = Integer.valueOf(appVersions[i]);
                    if(limitSub>appSub){
                        return false;
                    }
                    if(limitSub<appSub){
                        return true;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return true;
    }


}
