// Stand-in for Play services' FusedLocationProviderClient: the device location is whatever setMockLocation last gave (none at first), sent to the registered callbacks.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FusedLocationProviderClient {

    private static FusedLocationProviderClient current;

    private final Map<LocationCallback, Looper> callbacks = new LinkedHashMap<>();
    private final Context context;
    private volatile Location location;

    private FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** One client per application instance (a new application, as in a new test, starts afresh). */
    static synchronized FusedLocationProviderClient forContext(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (current == null || current.context != app) current = new FusedLocationProviderClient(app);
        return current;
    }

    /** The device's last known location, or null when it has none. */
    public Task<Location> getLastLocation() {
        checkPermission();
        return Tasks.forResult(location);
    }

    /** The callback gets the current location, if any, at once (on the looper, or the main one) and every later one. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        checkPermission();
        Looper target = looper != null ? looper : Looper.getMainLooper();
        synchronized (callbacks) {
            callbacks.put(callback, target);
        }
        Location current = location;
        if (current != null) deliver(callback, target, current);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
        return Tasks.forResult(null);
    }

    /** Sets where the device is and sends it to the registered callbacks. */
    public Task<Void> setMockLocation(Location location) {
        this.location = location;
        Map<LocationCallback, Looper> snapshot;
        synchronized (callbacks) {
            snapshot = new LinkedHashMap<>(callbacks);
        }
        if (location != null) {
            for (Map.Entry<LocationCallback, Looper> entry : snapshot.entrySet()) {
                deliver(entry.getKey(), entry.getValue(), location);
            }
        }
        return Tasks.forResult(null);
    }

    private void deliver(final LocationCallback callback, Looper looper, final Location location) {
        new Handler(looper).post(() -> {
            boolean stillRegistered;
            synchronized (callbacks) {
                stillRegistered = callbacks.containsKey(callback);
            }
            if (stillRegistered) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        });
    }

    private void checkPermission() {
        Context ctx = context;
        if (ctx.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ctx.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission to perform any location operations.");
        }
    }
}
