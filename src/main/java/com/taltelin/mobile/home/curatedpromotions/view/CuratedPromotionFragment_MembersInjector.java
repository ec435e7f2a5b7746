/*
 * Fills the injectable fields of a CuratedPromotionFragment from three providers held since
 * construction. When Dagger hands over a fragment, injectMembers sets the superclass's android
 * injector first, then the view-model factory, then the user modality manager. It takes one value
 * from each provider on every call.
 */
package com.taltelin.mobile.home.curatedpromotions.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CuratedPromotionFragment_MembersInjector implements MembersInjector<CuratedPromotionFragment> {
  // Passed to AbstractFragment_MembersInjector rather than written here, because the field it
  // fills belongs to the fragment's superclass.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  public CuratedPromotionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
  }

  public static MembersInjector<CuratedPromotionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    return new CuratedPromotionFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, userModalityManagerProvider);
  }

  @Override
  public void injectMembers(CuratedPromotionFragment instance) {
    // Fields are set superclass first, then subclass; each provider is queried at this moment, so
    // an exception from any get() stops injection with later fields left unset.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserModalityManager(instance, userModalityManagerProvider.get());
  }

  // Assigns the field directly, so the field in CuratedPromotionFragment must stay non-private;
  // the annotation string names that exact field and has to follow any rename.
  @InjectedFieldSignature("com.taltelin.mobile.home.curatedpromotions.view.CuratedPromotionFragment.viewModelFactory")
  public static void injectViewModelFactory(CuratedPromotionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Same pattern as injectViewModelFactory, for the modality manager field; it writes the value as
  // given, with no null check.
  @InjectedFieldSignature("com.taltelin.mobile.home.curatedpromotions.view.CuratedPromotionFragment.userModalityManager")
  public static void injectUserModalityManager(CuratedPromotionFragment instance,
      UserModalityManager userModalityManager) {
    instance.userModalityManager = userModalityManager;
  }
}
