/*
 * Gives ModifySaleItemsFragment a dagger.android injector. The @Binds method adds the
 * subcomponent's Factory to the map under the fragment's class. At injection, the Factory builds a
 * FragmentScope subcomponent over ModifyModule, which then injects the fragment's fields.
 */
package com.taltelin.mobile.modifyorder.di;

import com.taltelin.mobile.modifyorder.view.additems.ModifySaleItemsFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                ModifyAndroidModule_ContributeModifySaleItemsFragmentInjector.ModifySaleItemsFragmentSubcomponent.class
        }
)
public abstract class ModifyAndroidModule_ContributeModifySaleItemsFragmentInjector {

    private ModifyAndroidModule_ContributeModifySaleItemsFragmentInjector() {}

    // The key must equal the injected object's runtime class for the dispatcher to find this
    // Factory.
    @Binds
    @ClassKey(ModifySaleItemsFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModifySaleItemsFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = {
            ModifyModule.class
    })
    public interface ModifySaleItemsFragmentSubcomponent extends AndroidInjector<ModifySaleItemsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ModifySaleItemsFragment> { }
    }
}
