package app.discount.data

/**
 * One summary row (layout item_model). colors holds the row's padding in dp: start, top, end,
 * bottom.
 */
data class SummaryData(
    val iconRes: Int,
    val colors: List<Int>,
    val subtitle: String?,
    val subtitleColorRes: Int,
    val titleColorRes: Int,
    val title: String?
)
