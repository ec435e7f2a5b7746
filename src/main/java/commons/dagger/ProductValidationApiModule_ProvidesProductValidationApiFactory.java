/*
 * Supplies a ProductValidationApi by having the module build it from a Retrofit instance taken
 * from a provider, refusing a null result.
 */
package commons.dagger;

import com.taltelin.mobile.commons.validation.ProductValidationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductValidationApiModule_ProvidesProductValidationApiFactory implements Factory<ProductValidationApi> {
  private final ProductValidationApiModule module;

  /**
   * Read on each get call rather than at construction, so the Retrofit instance is looked up
   * lazily.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ProductValidationApiModule_ProvidesProductValidationApiFactory(ProductValidationApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductValidationApi get() {
    // This factory caches nothing: each call fetches a Retrofit and invokes the module method
    // again.
    return providesProductValidationApi(module, retrofitProvider.get());
  }

  /**
   * Only stores its arguments; neither is touched until get.
   */
  public static ProductValidationApiModule_ProvidesProductValidationApiFactory create(
      ProductValidationApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ProductValidationApiModule_ProvidesProductValidationApiFactory(module, retrofitProvider);
  }

  public static ProductValidationApi providesProductValidationApi(
      ProductValidationApiModule instance, Retrofit retrofit) {
    // Throws if the module method returns null, so callers never receive a null api.
    return Preconditions.checkNotNullFromProvides(instance.providesProductValidationApi(retrofit));
  }
}
