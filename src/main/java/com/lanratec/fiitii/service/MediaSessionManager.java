/*
 * Connects a MediaSessionCompat to the app's AudioPlayer so outside clients and headset buttons
 * can control playback. get returns a single shared instance. init must run first, because it
 * creates the session that both update methods write to. The session's callback turns key presses
 * into AudioPlayer calls and seek requests into seekTo. updatePlaybackState and updateMetaData
 * push the play state, position and track details back to clients.
 */
package com.lanratec.fiitii.service;

import android.content.Intent;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.KeyEvent;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.entity.model.MusicListModel;
import com.lanratec.fiitii.utils.AudioPlayer;
import com.lanratec.fiitii.utils.PlayService;
import com.lanratec.fiitii.utils.ResUtils;

/**
 * 用于第三方客户端跟播放器交互的管理类
 */

public class MediaSessionManager {

    private static final String TAG = "MediaSessionManager";

    /**
     * Bitmask of transport actions sent with every playback state; clients read it to learn which
     * controls the session supports.
     */
    private static final long MEDIA_SESSION_ACTIONS = PlaybackStateCompat.ACTION_PLAY
            | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_PLAY_PAUSE
            | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            | PlaybackStateCompat.ACTION_STOP
            | PlaybackStateCompat.ACTION_SEEK_TO;

    private PlayService playService;
    private MediaSessionCompat mediaSession;

    private MediaSessionManager() {}

    /**
     * Holder idiom: the JVM creates the instance on the first call to get, and class
     * initialization makes this thread-safe without locks.
     */
    private static class SingletonHolder {
        private static MediaSessionManager instance = new MediaSessionManager();
    }

    public static MediaSessionManager get() {
        return SingletonHolder.instance;
    }

    /**
     * Must run before either update method. Calling it again with a new service releases the old
     * session and builds a new one.
     */
    public void init(PlayService playService) {
        this.playService = playService;
        setupMediaSession();
    }

    /**
     * The service is the session's context; the session of an earlier service is released. The
     * flags let it receive headset buttons and transport controls, and setActive(true) makes it
     * eligible for them.
     */
    private void setupMediaSession() {
        if (mediaSession != null) {
            mediaSession.release();
        }
        mediaSession = new MediaSessionCompat(playService, TAG);
        mediaSession.setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                        | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
        );
        mediaSession.setCallback(callback);
        mediaSession.setActive(true);
    }

    public void updatePlaybackState() {
        // Preparing is reported as STATE_PLAYING, so a track that is still loading does not show
        // as paused.
        int state = AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()
                ? PlaybackStateCompat.STATE_PLAYING
                : PlaybackStateCompat.STATE_PAUSED;

        // The position is read from AudioPlayer at the time of the call, and the speed is fixed at
        // 1 so clients can advance progress on their own. Call this again after each play, pause
        // or seek to keep clients in step.
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(MEDIA_SESSION_ACTIONS)
                .setState(state, AudioPlayer.get().getAudioPosition(), 1f)
                .build());
    }

    public void updateMetaData(final MusicListModel music) {

        // A null track clears the metadata instead of leaving the previous track's details in
        // place.
        if (music == null) {
            mediaSession.setMetadata(null);
            return;
        }

        // Title, artist, album and album artist all use the localized unknown string, and the art
        // is a fixed drawable. Only the duration comes from the track.
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, ResUtils.getString(R.string.unknown))
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, ResUtils.getString(R.string.unknown))
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, ResUtils.getString(R.string.unknown))
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, ResUtils.getString(R.string.unknown))
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, music.getDuration())
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, ResUtils.getBitmap(R.drawable.play_page_disc));

        // 只在 android 5 以上生效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The track count is the size of the app-wide play list, not anything read from the
            // music object.
            builder.putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, MyApplication.mPlayList.size());
        }

        mediaSession.setMetadata(builder.build());
    }

    /**
     * Assigned while the object is constructed, before init can run, so setupMediaSession finds it
     * set.
     */
    private MediaSessionCompat.Callback callback = new MediaSessionCompat.Callback() {

        /**
         * 蓝牙耳机 播放/暂停  切换歌曲播放
         */
        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            Log.i(TAG, "onMediaButtonEvent: ");
            String action = mediaButtonEvent.getAction();
            KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null) {
                // With no key event, returning false leaves the event unhandled by this session.
                return false;
            }


            Log.i(TAG, "Action ---->" + action + "  KeyEvent----->" + event.toString());
            Log.i(TAG, "onMediaButtonEvent: "+event.getAction());
            // Returns true for every key event, including key codes that disposeKeyEvent does not
            // act on.
            disposeKeyEvent(event, action);
            return true;
        }

        @Override
        public void onSeekTo(long pos) {
            // The position, in milliseconds, is narrowed from long to int before the seek.
            AudioPlayer.get().seekTo((int) pos);
        }

    };

    /**
     * 蓝牙播放队列控制
     */
    private void disposeKeyEvent(KeyEvent event, String action) {
        int eventType = event.getAction();
        // Acts only on the ACTION_DOWN of a MEDIA_BUTTON intent, so the key-up of each press is
        // skipped and one press triggers one action.
        if (Intent.ACTION_MEDIA_BUTTON.equals(action) && eventType == KeyEvent.ACTION_DOWN) {
            // PLAY, PAUSE, PLAY_PAUSE and the headset hook all call playPause, so each key toggles
            // the current state.
            if(event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY){
                AudioPlayer.get().playPause(MyApplication.getContext());
            }else if(event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE){
                AudioPlayer.get().playPause(MyApplication.getContext());
            }else if(event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || event.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK){
                AudioPlayer.get().playPause(MyApplication.getContext());
            }else if(event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT){
                AudioPlayer.get().next(MyApplication.getContext());
            }else if(event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PREVIOUS){
                AudioPlayer.get().prev(MyApplication.getContext());
            }else if(event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_STOP){
                // Any other key code falls through all branches and does nothing.
                AudioPlayer.get().stopPlayer();
            }
        }
    }
}
