/*
 * A FrameLayout whose measured height never goes below a minimum taken from the limitMinHeight
 * attribute (default 72), passed through CommonUtils.dip2px. It also records the height its parent
 * offered in realHeight.
 */
package com.videogo.playbackcomponent.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.videogo.back.R
import com.videogo.util.CommonUtils

class YsPlaybackBusLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    var realHeight = 0

    // 最小的高度
    private var minHeight = CommonUtils.dip2px(
        context,
        context.obtainStyledAttributes(attr, R.styleable.limitHeightLayout, defStyleAttr, 0)
            .getFloat(R.styleable.limitHeightLayout_limitMinHeight, 72.0F)
    )

    /**
     * 测量的时候将最低高度传递过去
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // 得到传递过来的高度
        val specModel = MeasureSpec.getMode(heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // realHeight keeps the offered size before clamping.
        realHeight = height
        // The spec mode is kept and only the size is raised. With a minHeight of 180 and an
        // offered 100, the layout is measured against 180 while realHeight stays 100.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(if (height < minHeight) minHeight else height, specModel)
        )

    }

}
