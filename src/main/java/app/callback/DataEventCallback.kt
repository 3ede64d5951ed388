/*
 * A one-method callback; implementations must accept a null map.
 */
package app.callback

/**
 * Receives data events, e.g. a native ad that has loaded (data is null then).
 */
interface DataEventCallback {
    fun onDataEvent(data: HashMap<String, Any>?)
}
