package app.discount.data

/**
 * One info row (layout item_info): a title and a text.
 */
data class InfoData(val title: String?, val text: String?)
