package com.taltelin.mobile.pharmacy.prescriptionhistory.di;

import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.PrescriptionHistoryActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger module which binds the AndroidInjector.Factory for PrescriptionHistoryActivity.
 *
 *   The activity subcomponent sets up the dependency tree for PrescriptionHistoryActivity
 *   and its fragments through PrescriptionHistoryFragmentsModule and PrescriptionHistoryModule
 */
@dagger.Module(subcomponents = PrescriptionHistoryFeatureModule_ContributePrescriptionHistoryActivity.PrescriptionHistoryActivitySubcomponent.class)
public abstract class PrescriptionHistoryFeatureModule_ContributePrescriptionHistoryActivity {
  /**
   * The private constructor stops anyone creating this class. It exists only to carry the map
   * binding and the subcomponent declaration.
   */
  private PrescriptionHistoryFeatureModule_ContributePrescriptionHistoryActivity() {}

  /**
   * Binds type of activity to a subcomponent factory
   */
  @Binds
  @IntoMap
  @ClassKey(PrescriptionHistoryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrescriptionHistoryActivitySubcomponent.Factory factory);

  /**
   * Activity sub component for dependency injection
   */
  @Subcomponent(modules = {
      PrescriptionHistoryFragmentsModule.class,
      PrescriptionHistoryModule.class
  })
  @ActivityScope
  public interface PrescriptionHistoryActivitySubcomponent extends AndroidInjector<PrescriptionHistoryActivity> {
    // Dagger implements this factory. The @IntoMap entry keyed by
    // PrescriptionHistoryActivity.class lets DispatchingAndroidInjector find it when the activity
    // injects itself. Each subcomponent it creates is @ActivityScope, so scoped bindings from its
    // modules live as long as that subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrescriptionHistoryActivity> {}
  }
}
