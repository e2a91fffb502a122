/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed device token is saved to shared
 * preferences. Each message with a notification part is posted on the EventBus as an order number
 * and is also shown as a system notification that opens MainActivity. onMessageReceived writes the
 * fields title and desc just before sendNotification reads them.
 */
package com.zalteto.omanShops.Utils;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalteto.omanShops.Activity.MainActivity;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Key of the data payload entry that holds the order number. The same string is passed on to
     * MainActivity as the "order" extra.
     */
    public static final String ORDER_NUM = "order_num";

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    mSharedPreferences sharedPrefrences = new mSharedPreferences();
    private mSharedPreferences sharedPreferences = new mSharedPreferences();

    private String title, desc;
    /**
     * Nothing in this class assigns it, so it stays 0. Every notification shown is posted under id
     * 0 and replaces the one before it.
     */
    private int id;

    @Override
    public void onNewToken(@NonNull String s) {
        Log.d(TAG, "onNewToken: " + s);
        // Runs whenever Firebase issues or rotates the token, so the stored value is kept current.
        sharedPrefrences.saveFcmToken(this, s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e("onMessageReceived:", "remoteMessage" + remoteMessage.getData());
        // A message with only a data payload takes no action here.
        if (remoteMessage.getNotification() != null) {
            String order = remoteMessage.getData().get(ORDER_NUM);
            // Only a numeric order_num is posted as the event; the notification is shown either
            // way.
            try {
                EventBus.getDefault().post(new MessageEvent(Integer.parseInt(order)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            title = remoteMessage.getNotification().getTitle();
            desc = remoteMessage.getNotification().getBody();

            sendNotification(order);
        }
    }

    private void sendNotification(String order) {

        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
        mainIntent.putExtra("order", order);
        // CLEAR_TOP brings a running MainActivity to the front and closes the activities above it,
        // instead of stacking a new instance.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MyNotificationManager myNotificationManager = new MyNotificationManager(MyFirebaseMessagingService.this);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        myNotificationManager.showSmallNotification(id, title, desc, mainIntent, sound);

    }

}
