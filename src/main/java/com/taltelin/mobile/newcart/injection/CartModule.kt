package com.taltelin.mobile.newcart.injection

import dagger.Module

/**
 * The cart bindings of a screen that adds to or shows the cart (the cart's tabs, the home page's
 * carousels, the in-store screens). The cart's classes (CartHelper, CartState, CartLiveData,
 * CartAnalyticManager) are built from their injected constructors, so this module declares no
 * binding of its own; screens install it to state that they use the cart.
 */
@Module
abstract class CartModule
