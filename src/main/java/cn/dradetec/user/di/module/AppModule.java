/*
 * Binds the application-wide singletons: the App instance, the HTTP and preferences interfaces
 * mapped to their concrete helpers, and one DataManager built from those two interfaces.
 * RetrofitHelper and ImplPreferencesHelper must themselves be obtainable from the graph, or these
 * bindings cannot resolve.
 */
package cn.dradetec.user.di.module;

import cn.dradetec.user.app.App;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.http.HttpHelper;
import cn.dradetec.user.model.http.RetrofitHelper;
import cn.dradetec.user.model.prefs.ImplPreferencesHelper;
import cn.dradetec.user.model.prefs.PreferencesHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    App provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    HttpHelper provideHttpHelper(RetrofitHelper retrofitHelper) {
        return retrofitHelper;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(ImplPreferencesHelper implPreferencesHelper) {
        return implPreferencesHelper;
    }

    /**
     * Takes the interfaces rather than the helpers, so changing either binding above changes what
     * DataManager receives.
     */
    @Provides
    @Singleton
    DataManager provideDataManager(HttpHelper httpHelper, PreferencesHelper preferencesHelper) {
        return new DataManager(httpHelper, preferencesHelper);
    }
}
