/*
 * Declares a Dagger module that puts the factory of a fragment-scoped subcomponent into the
 * class-keyed map of AndroidInjector factories, so injecting a ProgressDialogFragment finds its
 * injector by the fragment's class.
 */
package com.taltelin.mobile.ui.dagger;

import com.taltelin.mobile.ui.dialog.ProgressDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
    UiKitModule_ContributeProgressDialogFragment.ProgressDialogFragmentSubcomponent.class)
public abstract class UiKitModule_ContributeProgressDialogFragment {
    /**
     * The private constructor keeps the module from being instantiated; Dagger uses only its
     * annotations and its abstract binding.
     */
    private UiKitModule_ContributeProgressDialogFragment() {}

    @Binds
    @IntoMap
    @ClassKey(ProgressDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        ProgressDialogFragmentSubcomponent.Factory builder
    );

    @FragmentScope
    @Subcomponent
    public interface ProgressDialogFragmentSubcomponent
        extends AndroidInjector<ProgressDialogFragment> {
        /** Factory to create instances of the subcomponent with a specific fragment. */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProgressDialogFragment> {}
    }
}
