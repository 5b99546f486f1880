/*
 * Drives the music tab. It builds two playlists from bundled raw audio, ten music tracks and six
 * ambient white-noise tracks, and hands them to the shared AudioPlayer singleton. It then mirrors
 * player state on the play button, album cover, seek bar and time labels. currentIndex (0 for
 * music, 1 for white noise) decides which list AudioPlayer plays, which list screen the menu opens
 * and which event a track change posts. MusicMainEvent switches the list and starts playback.
 * Player callbacks arrive through OnPlayerEventListener from init until onDestroyView removes the
 * listener.
 */
package com.lanratec.fiitii.fragment;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanratec.fiitii.AddDeviceListActivity;
import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.core.BaseFragment;
import com.lanratec.fiitii.databinding.FragmentMusicBinding;
import com.lanratec.fiitii.entity.event.MusicListEvent;
import com.lanratec.fiitii.entity.event.MusicMainEvent;
import com.lanratec.fiitii.entity.event.WhiteNoiseListEvent;
import com.lanratec.fiitii.entity.model.Music;
import com.lanratec.fiitii.entity.model.MusicListModel;
import com.lanratec.fiitii.enums.PlayModeEnum;
import com.lanratec.fiitii.service.OnPlayerEventListener;
import com.lanratec.fiitii.ui.MusicListActivity;
import com.lanratec.fiitii.ui.SoundEffectActivity;
import com.lanratec.fiitii.ui.WhiteNoiseListActivity;
import com.lanratec.fiitii.utils.AppUtil;
import com.lanratec.fiitii.utils.AudioPlayer;
import com.lanratec.fiitii.utils.CoverLoader;
import com.lanratec.fiitii.utils.SystemUtils;
import com.lanratec.fiitii.utils.ToastUtils;
import com.lanratec.fiitii.widget.AlbumCoverView;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.ArrayList;
import java.util.List;

import me.wcy.lrcview.LrcView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicFragment extends BaseFragment<FragmentMusicBinding> implements View.OnClickListener, OnPlayerEventListener, SeekBar.OnSeekBarChangeListener {

    private AlbumCoverView mAlbumCoverView;
    private ImageView ivPlay;
    private ImageView ivNext;
    private ImageView ivPrev;
    private ImageView ivMode;
    private ImageView ivMenu;
    private Context mContext;
    private AudioPlayer mAudioPlayer;
    private LrcView mLrcView;
    private SeekBar sbProgress;
    private TextView tvCurTime;
    private TextView tvTotalTime;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while it is set, onPublish leaves
     * the bar alone so the thumb is not pulled away from the user's finger.
     */
    private boolean isDraggingProgress;
    /**
     * The progress, in milliseconds, at which the current-time label was last updated;
     * onChangeImpl resets it to 0 for each new track.
     */
    private int mLastProgress;

    private AudioManager mAudioManager;
    /**
     * Filled once in init. changeList points AudioPlayer.musicList at either this list or
     * mWhiteList.
     */
    private List<MusicListModel> mMusicList = new ArrayList<>();
    private List<MusicListModel> mWhiteList = new ArrayList<>();
    /**
     * 0 selects the music list and 1 the white-noise list; only the MusicMainEvent handler changes
     * it.
     */
    private int currentIndex = 0;

    /**
     * Paired by index with mFileNameList. initData loops over this array's length, so a shorter
     * mFileNameList throws ArrayIndexOutOfBoundsException, while extra file ids are ignored.
     */
    private String mNameList[] = {
            "Alls Fair In Love",
            "Always Moving Forward",
            "BeBop for Joey",
            "Black Knight",
            "Driving Concern",
            "First Class - FiftySounds",
            "Funky Energy Loop",
            "It Starts Here",
            "Right Place",
            "Route 66"
    };

    private int mFileNameList[] = {
            R.raw.alls_fair_in_love,
            R.raw.always_moving_forward,
            R.raw.bebop_for_joey,
            R.raw.black_knight,
            R.raw.driving_concern,
            R.raw.first_class_sounds,
            R.raw.funky_energy_loop,
            R.raw.it_starts_here,
            R.raw.right_place,
            R.raw.route_66
    };

    /**
     * Filled from string resources in initWhiteNames and paired by index with whiteFileNameList;
     * it must be filled before initWhiteData reads its length.
     */
    private String whiteNameList[];

    //白噪音
    private int whiteFileNameList[] = {
            R.raw.white01,
            R.raw.white02,
            R.raw.white03,
            R.raw.white04,
            R.raw.white05,
            R.raw.white06
    };

    /**
     * Sets currentIndex before switching lists, so the next onChange posts its refresh event to
     * the list screen that matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MusicMainEvent event) {
        String type = event.getType();
        if ("mainChangeMusic".equals(type)) {
            currentIndex = 0;
            changeList(0);
            changePlay();
        } else if ("whiteNoiseMainChangeMusic".equals(type)) {
            currentIndex = 1;
            changeList(1);
            changePlay();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_music;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle bundle) {
        mContext = getActivity();
        EventBus.getDefault().register(this);
        // Order matters: the white names must exist before initWhiteData, and the views must be
        // bound before the player listener can deliver callbacks.
        initWhiteNames();
        initData();
        initWhiteData();
        initViews();
        this.mAudioPlayer = AudioPlayer.get();
        // The player is always initialised with the music list, and MyApplication.mPlayList refers
        // to that same list object.
        this.mAudioPlayer.init(mContext, mMusicList);
        MyApplication.mPlayList = mMusicList;
        AudioPlayer.get().addOnPlayEventListener(this);


        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onDestroyView() {
        // Removes the listener before the views go away, so player callbacks stop reaching widgets
        // that are being destroyed.
        AudioPlayer.get().removeOnPlayEventListener(this);
        super.onDestroyView();
    }

    private void initWhiteNames() {
        whiteNameList = new String[] {
                getResources().getString(R.string.rain),
                getResources().getString(R.string.waves),
                getResources().getString(R.string.running_water_insects),
                getResources().getString(R.string.birds_and_flowers),
                getResources().getString(R.string.the_mountains_big),
                getResources().getString(R.string.flowing_water_birds)
        };
    }

    private void initData() {
        for (int i = 0; i < mNameList.length; i++) {
            MusicListModel musicListModel = new MusicListModel();
            musicListModel.name = mNameList[i];
            musicListModel.fileName = mFileNameList[i];
            // Each call prepares a MediaPlayer synchronously, so init prepares all sixteen tracks
            // on the calling thread; a track that fails gets a duration of 0.
            musicListModel.duration = getRawFileTotalTime(musicListModel.getFileName());
            musicListModel.playing = false;
            mMusicList.add(musicListModel);
        }
    }

    private void initWhiteData() {
        for (int i = 0; i < whiteNameList.length; i++) {
            MusicListModel musicListModel = new MusicListModel();
            musicListModel.name = whiteNameList[i];
            musicListModel.fileName = whiteFileNameList[i];
            musicListModel.duration = getRawFileTotalTime(musicListModel.getFileName());
            musicListModel.playing = false;
            mWhiteList.add(musicListModel);
        }
    }

    private void initViews() {
        this.mAlbumCoverView = getBinding().albumCover;
        this.ivPlay = getBinding().ivPlay;
        this.ivMode = getBinding().ivMode;
        this.ivPrev = getBinding().ivPrev;
        this.ivNext = getBinding().ivNext;
        this.ivMenu = getBinding().ivMenu;
        this.sbProgress = getBinding().sbProgress;
        this.tvCurTime = getBinding().tvCurrentTime;
        this.tvTotalTime = getBinding().tvTotalTime;
        this.sbProgress.setOnSeekBarChangeListener(this);
        this.ivPlay.setOnClickListener(this);
        this.ivNext.setOnClickListener(this);
        this.ivPrev.setOnClickListener(this);
        this.ivMode.setOnClickListener(this);
        this.ivMenu.setOnClickListener(this);
        getBinding().rlWhiteNoise.setOnClickListener(this);
        getBinding().rlSoundEffect.setOnClickListener(this);
        getBinding().rlMusicList.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play:
                play();
                break;
            case R.id.iv_next:
                next();
                break;
            case R.id.iv_prev:
                prev();
                break;
            case R.id.iv_mode:
                switchPlayMode();
                break;
            case R.id.iv_menu:
                // Opens the list screen that matches the playlist currently selected.
                if (currentIndex == 0) {
                    startActivity(new Intent(getActivity(), MusicListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), WhiteNoiseListActivity.class));
                }
                break;
            case R.id.rl_music_list:
                startActivity(new Intent(getActivity(), MusicListActivity.class));
                break;
            case R.id.rl_white_noise:
                startActivity(new Intent(getActivity(), WhiteNoiseListActivity.class));
                break;
            case R.id.rl_sound_effect:
                // Sound effects require a connected device. Without one, a toast is shown, the
                // add-device screen opens and the method returns before SoundEffectActivity is
                // started.
                if (MyApplication.device == null || !AppUtil.isConnectedDevice(MyApplication.device)) {
                    ToastUtils.showToast(R.string.please_connect_first_device);
                    startActivity(new Intent(getActivity(), AddDeviceListActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), SoundEffectActivity.class));
                break;
        }
    }

    private void play() {
        AudioPlayer.get().playPause(mContext);
    }

    private void changePlay() {
        AudioPlayer.get().changePlay(mContext);
    }

    private void changeList(int index) {
        if (index == 0) {
            AudioPlayer.get().musicList = mMusicList;
        } else {
            AudioPlayer.get().musicList = mWhiteList;
        }
    }

    private void next() {
        AudioPlayer.get().next(mContext);
    }

    private void prev() {
        AudioPlayer.get().prev(mContext);
    }

    private void switchPlayMode() {
        // Cycles LOOP, then SHUFFLE, then SINGLE, then back to LOOP, with a toast at each step;
        // any other value leaves the mode unchanged. initPlayMode then updates the icon.
        switch (MyApplication.modeEnum) {
            case LOOP:
                MyApplication.modeEnum = PlayModeEnum.SHUFFLE;
                ToastUtils.showToast(R.string.mode_shuffle);
                break;
            case SHUFFLE:
                MyApplication.modeEnum = PlayModeEnum.SINGLE;
                ToastUtils.showToast(R.string.mode_one);
                break;
            case SINGLE:
                MyApplication.modeEnum = PlayModeEnum.LOOP;
                ToastUtils.showToast(R.string.mode_loop);
                break;
            default:
                break;
        }
        initPlayMode();
    }

    @Override
    public void onChange(MusicListModel music) {
        onChangeImpl(music);
    }

    @Override
    public void onPlayerStart() {
        ivPlay.setSelected(true);
        mAlbumCoverView.start();
    }

    @Override
    public void onPlayerPause() {
        ivPlay.setSelected(false);
        mAlbumCoverView.pause();
    }

    @Override
    public void onPublish(int progress) {
        // onChangeImpl sets the bar's max to the track duration in milliseconds, so this progress
        // is read in that same unit.
        if (!isDraggingProgress) {
            sbProgress.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Scales the percentage onto the bar's range; for example, a max of 180000 at 25 percent
        // gives 45000.
        sbProgress.setSecondaryProgress(sbProgress.getMax() * percent / 100);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == sbProgress) {
            // Throttles label updates to steps of at least 1000 ms. For example, with
            // mLastProgress at 3000, a progress of 3500 is skipped and 4000 updates the label.
            if (Math.abs(progress - mLastProgress) >= DateUtils.SECOND_IN_MILLIS) {
                tvCurTime.setText(formatTime(progress));
                mLastProgress = progress;
            }
        }
    }

    private String formatTime(long time) {
        return SystemUtils.formatTime("mm:ss", time);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isDraggingProgress = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isDraggingProgress = false;
            // Seeks only while a track is playing or paused; otherwise the bar snaps back to 0.
            if (mAudioPlayer.isPlaying() || mAudioPlayer.isPausing()) {
                int progress = seekBar.getProgress();
                mAudioPlayer.seekTo(progress);
            } else {
                seekBar.setProgress(0);
            }
        }
    }



    /**
     * Sets the needle according to whether playback is running, shows the cover, and hides the
     * cover when it is tapped.
     */
    private void initCoverLrc() {
        mAlbumCoverView.initNeedle(mAudioPlayer.isPlaying());
        mAlbumCoverView.setOnClickListener(v -> switchCoverLrc(false));
        switchCoverLrc(true);
    }

    private void switchCoverLrc(boolean showCover) {
        mAlbumCoverView.setVisibility(showCover ? View.VISIBLE : View.GONE);
    }


    private void initPlayMode() {
        // The mode's value becomes the drawable level, so the mode icon needs one level for each
        // PlayModeEnum value.
        int mode = MyApplication.modeEnum.value();
        ivMode.setImageLevel(mode);
    }

    /**
     * A null song is ignored. Otherwise the method resets the bar and labels for the new track,
     * syncs the play state, records the song name and notifies the matching list screen.
     */
    private void onChangeImpl(MusicListModel song) {
        if (song == null) {
            return;
        }

        // Always sets the default round cover from CoverLoader.
        setCoverAndBg(null);

        sbProgress.setProgress((int) mAudioPlayer.getAudioPosition());
        sbProgress.setSecondaryProgress(0);
        sbProgress.setMax((int) song.getDuration());
        mLastProgress = 0;
        tvCurTime.setText(R.string.play_time_start);
        tvTotalTime.setText(formatTime(song.getDuration()));

        // Preparing counts as playing, so the button shows the playing state before audio actually
        // starts.
        if (mAudioPlayer.isPlaying() || mAudioPlayer.isPreparing()) {
            ivPlay.setSelected(true);
            mAlbumCoverView.start();
        } else {
            ivPlay.setSelected(false);
            mAlbumCoverView.pause();
        }

        MyApplication.currentPlaySongName = song.getName();

        // Posts changeMusic to the music list or the white-noise list according to currentIndex.
        if (currentIndex == 0) {
            EventBus.getDefault().post(new MusicListEvent().withType("changeMusic"));
        } else {
            EventBus.getDefault().post(new WhiteNoiseListEvent().withType("changeMusic"));
        }
    }

    private void setCoverAndBg(Music music) {
        mAlbumCoverView.setCoverBitmap(CoverLoader.get().getDefaultCover(CoverLoader.Type.ROUND));
    }

    /**
     * Builds an android.resource uri from the package name and the raw resource id, prepares it
     * synchronously and reads the duration in milliseconds. Any exception during setup leaves the
     * result at 0, and the player is then stopped, reset and released.
     */
    public long getRawFileTotalTime(int fileName)
    {
        MediaPlayer mp = new MediaPlayer();
        long length = 0;
        try
        {
            Uri uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + fileName);
            mp.setDataSource(getActivity(), uri);
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.prepare();
            length = mp.getDuration();
        } catch (Exception e)
        {
        }
        mp.stop();
        mp.reset();
        mp.release();
        return length;
    }


}
