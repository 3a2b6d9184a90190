/*
 * Handles incoming push messages and token updates. A data payload either logs the user out or
 * becomes a notification, which is also saved as a notice and broadcast inside the app. A
 * notification-only payload takes the same route with its title and body. onCreate builds the
 * presenter, which calls setPresenter, so onNewToken relies on onCreate running first.
 * sendNotification builds the system notification, and broadcastNotifications persists the notice
 * and broadcasts it; both share the same random id.
 */
package banking.mobile.chirayu.firebase.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import banking.mobile.chirayu.R;
import banking.mobile.chirayu.firebase.instanceId.MyFirebaseContract;
import banking.mobile.chirayu.firebase.instanceId.MyFirebasePresenter;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.hamrotechnologies.microbanking.MoboScanApplication;
import com.hamrotechnologies.microbanking.loginDetails.LoginActivity;
import com.hamrotechnologies.microbanking.main.MainActivity;
import com.hamrotechnologies.microbanking.model.DaoSession;
import com.hamrotechnologies.microbanking.model.NoticeDetailDao;
import com.hamrotechnologies.microbanking.network.NetworkUtil;
import com.hamrotechnologies.microbanking.notice.NoticeDetail;
import com.hamrotechnologies.microbanking.notification.NotificationUtils;
import com.hamrotechnologies.microbanking.persitance.TmkSharedPreferences;
import com.hamrotechnologies.microbanking.utilities.Utility;

import java.util.List;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService implements MyFirebaseContract.View {

    private static final String TAG = "MessagingService";
    private MyFirebaseContract.Presenter presenter;

    @Override
    public void onCreate() {
        super.onCreate();
        DaoSession daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        TmkSharedPreferences tmkSharedPreferences = new TmkSharedPreferences(getApplicationContext());
        new MyFirebasePresenter(this, daoSession, tmkSharedPreferences);


    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.i(TAG, token);
        // Goes through the same registration path as the instance-id service, saving the token and
        // sending it to the server when a login token exists.
        presenter.registerDeviceToken(token);

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Removed before the size check, so a data map whose only key is "notification" counts as
        // empty and falls through to the notification-payload branch.
        remoteMessage.getData().remove("notification");
        if (remoteMessage.getData().size() > 0) {
            Log.i(TAG, "Message data payload: " + remoteMessage.getData());
            // A "logout" message signs the user out instead of showing a notification
            if (remoteMessage.getData().get("message") != null && remoteMessage.getData().get("message").contains("logout")){
                // contains is a substring test, so a message such as "logout now" also signs the
                // user out, and no notification or notice is created.
                Utility.logOutUser(getApplicationContext());

            } else {


                Random random = new Random();

                // The cast keeps only the low 32 bits of the random long, so the id can be
                // negative or zero.
                int notificationId = (int) random.nextLong();


                // Both branches pass the same value, since the else branch passes null exactly
                // when the image entry is null.
                if (remoteMessage.getData().get("image") != null) {
                    sendNotification(notificationId, remoteMessage.getData().get("title"),
                            remoteMessage.getData().get("message"), remoteMessage.getData().get("date"),
                            remoteMessage.getData().get("image") );
                } else {
                    sendNotification(notificationId, remoteMessage.getData().get("title"),
                            remoteMessage.getData().get("message"), remoteMessage.getData().get("date"),
                            null) ;
                }

                // Reuses notificationId, so the stored notice, the broadcast and the system
                // notification share one id.
                broadcastNotifications(remoteMessage.getData().get("title"),
                        remoteMessage.getData().get("message"), remoteMessage.getData().get("date"),
                        notificationId, remoteMessage.getData().get("image"));
            }



        } else if (remoteMessage.getNotification() != null) {
            Log.i(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            Random random = new Random();
            int notificationId = (int) random.nextLong();
            // The notification intent gets an empty date here, while the stored notice and
            // broadcast get the current date-time.
            sendNotification(notificationId, remoteMessage.getNotification().getTitle(),
                    remoteMessage.getNotification().getBody(), "", null);

            broadcastNotifications(remoteMessage.getNotification().getTitle(),
                    remoteMessage.getNotification().getBody(), Utility.getCurrentDateTime(), notificationId, null);
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();

    }

    /**
     * Chooses the activity to open, then shows the notification either through NotificationUtils
     * when an image path is given, or directly through the NotificationManager.
     */
    private void sendNotification(int notificationId, String title, String body, String date, String image) {
        Class<?> activityClass;

        // MainActivity is used only if the application context is a MainActivity instance; in
        // every other case LoginActivity is opened.
        if (getApplicationContext() instanceof MainActivity) {
            activityClass = MainActivity.class;
        } else {
            activityClass = LoginActivity.class;
        }
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("title", title);
        intent.putExtra("message", body);
        intent.putExtra("date", date);
        // The key is spelled notificaitonId, both here and in the broadcast, so any reader must
        // use that exact spelling.
        intent.putExtra("notificaitonId", notificationId);
        intent.putExtra("image", image);

        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Using the notification id as the request code keeps each notification's PendingIntent
        // separate, so extras from one message do not replace another's; FLAG_ONE_SHOT lets each
        // be fired only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);



        if (image != null) {
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            // The image value is a path appended to NetworkUtil.BASE_URL; for example,
            // "/img/a.png" becomes BASE_URL followed by "/img/a.png".
            notificationUtils.showNotificationMessage(title, body, date, intent, NetworkUtil.BASE_URL + image);
        } else {


            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                            .setSmallIcon(R.drawable.ic_stat_notification_icon)
                            .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                            .setContentTitle(title)
                            .setContentText(body)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                // Notification channels exist only on API 26 (O) and later, so the channel is
                // created only there before posting.
                if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
                    NotificationChannel channel = new NotificationChannel(getString(R.string.default_notification_channel_id),
                            getString(R.string.default_channel_name),
                            NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(channel);
                }
                // Posting with the same id would replace an earlier notification; the random ids
                // make that unlikely.
                notificationManager.notify(notificationId, notificationBuilder.build());
            }


        }


    }


    /**
     * Saves the message as a NoticeDetail row unless one with the same id already exists, then
     * always sends a broadcast restricted to this app's package.
     */
    private void broadcastNotifications(String title, String body, String date, int notificationId, String image) {
        MoboScanApplication application = (MoboScanApplication) getApplication();

        DaoSession daoSession = application.getDaoSession();
        NoticeDetailDao noticeDetailDao = daoSession.getNoticeDetailDao();

        // Loads every stored notice and scans it linearly, so the cost grows with the number of
        // saved notices.
        List<NoticeDetail> noticeDetailList = noticeDetailDao.loadAll();
        boolean isAlreadyPresent = false;

        for (NoticeDetail noticeDetail: noticeDetailList) {
            isAlreadyPresent = noticeDetail.getId() == notificationId;
            if (isAlreadyPresent) {
                break;
            }
        }

        // A null or empty title skips the database insert, but the broadcast below is still sent.
        if (!isAlreadyPresent && title != null && !title.isEmpty() ) {
            NoticeDetail noticeDetail = new NoticeDetail();
            noticeDetail.setTitle(title);
            noticeDetail.setDescription(body);
            noticeDetail.setCreated(date);
            noticeDetail.setId(notificationId);
            noticeDetail.setImage(image);

            noticeDetailDao.insert(noticeDetail);


        }

        // The image is saved with the notice but not put in the broadcast extras.
        Intent intent = new Intent("notificationBroadcast");
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(getApplicationContext().getPackageName());
        intent.putExtra("title", title);
        intent.putExtra("message", body);
        intent.putExtra("date", date);
        intent.putExtra("notificaitonId", notificationId);
        getApplicationContext().sendBroadcast(intent);
    }



    @Override
    public void setPresenter(MyFirebaseContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
