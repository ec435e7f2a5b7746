package com.taltelin.mobile.coupon.analytics.mapper

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponKPM
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponSection
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Modalities
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BaseCoupon as AnalyticsBaseCoupon

/**
 * The coupon details every coupon analytics event reports. Missing texts are reported empty;
 * a redemption count that isn't a number (such as "Unlimited") is reported as 0.
 */
fun BaseCoupon.toAnalyticsBaseCoupon(): AnalyticsBaseCoupon = AnalyticsBaseCoupon(
    couponBrand = brandName.orEmpty(),
    couponCategory = categories,
    couponDescription = description.orEmpty().replace(",", ""),
    couponId = id.orEmpty(),
    maxRedemptionsAllowed = redemptionsAllowed?.toIntOrNull() ?: 0,
    minRequiredQuantity = requirementQuantity ?: 0,
    couponSavingsAmount = savings ?: 0.0
)

/**
 * Whether the ways to shop of a coupon were shown with it: [modalities] null means they weren't.
 */
fun List<ModalityType>?.toAnalyticsModalities(): Modalities =
    this?.let {
        Modalities.Displayed(
            inStoreEligible = it.contains(ModalityType.IN_STORE),
            pickupEligible = it.contains(ModalityType.PICKUP),
            deliveryEligible = it.contains(ModalityType.DELIVERY),
            shipEligible = it.contains(ModalityType.SHIP)
        )
    } ?: Modalities.NotDisplayed

/**
 * The coupon of a product added to the cart.
 */
fun BaseCoupon.toAnalyticsAddToCartCoupon(): CouponValueBuilder.AddToCartCoupon =
    CouponValueBuilder.AddToCartCoupon(toAnalyticsBaseCoupon(), couponLoaded = addedToCard)

/**
 * The coupon of a product added to a list.
 */
fun BaseCoupon.toAnalyticsAddToListCoupon(): CouponValueBuilder.AddToListCoupon =
    CouponValueBuilder.AddToListCoupon(toAnalyticsBaseCoupon(), couponLoaded = addedToCard)

/**
 * A viewed coupon.
 *
 * @param taltelinCouponId the coupon's number, reported empty when not known.
 * @param modalities the ways to shop shown with the coupon; null when none were shown.
 * @param couponLoaded whether the coupon is on the card.
 */
fun AnalyticsBaseCoupon.toAnalyticsViewCoupon(
    taltelinCouponId: String?,
    modalities: List<ModalityType>?,
    couponLoaded: Boolean,
    section: CouponSection = CouponSection.IsNotFromCouponSection,
    monetization: CouponKPM = CouponKPM.IsNotMonetized
): CouponValueBuilder.ViewCouponCoupon = CouponValueBuilder.ViewCouponCoupon(
    baseCoupon = this,
    taltelinCouponID = taltelinCouponId.orEmpty(),
    couponLoaded = couponLoaded,
    isModalityDisplayed = modalities.toAnalyticsModalities(),
    isFromCouponSection = section,
    isMonetized = monetization
)

/**
 * A coupon loaded to the card.
 *
 * @param taltelinCouponId the coupon's number, reported empty when not known.
 * @param modalities the ways to shop shown with the coupon; null when none were shown.
 * @param monetized whether the coupon was a sponsored placement.
 */
fun AnalyticsBaseCoupon.toAnalyticsLoadCoupon(
    taltelinCouponId: String?,
    modalities: List<ModalityType>?,
    monetized: Boolean,
    section: CouponSection = CouponSection.IsNotFromCouponSection
): CouponValueBuilder.LoadCouponCoupon = CouponValueBuilder.LoadCouponCoupon(
    baseCoupon = this,
    taltelinCouponID = taltelinCouponId.orEmpty(),
    isModalityDisplayed = modalities.toAnalyticsModalities(),
    isFromCouponSection = section,
    isMonetized = if (monetized) CouponKPM.IsMonetized(null) else CouponKPM.IsNotMonetized
)

/**
 * A viewed coupon of the coupon lists.
 */
fun Coupon.toAnalyticsViewCoupon(section: CouponSection): CouponValueBuilder.ViewCouponCoupon =
    toAnalyticsBaseCoupon().toAnalyticsViewCoupon(
        taltelinId,
        modalities,
        addedToCard,
        section,
        monetizationDetails?.let { CouponKPM.IsMonetized(placementId) } ?: CouponKPM.IsNotMonetized
    )

/**
 * A coupon of the coupon lists loaded to the card.
 */
fun Coupon.toAnalyticsLoadCoupon(section: CouponSection): CouponValueBuilder.LoadCouponCoupon =
    toAnalyticsBaseCoupon().toAnalyticsLoadCoupon(taltelinId, modalities, monetizationDetails != null, section)
        .copy(isMonetized = monetizationDetails?.let { CouponKPM.IsMonetized(placementId) } ?: CouponKPM.IsNotMonetized)
