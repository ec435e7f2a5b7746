/*
 * Dagger factory for SearchActionExecutor, which draws on the search repository, the user modality
 * manager, feature toggles and the in-store component utilities. create stores four providers; get
 * resolves them in constructor order and passes the values to newInstance, which builds the
 * executor.
 */
package com.taltelin.mobile.shoppinglist.action;

import com.taltelin.mobile.home.search.repository.SearchRepository;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchActionExecutor_Factory implements Factory<SearchActionExecutor> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<Toggles> togglesProvider;

  /**
   * The same InStoreComponentUtils type is also injected into StoreModeStatusImpl; whether both
   * receive one instance depends on the component's scoping.
   */
  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  /**
   * Storing providers defers creating the repository and the other dependencies until get.
   */
  public SearchActionExecutor_Factory(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<Toggles> togglesProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.togglesProvider = togglesProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
  }

  @Override
  public SearchActionExecutor get() {
    // All four providers are resolved on each call and every call returns a new executor.
    return newInstance(
        searchRepositoryProvider.get(),
        userModalityManagerProvider.get(),
        togglesProvider.get(),
        inStoreComponentUtilsProvider.get());
  }

  public static SearchActionExecutor_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<Toggles> togglesProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    return new SearchActionExecutor_Factory(
        searchRepositoryProvider,
        userModalityManagerProvider,
        togglesProvider,
        inStoreComponentUtilsProvider);
  }

  /**
   * Builds from dependencies the caller already holds; get delegates here so construction happens
   * in one place.
   */
  public static SearchActionExecutor newInstance(
      SearchRepository searchRepository,
      UserModalityManager userModalityManager,
      Toggles toggles,
      InStoreComponentUtils inStoreComponentUtils) {
    return new SearchActionExecutor(
        searchRepository,
        userModalityManager,
        toggles,
        inStoreComponentUtils);
  }
}
