// Stand-in for the Facebook SDK's CallbackManager: passes the activity results of Facebook screens on to the registered callbacks.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /** Returns whether a registered callback took the result. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
