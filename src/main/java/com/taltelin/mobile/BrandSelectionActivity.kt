package com.taltelin.mobile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.taltelin.mobile.banner.BannerHelper
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.databinding.BrandsSelectionBinding
import com.taltelin.mobile.ui.ViewBindingActivity

/**
 * The other banners of the family of stores: those whose app is on the device open it, the others
 * lead to their store page.
 */
class BrandSelectionActivity : ViewBindingActivity<BrandsSelectionBinding>(BrandsSelectionBinding::inflate) {

    /**
     * The banner of this build, the same one the dependency graph hands out.
     */
    private val banner: TaltelinBanner = CurrentBanner.getBanner()

    /**
     * Nothing here is injected, so the screen needs no injector of its own.
     */
    override fun inject() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val others = Banners.values().filter { it != Banners.UNKNOWN && it.packageName != banner.packageName }
        val (installed, notInstalled) = others.partition { BannerHelper.isInstalled(this, it) }

        showBanners(binding.brandsInstalled, binding.brandsInstalledHeader, R.string.brand_selection_installed_header, installed) {
            packageManager.getLaunchIntentForPackage(it.packageName)?.let { launch ->
                startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } ?: BannerHelper.goToPlayStore(this, it.packageName)
        }
        showBanners(binding.brandsNotInstalled, binding.brandsNotInstalledHeader, R.string.brand_selection_not_installed_header, notInstalled) {
            BannerHelper.goToPlayStore(this, it.packageName)
        }
    }

    /**
     * Fills [list] with one row per banner, opening it with [onSelected]; list and [header] are
     * hidden when there is no banner to show.
     */
    private fun showBanners(
        list: LinearLayout,
        header: TextView,
        headerText: Int,
        banners: List<Banners>,
        onSelected: (Banners) -> Unit
    ) {
        val visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
        header.setText(headerText)
        header.visibility = visibility
        list.visibility = visibility
        list.removeAllViews()
        banners.forEach { brand ->
            list.addView(
                TextView(this).apply {
                    text = brand.displayText
                    setPadding(ROW_PADDING, ROW_PADDING, ROW_PADDING, ROW_PADDING)
                    setOnClickListener { onSelected(brand) }
                }
            )
        }
    }

    private companion object {
        const val ROW_PADDING = 32
    }
}
