/*
 * Turns a coupon analytics variant into a CouponObject whose fields are wrapped analytics key
 * values. build() creates a new CouponObject and calls buildBaseCoupon to fill the seven shared
 * base fields. It then adds the fields for the matched variant. The view and load variants move
 * the base ID from couponID to softcoinCouponID and add the Taltelin ID, eligibility, section,
 * monetization and personalization fields, while the list and cart variants only add couponLoaded.
 * buildBaseCoupon must run before any branch clears couponID, or the base would write the ID back.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.ClicklistOffers
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.CouponBrand
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.CouponCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.CouponDescription
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.CouponID
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.CouponLoaded
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.CouponNumberOfUses
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.CouponProductsNeeded
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.CouponSavings
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.DeliveryEligibleCoupon
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.InStoreEligibleCoupon
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.KPM
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.TaltelinCouponID
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.Monetization
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.NumberOfItemsPerRow
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.PZNTag
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.PersonalizationObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.PickupEligibleCoupon
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.PlacementId
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.ShipEligibleCoupon
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.SoftcoinCouponID
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.CouponObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponKPM.IsMonetized
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponKPM.IsNotMonetized
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponSection.IsFromCouponSection
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder.AddToCartCoupon
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder.AddToListCoupon
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder.LoadCouponCoupon
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder.ViewCouponCoupon
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Modalities.Displayed

/**
 * Builds the coupon base
 */
internal fun BaseCoupon.buildBaseCoupon(coupon: CouponObject): CouponObject {
    // Mutates the passed object in place and returns that same instance, overwriting any values
    // already in these seven fields.
    coupon.couponBrand = CouponBrand(this.couponBrand)
    coupon.couponCategory = CouponCategory(this.couponCategory)
    coupon.couponDescription = CouponDescription(this.couponDescription)
    coupon.couponID = CouponID(this.couponID)
    coupon.couponNumberOfUses = CouponNumberOfUses(this.couponNumberOfUses)
    coupon.couponProductsNeeded = CouponProductsNeeded(this.couponProductsNeeded)
    coupon.couponSavings = CouponSavings(this.couponSavings)

    return coupon
}

/**
 * Builds the associated coupon
 */
fun CouponValueBuilder.build(): CouponObject {

    // A new object per call; fields that the matched branch never sets keep whatever CouponObject
    // starts with.
    val returnCoupon = CouponObject()

    // Every branch begins with buildBaseCoupon, so each of the four variants carries the same base
    // brand, category, description, uses, products and savings fields.
    when (this) {

        is ViewCouponCoupon -> {

            baseCoupon.buildBaseCoupon(returnCoupon)

            // Must follow buildBaseCoupon, which has just set couponID. Example: a base couponID
            // of "123" ends with couponID null and softcoinCouponID holding "123", so the ID is
            // reported once, under the softcoin key.
            returnCoupon.couponID = null

            returnCoupon.softcoinCouponID = SoftcoinCouponID(this.baseCoupon.couponID)

            returnCoupon.taltelinCouponID = TaltelinCouponID(this.taltelinCouponID)

            returnCoupon.couponLoaded = CouponLoaded(this.couponLoaded)

            // Only a Displayed modality writes the four eligibility flags; any other modality
            // value leaves all four unset, since this when is a statement with no else.
            when (val modality = this.isModalityDisplayed) {
                is Displayed -> {
                    returnCoupon.isStoreEligibleCoupon =
                        InStoreEligibleCoupon(modality.inStoreEligible)
                    returnCoupon.pickupEligibleCoupon =
                        PickupEligibleCoupon(modality.pickupEligible)
                    returnCoupon.deliveryEligibleCoupon =
                        DeliveryEligibleCoupon(modality.deliveryEligible)
                    returnCoupon.shipEligibleCoupon =
                        ShipEligibleCoupon(modality.shipEligible)
                }
            }

            // Clicklist offers and items per row are only reported when the coupon came from the
            // coupon section; otherwise both stay unset.
            when (val isFromCouponSection = this.isFromCouponSection) {
                is IsFromCouponSection -> {
                    returnCoupon.clicklistOffers = ClicklistOffers(isFromCouponSection.clicklistOffers)
                    returnCoupon.numberOfItemsPerRow =
                        NumberOfItemsPerRow(isFromCouponSection.numberOfItemsPerRow)
                }
            }

            // A monetized coupon gives a two-entry map, KPM true plus its placement ID. A
            // non-monetized one gives a single entry, KPM false, with no placement.
            when (val isMonetized = this.isMonetized) {
                is IsMonetized -> {
                    returnCoupon.kpm = Monetization(
                        mapOf(
                            KPM(true).asPair(),
                            PlacementId(isMonetized.placementId).asPair()
                        )
                    )
                }

                is IsNotMonetized ->
                    returnCoupon.kpm = Monetization(mapOf((KPM(false).asPair())))
            }

            // A null pznTag skips this block, so personalizationObject is only set when a tag
            // exists.
            pznTag?.let {
                returnCoupon.personalizationObject = PersonalizationObject(
                    PZNTag(it).asMap()
                )
            }
        }

        is AddToListCoupon -> {

            // Add-to-list keeps the base coupon ID under couponID. It gets no softcoin or Taltelin
            // ID, eligibility, monetization or personalization fields.
            baseCoupon.buildBaseCoupon(returnCoupon)
            returnCoupon.couponLoaded = CouponLoaded(this.couponLoaded)
        }

        is AddToCartCoupon -> {

            // Like add-to-list, the base ID stays under couponID, and couponLoaded is copied from
            // the input.
            baseCoupon.buildBaseCoupon(returnCoupon)

            returnCoupon.couponLoaded = CouponLoaded(this.couponLoaded)
        }

        is LoadCouponCoupon -> {

            // Follows the same steps as the view branch, including moving the base ID to
            // softcoinCouponID after the base fields are written.
            baseCoupon.buildBaseCoupon(returnCoupon)

            returnCoupon.couponID = null

            returnCoupon.softcoinCouponID = SoftcoinCouponID(this.baseCoupon.couponID)

            // Fixed to true instead of being read from the input, unlike the other three branches.
            returnCoupon.couponLoaded = CouponLoaded(true)

            returnCoupon.taltelinCouponID = TaltelinCouponID(this.taltelinCouponID)

            when (val modality = this.isModalityDisplayed) {
                is Displayed -> {
                    returnCoupon.isStoreEligibleCoupon =
                        InStoreEligibleCoupon(modality.inStoreEligible)
                    returnCoupon.pickupEligibleCoupon =
                        PickupEligibleCoupon(modality.pickupEligible)
                    returnCoupon.deliveryEligibleCoupon =
                        DeliveryEligibleCoupon(modality.deliveryEligible)
                    returnCoupon.shipEligibleCoupon =
                        ShipEligibleCoupon(modality.shipEligible)
                }
            }

            when (val isFromCouponSection = this.isFromCouponSection) {
                is IsFromCouponSection -> {
                    returnCoupon.clicklistOffers = ClicklistOffers(isFromCouponSection.clicklistOffers)
                    returnCoupon.numberOfItemsPerRow =
                        NumberOfItemsPerRow(isFromCouponSection.numberOfItemsPerRow)
                }
            }

            // Same KPM mapping as the view branch: two entries when monetized, one when not.
            when (val isMonetized = this.isMonetized) {
                is IsMonetized -> {
                    returnCoupon.kpm = Monetization(
                        mapOf(
                            KPM(true).asPair(),
                            PlacementId(isMonetized.placementId).asPair()
                        )
                    )
                }

                is IsNotMonetized ->
                    returnCoupon.kpm = Monetization(mapOf((KPM(false).asPair())))
            }

            pznTag?.let {
                returnCoupon.personalizationObject = PersonalizationObject(
                    PZNTag(it).asMap()
                )
            }
        }
    }
    // Returns the instance created above, after buildBaseCoupon and the matched branch have both
    // filled it.
    return returnCoupon
}
