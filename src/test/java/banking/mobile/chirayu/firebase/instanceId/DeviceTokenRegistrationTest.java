/*
 * Robolectric tests of device-token registration, with a MockWebServer as the bank API. Each test
 * hands a token to the messaging or instance-id service. It then checks whether a registration
 * POST was made, with which header and form body, and that the token ends up in tmk_preferences
 * either way.
 */
package banking.mobile.chirayu.firebase.instanceId;

import android.content.Context;

import banking.mobile.chirayu.firebase.messaging.MyFirebaseMessagingService;

import com.google.firebase.iid.FirebaseInstanceId;
import com.hamrotechnologies.microbanking.MoboScanApplication;
import com.hamrotechnologies.microbanking.model.TokenResponse;
import com.hamrotechnologies.microbanking.network.NetworkUtil;
import com.hamrotechnologies.microbanking.utilities.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class DeviceTokenRegistrationTest {
    private final MockWebServer bankApi = new MockWebServer();
    private MoboScanApplication app;

    @Before
    public void setUp() throws Exception {
        bankApi.start();
        // NetworkUtil rebuilds its Retrofit whenever this string changes, so each test's new
        // server port takes effect on the next call.
        NetworkUtil.BASE_URL = bankApi.url("/").toString();
        // Robolectric creates and starts a new application for every test, so onCreate has already
        // opened the database and made the DaoSession.
        app = (MoboScanApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        bankApi.shutdown();
    }

    private void signIn() {
        TokenResponse login = new TokenResponse();
        login.setAccessToken("access-1");
        // Inserts with a null id, so SQLite assigns the key. Utility.getToken turns this row's
        // token into "Bearer access-1".
        app.getDaoSession().getTokenResponseDao().insert(login);
    }

    private String keptToken() {
        // Reads the file and key that TmkSharedPreferences writes, by their literal names, so
        // renaming either there breaks these checks.
        return app.getSharedPreferences("tmk_preferences", Context.MODE_PRIVATE).getString("device_token", null);
    }

    private void newToken(String token) {
        // Robolectric builds and creates the service so that it has a context. onNewToken is then
        // called directly, as the push client would call it.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken(token);
    }

    @Test
    public void newTokenOfASignedInUserIsSentToTheBankAndKept() throws Exception {
        signIn();
        bankApi.enqueue(new MockResponse());
        newToken("device-1");

        // takeRequest blocks up to five seconds and returns null when nothing arrives. A missing
        // request therefore fails on the next line with NullPointerException.
        RecordedRequest request = bankApi.takeRequest(5, SECONDS);
        assertEquals("Bearer access-1", request.getHeader("Authorization"));
        // Retrofit encodes the fields in parameter order, deviceToken first and then project.
        assertEquals("deviceToken=device-1&project=" + Constant.FCM_PROJECT, request.getBody().readUtf8());
        assertEquals("device-1", keptToken());
    }

    @Test
    public void withoutLoginTheTokenIsOnlyKept() {
        newToken("device-2");

        assertEquals(0, bankApi.getRequestCount());
        assertEquals("device-2", keptToken());
    }

    @Test
    public void anHttpErrorIsLoggedAndTheTokenStaysKept() throws Exception {
        signIn();
        bankApi.enqueue(new MockResponse().setResponseCode(500));
        newToken("device-3");

        bankApi.takeRequest(5, SECONDS);
        // Polls at most 100 times with 50 ms between tries, five seconds in all, because the log
        // entry may come after takeRequest returns.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("FIREBASE SERVICE").isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertFalse(ShadowLog.getLogsForTag("FIREBASE SERVICE").isEmpty());
        assertEquals("device-3", keptToken());
    }

    @Test
    public void tokenRefreshRegistersTheInstanceIdToken() throws Exception {
        signIn();
        bankApi.enqueue(new MockResponse());
        // Sets the token that the test expects onTokenRefresh to register.
        FirebaseInstanceId.getInstance().setToken("device-4");
        // MyFirebaseService is in this test's own package, so it needs no import.
        Robolectric.buildService(MyFirebaseService.class).create().get().onTokenRefresh();

        assertEquals("deviceToken=device-4&project=" + Constant.FCM_PROJECT,
                bankApi.takeRequest(5, SECONDS).getBody().readUtf8());
        assertEquals("device-4", keptToken());
    }
}
