package webview

import androidx.lifecycle.ViewModel

/** The web view screen keeps no state of its own; the binding only needs the type. */
class WebViewModel : ViewModel()
