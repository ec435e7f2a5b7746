/*
 * Registers a fragment-scoped subcomponent that injects ProductDetailFragment, binding its factory
 * into the class-keyed map of injector factories that dagger.android consults. The subcomponent
 * adds ProductReviewModule and ESpotToaModule to the bindings its parent offers.
 */
package com.taltelin.mobile.productcatalog.productdetails.config;

import com.taltelin.mobile.espot.di.ESpotToaModule;
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings({"unused", "AbstractClassNeverImplemented"})
@dagger.Module(
    subcomponents = ProductDetailsFeatureModule_ContributeProductDetailFragment.ProductDetailFragmentSubcomponent.class
)
public abstract class ProductDetailsFeatureModule_ContributeProductDetailFragment {
    // Private so this abstract module is never instantiated; it only declares bindings.
    private ProductDetailsFeatureModule_ContributeProductDetailFragment() {
    }

    // Keys the factory by ProductDetailFragment.class, so injecting that fragment type looks up
    // and uses this subcomponent.
    @Binds
    @IntoMap
    @ClassKey(ProductDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductDetailFragmentSubcomponent.Factory builder);

    @Subcomponent(
        modules = {
            ProductReviewModule.class,
            ESpotToaModule.class
        }
    )
    @FragmentScope
    public interface ProductDetailFragmentSubcomponent extends AndroidInjector<ProductDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProductDetailFragment> {
        }
    }
}
