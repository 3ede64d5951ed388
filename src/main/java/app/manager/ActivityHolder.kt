/*
 * Process-wide mutable slots that any screen can read and write. Of the shown code, only the
 * Application clears one of them: it clears activity when the held activity is destroyed.
 */
package app.manager

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Holds what the app shares across screens: the application context, the resumed activity and the
 * last loaded native ad. The Application fills the first two.
 */
object ActivityHolder {
    @JvmStatic
    var context: Context? = null

    @JvmStatic
    var activity: Activity? = null

    @JvmStatic
    var nativeAd: NativeAd? = null

    object AppResourcesHolder {
        /** The name of the language the app shows, for the settings screen's language row. */
        @JvmStatic
        fun getAppInfo(): String {
            // Before the Application's onCreate has set the context, this returns an empty string
            // instead of reading the settings.
            val context = ActivityHolder.context ?: return ""
            return settings.AppSettings.languageName(context)
        }
    }
}
