package com.taltelin.mobile.orderAhead.store

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.model.OrderAheadStore
import com.taltelin.mobile.orderAhead.model.StoreDepartment
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.domain.DepartmentRepository
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The store details screen: a store picked in the store list (which the customer may then order
 * from), or, without one, the store currently ordered from (which the customer may change).
 */
class StoreDetailViewModel @Inject constructor(
    private val component: OrderAheadComponent,
    private val departmentRepository: DepartmentRepository,
    private val context: Context
) : ViewModel() {

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _loader = MutableLiveData<Boolean>()
    val loader: LiveData<Boolean> = _loader

    private val _selectedStore = MutableLiveData<OrderAheadStore>()
    val selectedStore: LiveData<OrderAheadStore> = _selectedStore

    private val _departments = MutableLiveData<List<StoreDepartment>>()
    val departments: LiveData<List<StoreDepartment>> = _departments

    /**
     * Emits when the customer asks for another store than the one ordered from.
     */
    private val _storeList = MutableLiveData<Unit>()
    val storeList: LiveData<Unit> = _storeList

    /**
     * Emits once the picked store became the store ordered from.
     */
    private val _changeStore = MutableLiveData<Unit>()
    val changeStore: LiveData<Unit> = _changeStore

    /**
     * Whether the screen shows a store picked in the list rather than the current store.
     */
    private var isPickedStore = false

    fun showStoreDetails(store: OrderAheadStore?) {
        isPickedStore = store != null
        val shown = store ?: try {
            OrderAheadStore.from(component.getCurrentStore())
        } catch (e: IllegalStateException) {
            _errorMessage.value = context.getString(R.string.order_ahead_no_store_selected)
            return
        }
        _selectedStore.value = shown
        loadDepartments(shown)
    }

    private fun loadDepartments(store: OrderAheadStore) {
        if (!store.hasOrderAhead) return
        viewModelScope.launch {
            _loader.value = true
            try {
                val groups = departmentRepository.getDepartments(store.divisionCode, store.number)?.departmentGroups.orEmpty()
                _departments.value = groups.flatMap { group -> group.departments.map { StoreDepartment.from(it) } }
            } catch (e: Exception) {
                Log.e(LOG_TAG, e.toString())
                _errorMessage.value = context.getString(R.string.order_ahead_generic_error)
            } finally {
                _loader.value = false
            }
        }
    }

    /**
     * A picked store that takes orders becomes the store ordered from; otherwise the customer
     * goes on to the store list.
     */
    fun changeStore() {
        val store = _selectedStore.value
        if (isPickedStore && store != null) {
            if (store.hasOrderAhead) {
                component.setCurrentStore(store.toModel())
                component.setStoreSelectedFromOrderAhead(true)
                _changeStore.value = Unit
            } else {
                _errorMessage.value = context.getString(R.string.order_ahead_store_not_available)
            }
        } else {
            _storeList.value = Unit
        }
    }

    companion object {
        private const val LOG_TAG = "StoreDetailViewModel"
    }
}
