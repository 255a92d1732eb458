/*
 * Posts a notification when its broadcast arrives. It builds a localized date line from the
 * current time, appends HarpaApplication.dailyMessage, and shows the result with a tap action that
 * opens MyBeginVision. It uses the same channel id string and the same notification id 0 as
 * MyFirebaseMessagingService, so the newest notification from either class replaces the other.
 */
package app.elradex.harpchristwhatsapp.controller.provider;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import app.elradex.harpchristwhatsapp.HarpaApplication;
import app.elradex.harpchristwhatsapp.R;
import app.elradex.harpchristwhatsapp.vision.view.MyBeginVision;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String[] dayNames = context.getResources().getStringArray(R.array.days_name);
            String[] monthNames = context.getResources().getStringArray(R.array.month_name);
            int month = Calendar.getInstance().get(Calendar.MONTH);
            int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            int year = Calendar.getInstance().get(Calendar.YEAR);
             String dateText = context.getResources().getString(R.string.date_);
             // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1
             // gives a 0-based index. Wednesday is 4, which reads dayNames[3], so the array needs
             // seven Sunday-first entries. MONTH is already 0-based: March is 2 and reads
             // monthNames[2].
             String day = dayNames[dayOfWeek - 1];
             // The date_ format string receives four string arguments in this order: day name, day
             // of month, month name, year.
             dateText = String.format(dateText, day, String.valueOf(dayOfMonth), monthNames[month], String.valueOf(year));

            // The static message is read at delivery time and joined with no separator, so any
            // spacing must come from the format string or the message itself.
            String notificationText = dateText + HarpaApplication.dailyMessage;
            String title = "O p\u00e3o diario";

            Intent intentOpen = new Intent(context,  MyBeginVision.class);
            intentOpen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 is also used by the service's pending intent. The target activities
            // differ, so the two pending intents stay distinct.
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(context, 0, intentOpen, PendingIntent.FLAG_IMMUTABLE);

            String channelId = context.getString(R.string.miracle);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(context, channelId);
                notificationBuilder.setSmallIcon(R.drawable.dove);

                notificationBuilder.setContentTitle(title);
                notificationBuilder.setContentText(notificationText);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setSound(defaultSoundUri);
                notificationBuilder.setContentIntent(pendingIntent);
               NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Since android Oreo notification channel is needed.
                    NotificationChannel channel = new NotificationChannel(channelId,
                            "Channel human readable title",
                            NotificationManager.IMPORTANCE_DEFAULT);
                    // Creating the channel before each notify guarantees it exists. Creating it
                    // again with an existing id leaves the user's importance setting unchanged.
                    notificationManager.createNotificationChannel(channel);

                // A fixed id of 0 means each new alarm replaces the previous notification instead
                // of stacking.
                notificationManager.notify(0 /* Request Code */, notificationBuilder.build());

        }

    }
