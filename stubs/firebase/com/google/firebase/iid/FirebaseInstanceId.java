/*
 * Stand-in for the Firebase Cloud Messaging client's instance id: it holds the token that the push
 * service last issued to this install, handed to it by the push service's side (the start or a test).
 */
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private volatile String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Null until setToken is called. The real client generates and fetches a token itself.
     */
    public String getToken() {
        return token;
    }

    /** Called by the push service's side when it issues a token. */
    public void setToken(String token) {
        this.token = token;
    }
}
