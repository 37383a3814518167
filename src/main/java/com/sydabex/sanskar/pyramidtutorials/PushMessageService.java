/*
 * Turns each incoming push message into a system notification that opens SplashScreen_Activity. It
 * also sends a local DISPLAY_MESSAGE_ACTION broadcast carrying the message's "inactive" value, so
 * open screens can react. Notification ids come from a counter kept in SharedValues and
 * incremented per message, which gives each message its own notification and PendingIntent request
 * code. onNewToken stores the new device token and sets the registration flag.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import support.SharedValues;

/**
 * Push service: posts each message as a notification and tells the open screens through
 * DISPLAY_MESSAGE_ACTION; keeps the device token.
 */
public class PushMessageService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "school";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        SharedValues sharedValues = SharedValues.getInstance(this);
        // The data-payload title and message are the defaults. When a notification payload is
        // present, its title and body replace both.
        String title = remoteMessage.getData().get("title");
        String message = remoteMessage.getData().get("message");
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            message = remoteMessage.getNotification().getBody();
        }
        String inactive = remoteMessage.getData().get("inactive");

        // Reads the stored counter and saves it plus one. For example, a stored 4 gives this
        // notification id 4, and the next message gets 5. Using the same value as the
        // PendingIntent request code keeps FLAG_UPDATE_CURRENT from overwriting an earlier
        // notification's intent.
        int notificationId = sharedValues.getIntData(SharedValues.NOTIFICATION_ID);
        sharedValues.saveIntData(SharedValues.NOTIFICATION_ID, notificationId + 1);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from Android O. Creating a channel with an id that already
        // exists does not add a second one, so this call can repeat for every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId,
                new Intent(this, SplashScreen_Activity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(title == null ? getString(R.string.app_name) : title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        notificationManager.notify(notificationId, builder.build());

        Intent intent = new Intent(CommonUtilities.DISPLAY_MESSAGE_ACTION);
        // An empty string replaces a missing "inactive" value, so receivers never read a null
        // extra.
        intent.putExtra("inactive", inactive == null ? "" : inactive);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onNewToken(String token) {
        SharedValues sharedValues = SharedValues.getInstance(this);
        sharedValues.saveData(SharedValues.tokenId, token);
        sharedValues.saveBooleanData(SharedValues.isFcmRegister, true);
    }
}
