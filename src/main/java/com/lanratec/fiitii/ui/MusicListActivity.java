/*
 * Lists the ten bundled audio tracks with their durations and marks the one now playing. Two
 * parallel arrays pair names and raw resource ids by index. Tapping a row stores its position in
 * MyApplication.playPostion and posts a MusicMainEvent of type mainChangeMusic. When a
 * MusicListEvent of type changeMusic comes back, the playing flags are recomputed from
 * MyApplication.currentPlaySongName and the list is redrawn. init must run initData before
 * initViews, because the views use the layout manager and adapter that initData builds.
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
import com.lanratec.fiitii.databinding.ActivityMusicListBinding;
import com.lanratec.fiitii.entity.event.MusicListEvent;
import com.lanratec.fiitii.entity.event.MusicMainEvent;
import com.lanratec.fiitii.entity.model.MusicListModel;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicListActivity extends BaseActivity<ActivityMusicListBinding> implements View.OnClickListener {

    private List<MusicListModel> mMusicList = new ArrayList<MusicListModel>();
    RecyclerView mRecyclerView;
    /**
     * Index i here pairs with index i in mFileNameList. initData loops over this array's length,
     * so a shorter id array would throw ArrayIndexOutOfBoundsException.
     */
    private String[] mNameList = new String[]{"Alls Fair In Love", "Always Moving Forward", "BeBop for Joey", "Black Knight", "Driving Concern", "First Class - FiftySounds", "Funky Energy Loop", "It Starts Here", "Right Place", "Route 66"};
    private int[] mFileNameList = new int[]{R.raw.alls_fair_in_love,R.raw.always_moving_forward,R.raw.bebop_for_joey,R.raw.black_knight,R.raw.driving_concern,R.raw.first_class_sounds,R.raw.funky_energy_loop,R.raw.it_starts_here,R.raw.right_place,R.raw.route_66};
    private RecyclerView.LayoutManager mLayoutManager;
    private MusicListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_list;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MusicListEvent messageEvent) {
        String type = messageEvent.getType();
        if ("changeMusic".equals(type)){
            List<MusicListModel> musicListModelList = new ArrayList<>();
            for (MusicListModel dataBean : mMusicList) {
                // Rows match the global current song name by display name, ignoring case. Every
                // row that does not match is cleared, so a flag left from an earlier track does
                // not survive.
                if(dataBean.name.equalsIgnoreCase(MyApplication.currentPlaySongName)) {
                    dataBean.playing = true;
                }else {
                    dataBean.playing = false;
                }
                musicListModelList.add(dataBean);
            }
            // The new list holds the same model objects in the same order. Their flags were
            // changed in place before notifyDataSetChanged redraws the rows.
            mMusicList = musicListModelList;
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        initData();
        initViews();
    }

    private void initData() {
        for (int i =0;i<mNameList.length;i++){
            MusicListModel dataBean = new MusicListModel();
            dataBean.name = mNameList[i];
            dataBean.fileName = mFileNameList[i];
            // Each duration is read synchronously by preparing a MediaPlayer, once for each of the
            // ten tracks while the screen is being created.
            dataBean.duration = getRawFileTotalTime(dataBean.getFileName());
            dataBean.playing = false;
            if (dataBean.name.equalsIgnoreCase(MyApplication.currentPlaySongName)){
                dataBean.playing = true;
            }
            mMusicList.add(dataBean);
        }
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // 设置Adapter
        mAdapter = new MusicListAdapter(this, mMusicList);
        mAdapter.setOnItemClickListener(new MusicListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int playPostion) {
                // The tapped position is also the index into the name arrays, because initData
                // adds the rows in array order.
                MyApplication.playPostion = playPostion;
                EventBus.getDefault().post(new MusicMainEvent().withType("mainChangeMusic"));
            }
        });
    }

    private void initViews() {

        getBinding().listRecyclerView.setLayoutManager(mLayoutManager);
        getBinding().listRecyclerView.setAdapter(mAdapter);
        getBinding().imvBack.setOnClickListener(this);
    }


    /**
     * Builds an android.resource URI from the package name and the raw id, prepares a temporary
     * MediaPlayer and reads getDuration in milliseconds. Any exception is swallowed and the result
     * stays 0, so a track that cannot be prepared shows a zero duration. The finally block stops,
     * resets and releases the player.
     */
    public long getRawFileTotalTime(int rawresid) {
        MediaPlayer mp = new MediaPlayer();
        long totalTimeMillis = 0;

        try {
            Uri uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + rawresid);
            mp.setDataSource(getActivity(), uri);
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.prepare();

            // 获取音频时长
            totalTimeMillis = mp.getDuration();
        } catch (Exception e) {
        } finally {
            // 释放资源
            mp.stop();
            mp.reset();
            mp.release();
        }

        return totalTimeMillis;
    }


}
