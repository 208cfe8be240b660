/*
 * Polls the server on its own thread for a device by serial number, and posts either the success
 * or the failed Runnable to the activity's UI thread. run picks one of two modes. When totalTime
 * is above zero, it retries every few seconds until the device is found, the search is cancelled
 * or the time runs out; otherwise it makes at most SEARCH_CAMERA_TIMES attempts. Each attempt goes
 * through searchDevice, which stores the found device, error code and description in fields. The
 * callbacks can read these through the getters once the result is posted.
 */
package com.videogo.add.center;

import android.app.Activity;

import com.videogo.add.log.DeviceAddReport;
import com.videogo.data.device.DeviceRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.device.SearchDeviceResp;
import com.videogo.model.v3.device.SearchDeviceInfo;
import com.videogo.util.LogUtil;

public class SearchDeviceThread extends Thread {

    public static final String TAG = "SearchDeviceThread";

    public Activity activity;

    public String serialNo;

    public Runnable success;

    public Runnable failed;

    /**
     * 搜索时间间隔
     */
    public static final long SEARCH_DELAYTIME_INTERVAL = 3000;

    /**
     * Sets the attempt count for the untimed mode; as a non-final static it is shared by every
     * instance.
     */
    public static int SEARCH_CAMERA_TIMES = 2;

    /**
     * 搜索到相机的返回码
     */
    public int searchErrorCode = 0;
    /**
     * Description of the last failure; searchDevice does not clear it, so it can survive a later
     * success.
     */
    public String mSearchResultDes = null;
    /**
     * Holds the found device; it may also be filled from the response carried by a failure.
     */
    public SearchDeviceInfo mSearchDevice = null;
    /**
     * 搜索相机的总时间
     */
    public long totalTime = 0;

    /**
     * Declared volatile so that a setCancel call from another thread is seen by the loop in run.
     */
    public volatile boolean cancel = false;

    public SearchDeviceThread(Activity activity, String serialNo,
                              Runnable success, Runnable failed) {
        this.activity = activity;
        this.serialNo = serialNo;
        this.success = success;
        this.failed = failed;
    }

    /**
     * totalTime is in milliseconds, and a positive value selects the timed retry mode in run.
     */
    public SearchDeviceThread(Activity activity, String serialNo,
                              Runnable success, Runnable failed, long totalTime) {
        this.activity = activity;
        this.serialNo = serialNo;
        this.success = success;
        this.failed = failed;
        this.totalTime = totalTime;
    }

    public SearchDeviceInfo getSearchDevice() {
        return mSearchDevice;
    }

    public void setSearchDevice(SearchDeviceInfo deviceInfo) {
        mSearchDevice = deviceInfo;
    }

    public String getSearchResultDes() {
        return mSearchResultDes;

    }

    public void setSearchResultDes(String resultDes) {
        mSearchResultDes = resultDes;
    }

    public int getSearchErrorCode() {
        return searchErrorCode;
    }

    public void setSearchErrorCode(int errorCode) {
        searchErrorCode = errorCode;
    }

    /**
     * @return true 取消搜索相机
     * @fn isCancel
     */
    public boolean isCancel() {
        return cancel;
    }

    /**
     * @param cancel true 取消搜索相机
     * @fn setCancel
     */
    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    @Override
    public void run() {
        // Serves as the reference point for the totalTime limit in the timed mode.
        long beginTime = System.currentTimeMillis();
        LogUtil.debugLog(TAG, "正在从服务器获取设备信息 serialNo = " + serialNo);
        if (totalTime > 0) {
            boolean success = false;
            try {
                // The first timed attempt starts only after a 3000 ms wait.
                Thread.sleep(Integer.parseInt("3000"));
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            // Each pass searches once and then ends on success, on timeout or on error code 105000
            // or 102002, or else sleeps 3000 ms. With totalTime 20000, attempts run about every 3
            // s plus request time; failed is posted after a failing attempt once more than 20000
            // ms have passed since beginTime.
            while (!cancel) {
                success = searchDevice();
                // cancel is checked again after the request, so a cancel that arrives during it
                // suppresses the success callback.
                if (success && !cancel) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SearchDeviceThread.this.success.run();
                        }
                    });
                    break;
                } else if (System.currentTimeMillis() - beginTime > totalTime
                        && !cancel) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SearchDeviceThread.this.failed.run();
                        }
                    });
                    break;
                } else if (searchErrorCode == 105000 || searchErrorCode == 102002) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SearchDeviceThread.this.failed.run();
                        }
                    });
                    break;
                } else {
                    try {
                        Thread.sleep(Integer.parseInt("3000"));
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        } else {
            // In the untimed mode with SEARCH_CAMERA_TIMES at 2, a failed attempt 0 waits and
            // retries. A failed attempt 1 posts failed because i >= 1; cancel is not consulted in
            // this mode.
            for (int i = 0; i < SEARCH_CAMERA_TIMES; i++) {
                boolean success = searchDevice();
                if (success) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SearchDeviceThread.this.success.run();
                        }
                    });
                    break;
                } else {
                    if (i >= SEARCH_CAMERA_TIMES - 1) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SearchDeviceThread.this.failed.run();
                            }
                        });
                        break;
                    } else if (searchErrorCode == 105000 || searchErrorCode == 102002) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SearchDeviceThread.this.failed.run();
                            }
                        });
                        break;
                    } else if (i < SEARCH_CAMERA_TIMES - 1) {
                        try {
                            // SEARCH_DELAYTIME_INTERVAL * 5 / 3 gives 3000 * 5 / 3 = 5000 ms
                            // between untimed attempts.
                            Thread.sleep(SEARCH_DELAYTIME_INTERVAL * 5 / 3);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        }

    }

    private boolean searchDevice() {
        boolean ret;
        // Increments the report counter before every request, so retries are counted too.
        DeviceAddReport.getInstance().setSC(DeviceAddReport.getInstance().getSC() + 1);
        // Cleared first so that a code from an earlier attempt cannot steer the checks in run.
        searchErrorCode = 0;
        long beginTime = System.currentTimeMillis();
        try {
            // get() blocks this thread until the repository answers or throws.
            SearchDeviceInfo deviceInfo = DeviceRepository.searchDevice(serialNo).get();
            mSearchDevice = deviceInfo;
            LogUtil.debugLog(TAG, "取得设备信息成功的时间  = " + (System.currentTimeMillis() - beginTime) + "ms,次数 = ");
            ret = true;
        } catch (VideoGoNetSDKException e) {
            searchErrorCode = e.getErrorCode();
            mSearchResultDes = e.getResultDes();
            if (null != e.getObject()) {
                // The failure may carry the response object, and its device info is kept even
                // though the search failed.
                SearchDeviceResp searchDeviceResp = (SearchDeviceResp) (e.getObject());
                if (null != searchDeviceResp) {
                    mSearchDevice = searchDeviceResp.searchDeviceInfo;
                }
            }
            // Error code 105000 is treated as found, so run posts success for it.
            if (searchErrorCode == 105000) {
                ret = true;
            } else {
                ret = false;
                LogUtil.errorLog(TAG, "searchCameraBySN-> query camera fail by series no:" + serialNo + ",errorcode =" + searchErrorCode);
                LogUtil.debugLog(TAG, "取得设备信息失败 costtime  = " + (System.currentTimeMillis() - beginTime) +
                        "ms,次数 = ");
            }
        }

        return ret;
    }

}
