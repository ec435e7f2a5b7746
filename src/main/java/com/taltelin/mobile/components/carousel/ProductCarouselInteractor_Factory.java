/*
 * Produces ProductCarouselInteractor objects for Dagger from six collaborators: the product
 * manager, the user modality manager, the analytics manager, the display-alert and
 * engage-modality-drawer analytics wrappers, and the cart helper. The constructor keeps one
 * provider per collaborator without calling any of them, so dependencies are resolved only when an
 * interactor is requested. get() pulls a value from each provider and hands all six to
 * newInstance, which invokes the interactor constructor. create and newInstance are static entry
 * points usable without an existing factory.
 */
package com.taltelin.mobile.components.carousel;

import com.taltelin.mobile.analytics.DisplayAlertAnalyticsWrapper;
import com.taltelin.mobile.analytics.EngageModalityDrawerAnalyticsWrapper;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.productmanager.ProductManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductCarouselInteractor_Factory implements Factory<ProductCarouselInteractor> {

    private final Provider<ProductManager> productManagerProvider;

    private final Provider<UserModalityManager> userModalityManagerProvider;

    private final Provider<AnalyticsManager> analyticsManagerProvider;

    private final Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider;

    private final Provider<EngageModalityDrawerAnalyticsWrapper> engageModalityDrawerAnalyticsWrapperProvider;

    private final Provider<CartHelper> cartHelperProvider;

    /**
     * Each provider is stored as given with no null check, so a null provider surfaces only later,
     * as a NullPointerException when get() reaches it.
     */
    public ProductCarouselInteractor_Factory(Provider<ProductManager> productManagerProvider,
                                             Provider<UserModalityManager> userModalityManagerProvider,
                                             Provider<AnalyticsManager> analyticsManagerProvider,
                                             Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider,
                                             Provider<EngageModalityDrawerAnalyticsWrapper> engageModalityDrawerAnalyticsWrapperProvider,
                                             Provider<CartHelper> cartHelperProvider) {
        this.productManagerProvider = productManagerProvider;
        this.userModalityManagerProvider = userModalityManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.displayAlertAnalyticsWrapperProvider = displayAlertAnalyticsWrapperProvider;
        this.engageModalityDrawerAnalyticsWrapperProvider = engageModalityDrawerAnalyticsWrapperProvider;
        this.cartHelperProvider = cartHelperProvider;
    }

    /**
     * Providers are read left to right in constructor order, once per call, and the result is
     * always a new interactor. Any exception thrown by a provider propagates before the interactor
     * is built.
     */
    @Override
    public ProductCarouselInteractor get() {
        return newInstance(productManagerProvider.get(), userModalityManagerProvider.get(), analyticsManagerProvider.get(), displayAlertAnalyticsWrapperProvider.get(), engageModalityDrawerAnalyticsWrapperProvider.get(), cartHelperProvider.get());
    }

    public static ProductCarouselInteractor_Factory create(Provider<ProductManager> productManagerProvider, Provider<UserModalityManager> userModalityManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider, Provider<EngageModalityDrawerAnalyticsWrapper> engageModalityDrawerAnalyticsWrapperProvider, Provider<CartHelper> cartHelperProvider) {
        return new ProductCarouselInteractor_Factory(productManagerProvider, userModalityManagerProvider, analyticsManagerProvider, displayAlertAnalyticsWrapperProvider, engageModalityDrawerAnalyticsWrapperProvider, cartHelperProvider);
    }

    /**
     * Parameter order mirrors the interactor constructor. Because all six types differ, a mismatch
     * fails to compile rather than silently swapping dependencies.
     */
    public static ProductCarouselInteractor newInstance(ProductManager productManager, UserModalityManager userModalityManager, AnalyticsManager analyticsManager, DisplayAlertAnalyticsWrapper displayAlertAnalyticsWrapper, EngageModalityDrawerAnalyticsWrapper engageModalityDrawerAnalyticsWrapper, CartHelper cartHelper) {
        return new ProductCarouselInteractor(productManager, userModalityManager, analyticsManager, displayAlertAnalyticsWrapper, engageModalityDrawerAnalyticsWrapper, cartHelper);
    }
}
