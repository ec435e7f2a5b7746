/*
 * Loads images into an ImageView with Picasso or the generated Glide API. Each URL-based loader
 * handles a null or blank URL without starting a request: it either shows a fallback drawable or
 * leaves the view as it is. The Glide variants differ in which placeholder and error drawables
 * they set and whether they skip the memory cache. loadImageWithCallback also sets a themed
 * background and a skeleton placeholder, and its listener clears them before it reports success or
 * failure.
 */
package com.taltelin.mobile.ui.extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.taltelin.design.GlideApp
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.util.SkeletonLoadingState
import com.taltelin.mobile.ui.R
import com.squareup.picasso.Picasso
import android.graphics.drawable.Drawable

/**
 * Load an image using Picasso
 *
 * @param imageUrl image url
 */
fun ImageView.loadImage(imageUrl: String?) {
    // A blank URL gets the unavailable image at once, with no request and no loading placeholder.
    if (imageUrl.isNullOrBlank()) {
        setImageResource(R.drawable.image_unavailable)
    } else {
        Picasso.get()
            .load(imageUrl)
            .placeholder(R.drawable.image_loading_placeholder)
            .error(R.drawable.image_unavailable)
            .into(this)
    }
}

/**
 * Load an image using GlideApp
 *
 * @param imageUrl image url
 */
fun ImageView.loadImageWithGlideApp(
    imageUrl: String?,
    @DrawableRes imagePlaceHolder: Int
) {
    if (imageUrl.isNullOrBlank()) {
        setImageResource(imagePlaceHolder)
    } else {
        // The caller's drawable is both the loading placeholder and the error image, so a failed
        // load looks the same as an absent one.
        GlideApp.with(this).load(imageUrl)
            .placeholder(imagePlaceHolder)
            .error(imagePlaceHolder)
            .into(this)
    }
}

/**
 * Load an image using GlideApp
 *
 * @param imageUrl image url
 */
fun ImageView.loadImageWithGlideApp(imageUrl: String?, useCache: Boolean = false): Any =
    if (imageUrl.isNullOrBlank()) {
        // With an expression body, this branch yields Unit and the other yields Glide's target,
        // which is why the declared return type is Any.
        setImageResource(R.drawable.image_unavailable)
    } else {
        // With the default useCache of false, the memory cache is skipped. The disk cache stays on
        // under AUTOMATIC, and AT_MOST never decodes the image larger than the requested size.
        GlideApp.with(this).load(imageUrl)
            .placeholder(R.drawable.image_loading_placeholder)
            .error(R.drawable.image_unavailable)
            .skipMemoryCache(!useCache)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .downsample(DownsampleStrategy.AT_MOST)
            .into(this)
    }

/**
 * Load an image using GlideApp
 *
 * @param imageUrl image url
 */
fun ImageView.loadImageWithGlideAppNoPlaceHolder(imageUrl: String?, useCache: Boolean = false) {
    // With a blank URL no request is made, so the view keeps whatever drawable it already shows.
    if (!imageUrl.isNullOrBlank()) {
        GlideApp.with(this).load(imageUrl)
            .error(R.drawable.image_unavailable)
            .skipMemoryCache(!useCache)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .downsample(DownsampleStrategy.AT_MOST)
            .into(this)
    }
}

/**
 * Load an image using GlideApp
 *
 * @param imageUrl image url
 */
fun ImageView.loadImageWithGlideAppNoPlaceHolderNoError(imageUrl: String?, useCache: Boolean = false) {
    if (!imageUrl.isNullOrBlank()) {
        // Sets neither a placeholder nor an error drawable, only the cache and downsampling
        // options.
        GlideApp.with(this).load(imageUrl)
            .skipMemoryCache(!useCache)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .downsample(DownsampleStrategy.AT_MOST)
            .into(this)
    }
}

/**
 * Show a skeleton loading placeholder while the image loads.
 * On Load success:
 *      - Load image
 *      - Clear the loading background and invoke successCallback
 * On load failure:
 *      - Clear the loading background and invoke failureCallback
 */
fun ImageView.loadImageWithCallback(
    uri: Any? = "",
    successCallback: () -> Unit = {},
    failureCallback: () -> Unit = {}
) {
    // This background shows behind the skeleton placeholder until either listener callback resets
    // it to transparent.
    setBackgroundColor(this.context.resolveColorAttribute(R.attr.imageLoadingBackground))

    GlideApp.with(this.context)
        .load(uri)
        .placeholder(SkeletonLoadingState(context, this))
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                this@loadImageWithCallback.setBackgroundColor(ContextCompat.getColor(this@loadImageWithCallback.context, android.R.color.transparent))
                failureCallback()
                // Returning false lets Glide go on with its normal failure handling on the target
                // after the callback.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                this@loadImageWithCallback.setBackgroundColor(ContextCompat.getColor(this@loadImageWithCallback.context, android.R.color.transparent))
                successCallback()
                // Returning false means Glide still sets the loaded drawable on the view; true
                // would leave the target untouched.
                return false
            }
        })
        .into(this)
}
