/*
 * Robolectric tests of what MyFirebaseMessagingService does with a pushed message. Each test
 * builds a RemoteMessage from a data map and/or a notification and passes it to onMessageReceived.
 * It then inspects what Robolectric recorded: posted notifications and their tap intents,
 * NoticeDetail rows, broadcasts and started activities. Together the tests cover data messages
 * versus notification messages, a missing or empty key, an image fetched from the bank API, the
 * Android 8 channel and the logout message.
 */
package banking.mobile.chirayu.firebase.messaging;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import com.google.firebase.messaging.RemoteMessage;
import com.hamrotechnologies.microbanking.MoboScanApplication;
import com.hamrotechnologies.microbanking.loginDetails.LoginActivity;
import com.hamrotechnologies.microbanking.model.NoticeDetailDao;
import com.hamrotechnologies.microbanking.model.TokenResponse;
import com.hamrotechnologies.microbanking.network.NetworkUtil;
import com.hamrotechnologies.microbanking.notice.NoticeDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageReceivedTest {
    private MoboScanApplication app;
    private NoticeDetailDao notices;

    @Before
    public void setUp() {
        app = (MoboScanApplication) RuntimeEnvironment.getApplication();
        notices = app.getDaoSession().getNoticeDetailDao();
    }

    private void receive(Map<String, String> data, RemoteMessage.Notification notification) {
        // Builds a new service for each message and calls onMessageReceived directly, as the push
        // client would.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data, notification));
    }

    private static Map<String, String> data(String... keysAndValues) {
        // Pairs the arguments as key, value, key, value. For example, data("title", "Rates",
        // "message", "x") gives {title=Rates, message=x}. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return data;
    }

    private List<Notification> posted() {
        // Robolectric's record of every notification posted through this NotificationManager.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private static Intent tapIntent(Notification notification) {
        // The intent saved inside the notification's PendingIntent, which is what a tap would
        // start, extras included.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void dataMessageIsPostedStoredAndBroadcast() {
        // A null notification makes this a data-only message.
        receive(data("title", "Rates", "message", "New rates", "date", "2026-12-16"), null);

        Notification notification = posted().get(0);
        assertEquals("Rates", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New rates", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        NoticeDetail notice = notices.loadAll().get(0);
        assertEquals("Rates", notice.getTitle());
        assertEquals("New rates", notice.getDescription());
        assertEquals("2026-12-16", notice.getCreated());
        assertNull(notice.getImage());
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("notificationBroadcast", broadcast.getAction());
        assertEquals(app.getPackageName(), broadcast.getPackage());
        // One id links the stored notice, the broadcast and the tap intent. getIntExtra gives 0
        // when the extra is missing, so a missing id fails here.
        assertEquals(notice.getId(), broadcast.getIntExtra("notificaitonId", 0));
        assertEquals(notice.getId(), tapIntent(notification).getIntExtra("notificaitonId", 0));
    }

    @Test
    public void eachNotificationOpensWithItsOwnMessage() {
        receive(data("title", "First", "message", "One", "date", "2026-12-16"), null);
        receive(data("title", "Second", "message", "Two", "date", "2026-12-16"), null);

        // If both notifications shared a request code, Android would hand back the first
        // PendingIntent, and both taps would carry "One".
        assertEquals("One", tapIntent(posted().get(0)).getStringExtra("message"));
        assertEquals("Two", tapIntent(posted().get(1)).getStringExtra("message"));
    }

    @Test
    public void dataMessageWithoutMessageKeyIsPostedAndStored() {
        // With no message key, the handler still has to post and store.
        receive(data("title", "Rates", "date", "2026-12-16"), null);

        assertEquals(1, posted().size());
        assertEquals("Rates", notices.loadAll().get(0).getTitle());
    }

    @Test
    public void channelIsCreatedOnAndroidOreo() {
        // Saved so that the finally block can restore it, and later code does not keep seeing API
        // 26.
        int sdk = Build.VERSION.SDK_INT;
        // Forces the API 26 branch of NotificationUtils, which creates the channel.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O);
        try {
            receive(data("title", "Rates", "message", "New rates", "date", "2026-12-16"), null);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        // Expects the default_notification_channel_id string resource to be "notices".
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("notices"));
    }

    @Test
    public void notificationMessageIsShownWithoutDateAndStoredWithTheCurrentOne() throws Exception {
        // Truncated to whole seconds because the stored time has second precision. For example,
        // 12345678 ms becomes 12345000.
        long before = System.currentTimeMillis() / 1000 * 1000;
        // Empty data plus a notification makes a notification message, with no title, message or
        // date keys in the data.
        receive(new HashMap<>(), new RemoteMessage.Notification("Hello", "Welcome"));

        Notification notification = posted().get(0);
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("", tapIntent(notification).getStringExtra("date"));
        NoticeDetail notice = notices.loadAll().get(0);
        assertEquals("Welcome", notice.getDescription());
        // Parsed with the same pattern and default time zone that Utility.getCurrentDateTime uses,
        // so the comparison with epoch milliseconds holds.
        long created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(notice.getCreated()).getTime();
        assertTrue(created >= before && created <= System.currentTimeMillis());
        assertEquals("Hello", shadowOf(app).getBroadcastIntents().get(0).getStringExtra("title"));
    }

    @Test
    public void imageMessageIsPostedWithThePictureAndOpensLoginWithTheExtras() throws Exception {
        MockWebServer bankApi = new MockWebServer();
        // The path is relative to the working directory, so the test runs from the module root. It
        // is a real PNG so that BitmapFactory can decode it.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_stat_notification_icon.png"));
        bankApi.enqueue(new MockResponse().setBody(new Buffer().write(png)));
        bankApi.start();
        // The test expects the relative image path to be fetched against BASE_URL, so the address
        // is set before the message arrives.
        NetworkUtil.BASE_URL = bankApi.url("/").toString();
        receive(data("title", "Offer", "message", "See it", "date", "2026-12-16", "image", "img/offer.png"), null);

        // img/offer.png resolved against the server's root gives /img/offer.png. takeRequest
        // without a timeout blocks until a request arrives.
        assertEquals("/img/offer.png", bankApi.takeRequest().getPath());
        bankApi.shutdown();
        Notification notification = posted().get(0);
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        Intent tap = tapIntent(notification);
        assertEquals(LoginActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("img/offer.png", tap.getStringExtra("image"));
        assertEquals("img/offer.png", notices.loadAll().get(0).getImage());
    }

    @Test
    public void messageWithEmptyTitleIsPostedButNotStored() {
        // An empty title is posted but not stored, unlike a missing message key, which is still
        // stored.
        receive(data("title", "", "message", "No title", "date", "2026-12-16"), null);

        assertEquals(1, posted().size());
        assertEquals(0, notices.count());
    }

    @Test
    public void logoutMessageSignsTheUserOutAndOpensLogin() {
        TokenResponse login = new TokenResponse();
        login.setAccessToken("access-1");
        app.getDaoSession().getTokenResponseDao().insert(login);
        // A data message whose message value is logout, with no title or date.
        receive(data("message", "logout"), null);

        assertEquals(0, app.getDaoSession().getTokenResponseDao().count());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The activity is started from a service, not an Activity, so NEW_TASK must be set.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Logout takes its own path: nothing is posted, stored or broadcast.
        assertTrue(posted().isEmpty());
        assertEquals(0, notices.count());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
