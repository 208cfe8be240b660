/*
 * Shows a centred dialog, cancelable by touching outside, with a grid of quick operations for one
 * device. The adapter and this class share the list data by reference, so every refill edits that
 * list in place and needs a notify to reach the grid. show(DeviceInfoEx, CameraInfoEx, boolean)
 * hands the device and camera to the adapter, rebuilds the list from HomePageUtils and trims it
 * with dataFilter. It opens the window only for a live Activity. Dismissal pauses the
 * CloudStateHelper.
 */
package com.videogo.homepage.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;

import com.videogo.camera.CameraInfoEx;
import com.videogo.cameralist.FastOperationInfo;
import com.videogo.device.DeviceInfoEx;
import com.videogo.devicemgt.CloudStateHelper;
import com.videogo.home.homepage.utils.HomePageUtils;
import com.videogo.homepage.R;
import com.videogo.homepage.cameralist.FastOperationAdapter;
import com.videogo.model.v3.device.DeviceInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FastOperationDialog extends Dialog
{
    public static final String                 TAG = "FastOperationDialog";
    public final        Context                context;
    public              Activity               activity;
    public              GridView               gridView;
    public              FastOperationAdapter   adapter;
    public              List<FastOperationInfo> data;
    public              DeviceInfoEx           deviceInfoEx;
    public              DeviceInfo             deviceInfo;
    public              CloudStateHelper       mCloudStateHelper;


    public FastOperationDialog(Context context, int theme, int dialogWidth, CloudStateHelper mCloudStateHelper)
    {
        super(context, theme);
        this.context = context;
        this.mCloudStateHelper = mCloudStateHelper;
        View view = LayoutInflater.from(context).inflate(R.layout.my_fast_operation, null);
        // Width is fixed to dialogWidth pixels; the height follows the content.
        setContentView(view, new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        setOnDismissListener(new OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                FastOperationDialog.this.mCloudStateHelper.onPause();
            }
        });

        // Must follow setContentView, since findViewById searches the content set there.
        findViews();
    }

    private void findViews()
    {
        data = new ArrayList<>();
        gridView = (GridView) findViewById(R.id.gridView);
        adapter = new FastOperationAdapter(this, data, mCloudStateHelper);
        gridView.setAdapter(adapter);
    }

    public void setData(List<FastOperationInfo> mData)
    {
        // Skips the copy when given data itself, because clear() would empty the list that addAll
        // then reads; it does not notify the adapter.
        if (mData != data)
        {
            data.clear();
            data.addAll(mData);
        }
    }

    public List<FastOperationInfo> getData()
    {
        return data;
    }

    public void setOnFastItemClickListener(FastOperationAdapter.OnFastItemClickListener onFastItemCLickListener)
    {
        adapter.setOnFastItemClickListener(onFastItemCLickListener);
    }

    public void notifyDataChanged()
    {
        adapter.notifyDataSetChanged();
    }

    public void show(DeviceInfoEx deviceInfoEx, CameraInfoEx mCameraInfo, final boolean isShareDevice)
    {
        this.deviceInfoEx = deviceInfoEx;
        // deviceInfoEx must not be null, as getDeviceInfo is called on it unguarded.
        this.deviceInfo = deviceInfoEx.getDeviceInfo();
        adapter.setDeviceInfo(deviceInfoEx);
        adapter.setCameraInfo(mCameraInfo);

        initData(isShareDevice);
        dataFilter();

        Activity mActivity = null;
        if (context instanceof Activity)
        {
            mActivity = (Activity) context;
        }
        // Opens only for an Activity context that is not finishing, and only when the dialog is
        // not already showing; a repeat call while visible just replaces the list contents.
        if (!isShowing() && mActivity != null && !mActivity.isFinishing())
        {
            show();
        }
    }

    private void initData(boolean isShareDevice)
    {
        data.clear();
        data.addAll(HomePageUtils.getInstance().getFastOperationInfoList(deviceInfoEx));
        adapter.setDeviceInfo(deviceInfoEx);
        adapter.notifyDataSetChanged();
    }

    /**
     * Trims the operation list from the end, keeping the fixed operation types.
     */
    private void dataFilter()
    {
        int keyKvrCount = 0;
        // Lists of six or fewer entries skip trimming, which leaves keyKvrCount at zero.
        if (data.size() > 6)
        {
            // Walks backward so that removing index i never shifts entries still to visit.
            // Example: nine entries ending in types 3 and 5 lose index 8, then index 7, and the
            // loop stops at seven.
            for (int i = data.size() - 1; i >= 0; i--)
            {
                int type = data.get(i).getTypeOperation();
                // keyKvrCount counts type 10 entries and kept type 8 entries seen before the loop
                // stops.
                if (type == 10)
                    keyKvrCount++;
                if (type == 0
                        || type == 1
                        || type == 2
                        || type == 4
                        || type == 10
                        || type == 6
                )
                {
                    continue;
                }

                if (type == 8)
                {
                    // A type 8 entry stays only while the device is online, deviceInfo exists and
                    // the sleep status is not 1; otherwise it falls through to removal.
                    if (deviceInfoEx.isOnline() && deviceInfo != null && deviceInfo.getDeviceSleepStatus() != 1)
                    {
                        keyKvrCount++;
                        continue;
                    }
                }
                data.remove(i);

                // Earlier entries not yet visited are kept, whatever their type.
                if (data.size() <= 7)
                {
                    break;
                }
            }
        }

        // With seven entries left and two counted, the first type 10 entry is dropped, leaving
        // six.
        if (data.size() == 7 && keyKvrCount == 2)
        {
            Iterator<FastOperationInfo> iterator = data.iterator();
            while (iterator.hasNext())
            {
                FastOperationInfo fastOperationInfo = iterator.next();
                if (fastOperationInfo.getTypeOperation() == 10)
                {
                    // Removing through the list rather than the iterator works only because the
                    // loop breaks before the iterator advances again.
                    data.remove(fastOperationInfo);
                    break;
                }
            }
        }
    }

    /**
     * Counts the cameras in the deviceInfoEx field's list, minus one if any camera has channel 0;
     * the argument is only null-checked. Example: channels 0, 1 and 2 give 2.
     */
    private int getCameraCount(DeviceInfoEx deviceInfoEx)
    {
        if (null == deviceInfoEx)
        {
            return 0;
        }

        List<CameraInfoEx> cameraInfoList = this.deviceInfoEx == null ? null : this.deviceInfoEx.getCameraList();
        if (null == cameraInfoList)
        {
            return 0;
        }

        return hasChannel0(cameraInfoList) ? cameraInfoList.size() - 1 : cameraInfoList.size();
    }


    /**
     * A null or empty list gives false.
     */
    private boolean hasChannel0(List<CameraInfoEx> cameraInfos)
    {
        if (cameraInfos != null)
        {
            for (CameraInfoEx cameraInfo : cameraInfos)
            {
                if (cameraInfo.getChannelNo() == 0)
                {
                    return true;
                }
            }
        }

        return false;
    }

}
