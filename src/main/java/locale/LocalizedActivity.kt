/*
 * Replaces the base context before the activity attaches it, so resources resolve in the saved
 * language. A configuration copy is changed, which leaves newBase's own configuration untouched.
 */
package locale

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import setup.LanguageStore
import java.util.Locale

/**
 * An activity shown in the app language the user chose (LanguageStore); with none chosen, the
 * device's language stays.
 */
open class LocalizedActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        val code = LanguageStore.getLanguageCode(newBase)
        if (code.isNullOrEmpty()) {
            super.attachBaseContext(newBase)
            return
        }
        val config = Configuration(newBase.resources.configuration)
        // The code is parsed as a BCP 47 tag, for example "pt-BR".
        config.setLocale(Locale.forLanguageTag(code))
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }
}
