package cn.dradetec.user.model.prefs;

/**
 * SharedPreferences相关
 */
public interface PreferencesHelper {

}
