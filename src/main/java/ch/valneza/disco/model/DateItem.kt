package ch.valneza.disco.model

data class DateItem(var dateValue: String) : DiscoFeedItem() {
    /**
     * True only when the other item is a date item with the same date value.
     */
    override fun areContentTheSame(oldItem: DiscoFeedItem): Boolean {
        return oldItem is DateItem && oldItem.dateValue == dateValue
    }
}
