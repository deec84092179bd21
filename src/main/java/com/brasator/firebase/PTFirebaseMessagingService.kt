/*
 * Receives Firebase Cloud Messaging messages and chooses what the user sees from the lifecycle
 * state in LifecycleManager. In the foreground it shows the translated message as a toast. When
 * minimized it posts a notification that returns to MapActivity, and when closed one that opens
 * SplashActivity. Notification title and text come from the message's data map through Translator,
 * and an optional "action" entry adds a button with the same target. New registration tokens are
 * fetched from FirebaseInstanceId and stored in SharedPrefs under a key from string resources.
 */
package com.brasator.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.brasator.R
import com.brasator.common.LifecycleManager
import com.brasator.enums.AppState
import com.brasator.util.PTLogger
import com.brasator.util.SharedPrefs
import com.brasator.util.Translator
import com.brasator.view.activity.SplashActivity
import com.brasator.view.activity.map.MapActivity

class PTFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        /**
         * One fixed id, so each new notification replaces the one shown before.
         */
        private const val NOTIFICATION_ID = 123
        private const val NOTIFICATION_CHANNEL_ID = "pt_app_channel"
    }

    override fun onNewToken(token: String) {

        // The token argument is not used; the current token is requested asynchronously and
        // written only when the success callback runs.
        val instanceIdTask = FirebaseInstanceId.getInstance().instanceId
        instanceIdTask.addOnSuccessListener { instanceIdResult ->
            val newToken = instanceIdResult.token
            storeFCMRegistrationToken(newToken)
        }

        PTLogger.log("Refreshed token: ",
            SharedPrefs.getString(resources.getString(R.string.strSharedPrefsFCMToken)))
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val appState = LifecycleManager.getInstance().appState

        // Any other state shows nothing.
        when (appState) {

            AppState.FOCUSED -> showNotificationOnAppOpened(remoteMessage)

            AppState.MINIMIZED -> showNotificationOnAppMinimized(remoteMessage)

            AppState.CLOSED -> showNotificationOnAppKilledOrClosed(remoteMessage)

            else -> {}
        }
    }

    private fun showNotificationOnAppKilledOrClosed(remoteMessage: RemoteMessage) {
        val intent = Intent(this, SplashActivity::class.java)

        // Request code 0 and no flags.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            0
        )

        val builder = getNotificationBuilder(remoteMessage)

        // The action button appears only for a non-empty "action" value, which becomes its label
        // and opens the same intent as a tap.
        if (!remoteMessage.data["action"].isNullOrEmpty()) {
            val action = getNotificationAction(remoteMessage.data["action"], pendingIntent)
            builder.addAction(action)
        }

        builder.setContentIntent(pendingIntent)

        builder.setAutoCancel(true)
        val notification = builder.build()
        // Assigns FLAG_AUTO_CANCEL directly, replacing the flags the built notification had.
        notification.flags = Notification.FLAG_AUTO_CANCEL
        getAndroidNotificationManager().notify(NOTIFICATION_ID, notification)
    }

    private fun showNotificationOnAppMinimized(remoteMessage: RemoteMessage) {

        val intent = Intent(this, MapActivity::class.java)
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // CLEAR_TOP with SINGLE_TOP reuses an existing MapActivity, delivering the intent to it
        // instead of stacking a new copy.
        intent.flags = (
            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_SINGLE_TOP )

        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = getNotificationBuilder(remoteMessage)

        if (!remoteMessage.data["action"].isNullOrEmpty()) {
            val action =
                getNotificationAction(remoteMessage.data["action"], pendingIntent)
            builder.addAction(action)
        }

        builder.setContentIntent(pendingIntent)

        builder.setAutoCancel(true)
        val notification = builder.build()
        notification.flags = Notification.FLAG_AUTO_CANCEL
        getAndroidNotificationManager().notify(NOTIFICATION_ID, notification)
    }

    private fun showNotificationOnAppOpened(remoteMessage: RemoteMessage) {
        // A missing "message" entry becomes "" before translation.
        val message = Translator.getInstance().getString(remoteMessage.data["message"].orEmpty())
        postToastMessage(message)
    }

    private fun getNotificationBuilder(remoteMessage: RemoteMessage): NotificationCompat.Builder {

        // Channels exist only from Android O. Creating one with an id that already exists does not
        // make a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                "PT App Notifications",
                NotificationManager.IMPORTANCE_HIGH
            )

            channel.description = "Description"
            channel.enableLights(true)
            channel.lightColor = Color.RED
            // Vibration pattern: no delay, vibrate 1000 ms, pause 500 ms, vibrate 1000 ms.
            channel.vibrationPattern = longArrayOf(0L, 1000L, 500L, 1000L)
            channel.enableVibration(true)
            getAndroidNotificationManager().createNotificationChannel(channel)
        }

        // PRIORITY_MAX takes effect below O; from O on, the channel's IMPORTANCE_HIGH sets the
        // level.
        val builder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(Translator.getInstance().getString(remoteMessage.data["title"].orEmpty()))
            .setContentText(Translator.getInstance().getString(remoteMessage.data["message"].orEmpty()))
            .setStyle(NotificationCompat.BigTextStyle()
                .bigText(Translator.getInstance().getString(remoteMessage.data["message"].orEmpty())))
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setSmallIcon(R.drawable.ic_push)
            .setPriority(NotificationCompat.PRIORITY_MAX)

        return builder
    }

    private fun getNotificationAction(actionName: String?, replyPendingIntent: PendingIntent): NotificationCompat.Action? {
        // Returns null only for a null name. Both callers check for a non-empty value first, so
        // they always get an action.
        return if (actionName != null) NotificationCompat.Action(android.R.drawable.star_off, actionName, replyPendingIntent) else null
    }

    private fun getAndroidNotificationManager(): NotificationManager {
        return this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun postToastMessage(message: String) {
        // Message callbacks do not run on the main thread, so the toast is posted to the main
        // looper.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
        }
    }

    private fun storeFCMRegistrationToken(refreshedToken: String) {
        SharedPrefs.put(resources.getString(R.string.strSharedPrefsFCMToken), refreshedToken)
    }
}
