/*
 * Shows a full-screen dialog, anchored to the bottom, that holds the filter tips layout and closes
 * on a tap on that layout. onCreate inflates the layout and stretches the window to match its
 * parent. It clears the root's frame margins. When a positive right margin is passed in, it moves
 * the filter icon in from the right edge through a cloned ConstraintSet.
 */
package com.videogo.playbackcomponent.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.videogo.back.R

/**
 *  筛选提示
 */
class YsFilterTipsDialog(context: Context, val rightMergin: Int) :
    Dialog(context, R.style.BottomDialog) {

    init {
        window?.setGravity(Gravity.BOTTOM)
    }

    lateinit var mainLayout: ConstraintLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.playback_filter_tips_layout)
        mainLayout = findViewById(R.id.filter_tips_layout)
        window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            // Writing the changed attributes back to the window is what applies the MATCH_PARENT
            // size.
            window?.attributes = this
        }
        (mainLayout.layoutParams as FrameLayout.LayoutParams).apply {
            bottomMargin = 0
            leftMargin = 0
            topMargin = 0
            rightMargin = 0
            mainLayout.layoutParams = this
        }
        // A zero or negative rightMergin keeps the icon margin set in the layout XML.
        if (rightMergin > 0) {
            ConstraintSet().also {
                it.clone(mainLayout)
                it.setMargin(R.id.filter_tips_fiterIv, ConstraintSet.RIGHT, rightMergin)
                mainLayout.setConstraintSet(it)
            }
        }
        // A tap anywhere on the root layout dismisses the dialog.
        mainLayout.setOnClickListener { dismiss() }
    }
}
