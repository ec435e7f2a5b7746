/*
 * Dagger module that maps ViewModel and presenter contract types to concrete classes without
 * writing provider code. The four IntoMap bindings each add one ViewModel to a map under its
 * ViewModelKey class, so a factory injected with that map can build a ViewModel by class. The
 * remaining bindings tie each screen's presenter contract to its implementation, so a view asking
 * for the contract type receives the implementation Dagger constructs. Every binding is abstract,
 * so each concrete class must itself be obtainable from the graph for the component to compile.
 */
package com.taltelin.mobile.pharmacy.dagger

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.pharmacy.addprescription.PickUpLocationSearchContract
import com.taltelin.mobile.pharmacy.addprescription.PickUpLocationSearchPresenter
import com.taltelin.mobile.pharmacy.home.PharmacyMainMenuViewModel
import com.taltelin.mobile.pharmacy.login.web.viewmodel.PharmacyWebLoginViewModel
import com.taltelin.mobile.pharmacy.newsignin.PharmacyLoginViewModel
import com.taltelin.mobile.pharmacy.refillsauto.AutoRefillsViewModel
import com.taltelin.mobile.pharmacy.refillslist.RefillsFromListPresenter
import com.taltelin.mobile.pharmacy.refillslist.RefillsFromListPresenterImpl
import com.taltelin.mobile.pharmacy.refillslist.ui.cart.RxCartSummaryContract
import com.taltelin.mobile.pharmacy.refillslist.ui.cart.RxCartSummaryPresenter
import com.taltelin.mobile.pharmacy.refillslist.ui.pay.RefillPayAtStoreContract
import com.taltelin.mobile.pharmacy.refillslist.ui.pay.RefillPayAtStorePresenter
import com.taltelin.mobile.pharmacy.refillslist.ui.pay.RefillPayNowContract
import com.taltelin.mobile.pharmacy.refillslist.ui.pay.RefillPayNowPresenter
import com.taltelin.mobile.pharmacy.refillslist.ui.pickup.RxCartCheckoutPickupLocationContract
import com.taltelin.mobile.pharmacy.refillslist.ui.pickup.RxCartCheckoutPickupLocationPresenter
import com.taltelin.mobile.pharmacy.refillslist.ui.review.RefillsCheckoutReviewOrderContract
import com.taltelin.mobile.pharmacy.refillslist.ui.review.RefillsCheckoutReviewOrderPresenter
import com.taltelin.mobile.pharmacy.refillslist.ui.submit.RefillsCheckoutOrderDialogContract
import com.taltelin.mobile.pharmacy.refillslist.ui.submit.RefillsCheckoutOrderDialogPresenter
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Binds the pharmacy view models and presenters
 */
@Module
abstract class PharmacyBindsModule {

    /**
     * The map key is the class object, so a second IntoMap binding with the same ViewModelKey in
     * one component fails with a duplicate key error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AutoRefillsViewModel::class)
    abstract fun bindAutoRefillsViewModel(viewModel: AutoRefillsViewModel): ViewModel

    /**
     * Same pattern as above: the parameter type decides which implementation is stored under this
     * key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PharmacyMainMenuViewModel::class)
    abstract fun bindPharmacyMainMenuViewModel(viewModel: PharmacyMainMenuViewModel): ViewModel

    /**
     * Kept separate from the web login ViewModel below; each gets its own key, so callers choose
     * the flow by class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PharmacyLoginViewModel::class)
    abstract fun bindsPharmacyLoginViewModel(viewModel: PharmacyLoginViewModel): ViewModel

    /**
     * Returning ViewModel instead of the concrete type is what lets this binding join the shared
     * map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PharmacyWebLoginViewModel::class)
    abstract fun bindsPharmacyWebLoginViewModel(viewModel: PharmacyWebLoginViewModel): ViewModel

    // Contract View Model Presenters Binding -- Refill from List Activity
    @Binds
    internal abstract fun bindRefillsFromListPresenterImpl(
        presenterImpl: RefillsFromListPresenterImpl
    ): RefillsFromListPresenter

    // Contract View Model Presenters Binding -- Rx Cart Summary Activity
    @Binds
    internal abstract fun bindRxCartSummaryPresenter(
        impl: RxCartSummaryPresenter
    ): RxCartSummaryContract.Presenter

    /**
     * Used by the pickup-location fragment, whose injector in PharmacyCheckoutModule installs this
     * module together with PharmacyModule.
     */
    @Binds
    internal abstract fun bindRxCartCheckoutPickupLocationPresenter(
        impl: RxCartCheckoutPickupLocationPresenter
    ): RxCartCheckoutPickupLocationContract.Presenter

    /**
     * Used by the review-order fragment; swapping the implementation here changes it everywhere
     * the contract is injected.
     */
    @Binds
    internal abstract fun bindRefillsCheckoutReviewOrderPresenter(
        impl: RefillsCheckoutReviewOrderPresenter
    ): RefillsCheckoutReviewOrderContract.Presenter

    // Contract View Model Presenters Binding -- Pickup Location Search Activity
    @Binds
    internal abstract fun bindPickUpLocationContractPresenter(
        impl: PickUpLocationSearchPresenter
    ): PickUpLocationSearchContract.Presenter

    // Contract View Model Presenters Binding -- Refills Checkout Order Dialog Fragment
    @Binds
    internal abstract fun bindRefillsCheckoutOrderDialogPresenter(
        presenter: RefillsCheckoutOrderDialogPresenter
    ): RefillsCheckoutOrderDialogContract.Presenter

    // Contract View Model Presenters Binding -- Refill Pay Now Fragment
    @Binds
    internal abstract fun bindRefillPayNowContractPresenter(impl: RefillPayNowPresenter): RefillPayNowContract.Presenter

    // Contract View Model Presenters Binding -- Refill Pay At Store Fragment
    @Binds
    internal abstract fun bindRefillPayAtStoreContractPresenter(impl: RefillPayAtStorePresenter): RefillPayAtStoreContract.Presenter
}
