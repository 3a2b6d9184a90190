/*
 * Builds and posts one notification whose tap fires the given intent. When the image at imageUrl
 * loads, it adds a big-picture style. The picture is fetched before posting, and any failure there
 * only leaves the picture out. On Android 8 and later, every call also creates the notification
 * channel.
 */
package com.hamrotechnologies.microbanking.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import banking.mobile.chirayu.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Posts a notification with a picture loaded from the bank's server. */
public class NotificationUtils {
    private static final String TAG = "NotificationUtils";

    private final Context context;

    public NotificationUtils(Context context) {
        this.context = context;
    }

    /** Loads the picture on the calling thread; without it the notification is posted plain. */
    public void showNotificationMessage(String title, String message, String date, Intent intent, String imageUrl) {
        String channelId = context.getString(R.string.default_notification_channel_id);
        // The value under this exact key serves as both the PendingIntent request code and the
        // notification id. A repeated id replaces the earlier notification, and a missing extra
        // gives 0.
        int notificationId = intent.getIntExtra("notificaitonId", 0);
        // Android matches PendingIntents by request code and intent but not by extras. Distinct
        // ids therefore keep the tap extras of each notification apart. FLAG_ONE_SHOT lets the
        // intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_stat_notification_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        // Null means the URL could not be opened or the bytes were not an image. Then only the
        // title and text are shown.
        Bitmap picture = getBitmapFromUrl(imageUrl);
        if (picture != null) {
            builder.setLargeIcon(picture)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(message));
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26 on. Creating a channel again with an existing id does not add
        // a second one, so repeating this on each call leaves one channel.
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.default_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // The same id is used here as for the PendingIntent, so a later call with that id updates
        // this notification.
        notificationManager.notify(notificationId, builder.build());
    }

    private Bitmap getBitmapFromUrl(String imageUrl) {
        // A relative path such as img/offer.png has no protocol. new URL then throws
        // MalformedURLException, an IOException, which the catch below handles.
        try (InputStream input = new URL(imageUrl).openStream()) {
            // decodeStream returns null for bytes it cannot decode, and the caller treats that
            // like a failed load.
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            Log.e(TAG, "Could not load " + imageUrl + ": " + e);
            return null;
        }
    }
}
