package com.taltelin.mobile.giftcard.model

import android.content.Context
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.wallet.util.BannerCardsUtil
import javax.inject.Inject

/**
 * The gift card hub: the banner's name in its texts, and which of the buy and activate options
 * the configuration offers (an option shows only when its link is configured).
 */
class BuyAndManageGiftCardsViewModel @Inject constructor(
    private val context: Context,
    private val banner: TaltelinBanner,
    private val bannerCardsUtil: BannerCardsUtil
) : ViewModel() {

    fun getBannerizedCardBalanceText(): String =
        context.getString(R.string.buy_manage_card_balance_text, banner.displayText)

    fun getBannerizedBuyBannerGiftCardsText(): String =
        context.getString(R.string.buy_manage_buy_banner_cards_text, banner.displayText)

    fun isBannerGiftCardEnabled(): Boolean = getBannerGiftCardUrl().isNotBlank()

    fun isRetailerGiftCardEnabled(): Boolean = getRetailerGiftCardUrl().isNotBlank()

    fun isGiftCardActivationEnabled(): Boolean = getGiftCardActivationUrl().isNotBlank()

    fun getBannerGiftCardUrl(): String = bannerCardsUtil.getBannerGiftCardUrl()

    fun getRetailerGiftCardUrl(): String = bannerCardsUtil.getRetailerGiftCardUrl()

    fun getGiftCardActivationUrl(): String = bannerCardsUtil.getGiftCardActivationUrl()
}
