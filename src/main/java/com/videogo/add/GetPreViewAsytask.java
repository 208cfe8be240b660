/*
 * Runs one preview capture for a device on a background thread and waits on the capture future
 * until it finishes. Success or failure is reported only through logging. The optional listener is
 * called before the work starts and again after it ends, whatever the result, so callers can show
 * and hide progress around the task.
 */
package com.videogo.add;

import com.videogo.cameralist.CaptureManagerV3;
import com.videogo.common.HikAsyncTask;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.CollectionUtil;
import com.videogo.util.LogUtil;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class GetPreViewAsytask extends HikAsyncTask<Void, Void, Boolean> {
    public interface TaskLisener {
        void onPostExecute();

        void onPreExecute();
    }

    public static final String TAG = "GetPreViewTask";
    public DeviceInfo deviceInfoEx;
    public TaskLisener taskLisener;

    public GetPreViewAsytask(DeviceInfo deviceInfoEx, TaskLisener taskLisener) {
        this.deviceInfoEx = deviceInfoEx;
        this.taskLisener = taskLisener;
    }

    public TaskLisener getTaskLisener() {
        return taskLisener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (taskLisener != null) {
            taskLisener.onPreExecute();
        }
    }

    public void setTaskLisener(TaskLisener taskLisener) {
        this.taskLisener = taskLisener;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        Future future = null;
        // If the device is missing, or its capture support flag is anything other than 1, the task
        // returns false without calling the capture manager.
        if (deviceInfoEx == null || deviceInfoEx.getSupports().getSupportCapture() != 1) {
            return false;
        }
        CameraInfo cameraInfo = null;
        // Only the first camera is captured; if the list is empty, null is passed as the camera.
        if (CollectionUtil.isNotEmpty(deviceInfoEx.getCameraInfos())) {
            cameraInfo = deviceInfoEx.getCameraInfos().get(0);
        }
        future = CaptureManagerV3.getInstance().getCameraPic(cameraInfo, deviceInfoEx, null, true);
        if (future == null) {
            return false;
        }
        try {
            // Blocks this background thread until the capture finishes. The future's value is
            // ignored: success means only that the capture completed without an exception.
            future.get();
            return true;
        } catch (InterruptedException e) {
            e.printStackTrace();
            LogUtil.debugLog(TAG, "抓图任务取消..." + e.toString());
            return false;
        } catch (ExecutionException e) {
            // A failure inside the capture task is logged and then falls through to the final
            // false.
            LogUtil.debugLog(TAG, "抓图线程池异常..." + e.toString());
        }
        return false;
    }

    @Override
    public void onPostExecute(Boolean s) {
        super.onPostExecute(s);
        if (s != null && s) {
            LogUtil.debugLog(TAG, "添加设备抓图成功...");
        } else {
            LogUtil.debugLog(TAG, "添加设备抓图失败...");
        }
        if (taskLisener != null) {
            taskLisener.onPostExecute();
        }
    }
}
