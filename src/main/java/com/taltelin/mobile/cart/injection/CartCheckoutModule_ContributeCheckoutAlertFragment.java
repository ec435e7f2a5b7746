/*
 * Registers how CheckoutAlertFragment objects get their dependencies. The module declares a
 * fragment-scoped subcomponent and binds that subcomponent's factory into Dagger's class-keyed
 * injector map, where dagger.android looks up the factory by the fragment's class when the
 * fragment is injected.
 */
package com.taltelin.mobile.cart.injection;

import com.taltelin.mobile.cart.ui.cart.CheckoutAlertFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CartCheckoutModule_ContributeCheckoutAlertFragment.CheckoutAlertFragmentSubcomponent.class)
public abstract class CartCheckoutModule_ContributeCheckoutAlertFragment {

    private CartCheckoutModule_ContributeCheckoutAlertFragment() {}

    /**
     * The key must be the fragment's concrete class, because the lookup uses the injected object's
     * class.
     */
    @Binds
    @IntoMap
    @ClassKey(CheckoutAlertFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CartCheckoutModule_ContributeCheckoutAlertFragment.CheckoutAlertFragmentSubcomponent.Factory builder
    );

    @Subcomponent()
    @FragmentScope
    public interface CheckoutAlertFragmentSubcomponent extends AndroidInjector<CheckoutAlertFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<CheckoutAlertFragment> {}
    }
}
