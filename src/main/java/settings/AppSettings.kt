/*
 * Keeps the night mode and language code in a private preferences file and pushes them into
 * AppCompat and the app's resources. Index and name lookups map a stored value to its position in
 * a pair of parallel arrays, code and name. The Application applies both at start, and each
 * activity wraps its base context with wrapLocale to get the same locale. Until a language is
 * chosen, no locale is overridden anywhere.
 */
package settings

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.meldatro.apps.discount_calculator.R
import java.util.Locale

/**
 * The theme and language chosen on the settings screen, kept in preferences and applied at start.
 */
object AppSettings {

    private const val PREFS = "app_settings"
    private const val KEY_THEME = "theme"
    private const val KEY_LANGUAGE = "language"

    // Night modes offered, in list order, and their names.
    @JvmField
    val themeModes = intArrayOf(
        AppCompatDelegate.MODE_NIGHT_NO,
        AppCompatDelegate.MODE_NIGHT_YES,
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    )
    /**
     * Must stay index-aligned with themeModes: themeName reads this array at the position found in
     * themeModes.
     */
    @JvmField
    val themeNames = intArrayOf(
        R.string.setting_theme_light,
        R.string.setting_theme_dark,
        R.string.setting_theme_system
    )

    // Languages whose strings the app ships: the default values (English) and values-ko.
    @JvmField
    val languageCodes = arrayOf("en", "ko")
    /**
     * Index-aligned with languageCodes in the same way.
     */
    @JvmField
    val languageNames = intArrayOf(R.string.setting_language_english, R.string.setting_language_korean)

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * With nothing stored this returns MODE_NIGHT_FOLLOW_SYSTEM, which sits at index 2 of
     * themeModes.
     */
    @JvmStatic
    fun getThemeMode(context: Context): Int =
        prefs(context).getInt(KEY_THEME, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /**
     * indexOf gives -1 for a mode not in themeModes, and coerceAtLeast turns that into 0, so an
     * unlisted stored mode is shown as the first entry, light.
     */
    @JvmStatic
    fun themeIndex(context: Context): Int = themeModes.indexOf(getThemeMode(context)).coerceAtLeast(0)

    @JvmStatic
    fun themeName(context: Context): String = context.getString(themeNames[themeIndex(context)])

    /** Stores the night mode and applies it (AppCompat recreates the started activities). */
    @JvmStatic
    fun setThemeMode(context: Context, mode: Int) {
        // apply() updates the in-memory preferences at once and writes to disk later, so an
        // immediate getThemeMode already sees the new mode.
        prefs(context).edit().putInt(KEY_THEME, mode).apply()
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    /** Called by the Application at start. */
    @JvmStatic
    fun applyStoredTheme(context: Context) {
        AppCompatDelegate.setDefaultNightMode(getThemeMode(context))
    }

    /** The stored language, or the one the resources show when none was chosen. */
    @JvmStatic
    fun getLanguage(context: Context): String {
        val stored = prefs(context).getString(KEY_LANGUAGE, null)
        if (stored != null) return stored
        // Without a stored choice the current resources decide: Korean gives ko and any other
        // language gives en, so the fallback is always one of languageCodes.
        @Suppress("DEPRECATION")
        return if (context.resources.configuration.locale.language == "ko") "ko" else "en"
    }

    @JvmStatic
    fun languageIndex(context: Context): Int = languageCodes.indexOf(getLanguage(context)).coerceAtLeast(0)

    @JvmStatic
    fun languageName(context: Context): String = context.getString(languageNames[languageIndex(context)])

    /** Stores the language and applies it to the application's resources. */
    @JvmStatic
    fun setLanguage(context: Context, code: String) {
        prefs(context).edit().putString(KEY_LANGUAGE, code).apply()
        // The application context is used so the change reaches the application's resources.
        // Activities that already exist keep the context that wrapLocale gave them when they were
        // created.
        applyStoredLanguage(context.applicationContext)
    }

    /** Called by the Application at start: puts the stored language into the application's resources. */
    @JvmStatic
    fun applyStoredLanguage(context: Context) {
        // Returns without touching anything when no language was ever chosen, so the system locale
        // stays in effect.
        val code = prefs(context).getString(KEY_LANGUAGE, null) ?: return
        val locale = Locale(code)
        // Setting the JVM default makes locale-dependent formatting that uses the default locale
        // follow the chosen language as well.
        Locale.setDefault(locale)
        val resources = context.resources
        // A copy is edited, so the resources' own configuration changes only through
        // updateConfiguration.
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /** For an activity's attachBaseContext: activities get their own resources, so each wraps its base context. */
    @JvmStatic
    fun wrapLocale(context: Context): Context {
        // Returns the same context when nothing is stored. Otherwise createConfigurationContext
        // gives a new context whose resources use the chosen locale, and the base context stays as
        // it was.
        val code = prefs(context).getString(KEY_LANGUAGE, null) ?: return context
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale(code))
        return context.createConfigurationContext(config)
    }
}
