/*
 * Builds the analytics payload for a completed flow from a page name and a CompleteFlowComponent.
 * Every other field is computed once at construction by checking which subtype of component was
 * passed. Values that belong to one subtype are either null themselves or an AnalyticsKey wrapping
 * null when another subtype is passed. Product lists are turned into parameter maps through the
 * imported build function. Fuel keys are filled only for TaltelinPayFuel.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.build

/**
 * equals and hashCode compare only pageName and componentName, and every derived field follows
 * from those two.
 */
data class CompleteFlowScenario(
    @JvmField val pageName: AnalyticsPageName,
    val componentName: CompleteFlowComponent
) : Scenario {
    @JvmField
    val version = AnalyticsKey.SchemaVersion("0.3.2")
    @JvmField
    val event = EventName.CompleteFlow
    @JvmField
    val usage = UsageContext.CompleteFlow
    @JvmField
    val component = componentName.value

    /**
     * Set only when the component is SecurityQuestions and its customerLockedOut is the False
     * variant. The smart cast lets rememberMe be read from that variant. A SecurityQuestions
     * component with any other lock-out variant gives null.
     */
    @JvmField
    val rememberMe =
        if (componentName is CompleteFlowComponent.SecurityQuestions &&
            componentName.customerLockedOut is CustomerLockedOut.False
        ) {
            AnalyticsKey.RememberMe(componentName.customerLockedOut.rememberMe)
        } else {
            null
        }
    @JvmField
    val phoneType = if (componentName is CompleteFlowComponent.VerifyPhone) {
        componentName.phoneType
    } else null
    /**
     * Unlike rememberMe, this field is never null itself: for a component other than Easyfill it
     * holds a NumberOfRx wrapping null.
     */
    @JvmField
    val numberOfRx = AnalyticsKey.NumberOfRx(
        if (componentName is CompleteFlowComponent.Easyfill) {
            componentName.numberOfRx
        } else null
    )
    @JvmField
    val pickupTimeAsap = AnalyticsKey.PickupTimeAsap(
        if (componentName is CompleteFlowComponent.Easyfill) {
            componentName.pickupTimeAsap
        } else null
    )
    @JvmField
    val productArray = run {
        val product = if (componentName is CompleteFlowComponent.ExchangeDetails) {
            componentName.product
        } else if (componentName is CompleteFlowComponent.RequestExchange) {
            componentName.product
        } else {
            null
        }
        AnalyticsKey.ProductsArray(product?.map {
            it.build().parameters
        })
    }
    @JvmField
    val itemWeighed = AnalyticsKey.ItemWeighed(
        if (componentName is CompleteFlowComponent.WeighItems) {
            componentName.itemWeighed
        } else null
    )
    /**
     * Holds the value of the nested lock-out variant for SecurityQuestions, and a wrapper around
     * null for every other component.
     */
    @JvmField
    val customerLockedOut = AnalyticsKey.CustomerLockedOut(
        if (componentName is CompleteFlowComponent.SecurityQuestions) {
            componentName.customerLockedOut.value
        } else null
    )
    /**
     * This field is null when the component has no paypalAvailable, so the key object exists only
     * when a value is present.
     */
    @JvmField
    val paypalAvailable = componentName.paypalAvailable?.let {
        AnalyticsKey.PaypalAvailable(it)
    }
    @JvmField
    val cashOutAvailable = componentName.cashOutAvailable?.let {
        AnalyticsKey.CashOutAvailable(
            it.toDouble()
        )
    }
    @JvmField
    val cashOutAmount = componentName.cashOutAmount?.let {
        AnalyticsKey.CashOutAmount(
            it.toDouble()
        )
    }
    /**
     * The fuel fields below are filled only for TaltelinPayFuel and are null for every other
     * component.
     */
    @JvmField
    val initPumpNumber = if (componentName is CompleteFlowComponent.TaltelinPayFuel) {
        AnalyticsKey.InitPumpNo(componentName.initPumpNo)
    } else {
        null
    }
    @JvmField
    val authorizedPumpNumber = if (componentName is CompleteFlowComponent.TaltelinPayFuel) {
        AnalyticsKey.AuthPumpNo(componentName.authPumpNo)
    } else {
        null
    }
    @JvmField
    val defaultDiscountPerGallon = if (componentName is CompleteFlowComponent.TaltelinPayFuel) {
        AnalyticsKey.DfltDiscPerGal(componentName.dfltDiscPerGal)
    } else {
        null
    }
    @JvmField
    val minDiscountPerGallon = if (componentName is CompleteFlowComponent.TaltelinPayFuel) {
        AnalyticsKey.MinDiscPerGal(componentName.minDiscPerGal)
    } else {
        null
    }
    @JvmField
    val maxDiscountPerGallon = if (componentName is CompleteFlowComponent.TaltelinPayFuel) {
        AnalyticsKey.MaxDiscPerGal(componentName.maxDiscPerGal)
    } else {
        null
    }
    @JvmField
    val authorizedDiscountPerGallon = if (componentName is CompleteFlowComponent.TaltelinPayFuel) {
        AnalyticsKey.AuthDiscPerGal(componentName.authDiscPerGal)
    } else {
        null
    }
    @JvmField
    val defaultFuelAmount = if (componentName is CompleteFlowComponent.TaltelinPayFuel) {
        AnalyticsKey.DfltFuelAmt(componentName.dfltFuelAmt)
    } else {
        null
    }
    @JvmField
    val authorizedFuelAmount = if (componentName is CompleteFlowComponent.TaltelinPayFuel) {
        AnalyticsKey.AuthFuelAmt(componentName.authFuelAmt)
    } else {
        null
    }
    /**
     * Unlike the other fuel fields, the pump select method is passed through as it is, without an
     * AnalyticsKey wrapper.
     */
    @JvmField
    val pumpSelectMethod = if (componentName is CompleteFlowComponent.TaltelinPayFuel) {
        componentName.pumpSelectMethod
    } else {
        null
    }
    /**
     * Both cash-out variants take the same path and wrap the string held by their
     * flowStepDescription. Any other component gives null.
     */
    @JvmField
    val flowStepDescriptionValue = if (componentName is CompleteFlowComponent.CashOutPaypal) {
        AnalyticsKey.FlowStepDescription(componentName.flowStepDescription.value)
    } else if (componentName is CompleteFlowComponent.CashOutShoppersCard) {
        AnalyticsKey.FlowStepDescription(componentName.flowStepDescription.value)
    } else {
        null
    }
}
