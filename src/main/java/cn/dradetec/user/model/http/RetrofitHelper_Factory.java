/*
 * A Dagger factory that builds a fresh RetrofitHelper on each get() call, using the MainApis the
 * provider supplies at that moment. newInstance skips the provider and wraps a MainApis that is
 * already resolved. Nothing is cached here.
 */
package cn.dradetec.user.model.http;

import cn.dradetec.user.model.http.api.MainApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  private final Provider<MainApis> apiServiceProvider;

  public RetrofitHelper_Factory(Provider<MainApis> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RetrofitHelper get() {
    return new RetrofitHelper(apiServiceProvider.get());
  }

  public static RetrofitHelper_Factory create(Provider<MainApis> apiServiceProvider) {
    return new RetrofitHelper_Factory(apiServiceProvider);
  }

  public static RetrofitHelper newInstance(MainApis apiService) {
    return new RetrofitHelper(apiService);
  }
}
