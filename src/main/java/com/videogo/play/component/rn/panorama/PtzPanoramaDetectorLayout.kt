/*
 * Detector marker made of a large icon, a linked icon and a name label. Both icons show the same
 * drawable, and the mode and visibility setters decide which one is shown. The measure helpers
 * size the view without parent limits, so callers can centre the marker before it is laid out.
 */
package com.videogo.play.component.rn.panorama

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class PtzPanoramaDetectorLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr) {

    val detectorImage: ImageView
    private val detectorLinkedImage: ImageView
    val detectorTv: TextView

    init {
        LayoutInflater.from(context)
            .inflate(
                com.videogo.play.component.R.layout.play_component_ptz_detector_layout,
                this
            )
        detectorImage =
            findViewById(com.videogo.play.component.R.id.detector_image)
        detectorLinkedImage =
            findViewById(com.videogo.play.component.R.id.detector_linked_image)
        detectorTv = findViewById(com.videogo.play.component.R.id.detector_name)
    }

    /**
     * UNSPECIFIED with size 0 measures the view at its natural size, whatever its parent allows.
     */
    private fun measure(view: View){
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
    }

    /**
     * Half the marker height minus half the label height. For example, a height of 80 and a label
     * height of 20 give 40 - 10 = 30.
     */
    fun measureHalfHeight(): Int{
        measure(this)
        measure(detectorTv)
        return measuredHeight / 2 - detectorTv.measuredHeight / 2
    }

    fun measureHalfWidth(): Int{
        measure(this)
        return measuredWidth / 2
    }

    fun setDetectorDrawable(detectorDrawable: Drawable){
        detectorImage.setImageDrawable(detectorDrawable)
        detectorLinkedImage.setImageDrawable(detectorDrawable)
    }

    fun setDetectorName(detectorName: String){
        detectorTv.text = detectorName
    }

    /**
     * The same value applies to the label and the large icon. The linked icon is hidden only for
     * VISIBLE, and any other value leaves it unchanged.
     */
    fun setDetectorNameVisible(visible: Int){
        detectorTv.visibility = visible
        detectorImage.visibility = visible
        if (visible == View.VISIBLE) detectorLinkedImage.visibility = View.INVISIBLE
    }

    /**
     * 设置显示大图标或小图标
     */
    fun setDetectorMode(big: Boolean){
        // Exactly one icon is shown. INVISIBLE keeps the hidden icon's space, so the marker's size
        // does not change between modes.
        if (big){
            detectorImage.visibility = View.VISIBLE
            detectorLinkedImage.visibility = View.INVISIBLE
        }else{
            detectorImage.visibility = View.INVISIBLE
            detectorLinkedImage.visibility = View.VISIBLE
        }
    }
}
