/*
 * Callback that receives the measured keyboard height in pixels and the current screen
 * orientation.
 */
package app.keyboard

interface KeyboardHeightListener {
    fun onKeyboardHeightChanged(height: Int, orientation: Int)
}
