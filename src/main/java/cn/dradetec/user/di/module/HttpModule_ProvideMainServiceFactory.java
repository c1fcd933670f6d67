/*
 * Dagger factory for MainApis. Each get fetches a Retrofit from its provider and lets
 * HttpModule.provideMainService build the API object from it.
 */
package cn.dradetec.user.di.module;

import cn.dradetec.user.model.http.api.MainApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideMainServiceFactory implements Factory<MainApis> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideMainServiceFactory(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainApis get() {
    return provideMainService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideMainServiceFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideMainServiceFactory(module, retrofitProvider);
  }

  /**
   * Called by the component with an already built Retrofit. A null MainApis from the module throws
   * NullPointerException here, instead of failing later at the first API call.
   */
  public static MainApis provideMainService(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideMainService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
