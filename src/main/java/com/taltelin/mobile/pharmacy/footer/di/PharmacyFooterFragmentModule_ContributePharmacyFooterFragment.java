/*
 * Sets up how a PharmacyFooterFragment receives its dependencies: a fragment-scoped subcomponent
 * using PharmacyFooterModule injects the fragment, and its factory is bound into the map of
 * Android injector factories keyed by fragment class.
 */
package com.taltelin.mobile.pharmacy.footer.di;

import com.taltelin.mobile.pharmacy.footer.ui.PharmacyFooterFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that binds the Android injector factory for the pharmacy footer fragment.
 */
@dagger.Module(subcomponents = PharmacyFooterFragmentModule_ContributePharmacyFooterFragment.PharmacyFooterFragmentSubcomponent.class)
public abstract class PharmacyFooterFragmentModule_ContributePharmacyFooterFragment {

    /**
     * The module is never instantiated; only its abstract binding is used.
     */
    private PharmacyFooterFragmentModule_ContributePharmacyFooterFragment() {}

    /**
     * Keying by PharmacyFooterFragment.class lets the dispatching injector pick this factory when
     * such a fragment asks to be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(PharmacyFooterFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PharmacyFooterFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent(modules = PharmacyFooterModule.class)
    public interface PharmacyFooterFragmentSubcomponent extends AndroidInjector<PharmacyFooterFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PharmacyFooterFragment> {
        }
    }

}
