/*
 * Loads a store's departments on request and publishes them as LiveData for the home fragment,
 * along with loading and error signals. The department groups from the repository are handed to
 * OrderAheadComponent first. They are then flattened into one list of departments, each tagged
 * with its group id.
 */
package com.taltelin.mobile.orderAhead.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.orderAhead.model.Department
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.domain.DepartmentRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderAheadStoreModel
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The order-ahead home: the departments the store takes orders for.
 */
class OrderAheadHomeViewModel @Inject constructor(
    private val departmentRepository: DepartmentRepository,
    private val component: OrderAheadComponent
) : ViewModel() {

    private val _departments = MutableLiveData<List<Department>>()
    val departments: LiveData<List<Department>> = _departments

    private val _loader = MutableLiveData<Boolean>()
    val loader: LiveData<Boolean> = _loader

    /**
     * Emits when the departments could not be loaded.
     */
    private val _error = MutableLiveData<Unit>()
    val error: LiveData<Unit> = _error

    /**
     * Loads the store's department groups; the groups are kept for the other screens (pickup
     * times are chosen per group).
     */
    fun loadDepartments(store: OrderAheadStoreModel) {
        viewModelScope.launch {
            _loader.value = true
            try {
                // A null response or null groups becomes an empty list, so the screen shows its
                // no-departments state rather than an error.
                val groups = departmentRepository.getDepartments(store.divisionCode, store.number)?.departmentGroups.orEmpty()
                component.setDepartmentGroups(groups)
                // For example, group A with two departments and group B with one give three
                // departments, the first two carrying A's id.
                _departments.value = groups.flatMap { group -> group.departments.map { Department.from(it, group.id) } }
            } catch (e: Exception) {
                Log.e(LOG_TAG, e.toString())
                _error.value = Unit
            } finally {
                // Runs after success or failure alike, so the loader is always cleared.
                _loader.value = false
            }
        }
    }

    companion object {
        private const val LOG_TAG = "OrderAheadHomeViewModel"
    }
}
