/*
 * Binding adapter for the intelligent_image attribute that loads an image URL into an ImageView
 * with Glide.
 */
package com.videogo.home.intelligent

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/**
 * INTELLIGENT IMAGE ADAPTER
 */
class IntelligentImageAdapter {

    companion object {

        @BindingAdapter("intelligent_image")
        @JvmStatic
        fun loadIntelligentImage(imageView: ImageView, url: String?) {
            // A null URL skips the load and leaves the current image in place.
            url?.let {
                Glide.with(imageView.context).load(it).into(imageView)
            }
        }
    }
}
