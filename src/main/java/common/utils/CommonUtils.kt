/*
 * Stateless static helpers, each taking a Context where it needs one. Preferences use a single
 * named file per package, which getLong, putLong and getString read and write.
 */
package common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Helpers shared by the screens: number and date formatting, preferences, keyboard, vibration and sharing.
 */
class CommonUtils {
    companion object {

        /** Groups digits with commas and keeps at most two decimals, e.g. 12000.0 -> "12,000", 8.5 -> "8.5". */
        @JvmStatic
        fun formatPrice(value: Double): String {
            // Locale.US symbols keep the comma and dot fixed whatever the device language,
            // matching EditableUtils, which removes only commas. Past two decimals, half-even
            // rounding applies, e.g. 0.125 -> "0.12".
            return DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.US)).format(value)
        }

        @JvmStatic
        fun dpToPx(context: Context, dp: Int): Int {
            // toInt() truncates, e.g. 3 dp at density 2.625 is 7.875 px and becomes 7.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
        }

        @JvmStatic
        fun formatDate(millis: Long, pattern: String): String {
            // A new SimpleDateFormat is made on each call because instances are not thread-safe.
            // The default locale decides month and day names.
            return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
        }

        @JvmStatic
        fun getVersionName(context: Context): String {
            // A null versionName becomes an empty string.
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        }

        @JvmStatic
        fun hideKeyboard(context: Context) {
            // A context that is not an Activity has no window to take focus from, so nothing is
            // hidden.
            val activity = context as? Activity ?: return
            // Falls back to the decor view, so a window token is still found when no view holds
            // focus.
            val view = activity.currentFocus ?: activity.window.decorView
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun vibrate(context: Context, millis: Long) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
            // VibrationEffect exists from API 26; older devices use the deprecated duration call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(millis)
            }
        }

        @JvmStatic
        fun shareText(context: Context, title: String?, text: String?) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, text)
            val chooser = Intent.createChooser(intent, title)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)
        }

        /**
         * This is the same file name as the framework's default shared preferences, so values
         * stored through PreferenceManager are read here too.
         */
        private fun preferences(context: Context) =
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

        @JvmStatic
        fun getLong(context: Context, key: String, defaultValue: Long): Long {
            return preferences(context).getLong(key, defaultValue)
        }

        @JvmStatic
        fun putLong(context: Context, key: String, value: Long) {
            preferences(context).edit().putLong(key, value).apply()
        }

        @JvmStatic
        @JvmOverloads
        fun getString(context: Context, key: String, defaultValue: String = ""): String {
            // getString can return null for a stored null, so the default is applied a second
            // time.
            return preferences(context).getString(key, defaultValue) ?: defaultValue
        }
    }
}
