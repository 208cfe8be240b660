/*
 * Lets the user create a new camera group from a name typed into a text field. onCreate loads the
 * layout, binds the views, sets up the title bar, loads the device named by the intent's serial,
 * and installs the input rules. Those rules enable Complete only for names of at least two
 * non-space characters. Clicking Complete rejects a name already used by a common group, and
 * otherwise runs DivideGroupTask to create the group in the background. On success the task
 * refreshes the groups, selects the new one and finishes with RESULT_OK; on failure it shows a
 * toast built from the captured error code and description.
 */
package com.videogo.add.configgroup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.videogo.add.R;
import com.videogo.camera.CameraGroupWrapper;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.common.HikAsyncTask;
import com.videogo.data.device.CameraGroupRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.ui.BaseActivity;
import com.videogo.widget.TitleBar;
import com.videogo.widget.inputfilter.IllegalWordFilter;

import java.util.List;

public class AddNewGroupActivity extends BaseActivity<ConfigDeviceGroupContract.Presenter> implements ConfigDeviceGroupContract.View{
    public TitleBar mTitleBar;
    public EditText mNameText;
    public Button mComplete;

    public DeviceInfo mDevice;


    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_new_group_page);
        // Binding must come before initTitle and initView, because those dereference mTitleBar,
        // mNameText and mComplete, which only the generated binding assigns.
        ButterKnife.bind(this);
        initTitle();
        initData();
        initView();
    }

    private void initTitle() {
        mTitleBar.setTitle(R.string.new_camera_group);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        String deviceSerial = intent.getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
        // The serial comes from the intent extra, so it is null if the caller did not supply that
        // extra.
        mDevice = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
    }


    private void initView() {
        // Group names are limited to 10 characters and must not contain file-system or quote characters
        mNameText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(10),
                new IllegalWordFilter(this, "[\\\\/:\\*\\?\"<>\\|'%]", getText(R.string.camera_name_contain_illegel_word))
        });
        mNameText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Complete is enabled only from 2 characters after trimming; with the 10-character length filter,
                // valid lengths are 2 to 10.
                if (s.toString().trim().length() >= 2) {
                    mComplete.setEnabled(true);
                } else {
                    mComplete.setEnabled(false);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.name_del) {
            // Clearing the field fires afterTextChanged with an empty text, which disables
            // Complete again.
            mNameText.setText("");
        } else if (viewId == R.id.complete) {
            String newGroupName = mNameText.getText().toString().trim();
            // The duplicate check compares the trimmed name exactly and case-sensitively, so
            // "Home" and "home" count as different names.
            if (isNameExist(newGroupName)) {
                showToast(R.string.group_name_setting_error1);
                return;
            }
            new DivideGroupTask().execute();
        }
    }


    /**
     * Returns true only on an exact name match; a null or empty group list means there is no
     * conflict.
     */
    private boolean isNameExist(String newGroupName) {
        List<CameraGroupWrapper> cameraGroupWrappers = CameraGroupHelper.INSTANCE.getCommonCameraGroupList();
        if (cameraGroupWrappers != null && cameraGroupWrappers.size() > 0) {
            for (CameraGroupWrapper cgw : cameraGroupWrappers) {
                if(newGroupName.equals(cgw.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public class DivideGroupTask extends HikAsyncTask<Void, Void, CameraGroup> {
        public String mResultDes;
        /**
         * These stay at 0 and null when the failure is not a VideoGoNetSDKException, and
         * onPostExecute then reports them as they are, together with the generic failure string.
         */
        public int mErrorCode = 0;
        @Override
        public void onPreExecute() {
            showWaitDialog();
        }

        @Override
        public CameraGroup doInBackground(Void... ps) {
            try {
                // The name is read from the field and trimmed again here rather than reusing the
                // value checked in onViewClicked.
                return CameraGroupRepository.addCameraGroup(mNameText.getText().toString().trim(), null, null, false).get();
            } catch (Exception e) {
                e.printStackTrace();
                if (e instanceof VideoGoNetSDKException) {
                    final VideoGoNetSDKException ex = (VideoGoNetSDKException) e;
                    mErrorCode = ex.getErrorCode();
                    mResultDes = ex.getResultDes();
                }
            }
            // A null result is how onPostExecute recognises failure.
            return null;
        }

        @Override
        public void onPostExecute(CameraGroup result) {
            dismissWaitDialog();
            if (result != null) {
                CameraGroupHelper.INSTANCE.refreshAllGroup();
                // Refreshing first and then setting the current id to the new group's id leaves
                // the new group selected when the caller resumes.
                CameraGroupHelper.INSTANCE.setCurrentGroupId(result.getId());
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                showToast(mResultDes, mErrorCode, R.string.group_name_setting_failed, true);
            }
        }
    }

}
