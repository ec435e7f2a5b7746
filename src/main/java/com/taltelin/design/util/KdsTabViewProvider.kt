/*
 * Builds custom tab views from one shared layout in three color treatments: default, inverse, and
 * on a colored background. Each builder inflates the layout with no parent, enables uniform
 * autosize text limited to preset sp sizes from a resource array, and sets the title. It shows and
 * fills the image view only when an image id is passed. The inverse and no-background builders
 * also apply their matching color selector to the text and, when an image is present, tint it with
 * the same selector, while the default builder keeps the layout's own colors.
 */
package com.taltelin.design.util

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat

import com.taltelin.design.R
import com.taltelin.design.extensions.getColorStateListSafely
import com.taltelin.design.extensions.visible

object KdsTabViewProvider {

    fun getTabView(context: Context, title: CharSequence, image: Int? = null): View {

        // With a null parent the returned view is detached and carries no parent layout params, so
        // the caller must attach it.
        return View.inflate(context, R.layout.tabs_custom_background, null).apply {
            val tabTextView = findViewById<View>(R.id.tv_tabs) as TextView
            // Uniform autosize is switched on first, then the preset call replaces the default
            // step sizes with the listed values, so the text takes the largest preset that fits
            // the view.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(tabTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                tabTextView,
                context.resources.getIntArray(R.array.autosize_text_int_size), TypedValue.COMPLEX_UNIT_SP
            )
            tabTextView.text = title
            // Without an image id, the image view keeps whatever visibility the layout gives it.
            image?.let {
                val tabImageView = findViewById<View>(R.id.iv_tabs) as ImageView
                tabImageView.visible()
                tabImageView.setImageResource(it)
            }
        }
    }

    fun getInverseTabView(context: Context, title: CharSequence, image: Int? = null): View {

        return View.inflate(context, R.layout.tabs_custom_background, null).apply {
            val tabTextView = findViewById<View>(R.id.tv_tabs) as TextView
            // The text selector is the same one the inverse TabLayout style uses, so custom tabs
            // match the bar's text colors.
            tabTextView.setTextColor(context.getColorStateListSafely(R.color.kds_tabs_color_selector_inverse))
            TextViewCompat.setAutoSizeTextTypeWithDefaults(tabTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                tabTextView,
                context.resources.getIntArray(R.array.autosize_text_int_size), TypedValue.COMPLEX_UNIT_SP
            )
            tabTextView.text = title
            image?.let {
                val tabImageView = findViewById<View>(R.id.iv_tabs) as ImageView
                // The tint uses the text's selector, so icon and label change color together with
                // the tab state.
                ImageViewCompat.setImageTintList(tabImageView, context.getColorStateListSafely(R.color.kds_tabs_color_selector_inverse))
                tabImageView.visible()
                tabImageView.setImageResource(it)
            }
        }
    }

    fun getTabViewNoBackground(context: Context, title: CharSequence, image: Int? = null): View {

        return View.inflate(context, R.layout.tabs_custom_background, null).apply {
            val tabTextView = findViewById<View>(R.id.tv_tabs) as TextView
            tabTextView.setTextColor(context.getColorStateListSafely(R.color.kds_tabs_color_selector_on_color_background))
            TextViewCompat.setAutoSizeTextTypeWithDefaults(tabTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                tabTextView,
                context.resources.getIntArray(R.array.autosize_text_int_size), TypedValue.COMPLEX_UNIT_SP
            )
            tabTextView.text = title
            image?.let {
                val tabImageView = findViewById<View>(R.id.iv_tabs) as ImageView
                tabImageView.visible()
                tabImageView.setImageResource(it)
                // The tint is set after the image here but before it in the inverse builder; the
                // tint list belongs to the ImageView, so either order gives the same result.
                ImageViewCompat.setImageTintList(tabImageView, context.getColorStateListSafely(R.color.kds_tabs_color_selector_on_color_background))
            }
        }
    }
}
