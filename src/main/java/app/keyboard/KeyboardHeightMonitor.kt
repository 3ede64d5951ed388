/*
 * Reports keyboard height changes to a single listener through a zero-width, full-height popup
 * over the activity's decor view. start() builds the popup once, and waits until the decor view
 * has a window token. After that, every global layout of the popup's content recomputes the height
 * and calls the listener. close() dismisses the popup so a later start() can build a new one.
 */
package app.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * Measures the soft keyboard with an invisible full-height popup: the popup resizes with the
 * keyboard, so the screen height minus its visible bottom is the keyboard height.
 */
class KeyboardHeightMonitor(private val activity: Activity?) {

    private var listener: KeyboardHeightListener? = null
    private var popup: PopupWindow? = null

    fun setListener(l: KeyboardHeightListener?) {
        listener = l
    }

    fun start() {
        val activity = activity ?: return
        val parent = activity.window.decorView
        // A popup needs the parent's window token; a detached view runs the post once attached.
        if (parent.windowToken == null) {
            parent.post { start() }
            return
        }
        // A second start() while the popup is showing does nothing, so repeated calls add no
        // second popup or layout listener.
        if (popup != null) return
        val content = View(activity)
        content.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            content.getWindowVisibleDisplayFrame(rect)
            // Example: with heightPixels 2000 and a visible frame ending at 1200, the listener
            // receives 800.
            val height = activity.resources.displayMetrics.heightPixels - rect.bottom
            listener?.onKeyboardHeightChanged(height, activity.resources.configuration.orientation)
        }
        popup = PopupWindow(content, 0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            // ADJUST_RESIZE makes the popup window shrink when the keyboard shows, and that is
            // what moves the frame's bottom edge.
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    fun close() {
        popup?.dismiss()
        popup = null
    }
}
