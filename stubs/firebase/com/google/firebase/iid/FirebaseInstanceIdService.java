/*
 * Stand-in for the Firebase Cloud Messaging client's legacy token service: a plain Service whose
 * onTokenRefresh the push service's side (the start or a test) calls.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
