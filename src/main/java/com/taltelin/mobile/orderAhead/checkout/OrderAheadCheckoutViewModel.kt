/*
 * Holds checkout state across configuration changes: the department groups with their chosen
 * times, a loader flag and an error event, each exposed as read-only LiveData. Time slots for a
 * group are fetched from TimeSlotRepository in viewModelScope, with the loader on for the whole
 * call. A chosen slot updates the matching groups and is also handed to the component. placeOrder
 * builds the create-order params from the customer, the device's ANDROID_ID and the current
 * groups.
 */
package com.taltelin.mobile.orderAhead.checkout

import android.content.Context
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.orderAhead.model.CartDepartmentGroup
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.domain.TimeSlotRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseCreateOrder
import com.taltelin.mobile.orderAhead.provider.domain.model.DateTimeSlotModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderWrapperModel
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Checkout of order-ahead orders: a pickup time for each department group, then one order per
 * group.
 */
class OrderAheadCheckoutViewModel @Inject constructor(
    private val timeSlotRepository: TimeSlotRepository,
    private val useCaseCreateOrder: UseCaseCreateOrder,
    private val component: OrderAheadComponent,
    private val context: Context
) : ViewModel() {

    private val _groups = MutableLiveData<List<CartDepartmentGroup>>()
    val groups: LiveData<List<CartDepartmentGroup>> = _groups

    private val _loader = MutableLiveData<Boolean>()
    val loader: LiveData<Boolean> = _loader

    private val _error = MutableLiveData<Unit>()
    val error: LiveData<Unit> = _error

    fun start(groups: List<CartDepartmentGroup>) {
        // Seeds only once, so a recreated fragment calling start again keeps the picked times.
        if (_groups.value == null) _groups.value = groups
    }

    /**
     * Every group has a pickup time.
     */
    val isReady: Boolean
        get() = _groups.value?.let { list -> list.isNotEmpty() && list.all { it.timeSlot != null } } ?: false

    /**
     * The pickup times the store offers for the group's products; [onLoaded] gets the day and its
     * available times.
     */
    fun loadTimeSlots(group: CartDepartmentGroup, onLoaded: (DateTimeSlotModel, List<String>) -> Unit) {
        // viewModelScope runs on the main thread, so LiveData values are set directly.
        viewModelScope.launch {
            _loader.value = true
            try {
                // The store number comes from the component's current store; the group's lines are
                // turned into models for the request.
                val slots = timeSlotRepository.getAdvanceOrderTimeSlots(
                    component.getCurrentStore().number,
                    group.cartProducts.map { it.toModel() }
                )
                // Example: "9:00" available, a blank time available, "9:30" unavailable give
                // ["9:00"].
                onLoaded(slots, slots.timeSlots.filter { it.isAvailable && it.time.isNotBlank() }.map { it.time })
            } catch (e: Exception) {
                // On failure onLoaded is not called; the error LiveData tells the fragment.
                Log.e(LOG_TAG, e.toString())
                _error.value = Unit
            } finally {
                // Cleared on success and on failure alike.
                _loader.value = false
            }
        }
    }

    fun selectTimeSlot(group: CartDepartmentGroup, date: Long?, time: String) {
        val updated = _groups.value.orEmpty().map {
            // Matched by id, so every group with that id gets the time; with null ids, each
            // null-id group matches.
            if (it.departmentGroupId == group.departmentGroupId) it.copy(date = date, timeSlot = time) else it
        }
        _groups.value = updated
        // The whole updated list goes to the component on each choice, not just the changed group.
        component.setDepartmentGroupTimeSlots(updated.map { it.toModel() })
    }

    /**
     * Places the orders; null when no customer is known to order for (not signed in).
     */
    fun placeOrder(isReorder: Boolean): LiveData<OrderWrapperModel>? {
        val customer = component.getCustomer() ?: return null
        // A null result from the lookup becomes an empty string.
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        // All current groups are sent; only the fragment's button state requires isReady first.
        return useCaseCreateOrder.execute(
            UseCaseCreateOrder.Params(deviceId, customer, _groups.value.orEmpty().map { it.toModel() }, isReorder)
        )
    }

    companion object {
        private const val LOG_TAG = "OrderAheadCheckout"
    }
}
