/*
 * Posts one notification under the fixed id 1, so each call replaces the previous one instead of
 * adding another. On API 26 and up it first registers the low-importance channel "tint", and
 * repeat calls still leave a single channel. Tapping the notification starts MainActivity.
 */
package top.seldaza.www.brightnessregulator;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Posts the notification that tells the tint is on; tapping it opens MainActivity.
 */
public class NotificationUtils {
    private Context mContext;

    public NotificationUtils(Context context) {
        mContext = context;
    }

    public void sendNotification(String title, String content) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // No channels below API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("tint",
                    mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(mContext, "tint");
        } else {
            builder = new Notification.Builder(mContext);
        }
        // Android 12 and up require a mutability flag on a PendingIntent; with request code 0 and
        // the same intent, each call gets back the same pending intent.
        PendingIntent intent = PendingIntent.getActivity(mContext, 0,
                new Intent(mContext, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        manager.notify(1, builder.setSmallIcon(android.R.drawable.ic_menu_view)
                .setContentTitle(title).setContentText(content).setContentIntent(intent).build());
    }
}
