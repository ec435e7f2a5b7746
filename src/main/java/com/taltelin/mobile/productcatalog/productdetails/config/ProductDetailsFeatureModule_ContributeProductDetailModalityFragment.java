/*
 * Registers a fragment-scoped subcomponent that injects ProductDetailModalityFragment, binding its
 * factory into the class-keyed map of injector factories used by dagger.android. The subcomponent
 * brings in ProductModalityModule and ShoppingListModule on top of the parent's bindings.
 */
package com.taltelin.mobile.productcatalog.productdetails.config;

import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailModalityFragment;
import com.taltelin.mobile.shoppinglist.di.ShoppingListModule;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings({"unused", "AbstractClassNeverImplemented"})
@dagger.Module(
    subcomponents = ProductDetailsFeatureModule_ContributeProductDetailModalityFragment.ProductDetailModalityFragmentSubcomponent.class
)
public abstract class ProductDetailsFeatureModule_ContributeProductDetailModalityFragment {
    // Private so this abstract module is never instantiated; it exists only for its binding
    // declarations.
    private ProductDetailsFeatureModule_ContributeProductDetailModalityFragment() {
    }

    // Keys the factory by ProductDetailModalityFragment.class, so injecting that fragment type
    // resolves to this subcomponent.
    @Binds
    @IntoMap
    @ClassKey(ProductDetailModalityFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductDetailModalityFragmentSubcomponent.Factory builder);

    // FragmentScope bindings from these two modules are created once per subcomponent, so each
    // injected fragment gets its own set.
    @Subcomponent(
        modules = { ProductModalityModule.class, ShoppingListModule.class }
    )
    @FragmentScope
    public interface ProductDetailModalityFragmentSubcomponent extends AndroidInjector<ProductDetailModalityFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProductDetailModalityFragment> {
        }
    }
}
