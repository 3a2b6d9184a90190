/*
 * Static helpers around the stored login. They build its Authorization header value, stamp the
 * current local time, and sign the user out by emptying the login table and restarting at the
 * login screen.
 */
package com.hamrotechnologies.microbanking.utilities;

import android.content.Context;
import android.content.Intent;

import com.hamrotechnologies.microbanking.MoboScanApplication;
import com.hamrotechnologies.microbanking.loginDetails.LoginActivity;
import com.hamrotechnologies.microbanking.model.TokenResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utility {

    /** The Authorization value of the stored login. */
    public static String getToken(TokenResponse tokenResponse) {
        // A null tokenResponse throws NullPointerException. A null access token gives the string
        // "Bearer null".
        return "Bearer " + tokenResponse.getAccessToken();
    }

    public static String getCurrentDateTime() {
        // Formats the current moment to whole seconds in the default time zone. A new formatter is
        // made on each call, so no SimpleDateFormat, which is not thread-safe, is shared.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /** Removes the stored login and opens the login screen on a cleared back stack. */
    public static void logOutUser(Context context) {
        ((MoboScanApplication) context.getApplicationContext()).getDaoSession().getTokenResponseDao().deleteAll();
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a non-Activity context, such as a service, start the activity. CLEAR_TASK
        // empties the task, so Back cannot return to signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
