/*
 * Provides dagger.android injection for ModifyPaymentFragment. The subcomponent's Factory is
 * placed in the class-keyed injector map, so injecting that fragment builds a FragmentScope
 * subcomponent from ModifyModule and fills its fields. The module acts only once a parent
 * component includes it.
 */
package com.taltelin.mobile.modifyorder.di;

import com.taltelin.mobile.modifyorder.view.ModifyPaymentFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                ModifyAndroidModule_ContributeModifyPaymentFragmentInjector.ModifyPaymentFragmentSubcomponent.class
        }
)
public abstract class ModifyAndroidModule_ContributeModifyPaymentFragmentInjector {

    private ModifyAndroidModule_ContributeModifyPaymentFragmentInjector() {}

    @Binds
    @ClassKey(ModifyPaymentFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModifyPaymentFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = {
            ModifyModule.class
    })
    public interface ModifyPaymentFragmentSubcomponent extends AndroidInjector<ModifyPaymentFragment> {

        // Receives the fragment instance through the inherited create method, which also binds it
        // in the subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ModifyPaymentFragment> { }
    }
}
