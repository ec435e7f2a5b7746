/*
 * Loads a store's department groups; the result is nullable, like the mapper's department
 * conversion.
 */
package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentWrapperModel

interface DepartmentRepository {

    suspend fun getDepartments(divisionCode: String?, storeNumber: String): DepartmentWrapperModel?
}
