/*
 * Pairs one ranking's content with its type string, and either may be absent.
 */
package ch.valneza.disco.model.data

data class MostPopularModel(
    val content: MostPopularContent? = null,
    val type: String? = null
)
