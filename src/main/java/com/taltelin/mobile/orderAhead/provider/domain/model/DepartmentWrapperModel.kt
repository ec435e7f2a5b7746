/*
 * Wraps a store's department groups together with the load status from BaseModel.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

class DepartmentWrapperModel(
    var departmentGroups: List<DepartmentGroupModel> = emptyList()
) : BaseModel()
