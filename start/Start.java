/*
 * The start: runs the app in its host (Robolectric) and plays the push service. Not a test; run it
 * with `mvn -q test -Dtest=Start` and the settings below (README.md has an example for each job).
 *   -Dlogin=ACCESS_TOKEN      stores a login first, as for a user who has signed in
 *   -DnewToken=TOKEN          onNewToken(TOKEN)
 *   -Drefresh=TOKEN           hands TOKEN to FirebaseInstanceId, then onTokenRefresh()
 *   -Ddata.KEY=VALUE ...      a data message (title, message, date, image)
 *   -Dnotification.title=T -Dnotification.body=B   a notification message
 * The bank API stand-in serves src/main/res/drawable as its images.
 */
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import banking.mobile.chirayu.firebase.instanceId.MyFirebaseService;
import banking.mobile.chirayu.firebase.messaging.MyFirebaseMessagingService;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.hamrotechnologies.microbanking.MoboScanApplication;
import com.hamrotechnologies.microbanking.model.DaoSession;
import com.hamrotechnologies.microbanking.model.TokenResponse;
import com.hamrotechnologies.microbanking.network.NetworkUtil;
import com.hamrotechnologies.microbanking.notice.NoticeDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs as a JUnit test only to get Robolectric's Android runtime. It plays one push event, chosen
 * by system properties, and prints every effect to standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        // Sends Log output, the app's own log lines included, to standard output, so it appears
        // among the printed results.
        ShadowLog.stream = System.out;
        // The folder is resolved against the working directory, so this runs from the module root.
        // The server binds a free port on 127.0.0.1.
        BankApiServer bankApi = new BankApiServer(Paths.get("src/main/res/drawable"));
        // NetworkUtil rebuilds its Retrofit whenever BASE_URL changes, so the port picked above is
        // the one used.
        NetworkUtil.BASE_URL = bankApi.url();
        MoboScanApplication app = (MoboScanApplication) RuntimeEnvironment.getApplication();
        DaoSession daoSession = app.getDaoSession();
        // Without -Dlogin no TokenResponse row exists, which is the signed-out case.
        if (System.getProperty("login") != null) {
            TokenResponse login = new TokenResponse();
            login.setAccessToken(System.getProperty("login"));
            daoSession.getTokenResponseDao().insert(login);
        }

        Map<String, String> data = new HashMap<>();
        // substring(5) drops the five characters of "data.", so -Ddata.title=Rates puts title →
        // Rates in the map.
        System.getProperties().stringPropertyNames().stream().filter(name -> name.startsWith("data."))
                .forEach(name -> data.put(name.substring(5), System.getProperty(name)));
        // Only one event is played per run, checked in this order: newToken beats refresh, which
        // beats a message. With none of these set, an empty data message is still sent.
        if (System.getProperty("newToken") != null) {
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                    .onNewToken(System.getProperty("newToken"));
        } else if (System.getProperty("refresh") != null) {
            FirebaseInstanceId.getInstance().setToken(System.getProperty("refresh"));
            Robolectric.buildService(MyFirebaseService.class).create().get().onTokenRefresh();
        } else {
            // A notification part is made only when notification.title is set. notification.body
            // on its own is ignored, and a missing body gives a null body.
            RemoteMessage.Notification notification = System.getProperty("notification.title") == null ? null
                    : new RemoteMessage.Notification(System.getProperty("notification.title"),
                    System.getProperty("notification.body"));
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                    .onMessageReceived(new RemoteMessage(data, notification));
        }
        // Work still pending after this one second is missing from the report below, and the
        // server stops on the next line.
        Thread.sleep(1000); // lets the bank API's answer reach the app
        bankApi.stop();

        NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
        // Prints title and text, whether a big picture was set, and the tap intent.
        for (Notification posted : shadowOf(notificationManager).getAllNotifications()) {
            System.out.println("notification posted: " + posted.extras.get(Notification.EXTRA_TITLE)
                    + " / " + posted.extras.get(Notification.EXTRA_TEXT)
                    + (posted.extras.get(Notification.EXTRA_PICTURE) != null ? " (with picture)" : "")
                    + "; tap opens " + describe(shadowOf(posted.contentIntent).getSavedIntent()));
        }
        // getNextStartedActivity removes each intent it returns and gives null when none remain,
        // so this loop drains them in start order.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("activity started: " + describe(started));
        }
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            System.out.println("broadcast sent: " + describe(broadcast));
        }
        for (NoticeDetail notice : daoSession.getNoticeDetailDao().loadAll()) {
            System.out.println("notice stored: " + notice.getId() + " " + notice.getTitle() + " / "
                    + notice.getDescription() + " / " + notice.getCreated() + " / " + notice.getImage());
        }
        // Reads the file and key that TmkSharedPreferences writes. Mode 0 is MODE_PRIVATE.
        System.out.println("device token kept: " + app.getSharedPreferences("tmk_preferences", 0)
                .getString("device_token", null));
        // 1 after -Dlogin, or 0 if a logout message removed the row.
        System.out.println("logins stored: " + daoSession.getTokenResponseDao().count());
    }

    private static String describe(Intent intent) {
        // toUri(0) renders the action, component, flags and extras on one line.
        return intent.toUri(0);
    }
}
