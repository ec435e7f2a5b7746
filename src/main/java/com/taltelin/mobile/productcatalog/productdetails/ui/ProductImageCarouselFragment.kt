/*
 * Shows a product's images in a horizontal list, sorted by each image's position. The product
 * comes from build, or from the arguments when the fragment is recreated. If the product has no
 * images, its primary image is shown at once. When a fetcher, an active modality and a non-empty
 * UPC are all at hand, the product is then fetched again for that store on the IO dispatcher. The
 * fetched images replace the primary image only if there are any.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.databinding.ProductImageCarouselBinding
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.loadImage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The product's images on the product details page, one at a time, swiped sideways. When the
 * product came without its images, they are fetched for the active store with [productFetcher];
 * a product with no images at all shows its primary image.
 */
class ProductImageCarouselFragment :
    ViewBindingFragment<ProductImageCarouselBinding>(ProductImageCarouselBinding::inflate) {

    @Inject
    internal lateinit var userModalityManager: UserModalityManager

    @Inject
    internal lateinit var banner: TaltelinBanner

    private var product: EnrichedProduct? = null
    /**
     * Set only by build and not kept in the arguments, so a recreated fragment has null here and
     * never fetches.
     */
    private var productFetcher: EnrichedProductFetcher? = null

    private val imageAdapter = ImageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment made by build already holds its product; reading the arguments covers
        // recreation.
        if (product == null) {
            product = arguments?.getParcelable(EXTRA_PRODUCT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.multiImageRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.multiImageRecyclerView.adapter = imageAdapter
        // With no product the list stays empty.
        product?.let { showImages(it) }
    }

    private fun showImages(product: EnrichedProduct) {
        // For example, images at positions 2, 0 and 1 are shown in the order 0, 1, 2.
        val imageUrls = imageUrlsOf(product)
        if (imageUrls.isNotEmpty()) {
            imageAdapter.setImageUrls(imageUrls)
            return
        }
        // The primary image is shown while the fetch runs, and stays if any check below fails.
        imageAdapter.setImageUrls(listOf(product.primaryImageUrl))
        // Each of these three checks ends the method, leaving only the primary image.
        val fetcher = productFetcher ?: return
        val modality = userModalityManager.activeModality ?: return
        val upc = product.upc?.takeIf { it.isNotEmpty() } ?: return
        // The view's lifecycle scope cancels the fetch when the view is destroyed, so the adapter
        // is not updated after that.
        viewLifecycleOwner.lifecycleScope.launch {
            val fetched = withContext(Dispatchers.IO) {
                fetcher.getProductsForUpcs(modality.divisionNumber, modality.storeNumber, banner.bannerKey, listOf(upc))
            }.firstOrNull()
            // An empty result or a fetched product without images leaves the primary image in
            // place.
            fetched?.let { imageUrlsOf(it) }?.takeIf { it.isNotEmpty() }?.let { imageAdapter.setImageUrls(it) }
        }
    }

    private fun imageUrlsOf(product: EnrichedProduct): List<String?> =
        product.imageList.orEmpty().sortedBy { it.position }.map { it.imageUrl }

    /**
     * One full-width image per page.
     */
    private class ImageAdapter : RecyclerView.Adapter<ImageViewHolder>() {
        private var imageUrls: List<String?> = emptyList()

        fun setImageUrls(imageUrls: List<String?>) {
            this.imageUrls = imageUrls
            // The whole list is replaced at once, so every row is redrawn.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val imageView = ImageView(parent.context).apply {
                // Full width with wrapped height, plus adjustViewBounds, gives each page the
                // height of its image's aspect ratio.
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            return ImageViewHolder(imageView)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            holder.imageView.loadImage(imageUrls[position])
        }

        override fun getItemCount() = imageUrls.size
    }

    private class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    companion object {
        private const val EXTRA_PRODUCT = "EXTRA_PRODUCT"

        /**
         * The carousel of [product]'s images; [productFetcher] fetches them when the product has
         * none. The product is also kept in the arguments, so a recreated fragment shows it again.
         */
        @JvmStatic
        fun build(product: EnrichedProduct, productFetcher: EnrichedProductFetcher): ProductImageCarouselFragment =
            ProductImageCarouselFragment().apply {
                this.product = product
                this.productFetcher = productFetcher
                arguments = Bundle().apply { putParcelable(EXTRA_PRODUCT, product) }
            }
    }
}
