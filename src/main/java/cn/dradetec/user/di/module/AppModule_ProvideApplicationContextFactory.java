/*
 * Dagger factory that hands out the App object by delegating to
 * AppModule.provideApplicationContext on every get.
 */
package cn.dradetec.user.di.module;

import cn.dradetec.user.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return provideApplicationContext(module);
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  /**
   * Static path the component can call directly. A null from the module throws
   * NullPointerException with the message below instead of injecting null.
   */
  public static App provideApplicationContext(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
