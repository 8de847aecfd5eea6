/*
 * Push message text plus push and story ids, all nullable.
 */
package ch.valneza.disco.model

class PushPayload(val text: String?, var pushId: String?, var storyId: String?)
