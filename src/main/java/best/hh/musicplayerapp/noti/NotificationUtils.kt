/*
 * Posts and removes a single notification under a fixed id, so each post replaces the one before.
 * On Android 8 and later, showNotificaiton creates the low-importance channel before it builds the
 * notification. The title argument serves as both the channel name and the notification title, and
 * the item's title becomes the body text.
 */
package best.hh.musicplayerapp.noti

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import best.hh.musicplayerapp.data.ContentData.Item

/**
 * The one notification that tells which item is playing.
 */
object NotificationUtils {
    const val NOTIFICATION_ID = 1
    private const val CHANNEL_ID = "music_player"

    fun showNotificaiton(context: Context, item: Item, title: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists adds no second channel; the system keeps
            // the first importance and only updates the name.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle(title)
            .setContentText(item.title)
            .build()
        // The fixed id means this updates the shown notification instead of adding another.
        manager.notify(NOTIFICATION_ID, notification)
    }

    /**
     * Cancels by the same fixed id, so it removes whatever showNotificaiton last posted.
     */
    fun cancelNotification(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(NOTIFICATION_ID)
    }
}
