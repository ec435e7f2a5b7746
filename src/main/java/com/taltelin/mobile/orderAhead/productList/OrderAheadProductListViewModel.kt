/*
 * Loads product lists for the current store through the product repository and publishes them as
 * LiveData, together with a loading flag and an error signal. Every load runs through load, which
 * launches in viewModelScope, raises the loader, runs the request and lowers the loader in
 * finally. The store number is read when a load starts, so a load with no selected store throws
 * inside the block and surfaces as an error. Department loads and searches both write to products,
 * so whichever finishes last is what the list shows.
 */
package com.taltelin.mobile.orderAhead.productList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.orderAhead.model.Department
import com.taltelin.mobile.orderAhead.model.FreshDeal
import com.taltelin.mobile.orderAhead.model.Product
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.domain.ProductRepository
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Products of the store ordered from: those of a department, those matching a search, or those on
 * special price (fresh deals).
 */
class OrderAheadProductListViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val component: OrderAheadComponent
) : ViewModel() {

    private val _products = MutableLiveData<List<Product>>()
    val products: LiveData<List<Product>> = _products

    private val _freshDeals = MutableLiveData<List<FreshDeal>>()
    val freshDeals: LiveData<List<FreshDeal>> = _freshDeals

    private val _loader = MutableLiveData<Boolean>()
    val loader: LiveData<Boolean> = _loader

    /**
     * Carries no data: each Unit set here is a signal for observers to show an error.
     */
    private val _error = MutableLiveData<Unit>()
    val error: LiveData<Unit> = _error

    fun loadDepartment(department: Department) = load {
        _products.value = productRepository.getProducts(storeNumber(), department.id).map { Product.from(it) }
    }

    fun search(term: String) = load {
        _products.value = productRepository.searchProducts(storeNumber(), term).map { Product.from(it) }
    }

    /**
     * The products on special price of every department of the store.
     */
    fun loadFreshDeals() = load {
        val store = storeNumber()
        // Departments are fetched one after another, and one failing request aborts the whole
        // block, leaving the earlier fresh deals unchanged. Only in-stock products with a special
        // price are kept, each tagged with its department and its group id.
        _freshDeals.value = component.getDepartmentGroups().flatMap { group ->
            group.departments.flatMap { department ->
                productRepository.getProducts(store, department.id)
                    .filter { it.specialPrice != null && !it.isOutOfStock }
                    .map { FreshDeal(Department.from(department, group.id), Product.from(it)) }
            }
        }
    }

    private fun storeNumber() = component.getCurrentStore().number

    private fun load(block: suspend () -> Unit) {
        viewModelScope.launch {
            _loader.value = true
            try {
                block()
            } catch (e: Exception) {
                Log.e(LOG_TAG, e.toString())
                _error.value = Unit
            } finally {
                _loader.value = false
            }
        }
    }

    companion object {
        private const val LOG_TAG = "OrderAheadProductList"
    }
}
