/*
 * One department within a group; imageUrl is null when the service sent none.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

data class DepartmentModel(
    var id: String = "",
    var name: String = "",
    var imageUrl: String? = null
)
