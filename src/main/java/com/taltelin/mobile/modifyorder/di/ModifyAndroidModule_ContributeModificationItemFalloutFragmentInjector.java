/*
 * Lets dagger.android inject ModifyFalloutFragment. The @Binds method adds this subcomponent's
 * Factory to the class-keyed injector map. When the fragment is injected, the Factory builds a new
 * FragmentScope subcomponent from ModifyModule and the subcomponent fills the fragment's fields.
 */
package com.taltelin.mobile.modifyorder.di;

import com.taltelin.mobile.modifyorder.view.ModifyFalloutFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                ModifyAndroidModule_ContributeModificationItemFalloutFragmentInjector.ModifyFalloutFragmentSubcomponent.class
        }
)
public abstract class ModifyAndroidModule_ContributeModificationItemFalloutFragmentInjector {

    // The class only carries annotations for Dagger to read; the private constructor keeps it from
    // being instantiated.
    private ModifyAndroidModule_ContributeModificationItemFalloutFragmentInjector() {}

    @Binds
    @ClassKey(ModifyFalloutFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModifyFalloutFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = {
            ModifyModule.class
    })
    public interface ModifyFalloutFragmentSubcomponent extends AndroidInjector<ModifyFalloutFragment> {

        // create(instance), inherited from AndroidInjector.Factory, receives the fragment being
        // injected and makes it bindable inside the subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ModifyFalloutFragment> { }
    }
}
