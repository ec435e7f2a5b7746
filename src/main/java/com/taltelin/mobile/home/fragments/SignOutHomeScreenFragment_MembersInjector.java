/*
 * Fills the injectable fields of a SignOutHomeScreenFragment that already exists, under Dagger's
 * MembersInjector contract. Each injectMembers call pulls one value from each of its two
 * providers. It sets the base-class Android injector through AbstractFragment_MembersInjector,
 * then the fragment's own lafSelectors field.
 */
package com.taltelin.mobile.home.fragments;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SignOutHomeScreenFragment_MembersInjector
    implements MembersInjector<SignOutHomeScreenFragment> {
  /**
   * Source of the dispatcher handed to the base-class injector; get() is called once per
   * injectMembers call.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public SignOutHomeScreenFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  public static MembersInjector<SignOutHomeScreenFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new SignOutHomeScreenFragment_MembersInjector(androidInjectorProvider, lafSelectorsProvider);
  }

  @Override
  public void injectMembers(SignOutHomeScreenFragment instance) {
    // The base-class field is filled before the subclass field; each provider's get() decides
    // whether the fragment receives a shared or a new instance.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.fragments.SignOutHomeScreenFragment.lafSelectors")
  public static void injectLafSelectors(SignOutHomeScreenFragment instance,
      LAFSelectors lafSelectors) {
    // Plain field write, so lafSelectors must stay visible within this package; the annotation
    // above records that field's full name.
    instance.lafSelectors = lafSelectors;
  }
}
