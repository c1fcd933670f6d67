/*
 * Declares the application-wide graph built from AppModule and HttpModule. It exposes the app
 * object, DataManager, RetrofitHelper and ImplPreferencesHelper so that dependent components such
 * as ActivityComponent can draw on them.
 */
package cn.dradetec.user.di.component;

import cn.dradetec.user.app.App;
import cn.dradetec.user.di.module.AppModule;
import cn.dradetec.user.di.module.HttpModule;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.http.RetrofitHelper;
import cn.dradetec.user.model.prefs.ImplPreferencesHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    App getContext();

    DataManager getDataManager();

    RetrofitHelper retrofitHelper();

    ImplPreferencesHelper preferencesHelper();
}
