/*
 * Application subclass whose onCreate publishes itself and its application context through static
 * fields, then starts logging and then loads the stored language code, in that order. It also
 * holds one NetworkStateBusInterceptor, which is set and read through its accessors. The bus field
 * is null until setApplicationBus is called.
 */
package com.brasator;

import android.app.Application;
import android.content.Context;

import com.brasator.util.PTLogger;
import com.brasator.util.Translator;
import com.brasator.view.NetworkStateBusInterceptor;

/**
 * The Application: sets itself up before anything reads SharedPrefs, Translator or RetrofitFactory,
 * and holds the bus of the activity in front.
 */
public class ParkingTelecomApp extends Application {

    /**
     * Null until onCreate runs. After that, getInstance returns it and appContext holds the
     * application context.
     */
    public static ParkingTelecomApp instance;
    public static Context appContext;

    private NetworkStateBusInterceptor applicationBus;

    public static ParkingTelecomApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public NetworkStateBusInterceptor getApplicationBus() {
        return applicationBus;
    }

    public void setApplicationBus(NetworkStateBusInterceptor applicationBus) {
        this.applicationBus = applicationBus;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        PTLogger.INSTANCE.startTimberLogging();
        Translator.Companion.getInstance().loadLanguageCode();
    }
}
