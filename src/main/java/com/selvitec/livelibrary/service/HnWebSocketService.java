package com.selvitec.livelibrary.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the live part's message socket, started after login: the live server's socket is not
 * here, so the service ends as soon as it is started.
 */
public class HnWebSocketService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
