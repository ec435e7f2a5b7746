/*
 * Fills coupon views from a coupon model and its display state. The extension `bind` does the
 * work, in a fixed order: visibility and expansion, then content, then the action area, then click
 * listeners. It checks each optional view interface with `is`, so one view class can implement any
 * subset of them. The expiry, days-left, last-redemption, modality and price helpers are called
 * from `bind`, and a `with(CouponViewBinder)` block can also call them directly. The object keeps
 * no mutable state, only constants and one compiled price regex.
 */
package com.taltelin.mobile.commons.coupon.vh

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.taltelin.design.components.KdsButtonStyle
import com.taltelin.mobile.commons.coupon.domains.QualifyingProductsState
import com.taltelin.mobile.commons.coupon.listeners.QualifyingProductActionListener
import com.taltelin.mobile.commons.coupon.view.ViewWithQualifyingProducts
import com.taltelin.mobile.components.carousel.ProductCarouselAdapterModel
import com.taltelin.mobile.components.carousel.ProductCarouselViewHolder
import com.taltelin.mobile.coupon.common.model.CouponExpansionState
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.common.util.CouponModalitySpanUtil
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.common.vh.CouponActionListener
import com.taltelin.mobile.coupon.common.view.ExpandableCouponView
import com.taltelin.mobile.coupon.common.view.ExpandableView
import com.taltelin.mobile.coupon.common.view.ViewWithBaseCoupon
import com.taltelin.mobile.coupon.common.view.ViewWithCouponDisclaimer
import com.taltelin.mobile.coupon.common.view.ViewWithCouponMetadata
import com.taltelin.mobile.coupon.common.view.ViewWithImage
import com.taltelin.mobile.coupon.common.view.ViewWithModalities
import com.taltelin.mobile.coupon.common.view.ViewWithModalityView
import com.taltelin.mobile.coupon.common.view.ViewWithMonetization
import com.taltelin.mobile.coupon.common.view.ViewWithPrice
import com.taltelin.mobile.coupon.common.view.ViewWithProgram
import com.taltelin.mobile.coupon.common.view.ViewWithPrograms
import com.taltelin.mobile.coupon.common.view.ViewWithRequirements
import com.taltelin.mobile.digitalcoupons.R
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.domain.CouponType
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.util.time.DateTimeUtil
import com.taltelin.mobile.util.time.DateTimeUtil.getDayNumberFromDate
import com.taltelin.mobile.util.time.DateTimeUtil.getMonthFromDate
import com.taltelin.mobile.util.time.DateTimeUtil.getMonthWithAbbreviationFromDate
import java.util.Date
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

/**
 * Maps the [BaseCoupon] model to the [ViewWithBaseCoupon] view.
 */
@VisibleForTesting
object CouponViewBinder {

    /**
     * Caps the carousel: `bind` passes at most the first five qualifying products to the adapter.
     */
    private const val MAX_COUPON_PRODUCTS = 5
    /**
     * Minutes in 24 hours. Days-left compares the exact minutes to expiry against this when
     * choosing between the same-day and one-day wording.
     */
    private const val MINS_IN_DAY = 1440
    /**
     * Compared by string with `coupon.couponStatus`. Any other status, including an unknown one,
     * counts as "more redemptions allowed".
     */
    private const val REDEEMED = "Redeemed"
    /**
     * Passed as the last format argument of the last-redemption string when more redemptions are
     * allowed; an empty string is passed otherwise.
     */
    private const val CAN_USE_AGAIN = " - can use again."

    /**
     * The first alternative matches a dollar sign, digits and an optional two-digit fraction, for
     * example "$1.50" in "Save $1.50 on Bread". The second matches up to three characters ending
     * in ¢, for example "75¢" in "75¢ off Milk".
     */
    private val PRICE_COMBINED_REGEX = "\\\$[0-9]*(.[0-9][0-9])?|(.?[0-9][0-9])?¢".toRegex()
    /**
     * Set exact expiry date of coupon (ex: Expires May 05)
     */
    fun ViewWithCouponMetadata.setExpiryText(expirationDate: Date?, context: Context) {
        if (expirationDate != null) {
            // The month from `getMonthFromDate` feeds only the accessibility string; the
            // abbreviated month feeds the visible text.
            val month = getMonthFromDate(expirationDate)
            val monthAbv = getMonthWithAbbreviationFromDate(expirationDate)
            val day = getDayNumberFromDate(expirationDate)

            setExpiryText(
                context.getString(R.string.coupon_expiration_template, monthAbv, day)
            )
            setExpiryContentDescription(
                context.getString(R.string.coupon_expires_text_accessibility, month, day.toString())
            )
        } else {
            // A null date clears only the visible text. The expiry content description is not
            // touched.
            setExpiryText(null)
        }
    }

    /**
     * Set days left to expire (i.e Expires Today, 2 days left, etc)
     */
    fun ViewWithCouponMetadata.setDaysLeftText(expirationDate: Date?, context: Context) {
        if (expirationDate != null) {
            var couponDaysLeft: String? = null
            // Whole days from the start of the current day to the expiry, in UTC; negative once
            // the expiry is past.
            val units =
                ChronoUnit.DAYS.between(
                    Instant.now().truncatedTo(ChronoUnit.DAYS),
                    Instant.ofEpochMilli(expirationDate.time)
                ).toInt()
            // Measured from now to expiry, so this is negative once the expiry has passed and
            // reaches MINS_IN_DAY when the expiry is a full day ahead.
            val minutesDiff = ChronoUnit.MINUTES.between(
                Instant.now(),
                Instant.ofEpochMilli(expirationDate.time)
            )
            // Any date with `units` above 5 matches no branch, so the text stays null and is
            // cleared. Example: it is 10:00 UTC on day D and the expiry is D+3 at 06:00 UTC. That
            // is 3 days 6 hours from the start of D, so `units` is 3 and the 2..5 plural applies.
            when {
                // Covers 0, 1 and negative values. Example: with an expiry at D+1 20:00 and the
                // time now D 10:00, `units` is 1 but `minutesDiff` is 2040, so the one-day plural
                // is used. With an expiry at D 23:00, `minutesDiff` is 780, so the same-day
                // wording applies.
                units < 2 -> {
                    couponDaysLeft = if (minutesDiff < MINS_IN_DAY) {
                        // `Date.day` is the deprecated `getDay()`, the day of the week in the
                        // default time zone. Only weekdays are compared, not full dates.
                        if (expirationDate.day == DateTimeUtil.getCurrentDate().day) {
                            context.getString(R.string.coupon_days_left_expires_today)
                        } else {
                            context.getString(R.string.coupon_days_left_expires_within_a_day)
                        }
                    } else {
                        // The count 1 only picks the plural form. No format arguments are passed,
                        // unlike the 2..5 branch, so the string is returned unformatted.
                        context.resources.getQuantityString(
                            R.plurals.coupon_days_left, 1
                        )
                    }
                }
                units in 2..5 -> {
                    // The count is used twice: to pick the plural form and as the format argument.
                    couponDaysLeft = String.format(
                        context.resources.getQuantityString(
                            R.plurals.coupon_days_left, units
                        ), units
                    )
                }
            }
            setDaysLeftText(couponDaysLeft)
        } else {
            setDaysLeftText(null)
        }
    }

    /**
     * Set last redemption date of coupon, handling repeatable coupons.
     */
    fun ViewWithCouponMetadata.setLastRedemptionText(
        context: Context,
        lastRedemptionDate: Date?,
        moreRedemptionsAllowed: Boolean = false
    ) {
        if (lastRedemptionDate != null) {

            // A status other than `REDEEMED` appends the reuse suffix to the sentence.
            val repeatingCouponLabel = if (moreRedemptionsAllowed) {
                CAN_USE_AGAIN
            } else {
                ""
            }

            val lastRedemptionMonthAbbreviation =
                getMonthWithAbbreviationFromDate(lastRedemptionDate).toString()
            val lastRedemptionDay =
                getDayNumberFromDate(lastRedemptionDate).toString()

            // The resource takes three arguments in order: month abbreviation, day number and the
            // optional suffix.
            setLastRedemptionText(
                context.getString(
                    R.string.coupons_last_redemption_date,
                    lastRedemptionMonthAbbreviation, lastRedemptionDay, repeatingCouponLabel
                )
            )
        } else {
            setLastRedemptionText(null)
        }
    }

    fun ViewWithModalities.setModalityText(
        modalities: List<ModalityType>,
        context: Context
    ) {
        // The styled text and its spoken description are built from the same list, so both stay
        // consistent.
        setModalityText(
            CouponModalitySpanUtil.getCouponSpan(modalities, context)
        )
        setModalityContentDescription(
            CouponModalitySpanUtil.getModalityContentDescription(modalities, context)
        )
    }

    /**
     * Binds [coupon] in [state] to [view]; the plain-call form of [bind] for callers outside a
     * `with(CouponViewBinder)` block. [useButton] shows the coupon's action button instead of its
     * qualifying products (for screens that cannot list them). Its JVM name differs from the
     * extension form's, whose JVM signature (receiver first) is the same.
     */
    @JvmName("bindView")
    fun <T> bind(
        view: T,
        context: Context,
        couponActionListener: CouponActionListener,
        coupon: BaseCoupon,
        state: CouponState,
        position: Position,
        forceLoading: Boolean = false,
        rootContentDescription: String? = null,
        feedbackMessage: String? = null,
        feedbackPositive: Boolean = false,
        useButton: Boolean = false,
        activeModality: ModalityType? = null,
        qualifyingProductState: QualifyingProductsState? = null,
        expansionState: CouponExpansionState? = null,
        legalCode: String? = null
    ) where T : ViewWithBaseCoupon {
        // Forwards every argument by name. `useButton` maps to `forceDisableQualifyingProducts`
        // and `activeModality` to `activeModalityType`. The extension has no default for
        // `feedbackMessage`, so this wrapper supplies the null.
        view.bind(
            context = context,
            actionListener = couponActionListener,
            coupon = coupon,
            state = state,
            position = position,
            forceLoading = forceLoading,
            rootContentDescription = rootContentDescription,
            feedbackMessage = feedbackMessage,
            feedbackPositive = feedbackPositive,
            forceDisableQualifyingProducts = useButton,
            activeModalityType = activeModality,
            qualifyingProductsState = qualifyingProductState,
            expansionState = expansionState,
            legalCode = legalCode
        )
    }

    fun <T> T.bind(
        context: Context,
        actionListener: CouponActionListener,
        coupon: BaseCoupon,
        state: CouponState,
        position: Position,
        forceLoading: Boolean = false,
        rootContentDescription: String? = null,
        feedbackMessage: String?,
        feedbackPositive: Boolean = false,
        forceDisableQualifyingProducts: Boolean = false,
        activeModalityType: ModalityType? = null,
        qualifyingProductsState: QualifyingProductsState? = null,
        expansionState: CouponExpansionState? = null,
        legalCode: String? = null
    ) where T : ViewWithBaseCoupon {

        // Undoes a previous `hide`, since the same view can be rebound.
        setVisible(true)
        // `ExpandableCouponView` receives the state object, which may be null. `ExpandableView`
        // only gets a boolean, so a null or non-Expanded state collapses it.
        if (this is ExpandableCouponView) {
            setExpansionState(expansionState)
        }

        if (this is ExpandableView) {
            isExpanded = expansionState is CouponExpansionState.Expanded
        }

        // Only the Redeemed state disables the coupon; every other state leaves it enabled.
        setCouponEnabled(state != CouponState.Redeemed)

        setRootContentDescription(rootContentDescription)

        // All content setters below run only for `Coupon`. For other `BaseCoupon` types they are
        // not called.
        if (coupon is Coupon) {
            setTitleText(coupon.masterbrandTitle)
            setDescriptionText(coupon.title)
            if (this is ViewWithImage) {
                setImageUrl(coupon.imageLocation)
            }

            if (this is ViewWithCouponMetadata) {
                setExpiryText(coupon.expirationDate, context)
                setDaysLeftText(coupon.expirationDate, context)
                setFeedbackMessage(feedbackMessage)
                setFeedbackPositive(feedbackPositive)

                // Decides the "can use again" suffix from the raw status string, independent of
                // `state`.
                val moreTimesAllowedToRedeem = coupon.couponStatus != REDEEMED

                setLastRedemptionText(
                    context = context,
                    lastRedemptionDate = coupon.lastRedemptionDate,
                    moreRedemptionsAllowed = moreTimesAllowedToRedeem
                )

                // `Special` is tested with `is`, while `Redeemed` is compared by equality.
                setSpecial(state is CouponState.Special)
                setCashback(coupon.type === CouponType.CASH_BACK)
                // The lambda captures this bind's coupon, state and position. Rebinding replaces
                // it.
                setSpecialCouponOnClickListener {
                    actionListener.onSpecialCouponClick(coupon, state, position)
                }
            }

            if (this is ViewWithCouponDisclaimer) {
                // An empty long description becomes null, so the view sees no disclaimer instead
                // of blank text.
                val longDescription = coupon.longDescription
                setLongDescription(
                    if (longDescription.isNotEmpty()) longDescription else null
                )
                setLegalCode(legalCode)
            }

            if (this is ViewWithProgram) {
                // Only the first program's display name is shown. A null or empty program list
                // gives null.
                val programName: String? = coupon.programs?.firstOrNull()?.displayName
                setProgramText(programName)
            }

            if (this is ViewWithPrograms) {
                setPrograms(coupon.programs ?: emptyList())
            }

            if (this is ViewWithModalities) {
                setModalityText(coupon.modalities ?: emptyList(), context)
            }

            if (this is ViewWithMonetization) {
                setFeatured(coupon.monetizationDetails != null)
            }

            if (this is ViewWithPrice) {
                // Runs after `setTitleText` above. When the view is also a `ViewWithBaseCoupon`,
                // `setPrice` overwrites the title with the text before the price.
                setPrice(coupon.masterbrandTitle)
            }
            if (this is ViewWithModalityView) {
                val modalities = coupon.modalities ?: emptyList()
                // Keeps the coupon's modality order and passes only each modality's `value`
                // string.
                val modalityNames = ArrayList<String>(modalities.size)
                for (modality in modalities) {
                    modalityNames.add(modality.value)
                }
                setModalities(modalityNames)
            }
            if (this is ViewWithRequirements) {
                setRequirementsText(coupon.description)
            }
        }

        // The action area depends on the subtype: `Button`, `PendingText`, or neither. With
        // neither, the pending and action flags are both set to false and nothing else in this
        // section runs.
        val couponActionProperties = state.couponActionProperties
        val hasPendingText = couponActionProperties is CouponState.CouponActionProperties.PendingText
        setPending(hasPendingText)

        val hasButton = couponActionProperties is CouponState.CouponActionProperties.Button
        setActionVisible(hasButton)

        if (hasButton) {
            // The product section is configured only when both the view and the listener support
            // it. The smart cast on `actionListener` enables the product callbacks below.
            if (this is ViewWithQualifyingProducts && actionListener is QualifyingProductActionListener) {
                // `forceDisableQualifyingProducts` hides the shop-all button but leaves the
                // carousel and empty-text logic below in place.
                setShopAllItemsVisible(
                    !forceDisableQualifyingProducts
                )
                // Disabled when the button model forbids it. Otherwise enabled when the product
                // state is null, the list is null, or the list is non-empty. Example: a loaded
                // state with an empty list disables it.
                setShopAllItemsEnabled(
                    if (!(couponActionProperties as CouponState.CouponActionProperties.Button).shopAllItemsEnabled) {
                        false
                    } else {
                        qualifyingProductsState == null ||
                            qualifyingProductsState.qualifyingProducts.let {
                                it == null || it.isEmpty().not()
                            }
                    }
                )
                // `forceLoading` shows the spinner even when the state is not `Loading`.
                setShopAllItemsLoading(
                    qualifyingProductsState is QualifyingProductsState.Loading || forceLoading
                )
                val buttonActionState = couponActionProperties.actionState
                // SECONDARY is used when there is no action state or it specifies no style.
                val buttonStyle = buttonActionState
                    ?.shopAllItemsButtonStyle ?: KdsButtonStyle.SECONDARY
                setShopAllItemsStyle(buttonStyle)
                // `buttonText` is a string resource id. With no product state the text is null.
                val buttonActionText = qualifyingProductsState?.let {
                    context.getString(qualifyingProductsState.buttonText)
                }
                setShopAllItemsText(buttonActionText)
                // The empty message shows only for a known, empty list on a coupon that is not
                // redeemed. A null list hides it.
                val showEmptyText = state != CouponState.Redeemed &&
                    qualifyingProductsState?.qualifyingProducts?.isEmpty() == true
                setNoQualifyingProductsTextVisible(showEmptyText)
                val emptyText = qualifyingProductsState?.emptyText?.let {
                    context.getString(it)
                }
                setNoQualifyingProductsText(emptyText)
                val showQualifyingProducts = qualifyingProductsState
                    ?.qualifyingProducts?.isNotEmpty() == true
                setQualifyingProductsVisible(showQualifyingProducts)
                // A null list still updates the adapter with an empty list, so products from a
                // previous bind are cleared.
                val qualifyingProducts = qualifyingProductsState?.qualifyingProducts?.take(MAX_COUPON_PRODUCTS) ?: emptyList()
                updateProductCarouselAdapter(
                    ProductCarouselAdapterModel(
                        products = qualifyingProducts,
                        modalityType = activeModalityType
                            ?: ModalityType.getDefaultModalityType(),
                        itemActionScope = ProductCarouselViewHolder.ItemActionScope.WITH_CART,
                    )
                )
                setMaxQuantityReachedListener {
                    actionListener.onMaxQuantityReached()
                }
                setShopAllItemsOnClickListener {
                    // Passes the product state captured at this bind, which may be null.
                    actionListener.onShopAllItemsClick(coupon, qualifyingProductsState, position)
                }
                setQualifyingProductOnClickListener { product, productPosition, viewOptionsClicked ->
                    actionListener.onCouponQualifyingProductClick(coupon, position, product, productPosition, viewOptionsClicked)
                }
                setQualifyingProductActionListener { product, productPosition, action, quantity ->
                    actionListener.onCouponQualifyingProductAction(
                        coupon, position, product, productPosition, action, quantity
                    )
                }
                setViewAllOnClickListener {
                    actionListener.onViewAllClick(coupon, position)
                }
            }

            // These button settings apply whether or not the product section above was configured.
            if (hasButton) {
                val button = couponActionProperties as CouponState.CouponActionProperties.Button
                setActionEnabled(button.enabled)

                setActionIndicatorMode(button.indicatorMode)

                // As with shop-all, `forceLoading` overrides the button's own loading flag.
                setActionLoading(button.loading || forceLoading)
                setActionState(button.actionState)
            }
        } else if (hasPendingText) {
            // A pending coupon hides the shop-all button, the empty message and the carousel.
            // `pendingText` is then resolved as a string resource id.
            if (this is ViewWithQualifyingProducts) {
                setShopAllItemsVisible(false)
                setNoQualifyingProductsTextVisible(false)
                setQualifyingProductsVisible(false)
            }
            setPendingText(
                context.getString((couponActionProperties as CouponState.CouponActionProperties.PendingText).pendingText)
            )
        }

        // Both listeners are attached on every bind, whatever the state, including Redeemed.
        setOnClickListener {
            actionListener.onCouponClick(coupon, position)
        }
        setActionOnClickListener {
            actionListener.onCouponActionClick(coupon, state, position)
        }
    }

    /**
     * Hide coupon.
     */
    fun <T> T.hide() where T : ViewWithBaseCoupon {
        // Only visibility changes; the bound content and listeners stay until the next `bind`.
        setVisible(false)
    }

    fun ViewWithPrice.setPrice(couponTitle: String) {
        // The regex search finds the first price match, while `split` cuts the title at every
        // match.
        val priceMatch = PRICE_COMBINED_REGEX.find(couponTitle, 0)
        val titleSplit = PRICE_COMBINED_REGEX.split(couponTitle)
        // Strips "$", "¢" and " Cash Back" before parsing. No match or an unparsable remainder
        // leaves the price null.
        var price = priceMatch?.value
            ?.replace("\\$?¢?( Cash Back)?".toRegex(), "")
            ?.toDoubleOrNull()
        // The check looks at the whole title, so any "." anywhere in it leaves the value unscaled.
        // Example: "75¢ off Milk" parses to 75.0, which this scales to 0.75.
        if (couponTitle.contains("¢") && couponTitle.contains(".").not() && price != null) {
            price *= 0.01
        }
        setPrice(price)
        // Only the segment after the first match is used. Example: "Save $1.50 on Bread" gives
        // price 1.5, secondary "on Bread" and title "Save".
        val secondary = if (titleSplit.size > 1) titleSplit[1].trim() else ""
        setSecondaryPriceCharSequence(secondary)
        // The content description keeps the full, unsplit title.
        setPriceContentDescription(couponTitle)
        // A view that only implements `ViewWithPrice` gets no title.
        if (this is ViewWithBaseCoupon) {
            val title = if (titleSplit.isNotEmpty()) titleSplit[0].trim() else ""
            setTitleText(title)
        }
    }
}
