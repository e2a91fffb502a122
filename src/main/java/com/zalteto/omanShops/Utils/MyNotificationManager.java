/*
 * Builds and posts the app's notifications. showSmallNotification turns a title, a text, a target
 * Intent and a sound into a high-priority, auto-cancelling notification. On Android 8.0 and later
 * it creates the channel before posting. getNotification returns an ongoing notification on a
 * separate silent channel but does not post it. getNotificationId supplies the id to post that
 * notification under.
 */
package com.zalteto.omanShops.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zalteto.omanShops.Activity.MainActivity;
import com.zalteto.omanShops.R;

public class MyNotificationManager {
    /**
     * Supplies resources, system services and the PendingIntent context, and is held for the life
     * of this object.
     */
    private Context mCtx;

    // notification id
    private static final int NOTIFICATION_ID = 1094;

    /**
     * Request code for small notification
     */
    private static final int ID_SMALL_NOTIFICATION = 235;

    public MyNotificationManager(Context mCtx) {
        this.mCtx = mCtx;
    }

    public void showSmallNotification(int notifcationId, String title, String message, Intent intent, Uri sound) {


        // The channel id comes from a string resource. On Android 8.0 and later a notification
        // whose channel does not exist is not shown, which is why the channel is created below.
        String NOTIFICATION_CHANNEL_ID = mCtx.getString(R.string.default_notification_channel_id);
        String CHANNEL_NAME = "Channel human readable title";
        String name = mCtx.getResources().getString(R.string.app_name);

        // The request code is fixed and FLAG_UPDATE_CURRENT is set, so all these notifications
        // share one PendingIntent. Each new intent replaces its extras, and tapping an older
        // notification delivers the newest "order" extra.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                mCtx,
                ID_SMALL_NOTIFICATION,
                intent,

                PendingIntent.FLAG_UPDATE_CURRENT);
        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mCtx, NOTIFICATION_CHANNEL_ID);


        // On Android 8.0 and later the channel's importance and sound take effect in place of the
        // priority and sound set on this builder.
        Notification notification = mBuilder.setSmallIcon(R.drawable.ic_logo_icon_progress).setTicker(title).setWhen(0)
                .setAutoCancel(true)
                .setPriority(NotificationManager.IMPORTANCE_HIGH)
                .setContentIntent(resultPendingIntent)
                .setSound(sound)
                .setLargeIcon(BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.ic_logo_icon_progress))
                .setContentTitle(title)
                .setContentText(message)
                .build();

        // Sets the auto-cancel bit directly as well, so tapping the notification removes it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);

        // Once a channel exists, a later createNotificationChannel call with the same id updates
        // only its name and description. The sound and importance set here apply only the first
        // time, while the description is overwritten with each message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, CHANNEL_NAME, importance);
            notificationChannel.setShowBadge(false);
            notificationChannel.setDescription(message);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(sound, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Calling notify with an id that is already showing replaces that notification instead of
        // adding another.
        notificationManager.notify(notifcationId,  notification);

    }

    /**
     * Returns the same value on each call, so posting under it updates one notification rather
     * than adding more.
     */
    public static int getNotificationId() {

        return NOTIFICATION_ID;
    }

    /**
     * Builds an ongoing notification without posting it. On Android 8.0 and later it uses its own
     * channel id with default importance and no sound, lights or vibration.
     */
    public static Notification getNotification(Context context) {
        String CHANNEL_ID = context.getResources().getString(R.string.default_notification_channel_id1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            CharSequence name = context.getResources().getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel =
                    new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setShowBadge(false);
            mChannel.setDescription(context.getResources().getString(R.string.app_name) );
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    new Intent(context, MainActivity.class), 0);
            Notification.Builder builder =
                    new Notification.Builder(context, CHANNEL_ID);
            builder.setContentTitle(context.getResources().getString(R.string.app_name))
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setSmallIcon(R.drawable.logo)
                    .setContentIntent(pendingIntent)
                    .setOngoing(true)
                    .setAutoCancel(true);
            Notification cancel = builder.build();
            // The ongoing and no-clear bits keep the user from swiping it away or removing it with
            // clear-all.
            cancel.flags |= Notification.FLAG_ONGOING_EVENT |Notification.FLAG_NO_CLEAR ;
            return cancel;
        } else {
            // Before Android 8.0 there are no channels. The compat builder is used without a
            // channel id, and this notification has no title and is not marked ongoing.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    new Intent(context, MainActivity.class), 0);
            return new NotificationCompat.Builder(context).setCategory(Notification.CATEGORY_SERVICE).
                    setSmallIcon(R.drawable.logo).setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setAutoCancel(true)
                    .build();
        }

    }
}
