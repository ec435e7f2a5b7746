package com.taltelin.mobile.components.product_inventory

/**
 * Which container a product's quantity is counted in: the cart, the shopping list, or an order
 * being modified.
 */
enum class InventoryType {
    CART,
    LIST,
    ORDER
}
