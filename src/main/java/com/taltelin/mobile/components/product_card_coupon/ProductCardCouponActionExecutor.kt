package com.taltelin.mobile.components.product_card_coupon

import android.content.Context
import com.taltelin.mobile.Content
import com.taltelin.mobile.CouponActionListener
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.ProductCardCouponAction
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.couponsreformation.interactor.MostRelevantCouponLoadInteractor
import com.taltelin.mobile.couponsreformation.interactor.MostRelevantCouponRemoveInteractor
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.digitalcoupons.ui.SpecialOffer
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Clips and unclips the most relevant coupon of a product card through the most relevant coupon
 * interactors, which call the coupon service and update the stored product.
 *
 * One instance for the app: it keeps the active customer profile observed, so the product cards can
 * ask whether the shopper has a card while they are bound, on the main thread. It is created on
 * the main thread, when the first product card presenter is injected.
 */
@Singleton
class ProductCardCouponActionExecutor @Inject constructor(
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val taltelinBanner: TaltelinBanner,
    customerProfileRepository: CustomerProfileRepository,
    // Each interactor holds the arguments of one request, so every clip or unclip gets its own.
    private val loadInteractorProvider: Provider<MostRelevantCouponLoadInteractor>,
    private val removeInteractorProvider: Provider<MostRelevantCouponRemoveInteractor>
) : ProductCardCouponAction {

    @Volatile
    private var activeProfile: ExpandedCustomerProfileEntity? = null

    init {
        customerProfileRepository.activeProfileLiveData().observeForever { activeProfile = it }
    }

    /**
     * Until the stored profile has been read, the shopper is not taken to be without a card, so a
     * card bound right after start does not ask to register one.
     */
    override val isNotAuthenticatedWithShopperCard: Boolean
        get() = userManagerComponent.isAuthenticated &&
            activeProfile?.authenticatedWithShopperCard == false

    override fun loadCoupon(enrichedProduct: EnrichedProduct, listener: CouponActionListener) {
        val couponId = enrichedProduct.couponDetails?.mostRelevantCoupon?.id ?: return
        loadInteractorProvider.get().execute(
            enrichedProduct.upc,
            couponId,
            object : MostRelevantCouponLoadInteractor.Listener {
                override fun update(lce: Lce<MostRelevantCouponLoadInteractor.MostRelevantCouponAddSuccess>) {
                    when (lce) {
                        is Loading -> listener.startLoading()
                        is Content -> listener.onCouponActionComplete(true)
                        // A failed clip leaves the coupon unclipped.
                        is Error -> listener.showErrorAndResetTheState(lce.applicationException, false)
                    }
                }
            }
        )
    }

    override fun removeCoupon(enrichedProduct: EnrichedProduct, listener: CouponActionListener) {
        val couponId = enrichedProduct.couponDetails?.mostRelevantCoupon?.id ?: return
        removeInteractorProvider.get().execute(
            enrichedProduct.upc,
            couponId,
            object : MostRelevantCouponRemoveInteractor.Listener {
                override fun update(lce: Lce<MostRelevantCouponRemoveInteractor.MostRelevantCouponRemoveSuccess>) {
                    when (lce) {
                        is Loading -> listener.startLoading()
                        is Content -> listener.onCouponActionComplete(false)
                        // A failed unclip leaves the coupon clipped.
                        is Error -> listener.showErrorAndResetTheState(lce.applicationException, true)
                    }
                }
            }
        )
    }

    /**
     * The product card only carries coupons, so the dialog explains special coupon offers.
     */
    override fun showSpecialOfferDialog(context: Context) {
        SpecialOffer.buildSpecialOfferDialog(context, taltelinBanner, false).show()
    }
}
