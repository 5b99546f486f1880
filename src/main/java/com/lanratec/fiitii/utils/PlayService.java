package com.lanratec.fiitii.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lanratec.fiitii.service.MediaSessionManager;

/**
 * Background playback service, started with the app: it owns the media session through which
 * headset buttons and other controllers reach AudioPlayer.
 */
public class PlayService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        MediaSessionManager.get().init(this);
        AudioPlayer.get().setPlayService(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        AudioPlayer.get().stopPlayer();
        AudioPlayer.get().setPlayService(null);
        super.onDestroy();
    }
}
