package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.ProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentModel
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductModel
import com.taltelin.mobile.util.log.Log

import javax.inject.Inject

/**
 * This class is responsible for syncing cart products with most recent store data.
 */
class UseCaseSyncCartProduct @Inject constructor(
        private val productRepository: ProductRepository,
        private val cartProductRepository: CartProductRepository,
        private val component: OrderAheadComponent,
        dataMapper: OrderAheadDataMapper
) : BaseUseCase<CartProductWrapperModel, UseCaseSyncCartProduct.Params>(dataMapper) {

    override suspend fun loadFromDb(params: Params): CartProductWrapperModel {
        return CartProductWrapperModel()
    }

    override suspend fun createCall(params: Params): CartProductWrapperModel {
        val cartProductWrapperModel = cartProductRepository.getAll()

        // The map result is discarded: each cart product is changed in place and saved, and the
        // same wrapper is returned holding those changed objects.
        cartProductWrapperModel.cartProducts.map { cartProductModel ->
            val productModel = getProductDetails(cartProductModel)
            if (isProductAvailable(productModel)) {
                updateProduct(cartProductModel, productModel)
            } else {
                // An unavailable product stays in the cart with its previous data, only marked
                // inactive.
                cartProductModel.product.isActive = false
            }

            // A product without variants must not keep a selected variant.
            if (!cartProductModel.product.hasVariant) {
                cartProductModel.variant = null
            } else {
                // Runs after updateProduct, so a product with variants ends with the selected
                // variant's price and special price. An inactive product with a stale variant also
                // gets that variant's price.
                updateProductPriceWithVariant(cartProductModel)
            }
            cartProductRepository.update(cartProductModel)
            cartProductModel
        }

        return cartProductWrapperModel
    }

    /**
     * Retrieve the current product detail for the current store.
     * @param cartProductModel The cart product that needs to be synced.
     *
     * @return the fetched product, or the cart's own product marked with an error status if fetching fails.
     */
    suspend fun getProductDetails(cartProductModel: CartProductModel): ProductModel {
        // Failure is not rethrown. The returned cart product carries ERROR status, which makes
        // isProductAvailable false, so the item is deactivated instead of aborting the whole sync.
        return try {
            productRepository.getProductDetail(component.currentStore.number,
                    cartProductModel.product.departmentId,
                    cartProductModel.product.categoryModel.id,
                    cartProductModel.product.id)
        } catch (e: Exception) {
            Log.e(LOG_TAG, e.toString())

            cartProductModel.product.status = BaseModel.Status.ERROR
            cartProductModel.product
        }
    }

    /**
     * Updates cart product with variants to use current prices.
     */
    private fun updateProductPriceWithVariant(cartProductModel: CartProductModel) {
        val variant = cartProductModel.variant
        if (variant != null) {
            cartProductModel.product.price = variant.price
            cartProductModel.product.specialPrice = variant.specialPrice
        }
    }

    private fun isProductAvailable(product: ProductModel): Boolean {
        var department: DepartmentModel? = null
        // A null departmentGroupId, an unknown group or no matching department id leaves
        // department null, so the product counts as unavailable.
        product.departmentGroupId?.let { departmentGroupId ->
            component.getDepartmentGroupById(departmentGroupId)?.departments?.forEach { dept ->
                if (dept.id == product.departmentId) {
                    department = dept
                }
            }
        }

        return product.status == BaseModel.Status.SUCCESS && !product.isOutOfStock && department != null
    }

    override fun shouldFetch() = true

    /**
     * Updated necessary fields on the product associated to the provided currentCartProduct.
     * @param currentCartProduct The CartProductModel that should be updated with values from newProduct. By
     * extension, this CartProductModel would have a reference to the ProductModel that was updated.
     * @param newProduct ProductModel to apply to currentCartProduct. Its category and department ids are
     * taken over from the current product.
     */
    private fun updateProduct(currentCartProduct: CartProductModel, newProduct: ProductModel) {
        val currentProduct = currentCartProduct.product
        // A non-positive limit from the store falls back to the previous one. For example, new 0
        // and current 5 gives 5.
        newProduct.maxOrderAllow =
                if (newProduct.maxOrderAllow <= 0) {
                    currentProduct.maxOrderAllow
                } else {
                    newProduct.maxOrderAllow
                }

        // Later fetches use the cart item's department and category ids, so they are carried over
        // to the fetched product.
        newProduct.categoryModel = currentProduct.categoryModel
        newProduct.departmentGroupId = currentProduct.departmentGroupId
        newProduct.departmentId = currentProduct.departmentId

        if (newProduct.hasVariant) {
            if (currentCartProduct.variant != null) {
                newProduct.variantGroup?.variants?.let { newProductVariants ->
                    // The selected variant is replaced by its fetched counterpart, or by the default
                    // variant if the store no longer offers it.
                    currentCartProduct.variant = newProductVariants.firstOrNull { variant ->
                        variant == currentCartProduct.variant
                    } ?: newProductVariants.firstOrNull { variant -> variant.isDefault }
                    currentCartProduct.variant?.let { variant ->
                        newProduct.price = variant.price
                        newProduct.specialPrice = variant.specialPrice
                    }
                }
            } else { // No variant selected yet, so use the new product's default variant.
                // If no variant is marked default, the variant stays null.
                currentCartProduct.variant = newProduct.variantGroup?.variants?.firstOrNull { variant ->
                    variant.isDefault
                }
            }
        } else {
            // New product has no variants.
            currentCartProduct.variant = null
        }

        // Compared before the product is replaced. For example, 2.99 against 3.49 gives true.
        newProduct.priceChange = currentProduct.effectivePrice != newProduct.effectivePrice
        currentCartProduct.product = newProduct
    }

    override suspend fun getModelClass(): Class<CartProductWrapperModel> {
        return CartProductWrapperModel::class.java
    }

    class Params

    companion object {
        private val LOG_TAG = UseCaseSyncCartProduct::class.java.simpleName
    }
}
