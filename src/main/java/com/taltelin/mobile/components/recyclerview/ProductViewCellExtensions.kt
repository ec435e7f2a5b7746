/*
 * Shows the featured image and text together when visible is true, and sets both to gone
 * otherwise.
 */
package com.taltelin.mobile.components.recyclerview

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.taltelin.mobile.enrichedproductcatalog.databinding.ProductViewCellBinding

fun ProductViewCellBinding.setupFeaturedTag(visible: Boolean) {
    isFeaturedImage.isVisible = visible
    isFeaturedText.isGone = !visible
}
