/*
 * Reads the screen_type integer from the setting preferences file, returning 1 when nothing has
 * been stored.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvivia.translateapp.App;

public final class SettingsStore {
    public static final SharedPreferences preferences = App.instance.getSharedPreferences("setting", Context.MODE_PRIVATE);

    public static int getScreenType() {
        return preferences.getInt("screen_type", 1);
    }
}
