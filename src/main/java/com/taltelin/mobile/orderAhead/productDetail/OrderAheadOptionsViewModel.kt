/*
 * Loads, on request, the option lists that the ingredient and weight pickers show, each into its
 * own LiveData. Each load runs in viewModelScope, so it is cancelled when the view model is
 * cleared. A load that throws logs the exception and posts an empty list, which the pickers treat
 * as having nothing to offer. Each picker fragment gets its own instance through viewModels.
 */
package com.taltelin.mobile.orderAhead.productDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.orderAhead.model.Product
import com.taltelin.mobile.orderAhead.model.Weight
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.domain.IngredientRepository
import com.taltelin.mobile.orderAhead.provider.domain.WeightRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.IngredientModel
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The choices a product can be ordered with: its ingredients, and the weights deli products are
 * ordered by. A failed load offers no choices.
 */
class OrderAheadOptionsViewModel @Inject constructor(
    private val ingredientRepository: IngredientRepository,
    private val weightRepository: WeightRepository,
    private val component: OrderAheadComponent
) : ViewModel() {

    private val _ingredients = MutableLiveData<List<IngredientModel>>()
    val ingredients: LiveData<List<IngredientModel>> = _ingredients

    private val _weights = MutableLiveData<List<Weight>>()
    val weights: LiveData<List<Weight>> = _weights

    fun loadIngredients(product: Product) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so value can be set directly rather than
            // posted.
            _ingredients.value = try {
                // The lookup is keyed by the current store's number and the product's department,
                // category and id; a null result or a null ingredient list becomes an empty list.
                ingredientRepository.getIngredients(
                    component.getCurrentStore().number,
                    product.departmentId,
                    product.categoryId,
                    product.id
                )?.ingredients.orEmpty()
            } catch (e: Exception) {
                Log.e(LOG_TAG, e.toString())
                emptyList()
            }
        }
    }

    fun loadWeights() {
        viewModelScope.launch {
            _weights.value = try {
                // Each weight model from the service becomes the Parcelable Weight that the picker
                // and the cart line use.
                weightRepository.fetchWeights().weightModels.map { Weight.from(it) }
            } catch (e: Exception) {
                Log.e(LOG_TAG, e.toString())
                emptyList()
            }
        }
    }

    companion object {
        private const val LOG_TAG = "OrderAheadOptions"
    }
}
