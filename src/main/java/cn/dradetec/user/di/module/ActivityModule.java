/*
 * Gives a Dagger component the Activity passed to the constructor; the activity scope makes one
 * component reuse a single instance.
 */
package cn.dradetec.user.di.module;

import android.app.Activity;

import cn.dradetec.user.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
