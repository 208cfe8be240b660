/*
 * Full-screen viewer for one message passed as JSON in the intent. initData parses the message
 * into a list of at most one entry and reads a display mode. initPictureGallery then hands that
 * list, the mode and the screen and status-bar sizes to the gallery adapter. initData must run
 * before the views are built, since the adapter is created from its results. Tapping the gallery
 * or the surrounding layout goes back, and orientation changes switch the window's fullscreen
 * flags.
 */
package com.videogo.message.list

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.videogo.main.RootActivity
import com.videogo.message.R
import com.videogo.model.v3.message.MsgInfo
import com.videogo.util.JsonUtils
import com.videogo.util.Utils
import com.videogo.widget.sdk.AdapterView
import com.videogo.widget.zoomgallery.ZoomGallery

@Route(path = "/message/MsgImageActivity", extras = 5)
class MsgImageActivity : RootActivity() {
    private val TAG = MsgImageActivity::class.java.name
    /**
     * Holds at most one entry, filled only in initData.
     */
    private var mMsgInfoList: MutableList<MsgInfo> = mutableListOf()
    /**
     * Tracks the gallery position through the selection listener. It is still 0 when setSelection
     * runs during creation, so the first item is selected.
     */
    private var mSelectIndex: Int = 0
    private var isVideoMode: Int = 0
    private var mGalleryAdapter: MsgImageGalleryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.msg_image_activity)
        initData()
        initViews()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initData() {
        val msgInfoStr = intent.getStringExtra("com.oblatix.smart.EXTRA_MSG_INFO")
        var msgInfo: MsgInfo? = null
        try {
            // Any exception while parsing is printed and leaves msgInfo null. The list then stays
            // empty and the gallery has no entries.
            msgInfo = JsonUtils.fromJson(msgInfoStr, MsgInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (msgInfo != null) {
            mMsgInfoList.add(msgInfo)
        }

        // Falls back to mode 0 when the extra is absent.
        isVideoMode = intent.getIntExtra("com.oblatix.smart.EXTRA_MSG_IMAGE_MODE", 0)
    }

    private fun initViews() {
        initPictureGallery()
    }

    private fun initPictureGallery() {
        mGalleryAdapter =
            MsgImageGalleryAdapter(this, mMsgInfoList, isVideoMode)
        mGalleryAdapter!!.setScreenWidthHeight(
            Utils.getScreenWidth(this),
            Utils.getScreenHeight(this)
        )
        mGalleryAdapter!!.setStatusBarHeight(Utils.getNotifiHeight(this))
        findViewById<ZoomGallery>(R.id.msgImageGallery).isVerticalFadingEdgeEnabled = false
        findViewById<ZoomGallery>(R.id.msgImageGallery).isHorizontalFadingEdgeEnabled = false
        findViewById<ZoomGallery>(R.id.msgImageGallery).adapter = mGalleryAdapter
        findViewById<ZoomGallery>(R.id.msgImageGallery).setFlingEnable(false)
        findViewById<ZoomGallery>(R.id.msgImageGallery).setOnItemSelectedListener(
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    mSelectIndex = position
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }

            })
        findViewById<ZoomGallery>(R.id.msgImageGallery).setSelection(mSelectIndex)

        findViewById<ZoomGallery>(R.id.msgImageGallery).setOnClickListener {
            onBackPressed()
        }
        findViewById<FrameLayout>(R.id.msgImageLayout).setOnClickListener {
            onBackPressed()
        }
        // The gallery is two thirds as tall as the screen is wide, for example 720 pixels on a
        // 1080-pixel-wide screen.
        findViewById<ZoomGallery>(R.id.msgImageGallery).layoutParams.height =
            Utils.getScreenWidth(this) * 2 / 3
    }

    override fun onBackPressed() {
        // If the default back handling throws, the activity is finished directly instead.
        try {
            super.onBackPressed()
        } catch (e: Exception) {
            finish()
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape forces fullscreen and portrait forces it off; any other orientation leaves the
        // flags as they were.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }
}
