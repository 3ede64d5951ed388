/*
 * Sends messages to logcat at info, debug and error levels. A null message is logged as the text
 * "null" because of toString().
 */
package app.log

import android.util.Log

/**
 * The app's one logger, written to logcat under one tag.
 */
class Logger {
    companion object {
        private const val TAG = "DiscountCalculator"

        @JvmStatic
        fun log(message: String?) {
            Log.i(TAG, message.toString())
        }

        @JvmStatic
        fun debug(message: String?) {
            Log.d(TAG, message.toString())
        }

        @JvmStatic
        fun error(message: String?) {
            Log.e(TAG, message.toString())
        }
    }
}
