/*
 * Dagger factory that binds the PreferencesHelper interface. Its get pulls an
 * ImplPreferencesHelper from its provider and returns whatever AppModule.providePreferencesHelper
 * makes of it, typed as the interface.
 */
package cn.dradetec.user.di.module;

import cn.dradetec.user.model.prefs.ImplPreferencesHelper;
import cn.dradetec.user.model.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final AppModule module;

  /**
   * Provider for the concrete helper. How that helper is built, and whether it is shared, is
   * decided by this provider, not by this class.
   */
  private final Provider<ImplPreferencesHelper> implPreferencesHelperProvider;

  public AppModule_ProvidePreferencesHelperFactory(AppModule module,
      Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    this.module = module;
    this.implPreferencesHelperProvider = implPreferencesHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    return providePreferencesHelper(module, implPreferencesHelperProvider.get());
  }

  public static AppModule_ProvidePreferencesHelperFactory create(AppModule module,
      Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    return new AppModule_ProvidePreferencesHelperFactory(module, implPreferencesHelperProvider);
  }

  public static PreferencesHelper providePreferencesHelper(AppModule instance,
      ImplPreferencesHelper implPreferencesHelper) {
    // A null from the module fails fast here with NullPointerException.
    return Preconditions.checkNotNull(instance.providePreferencesHelper(implPreferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
