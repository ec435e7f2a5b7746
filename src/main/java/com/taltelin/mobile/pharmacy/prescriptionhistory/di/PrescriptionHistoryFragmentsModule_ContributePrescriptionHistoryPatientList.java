/*
 * Maps the PrescriptionHistoryPatientList class to the factory of its own fragment-scoped
 * subcomponent in Dagger's Android injector map. When the patient list asks for injection, the
 * dispatching injector looks up that factory by class and creates a subcomponent for that
 * instance.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.di;

import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.patientlist.PrescriptionHistoryPatientList;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger module which binds the AndroidInjector.Factory for PrescriptionHistoryPatientList
 */
@dagger.Module(subcomponents = PrescriptionHistoryFragmentsModule_ContributePrescriptionHistoryPatientList.PrescriptionHistoryPatientListSubcomponent.class)
public abstract class PrescriptionHistoryFragmentsModule_ContributePrescriptionHistoryPatientList {
  /**
   * Private so the abstract module is never constructed; it only carries bindings.
   */
  private PrescriptionHistoryFragmentsModule_ContributePrescriptionHistoryPatientList() {}

  /**
   * Binds type of fragment to a subcomponent factory
   */
  @Binds
  @IntoMap
  @ClassKey(PrescriptionHistoryPatientList.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrescriptionHistoryPatientListSubcomponent.Factory factory);


  /**
   * Fragment sub component for dependency injection
   */
  @Subcomponent
  @FragmentScope
  public interface PrescriptionHistoryPatientListSubcomponent extends AndroidInjector<PrescriptionHistoryPatientList> {
    /**
     * With no modules of its own, this subcomponent resolves the patient list's dependencies
     * entirely from its parent component.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrescriptionHistoryPatientList> {}
  }
}
