/*
 * Wires ModifyDateOfBirthCaptureFragment into dagger.android. The class-keyed map entry points the
 * dispatching injector at this subcomponent's Factory. That Factory receives the fragment, builds
 * a FragmentScope subcomponent with ModifyModule's bindings, and injects it.
 */
package com.taltelin.mobile.modifyorder.di;

import com.taltelin.mobile.modifyorder.view.ModifyDateOfBirthCaptureFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                ModifyAndroidModule_ContributeModifyDateOfBirthCaptureFragmentInjector.ModifyDateOfBirthCaptureFragmentSubcomponent.class
        }
)
public abstract class ModifyAndroidModule_ContributeModifyDateOfBirthCaptureFragmentInjector {

    private ModifyAndroidModule_ContributeModifyDateOfBirthCaptureFragmentInjector() {}

    @Binds
    @ClassKey(ModifyDateOfBirthCaptureFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModifyDateOfBirthCaptureFragmentSubcomponent.Factory builder);

    // A new subcomponent is created for each injected fragment, so FragmentScope objects from
    // ModifyModule live as long as that one fragment's graph, not across fragments.
    @FragmentScope
    @Subcomponent(modules = {
            ModifyModule.class
    })
    public interface ModifyDateOfBirthCaptureFragmentSubcomponent extends AndroidInjector<ModifyDateOfBirthCaptureFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ModifyDateOfBirthCaptureFragment> { }
    }
}
