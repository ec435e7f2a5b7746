/*
 * Registers a fragment-scoped subcomponent that injects ProductSnapEBTDetailFragment, putting its
 * factory into the class-keyed map of injector factories used by dagger.android.
 */
package com.taltelin.mobile.productcatalog.productdetails.config;

import com.taltelin.mobile.productcatalog.productdetails.ui.ProductSnapEBTDetailFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings({"unused", "AbstractClassNeverImplemented"})
@dagger.Module(
    subcomponents = ProductDetailsFeatureModule_ContributeProductSnapEBTDetailFragment.ProductSnapEBTDetailFragmentSubcomponent.class
)
public abstract class ProductDetailsFeatureModule_ContributeProductSnapEBTDetailFragment {
    // Private so this abstract module is never instantiated; it only declares bindings.
    private ProductDetailsFeatureModule_ContributeProductSnapEBTDetailFragment() {
    }

    // Keys the factory by ProductSnapEBTDetailFragment.class, so injecting that fragment type
    // resolves here.
    @Binds
    @IntoMap
    @ClassKey(ProductSnapEBTDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductSnapEBTDetailFragmentSubcomponent.Factory builder);

    // Declares no modules of its own, so the fragment is injected only from bindings visible
    // through the parent component.
    @Subcomponent
    @FragmentScope
    public interface ProductSnapEBTDetailFragmentSubcomponent extends AndroidInjector<ProductSnapEBTDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProductSnapEBTDetailFragment> {
        }
    }
}
