/*
 * Registers an activity-scoped subcomponent that injects ProductSnapEBTDetailActivity, putting its
 * factory into the class-keyed map of injector factories used by dagger.android.
 */
package com.taltelin.mobile.productcatalog.productdetails.config;

import com.taltelin.mobile.productcatalog.productdetails.ui.ProductSnapEBTDetailActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings({"unused", "AbstractClassNeverImplemented"})
@dagger.Module(
    subcomponents = ProductDetailsFeatureModule_ContributeProductSnapEBTDetailActivity.ProductSnapEBTDetailActivitySubcomponent.class
)
public abstract class ProductDetailsFeatureModule_ContributeProductSnapEBTDetailActivity {
    // Private so this abstract module is never instantiated; it only declares bindings.
    private ProductDetailsFeatureModule_ContributeProductSnapEBTDetailActivity() {
    }

    // Keys the factory by ProductSnapEBTDetailActivity.class, so injecting that activity type
    // resolves here.
    @Binds
    @IntoMap
    @ClassKey(ProductSnapEBTDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductSnapEBTDetailActivitySubcomponent.Factory builder);

    // Declares no modules of its own, so the activity is injected only from bindings visible
    // through the parent component.
    @Subcomponent
    @ActivityScope
    public interface ProductSnapEBTDetailActivitySubcomponent extends AndroidInjector<ProductSnapEBTDetailActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProductSnapEBTDetailActivity> {
        }
    }
}
