package com.taltelin.mobile.commons.service

/**
 * Base of the adapters that fetch products from the product catalog service, which sends the
 * optional parts of a product only when a call names them as "inclusions". Every call asks for
 * the parts the product caches store; callers add their own.
 */
abstract class BaseInclusionsAdapter {

    /**
     * [inclusions] (nulls dropped) followed by the ones every product call asks for, each once.
     */
    fun getAppendedInclusions(inclusions: List<String?>?): List<String> =
        (inclusions.orEmpty().filterNotNull() + DEFAULT_INCLUSIONS).distinct()

    companion object {
        /**
         * The product parts kept in the product caches: taxonomies, family tree, store details
         * and sponsorship.
         */
        val DEFAULT_INCLUSIONS: List<String> = listOf("taxonomies", "familyTree", "fulfillmentDetails", "monetization")
    }
}
