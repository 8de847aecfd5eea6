/*
 * Turns a NotificationVo into an Android notification and posts it. buildAndShow launches a
 * GlobalScope coroutine on the default dispatcher. There, build assembles the title, text, tap
 * intent, defaults, icons and an optional big picture from the push preferences and app info.
 * NotificationManagerCompat then posts it under a time-derived id. Running off the calling thread
 * matters because the big picture is fetched synchronously with Glide. Failures while building or
 * posting are caught and logged, so a bad message produces no notification rather than a crash.
 */
package ch.valneza.unity.push.ui.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import ch.valneza.unity.push.data.dispatcher.PushDispatchers
import ch.valneza.unity.push.data.local.PushPreferenceUtils
import ch.valneza.unity.push.data.utils.AppInfoHelper
import ch.valneza.unity.push.data.utils.URLReplacer
import ch.valneza.unity.push.domain.notification.ChannelBuilder
import ch.valneza.unity.push.model.NotificationVo

import com.bumptech.glide.Glide

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.util.Calendar
import timber.log.Timber

internal class NotificationBuilder(
    private val context: Context,
    private val channelBuilder: ChannelBuilder,
    private val config: PushPreferenceUtils,
    private val appInfo: AppInfoHelper,
    private val pushDispatchers: PushDispatchers,
    private val urlReplacer: URLReplacer
) {

    /**
     * @param content the content to show
     */
    private fun build(content: NotificationVo): Notification {
                // Called on every build so the channel exists before the builder references its
                // id.
                channelBuilder.createNotificationChannel()

    val builder = NotificationCompat.Builder(context, channelBuilder.getChannelId()).apply {
        // Tapping opens the start intent; if no intent can be resolved, the PendingIntent is null
        // and the notification has no tap action.
        setContentIntent(createPendingIntent(content.storyId, content.alert, content.pushId))
    }

        // A title is set unless the title is empty on a data notification above API level N. For
        // example, an empty-title data notification shows no title on API 26, while the same one
        // on API 24 gets the app name through getTitle.
        if(content.title.isNotEmpty() || content.title.isEmpty() && !content.isDataNotification || Build.VERSION.SDK_INT <= Build.VERSION_CODES.N)
            builder.setContentTitle(getTitle(content))
        builder.setContentText(getSummaryText(content))
        // BigTextStyle lets long summaries expand; setBigImageStyle below replaces it when a rich
        // image loads.
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(getSummaryText(content)))
        builder.setAutoCancel(true)
        builder.setWhen(System.currentTimeMillis())
        // getDefaults adds only the vibration and sound bits; with both off, 0 means no default
        // sound or vibration.
        val defaults = getDefaults()
        // the lights default also needs the lights flag, which setDefaults sets
        builder.setDefaults(defaults)

        builder.setTicker(getSummaryText(content))
        setDefaultStyle(builder)
        setBigImageStyle(builder, content)
        return builder.build()
    }

    private fun createPendingIntent(
        storyId: String?,
        alert: String?,
        pushId: String? = null
    ): PendingIntent? {
        val intent: Intent? = getStartIntent()
        return if (intent == null) {
            null
        } else {
            intent.putExtra("push_notification_content", storyId)
            intent.putExtra("push_alert", alert)
            intent.putExtra("push_id", pushId)
            intent.putExtra(
                "push_notification_content_url",
                urlReplacer.replaceStoryUrl(config.storyUrl, storyId)
            )

            // A time-based request code keeps each PendingIntent separate, so its extras are not
            // replaced by or shared with an earlier notification's; FLAG_IMMUTABLE is applied only
            // from API 23.
            PendingIntent
                .getActivity(
                    context, System.currentTimeMillis().toInt(), intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                )
        }
    }

    // configured activity first, then the configured intent URI, then the launcher intent
    private fun getStartIntent(): Intent? {
        val startActivityName = config.startActivityName
        var intent: Intent? = null
        if (!startActivityName.isNullOrEmpty()) {
            intent = Intent()
            intent.setClassName(context.packageName, startActivityName)
        }
        if (intent == null) {
            val startIntent = config.startIntent
            if (!startIntent.isNullOrEmpty()) {
                // A malformed URI throws here, and the exception propagates up to buildAndShow's
                // catch, so no notification is posted.
                intent = Intent.parseUri(startIntent, config.startIntentFlags)
            }
        }
        if (intent == null) {
            intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        }
        return intent
    }

    /**
     * The current time in milliseconds, folded into the int range, is used, so notifications
     * posted at different times get different ids and stay visible side by side.
     */
    private fun generateNotificationId(): Int {
        val now = Calendar.getInstance()
        // For example, 2147483650 ms gives 3.
        return (now.timeInMillis % Int.MAX_VALUE).toInt()
    }

    private fun getColoredSpan(text: String, color: Int): SpannableString {
        val coloredText = SpannableString(text)
        // Colors are resource ids; 0 or a negative value means unset and leaves the text
        // uncolored.
        if (color > 0) {
            coloredText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, color)),
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return coloredText
    }

    private fun getDefaults(): Int {
        var defaults = 0
        if (config.notificationVibration) {
            defaults = defaults or Notification.DEFAULT_VIBRATE
        }
        if (config.notificationSound) {
            defaults = defaults or Notification.DEFAULT_SOUND
        }
        return defaults
    }

    private fun getSmallIcon(): Int {
        var icon = config.icon21
        // 0 means no configured icon, and the application's icon is used instead.
        if (icon == 0) {
            icon = appInfo.applicationIcon
        }
        return icon
    }

    private fun getSummaryText(content: NotificationVo): SpannableString {
        val summary = if (content.body.isEmpty()) content.alert else content.body
        return getColoredSpan(summary, config.textColor)
    }

    private fun getTitle(content: NotificationVo): SpannableString {
        val title =
            if (content.title.isNotEmpty()) content.title else appInfo.applicationName
        return getColoredSpan(title, config.titleColor)
    }

    private fun setBigImageStyle(
        notificationBuilder: NotificationCompat.Builder,
        content: NotificationVo
    ) {
        try {
            // Only messages with rich == 1 and a non-empty image URL get a picture. get() blocks
            // this thread until Glide delivers the bitmap, and a load failure is only logged,
            // leaving the BigTextStyle in place.
            if (content.imageUrl?.isNotEmpty() == true && content.rich == 1) {
                val style = NotificationCompat.BigPictureStyle()
                style.bigPicture(
                    Glide.with(context)
                        .asBitmap()
                        .load(content.imageUrl)
                        .submit()
                        .get())
                notificationBuilder.setStyle(style)
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    private fun setDefaultStyle(notificationBuilder: NotificationCompat.Builder) {
        notificationBuilder.setSmallIcon(getSmallIcon())
        // iconBig and iconColor are resource ids; a value of 0 skips the large icon or the accent
        // color.
        if (config.iconBig > 0) {
            notificationBuilder.setLargeIcon(
                BitmapFactory.decodeResource(context.resources, config.iconBig)
            )
        }
        val iconColor = config.iconColor
        if (iconColor > 0) {
            notificationBuilder.setColor(ContextCompat.getColor(context, iconColor))
        }
    }

    fun buildAndShow(content: NotificationVo) {
        GlobalScope.launch(pushDispatchers.default) {
            try {
                NotificationManagerCompat.from(context).notify(generateNotificationId(), build(content))
            } catch (e: Throwable) {
                Timber.d(e)
            }
        }
    }
}
