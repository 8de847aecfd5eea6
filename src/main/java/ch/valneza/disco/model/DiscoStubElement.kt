package ch.valneza.disco.model

/**
 * Disco stub entity identified by its element id
 */
data class DiscoStubElement(
    var elementId: String
) : DiscoFeedItem() {

    /**
     * Content is judged on elementId alone, the stub's only field.
     */
    override fun areContentTheSame(oldItem: DiscoFeedItem): Boolean {
        return oldItem is DiscoStubElement && oldItem.elementId == elementId
    }
}
