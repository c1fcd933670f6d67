/*
 * Dagger factory for DataManager. On each get it resolves an HttpHelper and a PreferencesHelper
 * through their providers, then passes both to AppModule.provideDataManager. It holds no cache, so
 * any sharing of instances comes from how the graph scopes these bindings.
 */
package cn.dradetec.user.di.module;

import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.http.HttpHelper;
import cn.dradetec.user.model.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvideDataManagerFactory(AppModule module,
      Provider<HttpHelper> httpHelperProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.httpHelperProvider = httpHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DataManager get() {
    // Java evaluates arguments left to right, so the HTTP helper is requested before the
    // preferences helper. An exception from the first provider stops the second from running.
    return provideDataManager(module, httpHelperProvider.get(), preferencesHelperProvider.get());
  }

  public static AppModule_ProvideDataManagerFactory create(AppModule module,
      Provider<HttpHelper> httpHelperProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AppModule_ProvideDataManagerFactory(module, httpHelperProvider, preferencesHelperProvider);
  }

  public static DataManager provideDataManager(AppModule instance, HttpHelper httpHelper,
      PreferencesHelper preferencesHelper) {
    // A null DataManager from the module fails here with NullPointerException rather than reaching
    // the class that asked for it.
    return Preconditions.checkNotNull(instance.provideDataManager(httpHelper, preferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
