/*
 * Dagger factory for the main Retrofit instance. It combines a Retrofit.Builder and an
 * OkHttpClient taken from their providers and passes both to HttpModule.provideMainRetrofit. It
 * sits between the client binding and the MainApis factory, which consumes a Retrofit provider.
 */
package cn.dradetec.user.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideMainRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideMainRetrofitFactory(HttpModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is fetched before the client because Java evaluates arguments left to right.
    // Both come from providers on every call, and this class caches neither.
    return provideMainRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static HttpModule_ProvideMainRetrofitFactory create(HttpModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideMainRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideMainRetrofit(HttpModule instance, Retrofit.Builder builder,
      OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideMainRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
