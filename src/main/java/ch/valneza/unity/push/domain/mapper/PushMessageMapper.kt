/*
 * Turns an incoming RemoteMessageData into a NotificationVo. Messages without data fill only the
 * title and body from the notification part. Data messages read known keys (t, rich, story_id,
 * pushID, alert, title, img or image_url) into fields, and take the notification's title and body
 * when no alert was given. Every data entry is then also flattened by mapDynamicParams into dotted
 * keys in dynamicValues.
 */
package ch.valneza.unity.push.domain.mapper

import ch.valneza.unity.push.model.NotificationVo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.push.RemoteMessageData

internal class PushMessageMapper(private var gson: Gson) {


    /**
     * Flattens nested values into keys joined by dots, each starting with [suffix].
     * Values that cannot be read as a map are stored as strings.
     */
    private fun mapDynamicParams(map: Map<String, Any>, suffix: String = ""): Map<String, String> {
        val dynamicData = mutableMapOf<String, String>()
        // The target type used to read a value as a map. Values that are not JSON objects make
        // Gson throw, which sends them to the catch branch.
        val type = object : TypeToken<Map<String?, Any?>?>() {}.type
        for (entry in map.entries) {
            try {
                val valString =
                    if (entry.value is Map<*, *>) gson.toJson(entry.value) else entry.value.toString()
                val innerMap: Map<String, Any> = gson.fromJson(valString, type)
                // Example: key a with value {"b":1} recurses with prefix a., where Gson reads 1 as
                // 1.0, so the result is a.b=1.0. A string value holding JSON object text is
                // flattened the same way.
                dynamicData.putAll(mapDynamicParams(innerMap, "$suffix${entry.key}."))
            } catch (_: Exception) {
                dynamicData["$suffix${entry.key}"] = entry.value.toString()
            }
        }
        return dynamicData
    }

    fun mapTo(remoteMessage: RemoteMessageData?): NotificationVo {
        val vo = NotificationVo()
        val data = remoteMessage?.data

        if (data.isNullOrEmpty()) {
            vo.isDataNotification = false
            remoteMessage?.notification?.let {
                vo.title = it.title ?: ""
                vo.body = it.body ?: ""
            }
            return vo
        } else {
            vo.isDataNotification = true
            try {
                // A value for t that is not a number becomes 0 instead of failing the whole
                // mapping, and rich is handled the same way.
                vo.track = data["t"]?.toInt() ?: 0
            } catch (e: NumberFormatException) {
                vo.track = 0
            }
            try {
                vo.rich = data["rich"]?.toInt() ?: 0
            } catch (e: NumberFormatException) {
                vo.rich = 0
            }

            vo.storyId = data["story_id"] ?: ""
            vo.pushId = data["pushID"] ?: ""

            if (data.containsKey("alert")) {
                vo.alert = data["alert"] ?: ""
            }

            if (data.containsKey("title")) {
                vo.title = data["title"] ?: ""
            }

            // When both img and image_url are present, img takes precedence.
            if (data.containsKey("img")) {
                vo.imageUrl = data["img"]
            } else if (data.containsKey("image_url")) {
                vo.imageUrl = data["image_url"]
            }
            // A non-empty alert keeps the data title, and otherwise the notification part
            // overrides both title and body.
            if (vo.alert.isEmpty()) {
                remoteMessage?.notification?.let {
                    vo.title = it.title ?: ""
                    vo.body = it.body ?: ""
                }
            }
        }

        // data is known to be non-null and non-empty here because the other branch returned.
        // Entries already mapped above are copied too.
        vo.dynamicValues.putAll(mapDynamicParams(data))
        return vo
    }

}
