package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.BaseAnalyticObject

/**
 * The search tagging data ("empathy" data) sent with a predictive search: the query, and the
 * product a predictive result led to when it was viewed ([Click]) or added to the cart
 * ([Add2Cart]). Every kind carries the shopper's store, banner and session; [build] gives the
 * object that is reported.
 */
sealed class EmpathyObjectValueBuilder {

    abstract val searchTerm: String
    abstract val storeNumber: String
    abstract val banner: String
    abstract val divisionNumber: String
    abstract val userGuid: String
    abstract val sessionGuid: String?
    abstract val page: String
    abstract val pageType: String
    abstract val deviceType: String
    abstract val isChatOpen: Boolean
    abstract val isBurstActive: Boolean

    /**
     * The search itself, with how many results it listed.
     */
    data class Query(
        override val searchTerm: String,
        override val storeNumber: String,
        override val banner: String,
        override val divisionNumber: String,
        override val userGuid: String,
        override val sessionGuid: String?,
        override val page: String,
        override val pageType: String,
        override val deviceType: String,
        override val isChatOpen: Boolean,
        override val isBurstActive: Boolean,
        val numberOfListItems: Int
    ) : EmpathyObjectValueBuilder()

    /**
     * A search result added to the cart, with its 1-based position.
     */
    data class Add2Cart(
        override val searchTerm: String,
        override val storeNumber: String,
        override val banner: String,
        override val divisionNumber: String,
        override val userGuid: String,
        override val sessionGuid: String?,
        override val page: String,
        override val pageType: String,
        override val deviceType: String,
        override val isChatOpen: Boolean,
        override val isBurstActive: Boolean,
        val pageName: String,
        val productName: String,
        val productId: String,
        val indexNumber: Int
    ) : EmpathyObjectValueBuilder()

    /**
     * A search result opened, with its 1-based position.
     */
    data class Click(
        override val searchTerm: String,
        override val storeNumber: String,
        override val banner: String,
        override val divisionNumber: String,
        override val userGuid: String,
        override val sessionGuid: String?,
        override val page: String,
        override val pageType: String,
        override val deviceType: String,
        override val isChatOpen: Boolean,
        override val isBurstActive: Boolean,
        val pageName: String,
        val productName: String,
        val productId: String,
        val indexNumber: Int
    ) : EmpathyObjectValueBuilder()

    /**
     * The reported object: the shared entries, then the entries of this kind.
     */
    fun build(): BaseAnalyticObject {
        val entries = linkedMapOf<String, Any?>(
            "searchTerm" to searchTerm,
            "storeNumber" to storeNumber,
            "banner" to banner,
            "divisionNumber" to divisionNumber,
            "userGuid" to userGuid,
            "sessionGuid" to sessionGuid,
            "page" to page,
            "pageType" to pageType,
            "deviceType" to deviceType,
            "chatOpen" to isChatOpen,
            "burstActive" to isBurstActive
        )
        when (this) {
            is Query -> entries["numberOfListItems"] = numberOfListItems
            is Add2Cart -> entries += productEntries(pageName, productName, productId, indexNumber)
            is Click -> entries += productEntries(pageName, productName, productId, indexNumber)
        }
        return object : BaseAnalyticObject {
            override fun getParameters(): Map<String, Any?> = entries
        }
    }

    private fun productEntries(
        pageName: String,
        productName: String,
        productId: String,
        indexNumber: Int
    ): Map<String, Any?> = linkedMapOf(
        "pageName" to pageName,
        "productName" to productName,
        "productId" to productId,
        "indexNumber" to indexNumber
    )
}
