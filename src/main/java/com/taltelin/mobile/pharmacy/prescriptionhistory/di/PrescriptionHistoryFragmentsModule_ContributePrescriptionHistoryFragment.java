/*
 * Registers PrescriptionHistoryFragment in Dagger's Android injector map. The @Binds @IntoMap
 * @ClassKey method keys the fragment class to the factory of a fragment-scoped subcomponent. A
 * DispatchingAndroidInjector can then find that factory by class and build the subcomponent that
 * injects the fragment.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.di;

import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history.PrescriptionHistoryFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger module which binds the AndroidInjector.Factory for PrescriptionHistoryFragment
 */
@dagger.Module(subcomponents = PrescriptionHistoryFragmentsModule_ContributePrescriptionHistoryFragment.PrescriptionHistoryFragmentSubcomponent.class)
public abstract class PrescriptionHistoryFragmentsModule_ContributePrescriptionHistoryFragment {
  /**
   * The private constructor stops the abstract module from being instantiated; only its
   * annotations and abstract methods are used.
   */
  private PrescriptionHistoryFragmentsModule_ContributePrescriptionHistoryFragment() {}

  /**
   * Binds type of fragment to a subcomponent factory
   */
  @Binds
  @IntoMap
  @ClassKey(PrescriptionHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrescriptionHistoryFragmentSubcomponent.Factory factory);

  /**
   * Fragment sub component for dependency injection
   */
  @Subcomponent
  @FragmentScope
  public interface PrescriptionHistoryFragmentSubcomponent extends AndroidInjector<PrescriptionHistoryFragment> {
    /**
     * The subcomponent lists no modules, so every dependency of the fragment must come from its
     * parent component.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrescriptionHistoryFragment> {}
  }
}
