/*
 * Dagger factory for WeeklyAdCircularRepoActionExecutor, built around the weekly ad circulars
 * repository. create wraps the repository provider, get resolves it and newInstance calls the
 * constructor.
 */
package com.taltelin.mobile.shoppinglist.action;

import com.taltelin.mobile.weeklyads.repo.WeeklyAdCircularsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyAdCircularRepoActionExecutor_Factory
    implements Factory<WeeklyAdCircularRepoActionExecutor> {
  private final Provider<WeeklyAdCircularsRepo> weeklyAdCircularsRepoProvider;

  public WeeklyAdCircularRepoActionExecutor_Factory(
      Provider<WeeklyAdCircularsRepo> weeklyAdCircularsRepoProvider) {
    this.weeklyAdCircularsRepoProvider = weeklyAdCircularsRepoProvider;
  }

  @Override
  public WeeklyAdCircularRepoActionExecutor get() {
    // The repository provider is resolved on each call and a new executor is returned every time;
    // whether the repository itself is shared is up to the component.
    return newInstance(weeklyAdCircularsRepoProvider.get());
  }

  public static WeeklyAdCircularRepoActionExecutor_Factory create(
      Provider<WeeklyAdCircularsRepo> weeklyAdCircularsRepoProvider) {
    return new WeeklyAdCircularRepoActionExecutor_Factory(weeklyAdCircularsRepoProvider);
  }

  public static WeeklyAdCircularRepoActionExecutor newInstance(
      WeeklyAdCircularsRepo weeklyAdCircularsRepo) {
    return new WeeklyAdCircularRepoActionExecutor(weeklyAdCircularsRepo);
  }
}
