package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import kotlinx.android.parcel.Parcelize

/**
 * This class contains all the complete flows associated with specific UX journeys.
 *
 * @param value The component name associated with the completed flow
 */
sealed class CompleteFlowComponent(val value: ComponentName) : Parcelable {
    /**
     * Indicates if paypal is available for cash outs
     */
    open val paypalAvailable: Boolean? = null

    /**
     * Indicates the cash out available value
     */
    open val cashOutAvailable: Double? = null

    /**
     * The dollar amount of the cash out when the complete flow component is executed
     */
    open val cashOutAmount: Double? = null

    /**
     *  Provides the step description of how the user got to the cash out flow
     */
    open val flowStepDescription: CompleteFlowStepDescription? = null

    /**
     * This represents the paypal cash out completed flow
     */
    @Parcelize
    data class CashOutPaypal(
        override val paypalAvailable: Boolean,
        override val cashOutAvailable: Double,
        override val cashOutAmount: Double,
        override val flowStepDescription: CompleteFlowStepDescription
    ) : CompleteFlowComponent(ComponentName.CashOutPaypal)

    /**
     * This represents the shopper cash out completed flow
     */
    @Parcelize
    data class CashOutShoppersCard(
        override val paypalAvailable: Boolean,
        override val cashOutAvailable: Double,
        override val cashOutAmount: Double,
        override val flowStepDescription: CompleteFlowStepDescription
    ) : CompleteFlowComponent(ComponentName.CashOutShoppersCard)

    /**
     * User has completed the onboarding flow
     */
    @Parcelize
    object Onboarding : CompleteFlowComponent(ComponentName.Onboarding)

    /**
     * User has completed the onboarding-store mode flow
     */
    @Parcelize
    object OnboardingStoreMode : CompleteFlowComponent(ComponentName.OnboardingStoreMode)

    /**
     * User has completed the request exchange flow
     *
     * @param product The CompleteFlowProduct associated with this complete flow
     */
    @Parcelize
    data class RequestExchange(
        val product: List<ProductValueBuilder.CompleteFlowProduct>
    ) : CompleteFlowComponent(ComponentName.RequestExchange)

    /**
     * User has completed the forgot password flow
     */
    @Parcelize
    object ForgotPassword : CompleteFlowComponent(ComponentName.ForgotPassword)

    /**
     * User has completed the exchange details flow
     *
     * @param product CompleteFlowProduct associated with this completed flow
     */
    @Parcelize
    data class ExchangeDetails(
        val product: List<ProductValueBuilder.CompleteFlowProduct>
    ) : CompleteFlowComponent(ComponentName.ExchangeDetails)

    /**
     * User has completed a Rx easy fill flow
     *
     * @param numberOfRx The number of RXs selected
     * @param pickupTimeAsap Indicates whether this order should be ready ASAP
     */
    @Parcelize
    data class Easyfill(
        val numberOfRx: Int,
        val pickupTimeAsap: Boolean
    ) : CompleteFlowComponent(ComponentName.Easyfill)

    /**
     * User has completed the security questions flow
     *
     * @param customerLockedOut Indicates whether the customer is locked out of their account
     */
    @Parcelize
    data class SecurityQuestions(
        val customerLockedOut: CustomerLockedOut
    ) : CompleteFlowComponent(ComponentName.SecurityQuestions)

    /**
     * User has verified their phone number
     *
     * @param phoneType CompletePhoneType to indicate what type of phone is being used for verification
     */
    @Parcelize
    data class VerifyPhone(
        val phoneType: AnalyticsObject.CompletePhoneType
    ) : CompleteFlowComponent(ComponentName.VerifyPhone)

    /**
     * User has completed the weigh items flow
     *
     * @param itemWeighed Indicates whether the item was weighed
     */
    @Parcelize
    data class WeighItems(
        val itemWeighed: Boolean
    ) : CompleteFlowComponent(ComponentName.WeighItems)

    /**
     * User has completed a pay fuel flow
     *
     * @param initPumpNo The initial pump number
     * @param authPumpNo The pump number the user completed the authorization flow from
     * @param dfltDiscPerGal The default amount for discount per gallon
     * @param minDiscPerGal The min amount for discount per gallon
     * @param maxDiscPerGal The max amount for discount per gallon
     * @param authDiscPerGal The amount of discount per gallon the user selected
     * @param dfltFuelAmt The default amount for fuel
     * @param authFuelAmt The amount for fuel the user selected
     * @param pumpSelectMethod The actions taken to select a pump
     */
    @Parcelize
    data class TaltelinPayFuel(
        val initPumpNo: Int,
        val authPumpNo: Int,
        val dfltDiscPerGal: Double,
        val minDiscPerGal: Double,
        val maxDiscPerGal: Double,
        val authDiscPerGal: Double,
        val dfltFuelAmt: String,
        val authFuelAmt: String,
        val pumpSelectMethod: AnalyticsObject.PumpSelectMethod
    ) : CompleteFlowComponent(ComponentName.TaltelinPayFuel)

    /**
     * User has completed the profile widget flow
     */
    @Parcelize
    object ProfileWidget : CompleteFlowComponent(ComponentName.ProfileWidget)
}
