// Stand-in for Firebase's InstanceIdResult: the app instance's id and its push registration token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
