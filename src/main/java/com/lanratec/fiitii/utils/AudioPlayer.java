package com.lanratec.fiitii.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.entity.model.MusicListModel;
import com.lanratec.fiitii.enums.PlayModeEnum;
import com.lanratec.fiitii.service.MediaSessionManager;
import com.lanratec.fiitii.service.OnPlayerEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The app's one player of the bundled raw tracks in musicList. The current track is
 * MyApplication.playPostion; next and prev follow MyApplication.modeEnum. Listeners and the
 * media session (once PlayService is up) hear of every change, on the main thread.
 */
public class AudioPlayer {
    private static final String TAG = "AudioPlayer";

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;

    /**
     * Interval in ms between progress reports while playing.
     */
    private static final long TIME_UPDATE = 300L;

    /**
     * The list being played; MusicFragment swaps it between the music and the white-noise list.
     */
    public List<MusicListModel> musicList = new ArrayList<>();

    private Context context;
    private MediaPlayer mediaPlayer;
    private PlayService playService;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnPlayerEventListener> listeners = new ArrayList<>();
    private final Random random = new Random();
    private int state = STATE_IDLE;

    private AudioPlayer() {
    }

    private static class SingletonHolder {
        private static final AudioPlayer instance = new AudioPlayer();
    }

    public static AudioPlayer get() {
        return SingletonHolder.instance;
    }

    /**
     * Sets the list to play. The MediaPlayer is made on the first call only, so a screen built
     * again does not stop what is playing.
     */
    public void init(Context context, List<MusicListModel> list) {
        this.context = context.getApplicationContext();
        musicList = list;
        if (mediaPlayer != null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            if (isPreparing()) {
                startPlayer();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (MyApplication.modeEnum == PlayModeEnum.SINGLE) {
                play(this.context, MyApplication.playPostion);
            } else {
                next(this.context);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "play error " + what + "/" + extra);
            stopPlayer();
            return true;
        });
        // The player seeks asynchronously: controllers get the new position once it is reached.
        mediaPlayer.setOnSeekCompleteListener(mp -> updatePlaybackState());
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            for (OnPlayerEventListener listener : listeners) {
                listener.onBufferingUpdate(percent);
            }
        });
    }

    public void addOnPlayEventListener(OnPlayerEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Playing pauses, paused resumes, loading stops, and idle plays the current track.
     */
    public void playPause(Context context) {
        if (isPreparing()) {
            stopPlayer();
        } else if (isPlaying()) {
            pausePlayer();
        } else if (isPausing()) {
            startPlayer();
        } else {
            play(context, MyApplication.playPostion);
        }
    }

    /**
     * Plays the track at MyApplication.playPostion of the current list from the start.
     */
    public void changePlay(Context context) {
        play(context, MyApplication.playPostion);
    }

    public void next(Context context) {
        if (musicList.isEmpty()) {
            return;
        }
        int size = musicList.size();
        if (MyApplication.modeEnum == PlayModeEnum.SHUFFLE) {
            play(context, random.nextInt(size));
        } else {
            play(context, (MyApplication.playPostion + 1) % size);
        }
    }

    public void prev(Context context) {
        if (musicList.isEmpty()) {
            return;
        }
        int size = musicList.size();
        if (MyApplication.modeEnum == PlayModeEnum.SHUFFLE) {
            play(context, random.nextInt(size));
        } else {
            play(context, (MyApplication.playPostion - 1 + size) % size);
        }
    }

    /**
     * Loads the track at position (0 when out of range) and starts it once prepared.
     */
    private void play(Context context, int position) {
        if (musicList.isEmpty()) {
            return;
        }
        if (position < 0 || position >= musicList.size()) {
            position = 0;
        }
        MyApplication.playPostion = position;
        MusicListModel music = musicList.get(position);
        handler.removeCallbacks(publishRunnable);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + music.getFileName()));
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            state = STATE_PREPARING;
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + music.getName(), e);
            mediaPlayer.reset();
            state = STATE_IDLE;
        }
        for (OnPlayerEventListener listener : listeners) {
            listener.onChange(music);
        }
        if (playService != null) {
            MediaSessionManager.get().updateMetaData(music);
        }
        updatePlaybackState();
    }

    private void startPlayer() {
        if (!isPreparing() && !isPausing()) {
            return;
        }
        mediaPlayer.start();
        state = STATE_PLAYING;
        handler.post(publishRunnable);
        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayerStart();
        }
        updatePlaybackState();
    }

    public void pausePlayer() {
        if (!isPlaying()) {
            return;
        }
        mediaPlayer.pause();
        state = STATE_PAUSE;
        handler.removeCallbacks(publishRunnable);
        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayerPause();
        }
        updatePlaybackState();
    }

    /**
     * Stops and unloads the track; playPause then starts the current one again.
     */
    public void stopPlayer() {
        if (state == STATE_IDLE) {
            return;
        }
        handler.removeCallbacks(publishRunnable);
        mediaPlayer.reset();
        state = STATE_IDLE;
        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayerPause();
        }
        updatePlaybackState();
    }

    /**
     * Moves within a loaded (playing or paused) track; otherwise does nothing.
     */
    public void seekTo(int msec) {
        if (isPlaying() || isPausing()) {
            mediaPlayer.seekTo(msec);
            for (OnPlayerEventListener listener : listeners) {
                listener.onPublish(msec);
            }
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPausing() {
        return state == STATE_PAUSE;
    }

    public boolean isPreparing() {
        return state == STATE_PREPARING;
    }

    /**
     * Position in ms in the loaded track, 0 when none is loaded.
     */
    public long getAudioPosition() {
        if (isPlaying() || isPausing()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * PlayService attaches itself once it has set up the media session, and detaches when it
     * goes.
     */
    void setPlayService(PlayService playService) {
        this.playService = playService;
    }

    private void updatePlaybackState() {
        if (playService != null) {
            MediaSessionManager.get().updatePlaybackState();
        }
    }

    private final Runnable publishRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                for (OnPlayerEventListener listener : listeners) {
                    listener.onPublish(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, TIME_UPDATE);
            }
        }
    };
}
