/*
 * Turns an input field's text into a parseable number string, e.g. "12,000.5" becomes "12000.5".
 */
package app.utils

import android.text.Editable

object EditableUtils {

    // The inputs group digits with commas as you type; parsing needs the bare number.
    @JvmStatic
    fun toPlainString(e: Editable): String = e.toString().replace(",", "")
}
