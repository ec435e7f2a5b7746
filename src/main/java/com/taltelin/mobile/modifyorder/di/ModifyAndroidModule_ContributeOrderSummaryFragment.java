/*
 * Supplies the dagger.android injector for ModifyOrderSummaryFragment. A class-keyed map entry
 * leads the dispatcher to this subcomponent's Factory. The Factory takes the fragment, builds a
 * FragmentScope subcomponent from ModifyModule, and injects it.
 */
package com.taltelin.mobile.modifyorder.di;

import com.taltelin.mobile.modifyorder.view.ModifyOrderSummaryFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                ModifyAndroidModule_ContributeOrderSummaryFragment.ModifyOrderSummaryFragmentSubcomponent.class
        }
)
public abstract class ModifyAndroidModule_ContributeOrderSummaryFragment {

    private ModifyAndroidModule_ContributeOrderSummaryFragment() {}

    @Binds
    @ClassKey(ModifyOrderSummaryFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModifyOrderSummaryFragmentSubcomponent.Factory builder);

    // Scoped objects from ModifyModule are created once per subcomponent, so once per injected
    // fragment instance.
    @FragmentScope
    @Subcomponent(modules = {
            ModifyModule.class
    })
    public interface ModifyOrderSummaryFragmentSubcomponent extends AndroidInjector<ModifyOrderSummaryFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ModifyOrderSummaryFragment> { }
    }
}
