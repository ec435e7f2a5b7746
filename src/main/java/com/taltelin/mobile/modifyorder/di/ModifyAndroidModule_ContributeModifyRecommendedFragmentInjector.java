/*
 * Hooks ModifyRecommendedFragment into dagger.android injection. A map entry keyed by the
 * fragment's class points to this subcomponent's Factory. The Factory creates a FragmentScope
 * subcomponent using ModifyModule each time a fragment instance is injected.
 */
package com.taltelin.mobile.modifyorder.di;

import com.taltelin.mobile.modifyorder.view.additems.ModifyRecommendedFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                ModifyAndroidModule_ContributeModifyRecommendedFragmentInjector.ModifyRecommendedFragmentSubcomponent.class
        }
)
public abstract class ModifyAndroidModule_ContributeModifyRecommendedFragmentInjector {

    private ModifyAndroidModule_ContributeModifyRecommendedFragmentInjector() {}

    // Dagger reads only this declaration's annotations; the bound Factory becomes the map value
    // that the dispatching injector looks up by class.
    @Binds
    @ClassKey(ModifyRecommendedFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModifyRecommendedFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = {
            ModifyModule.class
    })
    public interface ModifyRecommendedFragmentSubcomponent extends AndroidInjector<ModifyRecommendedFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ModifyRecommendedFragment> { }
    }
}
