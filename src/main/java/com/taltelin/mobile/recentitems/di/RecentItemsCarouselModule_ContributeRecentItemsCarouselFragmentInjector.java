/*
 * Registers how RecentItemsCarouselFragment gets injected: a map entry keyed by the fragment's
 * class points at the factory of a nested subcomponent, so a dispatching injector can find that
 * factory from the fragment's class. Each subcomponent it builds is FragmentScope and installs
 * RecentItemsModule.
 */
package com.taltelin.mobile.recentitems.di;

import com.taltelin.mobile.recentitems.view.RecentItemsCarouselFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module used to inject the [RecentItemsCarouselFragment]
 */
@dagger.Module(subcomponents = {RecentItemsCarouselModule_ContributeRecentItemsCarouselFragmentInjector.RecentItemsCarouselFragmentSubcomponent.class})
public abstract class RecentItemsCarouselModule_ContributeRecentItemsCarouselFragmentInjector {

    // The class only declares bindings, so the private constructor keeps it from ever being
    // instantiated.
    private RecentItemsCarouselModule_ContributeRecentItemsCarouselFragmentInjector() { }

    // Adds one entry to the multibound map of injector factories, with
    // RecentItemsCarouselFragment.class as the key and this subcomponent's factory as the value.
    @ClassKey(RecentItemsCarouselFragment.class)
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecentItemsCarouselFragmentSubcomponent.Factory builder);

    // FragmentScope bindings inside this subcomponent are shared only within one fragment's
    // injection and are not reused across fragments.
    @Subcomponent(modules = {RecentItemsModule.class})
    @FragmentScope
    public interface RecentItemsCarouselFragmentSubcomponent extends AndroidInjector<RecentItemsCarouselFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RecentItemsCarouselFragment> { }
    }

}
