/*
 * Translates between the order-ahead service's wire types and the domain models, in both
 * directions, through overloads of one convert method chosen by argument type. Responses are read
 * leniently: missing lists become empty lists, missing text becomes empty strings, missing numbers
 * become 0 and most missing flags become false. Models built from a partial answer therefore hold
 * defaults instead of nulls. Only the department and ingredient conversions return null, when
 * their list is absent. The exception overload instead builds an error model for a failed load,
 * and the class holds no fields, so calls share no state.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository.mappers

import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.orderAhead.provider.data.entity.CreateOrderResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.DepartmentResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.DisplayTimeBySlotRequest
import com.taltelin.mobile.orderAhead.provider.data.entity.DivisionResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.IngredientResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.OrderEntity
import com.taltelin.mobile.orderAhead.provider.data.entity.OrderRequest
import com.taltelin.mobile.orderAhead.provider.data.entity.OutageResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.ProductEntity
import com.taltelin.mobile.orderAhead.provider.data.entity.ProductListResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.ProductResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.StoreEntity
import com.taltelin.mobile.orderAhead.provider.data.entity.StoreListResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.StoreResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.TimeSlotResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.WeightResponse
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartDepartmentGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CategoryModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DateTimeSlotModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DivisionModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DivisionWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.IngredientModel
import com.taltelin.mobile.orderAhead.provider.domain.model.IngredientWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderAheadStoreModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OutageModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OutageWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.StoreWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.TimeSlotModel
import com.taltelin.mobile.orderAhead.provider.domain.model.VariantGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.VariantModel
import com.taltelin.mobile.orderAhead.provider.domain.model.WeightModel
import com.taltelin.mobile.orderAhead.provider.domain.model.WeightWrapperModel
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Converts the order-ahead service's responses into domain models and domain models into the
 * service's requests.
 */
class OrderAheadDataMapper @Inject constructor() {

    /**
     * A model of [clazz] for a failed load: status ERROR, and the error type the exception tells.
     */
    fun <T : BaseModel> convert(e: Exception, clazz: Class<T>): T =
        clazz.newInstance().apply {
            // newInstance needs a public no-argument constructor on the model class; without one
            // this throws instead of returning an error model. All fields other than status and
            // errorType keep their constructor defaults.
            status = BaseModel.Status.ERROR
            // An IOException, such as a dropped connection, maps to NETWORK, and a retrofit
            // HttpException (a non-2xx answer) maps to SERVER. Any other exception maps to
            // UNKNOWN.
            errorType = when (e) {
                is IOException -> BaseModel.ErrorType.NETWORK
                is HttpException -> BaseModel.ErrorType.SERVER
                else -> BaseModel.ErrorType.UNKNOWN
            }
        }

    // region stores

    /**
     * The store of the customer's modality; only its division and number are known.
     */
    @Suppress("DEPRECATION")
    fun convert(modality: Modality): OrderAheadStoreModel =
        OrderAheadStoreModel(
            number = modality.storeId.storeNumber,
            divisionCode = modality.storeId.divisionNumber
        )

    /**
     * number and divisionCode pass through as sent. Missing name and address parts become empty
     * strings, missing coordinates and distance become 0.0, and a missing order-ahead flag becomes
     * false. As a result, a store at 0.0, 0.0 can't be told apart from one sent without
     * coordinates. phone and the opening times stay null when absent.
     */
    fun convert(store: StoreEntity): OrderAheadStoreModel =
        OrderAheadStoreModel(
            number = store.number,
            divisionCode = store.divisionCode,
            name = store.name.orEmpty(),
            address = store.address.orEmpty(),
            city = store.city.orEmpty(),
            state = store.state.orEmpty(),
            zipCode = store.zipCode.orEmpty(),
            phone = store.phone,
            latitude = store.latitude ?: 0.0,
            longitude = store.longitude ?: 0.0,
            distance = store.distance ?: 0.0,
            hasOrderAhead = store.hasOrderAhead ?: false,
            openTime = store.openTime,
            closeTime = store.closeTime
        )

    /**
     * Unwraps the single store and reuses the entity conversion, so the same defaults apply.
     */
    fun convert(response: StoreResponse): OrderAheadStoreModel = convert(response.store)

    /**
     * Each store goes through the entity conversion. Without a list, the wrapper is empty and
     * hasMore is false, so a missing page reads as having no further page.
     */
    fun convert(response: StoreListResponse): StoreWrapperModel =
        StoreWrapperModel(
            stores = response.stores.orEmpty().map { convert(it) },
            hasMore = response.hasMore ?: false
        )

    /**
     * Divisions keep their code as sent and get an empty name when none came; a missing list gives
     * an empty wrapper, not null.
     */
    fun convert(response: DivisionResponse): DivisionWrapperModel =
        DivisionWrapperModel(
            divisions = response.divisions.orEmpty().map { DivisionModel(it.code, it.name.orEmpty()) }
        )

    // endregion

    // region departments and products

    /**
     * Null when the store sent no department groups.
     */
    fun convert(response: DepartmentResponse): DepartmentWrapperModel? =
        response.departmentGroups?.let { groups ->
            DepartmentWrapperModel(
                departmentGroups = groups.map { group ->
                    DepartmentGroupModel(
                        id = group.id,
                        name = group.name.orEmpty(),
                        departments = group.departments.orEmpty().map {
                            // Inside a present group list, a group without departments gets an
                            // empty list, and each department's image URL stays nullable.
                            DepartmentModel(it.id, it.name.orEmpty(), it.imageUrl)
                        }
                    )
                }
            )
        }

    /**
     * Null when the product has no ingredients to choose.
     */
    fun convert(response: IngredientResponse): IngredientWrapperModel? =
        response.ingredients?.let { ingredients ->
            IngredientWrapperModel(
                ingredients = ingredients.map { IngredientModel(it.id, it.name.orEmpty(), it.isDefault ?: false) }
            )
        }

    /**
     * A missing weight list gives an empty wrapper. These weight ids are what the order conversion
     * matches an item's weightId against.
     */
    fun convert(response: WeightResponse): WeightWrapperModel =
        WeightWrapperModel(
            weightModels = response.weights.orEmpty().map { WeightModel(it.id, it.name.orEmpty()) }
        )

    /**
     * Unwraps the single product and reuses the entity conversion below.
     */
    fun convert(response: ProductResponse): ProductModel = convert(response.product)

    /**
     * Every product of the list goes through the entity conversion; a missing list gives an empty
     * list, never null.
     */
    fun convert(response: ProductListResponse): List<ProductModel> = response.products.orEmpty().map { convert(it) }

    /**
     * A missing price becomes 0.0 and a missing maxOrderAllow becomes 0, while specialPrice stays
     * null when absent. Category id and name are packed into one CategoryModel, empty strings when
     * absent. A variant group exists only when the product has at least one variant: a null and an
     * empty variant list both give a null variantGroup. The group name defaults to empty.
     */
    fun convert(product: ProductEntity): ProductModel =
        ProductModel(
            id = product.id,
            name = product.name.orEmpty(),
            description = product.description,
            imageUrl = product.imageUrl,
            departmentId = product.departmentId.orEmpty(),
            departmentGroupId = product.departmentGroupId,
            categoryModel = CategoryModel(product.categoryId.orEmpty(), product.categoryName.orEmpty()),
            price = product.price ?: 0.0,
            specialPrice = product.specialPrice,
            maxOrderAllow = product.maxOrderAllow ?: 0,
            isOutOfStock = product.isOutOfStock ?: false,
            variantGroup = product.variants?.takeIf { it.isNotEmpty() }?.let { variants ->
                VariantGroupModel(
                    name = product.variantGroupName.orEmpty(),
                    variants = variants.map {
                        // Variants take the same defaults as products: price 0.0, isDefault false,
                        // and specialPrice left null. Their ids are what the order conversion
                        // resolves an item's variantId against.
                        VariantModel(
                            id = it.id,
                            name = it.name.orEmpty(),
                            price = it.price ?: 0.0,
                            specialPrice = it.specialPrice,
                            isDefault = it.isDefault ?: false
                        )
                    }
                )
            }
        )

    // endregion

    // region orders

    /**
     * The order request for the cart's department groups, one order per group.
     */
    fun convert(cartDepartmentGroupModels: List<CartDepartmentGroupModel>, customerModel: CustomerModel): OrderRequest =
        OrderRequest(
            customer = OrderRequest.Customer(
                id = customerModel.id,
                email = customerModel.email,
                firstName = customerModel.firstName,
                lastName = customerModel.lastName,
                phone = customerModel.phone
            ),
            orders = cartDepartmentGroupModels.map { group ->
                OrderRequest.Order(
                    departmentGroupId = group.departmentGroupId,
                    pickupDate = group.date,
                    pickupTime = group.timeSlot?.time,
                    items = group.cartProducts.map { cartProduct ->
                        OrderRequest.Item(
                            productId = cartProduct.product.id,
                            departmentId = cartProduct.product.departmentId,
                            categoryId = cartProduct.product.categoryModel.id,
                            quantity = cartProduct.quantity,
                            variantId = cartProduct.variant?.id,
                            weightId = cartProduct.weight?.id,
                            specialInstructions = cartProduct.orderInstructions
                        )
                    }
                )
            }
        )

    /**
     * Each created order goes through the order conversion with no weights, so any weightId on its
     * items maps to a null weight. hasMore keeps its default false.
     */
    fun convert(response: CreateOrderResponse): OrderWrapperModel =
        OrderWrapperModel(orders = response.orders.orEmpty().map { convert(it) })

    /**
     * The order with its products as cart products; [weights] gives the weight each product was
     * ordered by. The cart products are a mutable list, so rows of one order can be merged.
     */
    fun convert(order: OrderEntity, weights: List<WeightModel> = emptyList()): OrderModel =
        OrderModel(
            id = order.id,
            number = order.number.orEmpty(),
            storeNumber = order.storeNumber.orEmpty(),
            orderStatus = order.status,
            pickupTime = order.pickupTime,
            cartProducts = order.items.orEmpty().mapTo(ArrayList()) { item ->
                val product = convert(item.product)
                // A missing quantity counts as 1. variantId is looked up only among this item's
                // own product variants, and weightId among the passed weights. When there is no
                // match, the field becomes null instead of failing. For example, variantId "v2"
                // against variants v1 and v2 gives v2, but against only v1 it gives null.
                // thickness and ingredients stay empty; the item's instruction text lands in
                // specialInstructions.
                CartProductModel(
                    product = product,
                    quantity = item.quantity ?: 1,
                    variant = item.variantId?.let { variantId ->
                        product.variantGroup?.variants?.firstOrNull { it.id == variantId }
                    },
                    weight = item.weightId?.let { weightId -> weights.firstOrNull { it.id == weightId } },
                    specialInstructions = item.specialInstructions
                )
            }
        )

    // endregion

    // region time slots

    /**
     * The time slot request for the cart's products; [dateForRequest] is the day asked for, null
     * for the first day with times.
     */
    fun convert(dateForRequest: Long? = null, items: List<CartProductModel>): DisplayTimeBySlotRequest =
        DisplayTimeBySlotRequest(
            date = dateForRequest,
            items = items.map {
                // Each cart product becomes one item with only its product id, department id and
                // quantity. Variant, weight and instructions are not sent, so two cart rows of one
                // product with different variants give two items with the same product id.
                DisplayTimeBySlotRequest.Item(
                    productId = it.product.id,
                    departmentId = it.product.departmentId,
                    quantity = it.quantity
                )
            }
        )

    /**
     * date passes through as sent, and missing day and time lists become empty. selectedDate stays
     * null. timeSlots is built as an ArrayList so the list the model documents as mutable can be
     * added to.
     */
    fun convert(response: TimeSlotResponse): DateTimeSlotModel =
        DateTimeSlotModel(
            date = response.date,
            dates = response.dates.orEmpty(),
            timeSlots = response.timeSlots.orEmpty().mapTo(ArrayList()) {
                // A slot without an availability flag counts as available, unlike the flags
                // elsewhere in this mapper, which default to false.
                TimeSlotModel(time = it.time, isAvailable = it.isAvailable ?: true)
            }
        )

    // endregion

    fun convert(response: OutageResponse): OutageWrapperModel =
        OutageWrapperModel(
            outages = response.outages.orEmpty().map { OutageModel(it.message.orEmpty(), it.startTime, it.endTime) }
        )

    /**
     * The signed-in customer from the active profile; [customerProfileId] becomes the id.
     */
    fun convert(customerProfile: CustomerProfileEntity, customerProfileId: String): CustomerModel =
        CustomerModel(
            id = customerProfileId,
            email = customerProfile.emailAddress,
            firstName = customerProfile.firstName,
            lastName = customerProfile.lastName,
            phone = customerProfile.mobilePhoneNumber ?: customerProfile.homePhoneNumber
        )
}
