/*
 * Lets ModifyCompleteFragment be injected through dagger.android. The @Binds entry maps the
 * fragment's class to this subcomponent's Factory. At injection time, that Factory builds a
 * FragmentScope subcomponent containing ModifyModule and injects the fragment's fields.
 */
package com.taltelin.mobile.modifyorder.di;

import com.taltelin.mobile.modifyorder.view.ModifyCompleteFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                ModifyAndroidModule_ContributeModifyOrderCompleteFragmentInjector.ModifyCompleteFragmentSubcomponent.class
        }
)
public abstract class ModifyAndroidModule_ContributeModifyOrderCompleteFragmentInjector {

    private ModifyAndroidModule_ContributeModifyOrderCompleteFragmentInjector() {}

    // Keyed by the exact class, so the dispatcher matches the fragment's runtime class and not a
    // superclass or subclass.
    @Binds
    @ClassKey(ModifyCompleteFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModifyCompleteFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = {
            ModifyModule.class
    })
    public interface ModifyCompleteFragmentSubcomponent extends AndroidInjector<ModifyCompleteFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ModifyCompleteFragment> { }
    }
}
