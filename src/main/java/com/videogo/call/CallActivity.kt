/*
 * Runs a two-way voice call screen for one device channel. onCreate reads the device serial and
 * channel from the intent, finds the device in the local repository and builds a
 * CallTalkPresenter. Tapping answer starts the talk, and the presenter reports back through the
 * CallOperationCallBack methods. A successful talk swaps the answer button for microphone and
 * speaker toggles and starts a once-a-second timer on a main-thread handler. Hanging up, or a
 * failure after the call has connected, finishes the activity, and onDestroy stops both the talk
 * and the timer.
 */
package com.videogo.call

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.videogo.data.device.DeviceRepository
import com.videogo.devicesetting.R
import com.videogo.model.v3.device.DeviceInfo
import com.videogo.play.component.R as PlayComponentR
import com.videogo.ui.BaseActivity
import com.videogo.ui.BaseContract
import com.videogo.util.CommonUtils
import com.videogo.util.Utils

/**
 * Serves as the presenter's callback target and as the click listener for the hangup, answer,
 * microphone and speaker buttons.
 */
@Route(extras = 9, path = "/devicesetting/CALLService")
class CallActivity : BaseActivity<BaseContract.Presenter>(), View.OnClickListener,
    CallOperationCallBack {

    /**
     * The speaker is assumed on from the start, and the speaker toggle in onClick reads this flag
     * to decide which way to switch.
     */
    var speakOpen = true
    /**
     * Stays false until handleVoiceTalkSucceed opens the microphone, then follows the microphone
     * toggle.
     */
    var microPhoneStatus = false
    var callTalkPresenter: CallTalkPresenter? = null
    var deviceSerial: String? = null
    /**
     * Defaults to 1, the same fallback used when the intent lacks the channel extra.
     */
    var channelNo = 1
    var deviceInfo: DeviceInfo? = null
    /**
     * Counts the seconds since the call connected; startCallTimer resets it and each tick advances
     * it.
     */
    var callTime = 0
    /**
     * Becomes true only once the talk succeeds, and it decides whether a later failure closes the
     * screen.
     */
    var isCalling = false

    /**
     * Bound to the main looper so the timer tick can update views directly.
     */
    var handler: Handler = Handler(Looper.getMainLooper())
    var timeRunnable: Runnable = Runnable {
        // Increments before formatting, and startCallTimer posts the first tick at once, so the
        // display shows 00:01 immediately.
        callTime++
        var second = (callTime % 60).toString()
        // Example: callTime 75 gives minute 1 and second 15, padded below to "01:15"; minutes past
        // 99 are not padded, so 6000 seconds reads "100:00".
        var minute = (callTime / 60).toString()
        if (second.length == 1) {
            second = "0$second"
        }
        if (minute.length == 1) {
            minute = "0$minute"
        }
        findViewById<TextView>(R.id.callTimeTv).text = "$minute:$second"
        // Reposting itself keeps the timer running until stopCallTimer removes the pending
        // callback.
        scheduleTimeTick()
    }


    /**
     * Keeps the flag, the voice manager and the label and icon in step; the presenter call is
     * skipped if initData never built a presenter.
     */
    fun turnMicroOff() {
        microPhoneStatus = false
        callTalkPresenter?.closeTalkMicrophone()
        findViewById<TextView>(R.id.micro_tv).text = resources.getString(R.string.micro_off)
        findViewById<TextView>(R.id.micro_img_tv).setBackgroundResource(R.drawable.icon_maikefeng_close)
    }

    fun turnSpeakerOff() {
        speakOpen = false
        callTalkPresenter?.closeSpeaker()
        findViewById<TextView>(R.id.speaker_tv).text = resources.getString(R.string.speak_off)
        findViewById<TextView>(R.id.speaker_img_tv).setBackgroundResource(R.drawable.iconu_yangshengqi_close)
    }

    fun turnMicroOn() {
        microPhoneStatus = true
        callTalkPresenter?.openTalkMicrophone()
        findViewById<TextView>(R.id.micro_tv).text = resources.getString(R.string.micro_on)
        findViewById<TextView>(R.id.micro_img_tv).setBackgroundResource(R.drawable.icon_maikefeng_open)
    }

    override fun startAudioPermission() {}

    override fun handleVoiceTalkFailed(errorCode: Int, retryCount: Int) {
        var errorTip: String? = null
        // Dismisses the dialog shown by handleVoiceTalkStarted and shows the device name again in
        // place of the status line.
        Utils.dismissWaitDialog()

        findViewById<LinearLayout>(R.id.deviceNameLayout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.callStatusTv).visibility = View.GONE
        // Each listed code maps to a fixed hint, and any code not listed falls back to the generic
        // talk failure tip.
        when (errorCode) {
            262016 -> {
                // 无交互码权限
                errorTip = CommonUtils.getErrorTip(
                    this,
                    PlayComponentR.string.live_talk_permission_denied_hint, errorCode, true
                )
            }
            262017 -> {
                errorTip = getString(PlayComponentR.string.live_play_talk_fail)
            }
            360001, 360002, 361001, 361002, 460001, 460002 -> {
                errorTip = CommonUtils.getErrorTip(
                    this,
                    PlayComponentR.string.live_play_talk_request_timeout, errorCode, true
                )
            }
            360013, 361013, 380127, 460013 -> {
                errorTip = getString(PlayComponentR.string.live_play_talk_fail_privacy)
            }
            361010, 380077, 460010 -> {
                errorTip = getString(R.string.call_fail_hint)
            }
            361012, 460012 -> {
                errorTip = getString(PlayComponentR.string.live_fail_device_not_exist)
            }
            361019 -> {
                // 镜头遮蔽
                errorTip = CommonUtils.getErrorTip(
                    this,
                    PlayComponentR.string.live_talk_play_cover_on_hint, errorCode, true
                )
            }
            361020 -> {
                // 声源位开启
                errorTip = CommonUtils.getErrorTip(
                    this,
                    PlayComponentR.string.live_talk_sound_location_on_hint, errorCode, true
                )
            }
            380355, 380356, 380357 -> {
                errorTip = CommonUtils.getErrorTip(
                    this,
                    PlayComponentR.string.common_play_failed_for_network_error, errorCode, true
                )
            }
            else -> {
                errorTip = CommonUtils.getErrorTip(
                    this,
                    PlayComponentR.string.live_play_talk_fail, errorCode, true
                )
            }
        }

        CommonUtils.showToast(this, errorTip)
        // Before the call connects, the screen stays open so the user can press answer again; once
        // connected, a failure ends the screen.
        if (isCalling) {
            finish()
        }
    }


    override fun handleVoiceTalkStarted() {
        // The wait dialog stays up until the talk succeeds or fails, and both of those paths
        // dismiss it.
        Utils.showWaitDialog(this, getString(R.string.call_on))
    }

    override fun handleVoiceTalkStopped() {
    }

    override fun handleVoiceTalkSucceed() {
        Utils.dismissWaitDialog()
        // Turns the microphone on directly, shows the in-call controls, hides the answer button
        // and starts the timer before marking the call as connected.
        callTalkPresenter?.openTalkMicrophone()
        microPhoneStatus = true
        findViewById<LinearLayout>(R.id.micro_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.speaker_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.answer_layout).visibility = View.GONE
        findViewById<TextView>(R.id.callStatusTv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.callStatusTv).text = this.getText(R.string.calling)
        findViewById<LinearLayout>(R.id.deviceNameLayout).visibility = View.GONE
        startCallTimer()
        showToast(R.string.called)
        isCalling = true
    }

    fun initData() {
        // Whoever starts this route must supply extras under these exact keys.
        deviceSerial = intent.getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID")
        channelNo = intent.getIntExtra("com.oblatix.smart.EXTRA_CHANNEL_NO", 1)
        // Calling finish() only requests closing, so the method returns right after it.
        deviceInfo = DeviceRepository.getDevice(deviceSerial).local() as DeviceInfo?
        if (deviceInfo == null) {
            finish()
            return
        }
        // Built only when the device is found, which is why the rest of the activity reaches the
        // presenter through null-safe calls.
        callTalkPresenter = CallTalkPresenter(
            this,
            this,
            CallDataHolder(deviceSerial!!, channelNo)
        )
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        findViewById<TextView>(R.id.hangup_img_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.answer_img_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.micro_img_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.speaker_img_tv).setOnClickListener(this)

        // onCreate still calls this after initData has finished early, so deviceInfo is read
        // null-safely.
        findViewById<TextView>(R.id.deviceNameTv).text = deviceInfo?.name
        // The microphone, speaker, status and timer views stay hidden until handleVoiceTalkSucceed
        // reveals them.
        findViewById<LinearLayout>(R.id.micro_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.speaker_layout).visibility = View.GONE
        findViewById<TextView>(R.id.callStatusTv).visibility = View.GONE
        findViewById<TextView>(R.id.callTimeTv).visibility = View.GONE

    }

    fun turnSpeakerOn() {
        speakOpen = true
        callTalkPresenter?.openSpeaker()
        findViewById<TextView>(R.id.speaker_tv).text = resources.getString(R.string.speak_on)
        findViewById<TextView>(R.id.speaker_img_tv).setBackgroundResource(R.drawable.iconu_yangshengqi_open)
    }


    /**
     * Queues the next tick one second later, and each tick calls this again.
     */
    fun scheduleTimeTick() {
        handler.postDelayed(timeRunnable, 1000)
    }

    fun startCallTimer() {
        callTime = 0
        handler.post(timeRunnable)
        findViewById<TextView>(R.id.callTimeTv).visibility = View.VISIBLE
    }

    /**
     * The microphone and speaker buttons switch against their current flags, hangup finishes the
     * activity so that onDestroy stops the talk, and answer asks the presenter to start talking.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.micro_img_tv) {
            if (microPhoneStatus) {
                turnMicroOff()
            } else {
                turnMicroOn()
            }
        } else if (id == R.id.hangup_img_tv) {
            finish()
        } else if (id == R.id.answer_img_tv) {
            callTalkPresenter?.startTalk()
        } else if (id == R.id.speaker_img_tv) {
            if (speakOpen) {
                turnSpeakerOff()
            } else {
                turnSpeakerOn()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.call_activity)
        initData()
        initView()

    }


    override fun onDestroy() {
        // Stops the voice talk and removes any pending timer tick, so no tick updates views after
        // destruction.
        callTalkPresenter?.stopTalk()
        stopCallTimer()
        super.onDestroy()
    }

    fun stopCallTimer() {
        handler.removeCallbacks(timeRunnable)
    }
}
