package com.taltelin.mobile.components.product_card_coupon

import androidx.annotation.VisibleForTesting
import com.taltelin.mobile.ProductCardCouponAction
import com.taltelin.mobile.ProductOutwardNavigator
import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor
import com.taltelin.mobile.analytics.firebase.scenario.CouponAddToCardScenario
import com.taltelin.mobile.commons.coupon.vh.CouponViewBinder
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.components.recyclerview.MostRelevantCouponActionListener
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.coupon.common.model.CouponActionState
import com.taltelin.mobile.coupon.common.model.CouponExpansionState
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.common.util.analytics.ZeroBasedPosition
import com.taltelin.mobile.coupon.common.vh.CouponActionListener
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.digitalcoupons.service.exceptions.AlreadyAddedException
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.enrichedproductcatalog.R
import com.taltelin.mobile.http.error.NetworkFailureException
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.util.app.ApplicationException
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Presenter for the [ProductCardCouponView].
 */
class ProductCardCouponPresenter : CouponActionListener, com.taltelin.mobile.CouponActionListener {

    @Inject
    lateinit var productOutwardNavigator: ProductOutwardNavigator

    @Inject
    lateinit var taltelinContext: TaltelinContext

    @Inject
    lateinit var productCardCouponAction: ProductCardCouponAction

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalyticsInterceptor

    /**
     * The product POJO
     */
    lateinit var enrichedProduct: EnrichedProduct

    private var position: Int = 0

    var view: ProductCardCouponView? = null
    private var productCouponActionListener: MostRelevantCouponActionListener? = null

    /**
     * Initializes the presenter and its underlying view.
     *
     * @param enrichedProduct The product model.
     * @param view The view that contains the product card coupon.
     * @param zeroBasedPosition The position of the product card.
     * @param productCardCouponActionListener Receives coupon analytics and expansion events.
     */
    fun init(
        enrichedProduct: EnrichedProduct,
        view: ProductCardCouponView?,
        zeroBasedPosition: Int,
        productCardCouponActionListener: MostRelevantCouponActionListener?
    ) {
        this.enrichedProduct = enrichedProduct
        this.view = view
        this.position = zeroBasedPosition
        this.productCouponActionListener = productCardCouponActionListener

        view?.apply {
            // Inject
            (context.applicationContext as? HasAndroidInjector)?.androidInjector()?.inject(this@ProductCardCouponPresenter)

            // The coupon is bound and the view populated only when a most relevant coupon exists.
            // populateCouponView and the helpers it calls use !! on that coupon and depend on this
            // check.
            enrichedProduct.couponDetails.mostRelevantCoupon?.let {
                CouponViewBinder.bind(
                    this,
                    context,
                    this@ProductCardCouponPresenter,
                    it,
                    CouponState.Added.Standard,
                    ZeroBasedPosition(zeroBasedPosition)
                )

                populateCouponView()
            }
        }
    }

    /**
     * Conditionally displays the most relevant coupon view.
     *
     * @param isVisible The most relevant coupon is displayed or hidden.
     * @param isCouponExpanded The most relevant coupon is expanded or collapsed.
     */
    fun showHideMostRelevantCoupon(
        isVisible: Boolean,
        isCouponExpanded: Boolean
    ) {
        view?.isVisible = isVisible

        // This can be called before init has set enrichedProduct, so the check keeps the property
        // access from throwing. Visibility is still applied either way.
        if (this::enrichedProduct.isInitialized) {
            enrichedProduct.couponDetails.mostRelevantCoupon?.let {
                setCouponExpansionState(
                    isCouponExpanded,
                    it.isAddedToCard,
                    it.title
                )
            }
        }
    }

    /**
     * Displays a message to the user, used when the network isn't reachable.
     *
     * @param isAddedToCard the current clip state of the coupon.
     */
    @VisibleForTesting
    fun showNetworkError(isAddedToCard: Boolean) {
        view?.context?.let {
            val message = it.getString(R.string.no_active_network)
            displayMessage(message)
        }

        // The loading state is completed even when there is no context to show the message.
        onActionComplete(isAddedToCard)
    }

    /**
     * Displays an error when the coupon is already added to the shopper.
     */
    @VisibleForTesting
    fun showAlreadyAddedError() {
        view?.let {
            it.feedbackMessage = it.context.getString(R.string.coupon_already_clipped)
            it.isFeedbackPositive = false
        }

        // An already-added error means the coupon is clipped, so the state is set to true
        // regardless of what was requested.
        onActionComplete(true)
    }

    /**
     * Displays a generic error feedback message to the user.
     *
     * @param isAddedToCard the current clip state of the coupon.
     */
    @VisibleForTesting
    fun showError(isAddedToCard: Boolean) {
        view?.let {
            it.feedbackMessage = it.context.getString(
                if (isAddedToCard) {
                    R.string.coupon_didnt_unclip_try_again
                } else {
                    R.string.coupon_didnt_clip_try_again
                }
            )
            it.isFeedbackPositive = false
        }

        onActionComplete(isAddedToCard)
    }

    /**
     * Shows the error matching the exception and completes the action.
     * @param exception The exception thrown when clip/unclip actions occurred.
     * @param isAddedToCard the current clip state of the coupon.
     */
    override fun showErrorAndResetTheState(
        exception: ApplicationException,
        isAddedToCard: Boolean
    ) {
        when (exception) {
            is NetworkFailureException -> {
                showNetworkError(isAddedToCard)
            }
            is AlreadyAddedException -> {
                showAlreadyAddedError()
            }
            else -> {
                // The feedback message is shown only when the exception has a message to display.
                // The analytics error below is sent for every exception that falls through to this
                // branch.
                exception.messageToDisplay?.let {
                    showError(isAddedToCard)
                } ?: onActionComplete(isAddedToCard)

                val dcAction = ProductCouponAnalyticAction.ERROR.apply {
                    message = exception.message
                }

                productCouponActionListener?.onCouponAnalyticsAction(position, dcAction)
            }
        }
    }

    override fun startLoading() {
        view?.isActionLoading = true
        // The loading flag is kept on the coupon model so that updateCouponAction restores the
        // spinner if the card is refreshed mid-request.
        getMostRelevantCoupon()?.isLoading = true
    }

    /**
     *  Completes the action and logs analytics when the coupon was loaded to the card.
     *  This is called on CLIP/UNCLIP.
     */
    override fun onCouponActionComplete(isLoadedToCard: Boolean) {

        // The new clip state is stored and loading stopped before analytics are logged. Logging
        // happens only for a successful clip.
        onActionComplete(isLoadedToCard)

        if (isLoadedToCard) {
            productCouponActionListener?.onCouponAnalyticsAction(
                position,
                ProductCouponAnalyticAction.LOAD
            )

            view?.let {
                firebaseAnalytics.logEvent(
                    CouponAddToCardScenario(),
                    it.context
                )
            }
        }
    }

    /**
     * Handles the click event when the user wants to view more information about a coupon.
     *
     * This opens the coupon activity for the product that this card represents.
     */
    fun onCouponViewMoreClick() {
        productCouponActionListener?.onCouponAnalyticsAction(
            position,
            ProductCouponAnalyticAction.SEE_MORE
        )
        view?.let {
            productOutwardNavigator.startCouponActivity(
                it.context,
                enrichedProduct
            )
        }
    }

    fun onCouponLoadAction() {
        productCardCouponAction.loadCoupon(enrichedProduct, this)
    }

    fun onCouponRemoveAction() {
        productCardCouponAction.removeCoupon(enrichedProduct, this)
    }

    fun onRegisterCardClicked() {
        view?.let {
            productOutwardNavigator.startChooseDestinyActivity(it.context)
        }
    }

    /**
     * Populates the view with coupon information.
     * At least one coupon must be available.
     */
    private fun populateCouponView() {
        setCouponShortDescriptionTitle()
        setCouponRequirementDescription()

        setCouponExpiryInformation()

        updateCouponAction()
        showOrHideViewMoreCoupons()

        view?.let {
            it.setViewMoreOnClickListener {
                onCouponViewAllClick()
            }

            it.setSpecialCouponOnClickListener {
                showSpecialCouponDialog()
            }
        }

        // A freshly bound card always starts collapsed. The collapsed form depends on whether the
        // coupon is already clipped.
        setCouponExpansionState(false, getMostRelevantCoupon()!!.isAddedToCard, getCouponTitle())
    }

    /**
     * Returns the coupon's title - at this point it might be the "short description" if the title was not set
     */
    private fun getCouponTitle(): String {
        val couponTitle = getMostRelevantCoupon()?.title
        // A null or blank title falls back to the short description, then to an empty string.
        return if (couponTitle.isNullOrBlank()) {
            getMostRelevantCoupon()?.shortDescription ?: ""
        } else {
            couponTitle
        }
    }

    /**
     * Sets the coupon's requirement description.
     */
    private fun setCouponRequirementDescription() {
        view?.descriptionText = getMostRelevantCoupon()!!.requirementDescription ?: ""
    }

    /**
     * Sets the coupon's title.
     */
    private fun setCouponShortDescriptionTitle() {
        view?.titleText = getMostRelevantCoupon()!!.shortDescription ?: ""
    }

    private fun setCouponExpiryInformation() {
        view?.expiryText = getMostRelevantCoupon()?.expirationDateWithoutTimestamp
    }

    @VisibleForTesting
    fun displayMessage(message: String) =
        view?.context?.let {
            GUIUtil.displayMessage(it, message)
        }

    /**
     * Stops the loading state and stores the coupon's clip state.
     */
    @VisibleForTesting
    fun onActionComplete(isLoadedToCard: Boolean) {
        view?.apply {
            setActionLoading(false)
            setActionIndicatorMode(false)
        }

        // The clip state is stored on the coupon model so a later rebind or refresh shows the
        // result of this action.
        getMostRelevantCoupon()?.isAddedToCard = isLoadedToCard
        getMostRelevantCoupon()?.isLoading = false

        // The action area is only redrawn while expanded. A collapsed card shows its clip state
        // through the expansion state instead.
        if (isCouponExpanded()) {
            updateCouponAction()
        }
    }

    /**
     * Updates display of action item based on shopper's login status and
     * most relevant coupon clip status.
     */
    private fun updateCouponAction() {
        // This clears the special flag on every refresh. Only the special branch sets it again, so
        // a coupon that stops being special loses the flag.
        view?.isSpecial = false
        getMostRelevantCoupon()?.let { coupon ->
            when {
                // The order matters. A pending request wins over everything. Next comes the
                // loyalty-card check, then special coupons, which are shown clipped but disabled.
                // The clip state is checked last.
                coupon.isLoading -> {
                    startLoading()
                }
                productCardCouponAction.isNotAuthenticatedWithShopperCard -> {
                    showRegisterCard()
                }
                coupon.isSpecialCoupon -> {
                    showSpecialCoupon()
                }
                !coupon.isAddedToCard -> {
                    showAddCoupon()
                }
                coupon.isAddedToCard -> {
                    showUnclipCoupon()
                }
                else -> {
                    showLoadCoupon()
                }
            }
        }
    }

    fun showRegisterCard() {
        view?.actionState = CouponActionState.NoLoyaltyCard
    }

    fun showSpecialCoupon() {
        view?.apply {
            actionState = CouponActionState.Clipped.Standard
            isActionEnabled = false
            isSpecial = true
        }
    }

    fun showSpecialCouponDialog() {
        view?.apply {
            productCardCouponAction.showSpecialOfferDialog(context)
        }
    }

    fun showAddCoupon() {
        view?.actionState = CouponActionState.Unclipped.Standard
    }

    fun showLoadCoupon() {
        view?.apply {
            // Without a coupon, the loading indicator is off.
            isActionLoading = getMostRelevantCoupon()?.isLoading ?: false

            feedbackMessage = null
        }
    }

    fun showUnclipCoupon() {
        view?.actionState = CouponActionState.Clipped.Standard
    }

    private fun getMostRelevantCoupon() = enrichedProduct.couponDetails.mostRelevantCoupon

    private fun isCouponExpanded() = view?.expansionState == CouponExpansionState.Expanded

    private fun isCouponSpecial() =
        getMostRelevantCoupon()!!.isAddedToCard &&
            !getMostRelevantCoupon()!!.canBeRemoved

    private fun showOrHideViewMoreCoupons() {
        view?.apply {
            // The view-more link only appears when there is more than one coupon. For example, a
            // count of 2 shows it and a count of 1 hides it.
            isViewMoreVisible = enrichedProduct.couponsCount > 1
        }
    }

    private fun setCouponExpansionState(
        shouldBeExpanded: Boolean,
        isClipped: Boolean,
        title: String?
    ) {
        view?.expansionState =
            if (shouldBeExpanded) {
                CouponExpansionState.Expanded
            } else {
                if (isClipped) {
                    CouponExpansionState.Collapsed.Clipped
                } else {
                    // Only the collapsed unclipped form carries a title, and a null title becomes
                    // an empty string.
                    CouponExpansionState.Collapsed.Unclipped(title ?: "")
                }
            }
    }

    /**
     * Handle coupon view all event which will open the coupon activity
     */
    private fun onCouponViewAllClick() {
        view?.let {
            productOutwardNavigator.startCouponActivity(it.context, this.enrichedProduct)
        }
    }

    override fun onCouponClick(coupon: BaseCoupon, position: Position) {
        productCouponActionListener?.onCouponExpandCollapse(position.zeroBasedPosition)

        // This toggles the card. An expanded card collapses, and any collapsed state expands. The
        // collapsed form uses the clip state and title of the clicked coupon.
        setCouponExpansionState(
            view?.expansionState != CouponExpansionState.Expanded,
            coupon.addedToCard,
            coupon.title
        )

        // Detail analytics are sent only when the click expanded the card, not when it collapsed
        // it.
        if (isCouponExpanded()) {
            productCouponActionListener?.onCouponAnalyticsAction(
                position.zeroBasedPosition,
                ProductCouponAnalyticAction.COUPON_VIEW_DETAIL
            )
        }
    }

    override fun onCouponActionClick(
        coupon: BaseCoupon,
        state: CouponState,
        position: Position
    ) {
        // The action follows the view's current action state, not the coupon or state arguments.
        // States other than the three listed do nothing.
        view?.actionState?.let {
            when (it) {
                CouponActionState.NoLoyaltyCard -> onRegisterCardClicked()
                CouponActionState.Clipped.Standard -> onCouponRemoveAction()
                CouponActionState.Unclipped.Standard -> onCouponLoadAction()
                else -> { /* no-op */ }
            }
        }
    }

    companion object {
        /**
         * The pattern is a four-digit year, two-digit month and two-digit day, separated by
         * hyphens.
         */
        const val couponExpiryDateSourceFormat = "yyyy-MM-dd"
    }
}
