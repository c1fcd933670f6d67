/*
 * Opens the private SharedPreferences file my_sp from the application instance when constructed,
 * and Dagger can inject it through its @Inject constructor.
 */
package cn.dradetec.user.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import cn.dradetec.user.app.App;

import javax.inject.Inject;

public class ImplPreferencesHelper implements PreferencesHelper {

    private static final String SHAREDPREFERENCES_NAME = "my_sp";
    private final SharedPreferences mSPrefs;

    @Inject
    public ImplPreferencesHelper() {
        mSPrefs = App.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }



}
