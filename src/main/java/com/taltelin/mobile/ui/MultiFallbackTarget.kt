package com.taltelin.mobile.ui

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.taltelin.design.GlideApp

/**
 * Cycles through a list of image urls till finds a URL which loads an image successfully.
 * It falls back to default drawable when all the URLs fail.
 *
 * @param imageUrls list of image urls to load
 * @param errorDrawable fallback drawable resource id
 * @param view ImageView on which to load image
 */
class MultiFallbackTarget(
    private val imageUrls: MutableList<String>,
    @DrawableRes private val placeHolder: Int,
    @DrawableRes private val errorDrawable: Int,
    view: ImageView
) :
    ImageViewTarget<Drawable>(view) {

    /**
     * Starts with the first URL; an empty list loads nothing and shows no placeholder.
     */
    init {
        if (imageUrls.isNotEmpty()) {
            GlideApp.with(view).load(imageUrls.first())
                .placeholder(placeHolder)
                .error(errorDrawable)
                .into(this)
        }
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        view.setImageDrawable(resource)
    }

    /**
     * If current image url fails, it keeps trying next until it reaches last image url
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        if (imageUrls.isNotEmpty()) {
            // The failed URL is removed from the caller's own list, so the list shrinks to empty
            // as attempts fail.
            imageUrls.removeAt(0)
            if (imageUrls.isNotEmpty()) {
                // The retry is posted, not started inside this callback, so the new request begins
                // after Glide has finished the failed one.
                Handler(Looper.getMainLooper()).post {
                    GlideApp.with(view).load(imageUrls.first())
                        .placeholder(placeHolder)
                        .error(errorDrawable)
                        .into(this)
                }
            }
        }
    }

    /**
     * Left empty because onResourceReady sets the drawable itself.
     */
    override fun setResource(resource: Drawable?) {}
}
