package com.taltelin.mobile.dagger

import dagger.Subcomponent

/**
 * Child graph of the application component for the product list rows, which recycler view
 * adapters create outside injection; reached through [AppComponent.productViewHolderComponent].
 * It adds no bindings of its own, so it resolves everything from the application graph.
 */
@Subcomponent
interface ProductViewHolderComponent
