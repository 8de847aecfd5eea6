/*
 * Poll model: its id, a total count defaulting to zero, and optional answers.
 */
package ch.valneza.unitysdk.data.model.polls

class Poll(
    val pollId: String,
    val totalCount: Int = 0,
    val answers: String?
)
