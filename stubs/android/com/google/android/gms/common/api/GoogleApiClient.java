// Stand-in for Play services' GoogleApiClient: a client that connects at once (or with its auto-managed activity's start) and keeps the options of the APIs it was built with.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Connecting and disconnecting only set a flag, at once, and no connection callback is ever
 * called, unlike Play services, whose client connects asynchronously and reports through its
 * ConnectionCallbacks.
 */
public final class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;
    private final Map<Api<?>, Object> apis;
    private FragmentActivity managingActivity;
    private LifecycleEventObserver lifecycleObserver;
    private boolean connected;

    private GoogleApiClient(Context context, Map<Api<?>, Object> apis) {
        this.context = context;
        this.apis = apis;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    /** The activity no longer connects and disconnects this client. */
    public void stopAutoManage(FragmentActivity activity) {
        if (managingActivity == activity && lifecycleObserver != null) {
            activity.getLifecycle().removeObserver(lifecycleObserver);
            managingActivity = null;
            lifecycleObserver = null;
        }
    }

    public Context getContext() {
        return context;
    }

    /** The options the client was built with for this API, or null (stand-in only). */
    @SuppressWarnings("unchecked")
    public <O> O getApiOptions(Api<O> api) {
        return (O) apis.get(api);
    }

    private void autoManage(FragmentActivity activity) {
        managingActivity = activity;
        lifecycleObserver = (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                connect();
            } else if (event == Lifecycle.Event.ON_STOP) {
                disconnect();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                stopAutoManage(activity);
            }
        };
        activity.getLifecycle().addObserver(lifecycleObserver);
    }

    public static final class Builder {
        private final Context context;
        private final Map<Api<?>, Object> apis = new HashMap<>();
        private FragmentActivity autoManageActivity;

        public Builder(Context context) {
            this.context = context;
        }

        /** The client connects when the activity starts and disconnects when it stops. */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener unresolvedConnectionFailedListener) {
            // The failure listener is dropped because this client never fails to connect, whereas
            // Play services passes unresolved connection failures to it.
            if (activity == null) throw new NullPointerException("Null activity is not permitted.");
            this.autoManageActivity = activity;
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            apis.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            if (apis.isEmpty()) throw new IllegalArgumentException("must call addApi() to add at least one API");
            GoogleApiClient client = new GoogleApiClient(context, apis);
            if (autoManageActivity != null) client.autoManage(autoManageActivity);
            return client;
        }
    }
}
