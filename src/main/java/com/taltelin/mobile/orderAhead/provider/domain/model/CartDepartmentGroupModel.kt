package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * The cart products of one department group, which are ordered together for one pickup time.
 *
 * @property date the pickup day (epoch milliseconds), with [timeSlot] the time picked that day.
 */
class CartDepartmentGroupModel(
    var departmentGroupId: String? = null,
    var cartProducts: List<CartProductModel> = emptyList(),
    var date: Long? = null,
    var timeSlot: TimeSlotModel? = null
) : BaseModel()
