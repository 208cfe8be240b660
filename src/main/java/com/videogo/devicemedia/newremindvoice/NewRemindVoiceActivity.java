/*
 * Lets the user manage a device's reminder voices: it fetches the custom voices from the server,
 * shows them with the device's recommended voices, records new ones by press-and-hold, uploads,
 * renames and deletes them, and plays whichever is picked. onCreate starts GetRemindVoiceTask.
 * Only after that fetch succeeds are initData, initView and initListener run, so adapters and
 * listeners exist only from then on. Recording progress reaches handleMessage as handler messages.
 * One save dialog serves both adding and renaming, switched by mAlertDialogType, and presenter
 * callbacks (the handle* methods) update mRemindVoices and the URL-to-local-path preferences. On
 * back, the chosen voice is sent to the React Native layer as an event.
 */
package com.videogo.devicemedia.newremindvoice;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.videogo.common.HikAsyncTask;
import com.videogo.common.HikHandler;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.device.VoiceInfoRepository;
import com.videogo.data.file.FileRepository;
import com.videogo.devicemedia.remindvoice.RecordHelper;
import com.videogo.devicemedia.remindvoice.RecordMessageMsg;
import com.videogo.devicesetting.R;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.VoiceInfo;
import com.videogo.model.v3.file.FileInfo;
import com.videogo.reactnative.eventemitter.RNDeviceEventEmitter;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.util.IOUtil;
import com.videogo.util.LogUtil;
import com.videogo.widget.RecordingAudioDialog;
import com.videogo.widget.TimeTooShortDialog;
import com.videogo.widget.oblatix.dialog.EZDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@Route(path = "/devicemedia/NewRemindVoiceActivity", extras = 5)
public class NewRemindVoiceActivity extends BaseActivity<NewRemindVoiceContract.Presenter> implements View.OnTouchListener, View.OnClickListener,
        NewRemindVoiceContract.View, Handler.Callback {
    public static final String TAG = "NewRemindVoiceActivity";

    public ListView mRemindVoiceList;
    public NewRemindVoiceListAdapter mRemindVoiceListAdapter;
    /**
     * Backing list for the custom voice adapter. It is emptied and refilled on each successful
     * fetch, new voices are inserted at index 0, and onTouch refuses to record once it holds 3 or
     * more.
     */
    public List<VoiceInfo> mRemindVoices = new ArrayList<>();

    public TextView mRecommendedVoiceTv;
    public VoiceListView mRecommendedVoiceList;
    public NewRecommendedVoiceAdapter mRecommendedVoiceAdapter;
    public RelativeLayout mRlRemindvoicRecord;
    public ViewGroup mEmptyVoiceListVg;
    public EditText mEtRemindVoiceName;
    public Button mBtnSave, mBtnDelete;
    public ImageView mClearTextIv;
    public TextView mTvRemindVoiceRecord;

    public RecordingAudioDialog mRecordingDialog;
    public RecordHelper mRecordHelper;
    public HikHandler mHandler;
    /**
     * Set when the finger lifts, from the hold duration, and read when the record-done message
     * arrives to decide between saving and discarding.
     */
    public boolean isTouchTooShort;
    public Dialog mSaveDialog;
    /**
     * Path of the latest recording, taken from the MSG_RECORD_VOICE_DONE message; the save and
     * delete buttons upload or remove this file.
     */
    public String mLocalFilePath;
    public TimeTooShortDialog mTimeTooShortDialog;
    public String mDeviceSerial;
    public DeviceInfo mDeviceInfo;

    public VoiceInfo mCurrentVoiceInfo;
    public String mCurrentVoiceName;
    /**
     * Maps a voice URL to the path of its local copy. An entry is written after a download or a
     * successful add, and is set to an empty string when the voice is deleted.
     */
    public SharedPreferences mSpLocalVoicePath;
    public OkHttpClient mOkHttpClient;
    /**
     * Key into tempVoiceMap for the most recent add; the add callbacks use it to find which local
     * file belongs to the upload.
     */
    public String mUuid;
    /**
     * Becomes true when the deleted voice has the id passed in through the intent, and is reported
     * to React Native on back.
     */
    public boolean isDefaultDeleted = false;
    /**
     * Mode of the save dialog: 0 when idle, ADD after a recording, UPDATE for a rename. The dialog
     * buttons branch on it.
     */
    public int mAlertDialogType = 0;
    public final int ADD = 1;
    public final int DELETE = 2;
    public final int UPDATE = 3;
    public Map<String, String> tempVoiceMap = new HashMap<>();
    /**
     * Index into the recommended adapter of the chosen recommended voice, or -1 when a custom
     * voice or nothing is chosen; sendSelectedVoiceInfoToRn gives it priority.
     */
    public int selectedRecommendedVoice = -1;

    /**
     * Voice id from the intent (-1 when absent), written by the fetch task on its background
     * thread and read by initView to pick the initial selection.
     */
    public int mVoiceId;
    public int mCheckedVoiceId;
    public View mVoiceListView;
    public TextView mDialogTitle;
    /**
     * Warning-tone checkboxes in the order long, short, silent (see initView). Choosing any custom
     * or recommended voice unchecks all three.
     */
    public CheckBox[] mWarningToneCbs = null;
    public ViewGroup getCustomFail;
    public TextView retryTv;
    public View longWarnToneLayout;
    public View shortWarnToneLayout;
    public View silentWarnToneLayout;
    public View headerWarnToneLayout;
    /**
     * True only when the intent asks for it; together with the device's alarm-voice support it
     * decides whether the warning-tone header is shown.
     */
    public boolean fromRnPage = false;
    public NewRemindVoicePresenter mPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_remindvoice);
        setPresenter(new NewRemindVoicePresenter(this, this));
        ButterKnife.bind(this);
        // Posted so the list is hidden once the window is laid out; GetRemindVoiceTask makes it
        // visible again when the fetch finishes.
        this.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                mVoiceListView.setVisibility(View.INVISIBLE);
            }
        });
        // Starts the fetch 300 ms after creation. None of the adapters or listeners exist until
        // that fetch succeeds.
        this.getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                new GetRemindVoiceTask().execute();
            }
        }, 300);
        // Wired here instead of in initListener because the retry view must work when the fetch
        // fails and initListener never runs.
        retryTv.setOnClickListener(this);
    }

    /**
     * Returns false when the device serial in the intent has no local DeviceInfo. The caller then
     * stops before initView and initListener, leaving the screen unwired.
     */
    private boolean initData() {

        Intent intent = getIntent();
        if (intent != null) {
            mDeviceSerial = intent.getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
            mDeviceInfo = DeviceRepository.getDevice(mDeviceSerial)
                    .local();
            if(mDeviceInfo == null){
                LogUtil.e(TAG,"invalid device info!");
                return false;
            }
            //这个标志, 是否为了兼容RN调用的情况
            fromRnPage = intent.getBooleanExtra("com.oblatix.smart.EXTRA_FROM_RN", false);
        }
        mSpLocalVoicePath = getSharedPreferences("voiceinfos_localpath", MODE_PRIVATE);
        mOkHttpClient = new OkHttpClient();
        // Shared recorder/player. Its messages are delivered to this activity through mHandler,
        // which is created with this class as its Handler.Callback.
        mRecordHelper = RecordHelper.getInstence(getApplication());
        mHandler = new HikHandler(this);

        mPresenter = (NewRemindVoicePresenter) getPresenter();

        mRemindVoiceListAdapter = new NewRemindVoiceListAdapter(this, mRemindVoices);
        mRemindVoiceList.setAdapter(mRemindVoiceListAdapter);

        // Recommended voices are built for this device's serial, so mDeviceInfo must be non-null
        // here, which the check above ensures when an intent is present.
        mRecommendedVoiceAdapter = new NewRecommendedVoiceAdapter(this, mDeviceInfo.getDeviceSerial());
        mRecommendedVoiceList.setAdapter(mRecommendedVoiceAdapter);
        return true;
    }

    private void initListener() {
        //自定义语音列表的监听
        mRemindVoiceListAdapter.setOnChangeRemindVoiceListener(new NewRemindVoiceListAdapter.onChangeRemindVoiceListener() {
            @Override
            public void delete(VoiceInfo voiceInfo) {
                // Deletion goes through the presenter. The list and the cached file change only in
                // handleDeleteRemindVoiceSuccess.
                mPresenter.deleteRemindVoice(voiceInfo);
                LogUtil.infoLog(TAG, "2" + voiceInfo.getVoiceName() + "----" + voiceInfo.toString());
            }

            @Override
            public void reName(VoiceInfo voiceInfo) {
                mAlertDialogType = UPDATE;
                mCurrentVoiceInfo = voiceInfo;
                // The old name is kept so handleSetRemindVoiceFail can restore it after onClick
                // has already written the new name into the object.
                mCurrentVoiceName = voiceInfo.getVoiceName();

                mSaveDialog.show();
                String VoiceName = voiceInfo.getVoiceName();
                mEtRemindVoiceName.setText(VoiceName);
                mEtRemindVoiceName.setSelection(VoiceName.length());

                mDialogTitle.setText(R.string.device_ipc_set_voicePrompts_editName);
                mBtnSave.setText(getString(R.string.device_ipc_set_voicePrompts_save));
                // In rename mode the second button only cancels; onClick deletes a file from it
                // only in ADD mode.
                mBtnDelete.setText(getString(R.string.device_ipc_set_voicePrompts_cancel));
            }

            @Override
            public void checked(int position) {
                VoiceInfo voiceInfo = (VoiceInfo) mRemindVoiceListAdapter.getItem(position);
                LogUtil.infoLog(TAG, "选中了" + voiceInfo.toString());

                mWarningToneCbs[0].setChecked(false);
                mWarningToneCbs[1].setChecked(false);
                mWarningToneCbs[2].setChecked(false);
                // Looks for a cached copy by URL. An empty entry (never downloaded, or cleared on
                // delete) or a missing file leads to a download, which caches and then plays the
                // file.
                String localPath = mSpLocalVoicePath.getString(voiceInfo.getVoiceUrl(), "");
                LogUtil.infoLog(TAG, "选中的语音在本地中保存的位置" + localPath);
                File file = new File(localPath);

                if (TextUtils.isEmpty(localPath) || !file.exists()) {
                    downLoadVoiceFile(voiceInfo);
                } else {
                    mRecordHelper.playLocalMediaFile(mSpLocalVoicePath.getString(voiceInfo.getVoiceUrl(), ""), false);
                }
                //取消推荐语音的选中状态
                selectedRecommendedVoice = -1;
                // Clears the recommended selection so that at most one voice, custom or
                // recommended, counts as chosen when the result is sent back.
                mRecommendedVoiceAdapter.clearCheck();
            }
        });
        //推荐语音列表的监听
        mRecommendedVoiceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 6) {
                    HikStat.onEvent(15307);
                }
                // 播放推荐语音后需要取消自定义语音的选择状态
                for (VoiceInfo voiceInfo : mRemindVoices) {
                    voiceInfo.setChecked(false);
                }
                mRemindVoiceListAdapter.notifyDataSetChanged();

                // 播放系统推荐语音后需要取消"长警笛报警""短警笛报警""不提醒报警"的选择状态
                mWarningToneCbs[0].setChecked(false);
                mWarningToneCbs[1].setChecked(false);
                mWarningToneCbs[2].setChecked(false);

                selectedRecommendedVoice = position;
                // 播放系统语音
                VoiceInfo voiceInfo = (VoiceInfo) mRecommendedVoiceAdapter.getItem(position);
                // The check is set by voice id while the position is kept in
                // selectedRecommendedVoice; both describe the same item.
                mRecommendedVoiceAdapter.checkItem(voiceInfo.getVoiceId());
                mRecordHelper.playLocalMediaFile(voiceInfo.getVoiceUrl(), true);

                // Unlike custom voices, which are reported only on back, a recommended pick is
                // sent to React Native at once.
                RNDeviceEventEmitter.sendRNEventUpdateCustomAudioVoice(mDeviceSerial, voiceInfo.getVoiceId(), voiceInfo.getVoiceName());
            }
        });
        mRecommendedVoiceAdapter.setOnChangeRecommendedVoice(new NewRecommendedVoiceAdapter.onChangeRecommendedVoice() {
            @Override
            public void checked(int position) {
            }
        });


        //录音listener
        mRlRemindvoicRecord.setOnTouchListener(this);

        //监听编辑框的输入状态
        mEtRemindVoiceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //如果重命名框输入为空，保存按钮不可点击
                if (TextUtils.isEmpty(s)) {
                    mBtnSave.setClickable(false);
                } else {
                    mBtnSave.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBtnSave.setOnClickListener(this);
        mBtnDelete.setOnClickListener(this);

        longWarnToneLayout.setOnClickListener(this);
        shortWarnToneLayout.setOnClickListener(this);
        silentWarnToneLayout.setOnClickListener(this);
    }

    /**
     * Shows the clear button and aligns text to the start while a name is typed; when the field is
     * empty it hides the button and centres the field.
     */
    public TextWatcher mVoiceNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String input = s == null ? null : s.toString();
            boolean isEmpty = TextUtils.isEmpty(input);
            mClearTextIv.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            mEtRemindVoiceName.setGravity(isEmpty ? Gravity.CENTER : Gravity.START);
        }
    };

    /**
     * 清空文本内容按钮事件监听
     */
    public View.OnClickListener mClearTextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clearing the text fires both watchers, which hide the clear icon and make the save
            // button unclickable.
            mEtRemindVoiceName.setText(null);
        }
    };

    /**
     * Time of the last ACTION_DOWN in milliseconds, used to tell taps from real recordings.
     */
    public long actionDownTime = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LogUtil.d(TAG, "MotionEvent: " + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On press, any playing voice is stopped first so playback and recording never
                // overlap.
                actionDownTime = System.currentTimeMillis();
                HikStat.onEvent(NewRemindVoiceActivity.this, HikAction.ACTION_custom_press);
                //先停止播放语音
                mRecordHelper.stopPlayRecordVoice();
                // At the limit of 3 voices the button is shown pressed and no recording starts.
                // The event is still consumed so the following ACTION_UP arrives, and its STOP
                // message resets the pressed state.
                if (mRemindVoices.size() >= 3) {
                    showToast(getString(R.string.device_ipc_set_voicePrompts_recordUpTo3Voices));
                    mRlRemindvoicRecord.setPressed(true);
                    mTvRemindVoiceRecord.setPressed(true);
                    return true;
                }
                // 开始录音
                mRecordHelper.startRecordVoice(this, null, mHandler);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Holds under 500 ms count as too short; for example, a press at 1000 ms released
                // at 1400 ms gives 400 and sets the flag. It is set before STOP is posted, so any
                // message the handler processes after that sees the new value.
                isTouchTooShort = (System.currentTimeMillis() - actionDownTime) < 500;
                // 停止录音
                mHandler.sendEmptyMessage(RecordMessageMsg.MSG_RECORD_STOP);
                return true;
        }
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Once the handler reports it is finishing, messages are dropped so no dialog is shown on
        // a closing screen.
        if (mHandler.isFinishing()) {
            return false;
        }
        int step = msg.what;
        switch (step) {
            case RecordMessageMsg.MSG_RECORD_VOICE_DONE:
                //这里会将返回的filePath赋值
                mLocalFilePath = (String) msg.obj;
                LogUtil.infoLog(TAG, "msg" + mLocalFilePath);
                // A long enough recording opens the dialog in ADD mode with save unclickable until
                // a name is typed. A short one has its file deleted and shows the too-short
                // dialog.
                if (!isTouchTooShort) {
                    mAlertDialogType = ADD;
                    mSaveDialog.show();
                    mDialogTitle.setText(R.string.device_ipc_set_voicePrompts_saveVoiceReminder);
                    mBtnSave.setText(getString(R.string.device_ipc_set_voicePrompts_save));
                    mBtnDelete.setText(getString(R.string.device_ipc_set_voicePrompts_delete));
                    mBtnSave.setClickable(false);
                } else {
                    deleteLocalFile(mLocalFilePath, mLocalFilePath);
                    dismissWaitDialog();
                    // 录音时间太短
                    mTimeTooShortDialog = new TimeTooShortDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
                    mTimeTooShortDialog.show();
                }
                break;
            case RecordMessageMsg.MSG_RECORD_FILE_WRITE_FAIL:
                break;
            case RecordMessageMsg.MSG_RECORD_FILE_CREATE_FAIL:
                break;
            case RecordMessageMsg.MSG_RECORD_START_FAIL:
                break;
            case RecordMessageMsg.MSG_RECORD_CREATE_SUCCESS:
                setStartRecordVoiceUI();
                break;
            case RecordMessageMsg.MSG_RECORD_STOP:
                mRecordHelper.stopRecordVoice();
                setStopRecordVoiceUI();
                break;
            case RecordMessageMsg.MSG_RECORD_VOICE_TIME_OUT:
                setStopRecordVoiceUI();
                break;
            case RecordMessageMsg.MSG_RECORD_TIME_TOO_SHORT://录音时间太短
                mTimeTooShortDialog = new TimeTooShortDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
                mTimeTooShortDialog.show();
                break;
            // Countdown tick, started at 10 by setStartRecordVoiceUI. It shows the value,
            // decrements it and reschedules itself after 1000 ms while the result is above 0. From
            // 10 the dialog shows 10 down to 1, and the tick that shows 1 schedules nothing more.
            case 15:
                int leftSecond = (int) msg.obj;
                LogUtil.d(TAG, "left second: " + leftSecond);
                if (mRecordingDialog != null && mRecordingDialog.isShowing()) {
                    // 改变提示
                    mRecordingDialog.setWaitText(String.format(getString(R.string.device_ipc_set_voicePrompts_timeLeft).replace("%@", "%1$d"), leftSecond));
                }
                leftSecond--;
                if (leftSecond > 0) {
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(15, leftSecond), 1000);
                }
                break;
            case RecordMessageMsg.MSG_RECORD_VOICE_VOLUME:
                int voice_select_itemId = msg.arg1;
                break;
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    private void setStartRecordVoiceUI() {
        mRlRemindvoicRecord.setPressed(true);
        mTvRemindVoiceRecord.setPressed(true);
        mTvRemindVoiceRecord.setText(R.string.device_ipc_set_voicePrompts_endOfRelease);
        setRecordLayoutStyle(true);
        mRecordingDialog = new RecordingAudioDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        mRecordingDialog.setCancelable(false);
        mRecordingDialog.show();
        // 开始录音剩余时间倒计时, 共10秒
        mHandler.sendMessageDelayed(mHandler.obtainMessage(15, 10), 0);
    }

    /**
     * Switches background and text colour between the recording and idle styles; both start and
     * stop call it.
     */
    private void setRecordLayoutStyle(boolean isRecording) {
        int backgroundId = isRecording?R.drawable.drawable_rectangle_8dp_conner_recording_audio:R.drawable.drawable_rectangle_empty_content_8dp_conner_recording_audio;
        mRlRemindvoicRecord.setBackground(ContextCompat.getDrawable(getApplicationContext(), backgroundId));
        int textColorId = isRecording?R.color.inverse_label_color:R.color.primary_button_color;
        mTvRemindVoiceRecord.setTextColor(ContextCompat.getColor(getApplicationContext(), textColorId));
    }

    /**
     * Resets the button and dismisses the recording dialog. It also removes pending countdown
     * ticks so a stale tick cannot update a later recording; onPause calls it as well.
     */
    private void setStopRecordVoiceUI() {
        mRlRemindvoicRecord.setPressed(false);
        mTvRemindVoiceRecord.setPressed(false);
        mTvRemindVoiceRecord.setText(R.string.device_ipc_set_voicePrompts_pressAndHoldToRecordVoice);
        setRecordLayoutStyle(false);
        if (mRecordingDialog != null && mRecordingDialog.isShowing()) {
            mRecordingDialog.dismiss();
        }
        if (mHandler != null) {
            mHandler.removeMessages(15);
        }

        LogUtil.infoLog(TAG, "stop" + mLocalFilePath);
    }


    /**
     * 初始化保存弹窗
     */
    private void initSaveDialog() {
        View saveDialogView = LayoutInflater.from(this).inflate(R.layout.remindvoice_dialog, null);
        mEtRemindVoiceName = (EditText) saveDialogView.findViewById(R.id.et_remindvoice_name);
        mEtRemindVoiceName.addTextChangedListener(mVoiceNameWatcher);
        mClearTextIv = (ImageView) saveDialogView.findViewById(R.id.iv_clear_all_text);
        mClearTextIv.setOnClickListener(mClearTextListener);
        mBtnSave = ((Button) saveDialogView.findViewById(R.id.btn_save));
        mBtnDelete = (Button) saveDialogView.findViewById(R.id.btn_delete);
        mDialogTitle = (TextView) saveDialogView.findViewById(R.id.dialog_title);
        //保存按钮初始不可点击
        mBtnSave.setClickable(false);

        mSaveDialog = new EZDialog.Builder(this)
                .setView(saveDialogView).setCancelable(false).create();
    }


    /**
     * 获取远程数据的任务
     */
    public class GetRemindVoiceTask extends HikAsyncTask<Void, Void, Boolean> {
        /**
         * Keeps this value unless the remote call throws, in which case the exception's code
         * replaces it.
         */
        public int errorCode = 100000;
        public List<VoiceInfo> voiceInfos = null;


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showWaitDialog();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            try {
                // Reads the serial straight from the intent because initData, which sets
                // mDeviceSerial, runs only after this fetch succeeds.
                voiceInfos = VoiceInfoRepository.getVoiceInfo(getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID"))
                        .remote();

                updateCheckedVoiceInfo();
                return true;
            } catch (VideoGoNetSDKException e) {
                errorCode = e.getErrorCode();
                LogUtil.e(TAG, errorCode + "," + e.getMessage());
                return false;
            }
        }

        /**
         * Marks the first fetched voice whose id equals the intent's voice id; with no extra the
         * id is -1 and nothing is marked.
         */
        private void updateCheckedVoiceInfo() {
            mVoiceId = getIntent().getIntExtra("com.oblatix.smart.EXTRA_DEVICE_VOICEID", -1);
            mCheckedVoiceId = mVoiceId;
            LogUtil.infoLog(TAG, "传入设备选中的语音ID" + mCheckedVoiceId);
            LogUtil.infoLog(TAG, "传入的语音ID" + mVoiceId);

            // 选中传入的语音
            for (VoiceInfo voice : voiceInfos) {
                if (voice.getVoiceId() == mCheckedVoiceId) {
                    voice.setChecked(true);
                    break;
                }
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The list is revealed in both outcomes; on failure the retry view shown by
            // queryVoiceListFailed covers the content.
            mVoiceListView.setVisibility(View.VISIBLE);
            dismissWaitDialog();
            if (result) {
                mRemindVoices.clear();
                // Contents are copied into the existing list, which the custom adapter is then
                // built around in initData.
                mRemindVoices.addAll(voiceInfos);
                queryVoiceListSucceeded();
            } else {
                queryVoiceListFailed();
            }
        }
    }


    /**
     * The order matters: initData creates the device info and adapters that initView uses, and
     * initView builds the save dialog and checkboxes that initListener wires. Every successful
     * fetch, retries included, runs all three again.
     */
    private void queryVoiceListSucceeded() {
        if (!initData()) {
            LogUtil.e(TAG, "initData failed!");
            return;
        }
        initView();
        initListener();
        updateEmptyVoiceListViewVisibility();
    }

    /**
     * Hides the record button so nothing can be recorded while the list is unknown; the retry view
     * restarts the fetch.
     */
    private void queryVoiceListFailed() {
        getCustomFail.setVisibility(View.VISIBLE);
        mRlRemindvoicRecord.setVisibility(View.GONE);
    }


    @SuppressWarnings("deprecation")
    private void initView() {
        mWarningToneCbs = new CheckBox[3];
        mWarningToneCbs[0] = findViewById(R.id.long_warningtone_onoff_plan);
        mWarningToneCbs[1] = findViewById(R.id.short_warningtone_onoff_plan);
        mWarningToneCbs[2] = findViewById(R.id.silent_warningtone_onoff_plan);
        longWarnToneLayout = findViewById(R.id.long_warningtone_plan);
        shortWarnToneLayout = findViewById(R.id.short_warningtone_lr_plan);
        silentWarnToneLayout = findViewById(R.id.silent_warningtone_lr_plan);
        headerWarnToneLayout = findViewById(R.id.header_warning_tone_layout);

        if (null == mDeviceInfo) {
            LogUtil.e(TAG, "invalid device info!");
            return;
        }
        // The header appears only for React Native callers on devices with alarm-voice support.
        // Voice id 201, 200 or 202 checks exactly the long, short or silent box, and any other id
        // leaves all three unchecked.
        if (fromRnPage && mDeviceInfo.getSupports().getSupportAlarmVoice() > 0) {
            headerWarnToneLayout.setVisibility(View.VISIBLE);
            if (mVoiceId == 201) {
                mWarningToneCbs[0].setChecked(true);
                mWarningToneCbs[1].setChecked(false);
                mWarningToneCbs[2].setChecked(false);
            } else if (mVoiceId == 200) {
                mWarningToneCbs[0].setChecked(false);
                mWarningToneCbs[1].setChecked(true);
                mWarningToneCbs[2].setChecked(false);
            } else if (mVoiceId == 202) {
                mWarningToneCbs[0].setChecked(false);
                mWarningToneCbs[1].setChecked(false);
                mWarningToneCbs[2].setChecked(true);
            }
        }
        initSaveDialog();

        // 根据能力集布局View
        if (mDeviceInfo.getSupports().getSupportDefaultVoice() == 0) {
            mRecommendedVoiceTv.setVisibility(View.GONE);
            mRecommendedVoiceList.setVisibility(View.GONE);
        }

        if (mRemindVoices.size() > 0 || mDeviceInfo.getSupports().getSupportDefaultVoice() > 0) {
            LogUtil.infoLog(TAG, "获取语音文件" + mRemindVoices.toString());
            // Ids strictly between 100 and 200 select a recommended voice, and the adapter returns
            // its index; ids below 100, including -1, are matched against custom voice ids. For
            // example, 105 selects a recommended voice, 3 selects custom voice 3, and -1 unchecks
            // every custom voice. Ids of 200 and above leave the custom checks as fetched.
            if (mVoiceId > 100 && mVoiceId < 200) {
                // 选中系统语音
                selectedRecommendedVoice = mRecommendedVoiceAdapter.checkItem(mVoiceId);
                for (VoiceInfo voiceInfo : mRemindVoices) {
                    voiceInfo.setChecked(false);
                }
                // 不选中自定义语音
                mRemindVoiceListAdapter.notifyDataSetChanged();
            } else if (mVoiceId < 100) {
                for (VoiceInfo voiceInfo : mRemindVoices) {
                    voiceInfo.setChecked(false);
                    if (mVoiceId == voiceInfo.getVoiceId()) {
                        LogUtil.infoLog(TAG, "匹配的语音的id" + voiceInfo.getVoiceId());
                        voiceInfo.setChecked(true);
                    }
                }
                mRemindVoiceListAdapter.notifyDataSetChanged();
            }
        } else if (mDeviceInfo.getSupports().getSupportCustomVoice() > 0) {
            mDeviceInfo.getSupports().getSupportDefaultVoice();
        }
    }

    /**
     * Also undoes queryVoiceListFailed. The empty-list placeholder is shown only when there are no
     * custom voices.
     */
    private void updateEmptyVoiceListViewVisibility() {
        // 隐藏加载失败界面
        getCustomFail.setVisibility(View.GONE);
        // 显示录音按钮
        mRlRemindvoicRecord.setVisibility(View.VISIBLE);
        mEmptyVoiceListVg.setVisibility((mRemindVoices.size() == 0) ? View.VISIBLE : View.GONE);
    }

    /**
     * 弹窗按钮及重试按钮点击
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_save) {
            // Uploads the recorded file first, then asks the presenter to add a voice with the
            // returned URL. The name is read from the field inside the callback, which works
            // because the field is cleared only in the callbacks even though the dialog closes
            // right away.
            if (mAlertDialogType == ADD) {
                File file = new File(mLocalFilePath);
                showWaitingDialog("");
                FileRepository.uploadFile(file).asyncRemote(new AsyncListener<FileInfo, VideoGoNetSDKException>() {
                    @Override
                    public void onResult(FileInfo fileInfo, From from) {
                        VoiceInfo voiceInfo = new VoiceInfo();
                        voiceInfo.setVoiceUrl(fileInfo.getFileUrl());
                        voiceInfo.setVoiceName(mEtRemindVoiceName.getText().toString());
                        voiceInfo.setDeviceSerial(mDeviceSerial);

                        LogUtil.infoLog(TAG, "voiceUrl:" + fileInfo.getFileUrl());
                        // A fresh key per add; handleAddRemindVoiceSuccess or
                        // handleAddRemindVoiceFail later looks up the local path under it.
                        mUuid = UUID.randomUUID().toString();
                        //临时存储上次添加的语音地址信息
                        tempVoiceMap.put(mUuid, mLocalFilePath);
                        LogUtil.infoLog(TAG, "标记了要添加的语音文件路劲" + mLocalFilePath);
                        //添加语音, 添加成功后在回调中保存本地语音路径
                        mPresenter.addRemindVoice(voiceInfo);
                        LogUtil.infoLog(TAG, "添加的语音:" + mEtRemindVoiceName.getText() + "----" + voiceInfo.toString());
                        mEtRemindVoiceName.setText("");
                    }

                    @Override
                    public void onError(VideoGoNetSDKException e) {
                        NewRemindVoiceActivity.this.dismissWaitingDialog();
                        super.onError(e);
                        showToast(e);
                        // A failed upload discards the local recording, so nothing is left without
                        // a server entry.
                        deleteLocalFile(mLocalFilePath, mLocalFilePath);
                        mEtRemindVoiceName.setText("");
                    }
                });

            } else if (mAlertDialogType == UPDATE) {
                // The new name is written into the object before the request; if it fails,
                // handleSetRemindVoiceFail puts back mCurrentVoiceName. An unchanged name sends no
                // request.
                if (mCurrentVoiceInfo != null && !mCurrentVoiceInfo.getVoiceName().equals(mEtRemindVoiceName.getText().toString())) {
                    mCurrentVoiceInfo.setVoiceName(mEtRemindVoiceName.getText().toString());
                    mPresenter.setRemindVoiceName(mCurrentVoiceInfo);
                    LogUtil.infoLog(TAG, "重命名:" + mEtRemindVoiceName.getText() + "----" + mCurrentVoiceInfo.toString());
                } else {
                    //名称未改变, 仅刷新列表
                    mRemindVoiceListAdapter.notifyDataSetChanged();
                }
                mEtRemindVoiceName.setText("");
            }
            mSaveDialog.dismiss();

        } else if (id == R.id.btn_delete) {
            // In ADD mode this button discards the fresh recording; in UPDATE mode it only
            // cancels. Both reset the mode to 0.
            if (mAlertDialogType == ADD) {
                deleteLocalFile(mLocalFilePath, mLocalFilePath);
            }
            mAlertDialogType = 0;
            mEtRemindVoiceName.setText("");
            mSaveDialog.dismiss();

        } else if (id == R.id.retry_tv) {//重试按钮
            // Re-runs the fetch. On success, updateEmptyVoiceListViewVisibility hides the failure
            // view again.
            new GetRemindVoiceTask().execute();
        }
    }

    @Override
    public void onPause() {
        if (mRecordHelper != null) {
            mRecordHelper.stopPlayRecordVoice();
            mRecordHelper.stopRecordVoice();
        }
        if (mTimeTooShortDialog != null && mTimeTooShortDialog.isShowing()) {
            mTimeTooShortDialog.dismiss();
        }
        setStopRecordVoiceUI();
        super.onPause();
    }

    /**
     * The second argument is only logged. A null or empty path, or a file that does not exist,
     * does nothing.
     */
    private void deleteLocalFile(String path, String voiceName) {
        if (!TextUtils.isEmpty(path)) {
            File deleteLoaclFile = new File(path);
            if (deleteLoaclFile.exists()) {
                if (deleteLoaclFile.delete()) {
                    LogUtil.infoLog(TAG, "删除的语音文件路径:" + voiceName);
                }
            }
        }
    }

    /**
     * Downloads a custom voice's audio, caches it under its URL and plays it. A null voice or
     * empty URL returns without a request.
     */
    private void downLoadVoiceFile(final VoiceInfo voiceInfo) {
        if (voiceInfo == null || TextUtils.isEmpty(voiceInfo.getVoiceUrl())) {
            return;
        }
        Request request1 = new Request.Builder().url(voiceInfo.getVoiceUrl()).build();
        mOkHttpClient.newCall(request1).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // OkHttp calls back on a worker thread, so the toast is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.toString());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp worker thread. The body is written to a new file path from
                // RecordHelper (its folder is made first, as nothing may have been recorded yet),
                // and the URL-to-path entry is saved before playback is posted to the UI thread.
                if (!response.isSuccessful()) {
                    // A non-success response is closed and nothing is played or cached, with no
                    // message to the user.
                    response.close();
                    return;
                }
                final String filePath = mRecordHelper.getRecordVoiceFile();
                new File(filePath).getParentFile().mkdirs();
                final InputStream is = response.body().byteStream();
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(filePath);
                    IOUtil.copy(is, out);
                } finally {
                    IOUtil.closeQuietly(out);
                    IOUtil.closeQuietly(is);
                }
                // The cache entry is written only after the copy completes, so a failed copy
                // throws before any path is recorded for this URL.
                mSpLocalVoicePath.edit().putString(voiceInfo.getVoiceUrl(), filePath).apply();
                LogUtil.infoLog(TAG, "保存的本地语音文件路劲" + filePath);
                LogUtil.infoLog(TAG, "下载语音文件成功" + voiceInfo.toString() + filePath);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRecordHelper.playLocalMediaFile(mSpLocalVoicePath.getString(voiceInfo.getVoiceUrl(), ""), false);
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The selection is sent before the activity finishes, so back always reports the current
        // choice.
        sendSelectedVoiceInfoToRn();
        super.onBackPressed();
    }

    /**
     * Decides the result: a recommended index of 0 or more wins; otherwise the last checked custom
     * voice in list order is used. With a choice, enable is 1 and alarmSoundMode is 3; without
     * one, the intent's sound mode (-1 if absent), voice index 0 and an empty name are sent.
     */
    private void sendSelectedVoiceInfoToRn() {
        VoiceInfo selectedVoice = null;
        if (selectedRecommendedVoice >= 0 && selectedRecommendedVoice <= mRecommendedVoiceAdapter.getCount()) {
            selectedVoice = (VoiceInfo) mRecommendedVoiceAdapter.getItem(selectedRecommendedVoice);
        } else {
            //选中的语音
            for (VoiceInfo myRemindVoice : mRemindVoices) {
                if (myRemindVoice.isChecked()) {
                    selectedVoice = myRemindVoice;
                }
            }
        }
        // enable 为 true 说明选中了推荐语音或自定义语音，false 说明没有选中
        boolean enable = selectedVoice != null;
        WritableMap voiceInfoMap = new WritableNativeMap();
        voiceInfoMap.putBoolean("isDefaultDeleted", isDefaultDeleted);
        voiceInfoMap.putInt("enable", enable ? 1 : 0);
        voiceInfoMap.putInt("alarmSoundMode", enable ? 3 : getIntent().getIntExtra("com.oblatix.smart.EXTRA_DEVICE_VOICE_SOUND_MODE", -1));
        if (enable) {
            LogUtil.infoLog(TAG, "闹钟的语音" + selectedVoice.toString());
            voiceInfoMap.putInt("voiceIndex", selectedVoice.getVoiceId());
            voiceInfoMap.putString("voiceName", selectedVoice.getVoiceName());
        } else {
            LogUtil.infoLog(TAG, "闹钟的语音，没有选中自定义语音，恢复默认提示音");
            voiceInfoMap.putInt("voiceIndex", 0);
            voiceInfoMap.putString("voiceName", "");
        }
        EZReactContextManager.sendEvent("EventUpdateAudioVoice", voiceInfoMap);
    }

    public void onClickFinish(View v) {
        // Routes the finish action through onBackPressed so the selection is reported the same
        // way.
        onBackPressed();
    }

    @Override
    public void handleSetRemindVoiceSuccess(VoiceInfo voiceInfo) {
        voiceInfo.setVoiceName(voiceInfo.getVoiceName());
        // The new name was already written into the object in onClick, so only a list refresh is
        // needed.
        mRemindVoiceListAdapter.notifyDataSetChanged();
        showToast(getString(R.string.device_ipc_set_voicePrompts_savedSuccessfully));
    }

    @Override
    public void handleSetRemindVoiceFail(VideoGoNetSDKException e) {
        // Restores the name kept in reName, undoing the optimistic change made in onClick.
        mCurrentVoiceInfo.setVoiceName(mCurrentVoiceName);
        showToast(e);
        showToast(getString(R.string.device_ipc_set_voicePrompts_saveFailed));
    }

    @Override
    public void handleAddRemindVoiceSuccess(VoiceInfo voiceInfo) {
        //添加在list的头
        mRemindVoices.add(0, voiceInfo);
        int size = mRemindVoices.size();
        //成功后,取消其他的勾选
        selectedRecommendedVoice = -1;
        mRecommendedVoiceAdapter.clearCheck();
        for (VoiceInfo mRemindVoice : mRemindVoices) {
            mRemindVoice.setChecked(false);
        }
        //选中新添加的语音
        voiceInfo.setChecked(true);
        mRemindVoiceListAdapter.notifyDataSetChanged();

        // Stores URL to local recording under the key from onClick, so checking this voice later
        // plays the local file without downloading it.
        mSpLocalVoicePath.edit().putString(voiceInfo.getVoiceUrl(), tempVoiceMap.get(mUuid)).apply();

        LogUtil.infoLog(TAG, "添加数据成功" + tempVoiceMap.get(mUuid) + voiceInfo.toString());
        showToast(getString(R.string.common_save_success));
        updateEmptyVoiceListViewVisibility();
    }

    @Override
    public void handleAddRemindVoiceFail(VideoGoNetSDKException e) {
        showToast(e);
        // The upload succeeded but the add failed, so the local recording for this attempt is
        // removed.
        deleteLocalFile(tempVoiceMap.get(mUuid), tempVoiceMap.get(mUuid));
        LogUtil.infoLog(TAG, "添加数据失败" + tempVoiceMap.get(mUuid));
    }

    @Override
    public void handleDeleteRemindVoiceSuccess(VoiceInfo voiceInfo) {
        LogUtil.i(TAG, "handleDeleteRemindVoiceSuccess...");
        //从sp中移除该语音
        String deleteVoicePath = mSpLocalVoicePath.getString(voiceInfo.getVoiceUrl(), "");
        deleteLocalFile(deleteVoicePath, deleteVoicePath);
        mSpLocalVoicePath.edit().putString(voiceInfo.getVoiceUrl(), "").apply();

        //记录删除的位置
        int index = mRemindVoices.indexOf(voiceInfo);
        mRemindVoices.remove(voiceInfo);
        LogUtil.infoLog(TAG, "delete voiceInfo checked :" + voiceInfo.isChecked());
        LogUtil.infoLog(TAG, "mVoiceId:" + mVoiceId);
        // Flags that the voice passed in through the intent no longer exists; the flag goes back
        // to React Native on back.
        if (mVoiceId == voiceInfo.getVoiceId()) {
            isDefaultDeleted = true;
        }
        //如果删除的是选中的语音,选中原位置上的下一条
        if (voiceInfo.isChecked() && !mRemindVoices.isEmpty()) {
            mRemindVoices.get(index % mRemindVoices.size()).setChecked(true);
        }
        mRemindVoiceListAdapter.notifyDataSetChanged();
        showToast(getString(R.string.common_delete_success));
        updateEmptyVoiceListViewVisibility();

    }

    @Override
    public void handleDeleteRemindVoiceFail(VideoGoNetSDKException e) {
        // The list and cached file stay unchanged because they are modified only in the success
        // callback.
        showToast(e);
    }
}
