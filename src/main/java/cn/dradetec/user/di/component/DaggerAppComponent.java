/*
 * Builds the application-wide object graph. initialize wires providers in dependency order: from
 * the Retrofit and OkHttp builders, through the client, the Retrofit instance and the MainApis
 * service, to RetrofitHelper, HttpHelper and PreferencesHelper, and finally DataManager. Most
 * providers are wrapped in DoubleCheck, so each object is created lazily on its first get() and
 * reused afterwards. Builder requires an AppModule and supplies a default HttpModule when none is
 * given.
 */
package cn.dradetec.user.di.component;

import cn.dradetec.user.app.App;
import cn.dradetec.user.di.module.AppModule;
import cn.dradetec.user.di.module.AppModule_ProvideApplicationContextFactory;
import cn.dradetec.user.di.module.AppModule_ProvideDataManagerFactory;
import cn.dradetec.user.di.module.AppModule_ProvideHttpHelperFactory;
import cn.dradetec.user.di.module.AppModule_ProvidePreferencesHelperFactory;
import cn.dradetec.user.di.module.HttpModule;
import cn.dradetec.user.di.module.HttpModule_ProvideClientFactory;
import cn.dradetec.user.di.module.HttpModule_ProvideMainRetrofitFactory;
import cn.dradetec.user.di.module.HttpModule_ProvideMainServiceFactory;
import cn.dradetec.user.di.module.HttpModule_ProvideOkHttpBuilderFactory;
import cn.dradetec.user.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.http.HttpHelper;
import cn.dradetec.user.model.http.RetrofitHelper;
import cn.dradetec.user.model.http.RetrofitHelper_Factory;
import cn.dradetec.user.model.http.api.MainApis;
import cn.dradetec.user.model.prefs.ImplPreferencesHelper;
import cn.dradetec.user.model.prefs.ImplPreferencesHelper_Factory;
import cn.dradetec.user.model.prefs.PreferencesHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {

    /**
     * Nothing is constructed when these fields are assigned; objects appear only when get() is
     * called, for instance through getDataManager().
     */
    private Provider<App> provideApplicationContextProvider;
    private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;
    private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;
    private Provider<OkHttpClient> provideClientProvider;
    private Provider<Retrofit> provideMainRetrofitProvider;
    private Provider<MainApis> provideMainServiceProvider;
    private Provider<RetrofitHelper> retrofitHelperProvider;
    private Provider<HttpHelper> provideHttpHelperProvider;
    private Provider<PreferencesHelper> providePreferencesHelperProvider;
    private Provider<DataManager> provideDataManagerProvider;

    private DaggerAppComponent(AppModule appModule, HttpModule httpModule) {
        initialize(appModule, httpModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(AppModule appModule, HttpModule httpModule) {
        this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModule));
        this.provideRetrofitBuilderProvider = DoubleCheck.provider(HttpModule_ProvideRetrofitBuilderFactory.create(httpModule));
        this.provideOkHttpBuilderProvider = DoubleCheck.provider(HttpModule_ProvideOkHttpBuilderFactory.create(httpModule));
        // The client depends on the OkHttp builder provider, and the Retrofit provider on the next
        // line depends on both the Retrofit builder and this client.
        this.provideClientProvider = DoubleCheck.provider(HttpModule_ProvideClientFactory.create(httpModule, provideOkHttpBuilderProvider));
        this.provideMainRetrofitProvider = DoubleCheck.provider(HttpModule_ProvideMainRetrofitFactory.create(httpModule, provideRetrofitBuilderProvider, provideClientProvider));
        this.provideMainServiceProvider = DoubleCheck.provider(HttpModule_ProvideMainServiceFactory.create(httpModule, provideMainRetrofitProvider));
        // Not wrapped in DoubleCheck, so each get() makes a new RetrofitHelper. Its only reader
        // here is the cached HttpHelper provider, so just one is built along the DataManager path.
        this.retrofitHelperProvider = RetrofitHelper_Factory.create(provideMainServiceProvider);
        this.provideHttpHelperProvider = DoubleCheck.provider(AppModule_ProvideHttpHelperFactory.create(appModule, retrofitHelperProvider));
        // ImplPreferencesHelper_Factory supplies the object that AppModule's provider method
        // receives and exposes as PreferencesHelper.
        this.providePreferencesHelperProvider = DoubleCheck.provider(AppModule_ProvidePreferencesHelperFactory.create(appModule, ImplPreferencesHelper_Factory.create()));
        // DataManager combines the cached HttpHelper and PreferencesHelper. getDataManager()
        // therefore returns the same DataManager each time, and DaggerActivityComponent passes it
        // to every presenter.
        this.provideDataManagerProvider = DoubleCheck.provider(AppModule_ProvideDataManagerFactory.create(appModule, provideHttpHelperProvider, providePreferencesHelperProvider));
    }

    @Override
    public App getContext() {
        return provideApplicationContextProvider.get();
    }

    @Override
    public DataManager getDataManager() {
        return provideDataManagerProvider.get();
    }

    @Override
    public RetrofitHelper retrofitHelper() {
        // Builds a new RetrofitHelper on every call around the single cached MainApis service, so
        // it is a different object from the one reached through HttpHelper.
        return new RetrofitHelper(provideMainServiceProvider.get());
    }

    @Override
    public ImplPreferencesHelper preferencesHelper() {
        // Returns a new ImplPreferencesHelper on every call, distinct from the cached one held
        // inside DataManager.
        return new ImplPreferencesHelper();
    }


    public static final class Builder {
        private AppModule appModule;
        private HttpModule httpModule;

        private Builder() {
        }

        /**
         * For example, builder().appModule(m).build() succeeds using a fresh HttpModule, while
         * builder().build() throws IllegalStateException naming AppModule.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (httpModule == null) {
                this.httpModule = new HttpModule();
            }
            return new DaggerAppComponent(appModule, httpModule);
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder httpModule(HttpModule httpModule) {
            this.httpModule = Preconditions.checkNotNull(httpModule);
            return this;
        }
    }
}
