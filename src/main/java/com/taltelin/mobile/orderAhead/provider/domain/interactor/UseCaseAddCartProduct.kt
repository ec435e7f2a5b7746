/*
 * Adds a product to the cart or updates an existing cart line, but only if the department's
 * quantity cap is respected. All checks and merging run in loadFromDb against the stored cart
 * rows. On success, the saved model is returned. If the cap would be exceeded, nothing is written
 * and the incoming model comes back marked as an error.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel

import javax.inject.Inject

class UseCaseAddCartProduct @Inject constructor(
    private val repository: CartProductRepository,
    dataMapper: OrderAheadDataMapper
) : BaseUseCase<CartProductModel, UseCaseAddCartProduct.Params>(dataMapper) {

    override suspend fun loadFromDb(params: Params): CartProductModel {
        var cartProductModel = params.cartProductModel

        // When updating, the row being edited is left out, so its old quantity is not counted
        // against the cap and it cannot match itself below.
        val cartProductWrapperModel = if (!params.isUpdate) repository.getAll()
            else repository.getAllExceptId(cartProductModel.dbId)

        val cartProducts = cartProductWrapperModel.cartProducts

        val sameDepartmentCartProducts = cartProducts.filter {
            it.product.isActive &&
            it.product.departmentId == cartProductModel.product.departmentId
        }

        // Only active products in the same department count; with a cap of 5 and 3 units stored,
        // adding 3 gives 6 > 5 and fails, while adding 2 gives exactly 5 and passes.
        val cartCount = sameDepartmentCartProducts.sumBy { it.quantity }

        if (cartCount + cartProductModel.quantity > cartProductModel.product.maxAllowQuantityPerOrder())
            return createError(cartProductModel)

        // The match searches every returned row, inactive or from any department; on add, the
        // stored row takes the extra quantity and is saved, and on update, the edited model
        // absorbs that row's quantity and the row is deleted.
        cartProducts.firstOrNull { it == cartProductModel }?.apply {
            if (!params.isUpdate) {
                quantity += cartProductModel.quantity
                cartProductModel = this
            } else {
                cartProductModel.quantity += quantity
                repository.delete(this)
            }
        }

        repository.add(cartProductModel)
        return cartProductModel
    }

    private fun createError(cartProductModel: CartProductModel) = cartProductModel
        .apply { errorType = BaseModel.ErrorType.UNKNOWN; status = BaseModel.Status.ERROR }

    override suspend fun createCall(params: Params) = CartProductModel()

    override suspend fun getModelClass() = CartProductModel::class.java

    override fun shouldFetch() = false

    class Params(val cartProductModel: CartProductModel, var isUpdate: Boolean = false)
}
