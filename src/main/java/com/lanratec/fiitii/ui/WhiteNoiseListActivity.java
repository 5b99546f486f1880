/*
 * Lists six bundled white-noise tracks with their names and durations, and marks the one now
 * playing. Names come from string resources and raw resource ids from a parallel array, and the
 * two are paired by index. Clicking an item stores its position in MyApplication.playPostion and
 * posts a MusicMainEvent. A "changeMusic" WhiteNoiseListEvent, handled on the main thread,
 * re-marks the playing item by matching names against MyApplication.currentPlaySongName.
 */
package com.lanratec.fiitii.ui;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.adapter.MusicListAdapter;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityWhiteNoiseListBinding;
import com.lanratec.fiitii.entity.event.MusicMainEvent;
import com.lanratec.fiitii.entity.event.WhiteNoiseListEvent;
import com.lanratec.fiitii.entity.model.MusicListModel;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WhiteNoiseListActivity extends BaseActivity<ActivityWhiteNoiseListBinding> implements View.OnClickListener {

    private List<MusicListModel> mMusicList = new ArrayList<MusicListModel>();
    private RecyclerView.LayoutManager mLayoutManager;
    private MusicListAdapter mAdapter;
    private String[] mNameList;
    /**
     * Must stay in the same order as the names built in initNames, and hold at least as many
     * entries, because initData pairs them by index.
     */
    private int[] mFileNameList = new int[]{
            R.raw.white01,
            R.raw.white02,
            R.raw.white03,
            R.raw.white04,
            R.raw.white05,
            R.raw.white06
    };
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_white_noise_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registered first so that list-change events can be received while the screen exists;
        // they arrive on the main thread.
        EventBus.getDefault().register(this);
        initNames();
        initData();
        initViews();
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WhiteNoiseListEvent event) {
        String type = event.getType();
        if ("changeMusic".equals(type)) {
            List<MusicListModel> newList = new ArrayList<MusicListModel>();
            for (MusicListModel model : mMusicList) {
                // Case-insensitive name match. Every item whose name equals the current song is
                // flagged and all others are cleared, so with no match nothing is marked.
                if (model.name.equalsIgnoreCase(MyApplication.currentPlaySongName)) {
                    model.playing = true;
                } else {
                    model.playing = false;
                }
                newList.add(model);
            }
            // newList holds the same model objects, so the flags were already changed in place and
            // any other holder of the old list sees them too.
            mMusicList = newList;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
        }
    }

    private void initNames() {
        // The order here fixes the pairing with mFileNameList: index 0 is rain with white01,
        // through index 5 with white06.
        mNameList = new String[]{
                getResources().getString(R.string.rain),
                getResources().getString(R.string.waves),
                getResources().getString(R.string.running_water_insects),
                getResources().getString(R.string.birds_and_flowers),
                getResources().getString(R.string.the_mountains_big),
                getResources().getString(R.string.flowing_water_birds)
        };
    }

    private void initData() {
        // The loop is bounded by the names array, so the file-id array must not be shorter.
        for (int i = 0; i < mNameList.length; i++) {
            MusicListModel model = new MusicListModel();
            model.name = mNameList[i];
            model.fileName = mFileNameList[i];
            // Each call prepares a MediaPlayer synchronously, six times during init, and yields
            // milliseconds, or 0 when reading fails.
            model.duration = getRawFileTotalTime(model.getFileName());
            model.playing = false;
            // The initial flag uses the same case-insensitive name match as onMessageEvent.
            if (model.name.equalsIgnoreCase(MyApplication.currentPlaySongName)) {
                model.playing = true;
            }
            mMusicList.add(model);
        }
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mAdapter = new MusicListAdapter(this, mMusicList);
        mAdapter.setOnItemClickListener(new MusicListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int playPostion) {
                // The clicked adapter position is the same index used for both arrays, and it is
                // published through the static field before the event is posted.
                MyApplication.playPostion = playPostion;
                EventBus.getDefault().post(new MusicMainEvent().withType("whiteNoiseMainChangeMusic"));
            }
        });
    }

    private void initViews() {
        getBinding().listRecyclerView.setLayoutManager(mLayoutManager);
        getBinding().listRecyclerView.setAdapter(mAdapter);
        getBinding().imvBack.setOnClickListener(this);
    }

    public long getRawFileTotalTime(int fileName) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        long duration = 0;
        try {
            Uri uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + fileName);
            mediaPlayer.setDataSource(getActivity(), uri);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            // Duration is in milliseconds once prepare has succeeded.
            duration = mediaPlayer.getDuration();
        } catch (Exception e) {

        }
        // The player is stopped, reset and released after every attempt, so each call frees its
        // own instance.
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        return duration;
    }
}
