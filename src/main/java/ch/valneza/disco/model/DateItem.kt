package ch.valneza.disco.model

data class DateItem(var dateValue: String) : DiscoFeedItem() {
    /**
     * Always true, so any two items compared here count as having equal content.
     */
    override fun areContentTheSame(oldItem: DiscoFeedItem): Boolean {
        return true
    }
}
