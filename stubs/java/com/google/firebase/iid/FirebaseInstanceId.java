// Stand-in for Firebase's FirebaseInstanceId (Google Maven only): without Play services no push token can be had.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }

    public String getToken(String senderId, String scope) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Task.failed(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
