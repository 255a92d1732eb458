/*
 * Handles Firebase Cloud Messaging callbacks. A message with any data entries enqueues a one-time
 * MyWorker job. A message whose notification part has a non-null body is shown as a local
 * notification: its title comes from R.string.new_content and a tap opens PresentionHarpaVision.
 * One message can trigger both paths. onNewToken only logs the new token and does not send it
 * anywhere.
 */
package app.elradex.harpchristwhatsapp.controller.provider;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.elradex.harpchristwhatsapp.R;
import app.elradex.harpchristwhatsapp.vision.view.PresentionHarpaVision;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * With Firebase Messaging, notification-only messages that arrive while the app is in the
     * background are shown by the system and do not reach this method.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // The work request has no constraints and no input data, so the worker receives
            // nothing from the payload.
            OneTimeWorkRequest workRequest =
                    new OneTimeWorkRequest.Builder(MyWorker.class)
                            .build();
            WorkManager
                    .getInstance(this)
                    .beginWith(workRequest)
                    .enqueue();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            String messageBody = remoteMessage.getNotification().getBody();
            // A notification part with a null body is ignored entirely, so nothing is shown for
            // it.
            if (remoteMessage.getNotification().getBody() != null) {
                Intent intent = new Intent(this,  PresentionHarpaVision.class);
                // CLEAR_TOP brings back an existing PresentionHarpaVision and closes anything
                // above it, rather than stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent =
                        PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

                String channelId = getString(R.string.miracle);
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(this, channelId);
                notificationBuilder.setSmallIcon(R.drawable.dove);
                notificationBuilder.setContentTitle(this.getString(R.string.new_content));
                notificationBuilder.setContentText(messageBody);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setSound(defaultSoundUri);
                notificationBuilder.setContentIntent(pendingIntent);
                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // This is the same channel id as AlarmReceiver, so both kinds of notification
                // share one user-visible channel and its settings.
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);

                // Id 0 is shared with AlarmReceiver, so a pushed message and the daily
                // notification overwrite each other.
                notificationManager.notify(0 /* Request Code */, notificationBuilder.build());
            }
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        Log.d(TAG, "Refreshed token: " + token);
    }

}
