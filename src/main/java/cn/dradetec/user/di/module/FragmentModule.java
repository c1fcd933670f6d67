/*
 * Provides the Activity hosting the fragment, read through getActivity() when first requested. A
 * fragment not yet attached gives null, which the generated factory rejects.
 */
package cn.dradetec.user.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import cn.dradetec.user.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
