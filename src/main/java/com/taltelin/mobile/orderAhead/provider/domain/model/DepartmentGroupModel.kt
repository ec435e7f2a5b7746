package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * Departments whose products are prepared together (and so share pickup times).
 */
data class DepartmentGroupModel(
    var id: String = "",
    var name: String = "",
    var departments: List<DepartmentModel> = emptyList()
)
