package com.taltelin.mobile.util.app

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager

/**
 * What the user's store offers for the way the user shops now: lists of products shown while
 * shopping online keep only products that can be had online.
 */
class StoreUtil private constructor(private val taltelinContext: TaltelinContext) {

    /**
     * True while the user shops online (an active modality other than in store): product lists
     * then keep only products with one of [fulfillmentTypesToFilter].
     */
    fun filterAvailableInStore(): Boolean {
        val activeModalityType = taltelinContext.getComponent(UserModalityManager::class.java)
            ?.activeModality?.modalityType
        return activeModalityType != null && activeModalityType != ModalityType.IN_STORE
    }

    /**
     * The online fulfillments the app offers, in the form the product queries take ("A','B'"
     * inside quotes): delivery and ship always, pickup while its feature is on.
     */
    val fulfillmentTypesToFilter: String
        get() {
            val types = mutableListOf(FulfillmentType.HOME_DELIVERY.toString(), FulfillmentType.SHIP_TO_HOME.toString())
            val configuration = taltelinContext.getComponent(ConfigurationComponent::class.java)
            if (configuration?.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PICKUP) == true) {
                types.add(FulfillmentType.CURBSIDE.toString())
            }
            return types.joinToString(TYPE_SEPARATOR)
        }

    companion object {
        private const val TYPE_SEPARATOR = "','"

        @JvmStatic
        fun getInstance(taltelinContext: TaltelinContext): StoreUtil = StoreUtil(taltelinContext)
    }
}
