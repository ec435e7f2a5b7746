/*
 * Registers ModifyReviewFragment for dagger.android injection. Its subcomponent Factory is bound
 * into the class-keyed injector map. On injection, it creates a FragmentScope subcomponent with
 * ModifyModule's bindings and injects the fragment.
 */
package com.taltelin.mobile.modifyorder.di;

import com.taltelin.mobile.modifyorder.view.ModifyReviewFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                ModifyAndroidModule_ContributeModifyReviewFragmentInjector.ModifyReviewFragmentSubcomponent.class
        }
)
public abstract class ModifyAndroidModule_ContributeModifyReviewFragmentInjector {

    private ModifyAndroidModule_ContributeModifyReviewFragmentInjector() {}

    @Binds
    @ClassKey(ModifyReviewFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModifyReviewFragmentSubcomponent.Factory builder);

    // FragmentScope ties scoped ModifyModule bindings to this subcomponent, which is built anew
    // for each fragment injection.
    @FragmentScope
    @Subcomponent(modules = {
            ModifyModule.class
    })
    public interface ModifyReviewFragmentSubcomponent extends AndroidInjector<ModifyReviewFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ModifyReviewFragment> { }
    }
}
