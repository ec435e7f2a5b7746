/*
 * Fills the loyalty card info page. Its layout comes from getLayoutId. After the view is created,
 * the header and two bullet texts are loaded from string resources. Each string is passed through
 * BannerizeHelper.bannerize along with the injected TaltelinBanner. The banner must be injected
 * before onViewCreated runs, or the lateinit access throws.
 */
package com.taltelin.mobile.loyalty.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.taltelin.design.components.KdsBullet
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject

/**
 * Fragment to display TaltelinPlus/Banner Loyalty Card info
 */
class BannerLoyaltyCardInfoFragment : AbstractFragment() {
    companion object {
        fun build(): BannerLoyaltyCardInfoFragment {
            return BannerLoyaltyCardInfoFragment()
        }
    }

    override fun getLayoutId(): Int {
        // Supplied to the base fragment, which inflates this layout; no onCreateView override is
        // needed here.
        return R.layout.banner_loyalty_card_info_fragment
    }

    /**
     * A lateinit that is only read in onViewCreated. Reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var banner: TaltelinBanner

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.plus_card_info_header).apply {
            text = BannerizeHelper.bannerize(
                getString(R.string.your_taltelin_plus_card_helps_you),
                banner
            )
        }

        // KdsBullet takes its text through bulletText rather than TextView.text, so it is set
        // separately from the header.
        requireView().findViewById<KdsBullet>(R.id.save_at_the_pump_bullet).apply {
            bulletText = (
                BannerizeHelper.bannerize(
                    getString(R.string.save_at_the_pump_with_fuel_points),
                    banner
                )
            )
        }

        requireView().findViewById<KdsBullet>(R.id.match_name_to_another_account_bullet).apply {
            bulletText = (
                BannerizeHelper.bannerize(
                    getString(R.string.match_your_name_and_address_to_another_plus_account),
                    banner
                )
            )
        }
    }
}
