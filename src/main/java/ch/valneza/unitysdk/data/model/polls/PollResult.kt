/*
 * Model linking a poll to an article and the chosen answer id.
 */
package ch.valneza.unitysdk.data.model.polls

class PollResult(
    val pollId: String,
    val articleId: String,
    val answerId: String
)
