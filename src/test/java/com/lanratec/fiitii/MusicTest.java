/*
 * Robolectric tests for local playback: the Music tab on MainActivity, the music and white-noise
 * list screens, PlayService and the media session driven by headset keys, and the music table.
 * setUp registers every raw resource with ShadowMediaPlayer as a 2000 ms track. It also resets the
 * static player fields in MyApplication, AudioPlayer and TimeUtils, since these outlive a single
 * test. Every activity built goes into screens so that tearDown can end it. The helpers drain the
 * main looper after each action so that posted player and UI updates land before the assertions.
 */
package com.lanratec.fiitii;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.entity.model.Music;
import com.lanratec.fiitii.enums.PlayModeEnum;
import com.lanratec.fiitii.fragment.MusicFragment;
import com.lanratec.fiitii.service.MediaSessionManager;
import com.lanratec.fiitii.storage.db.DBManager;
import com.lanratec.fiitii.utils.AudioPlayer;
import com.lanratec.fiitii.utils.PlayService;
import com.lanratec.fiitii.utils.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.lanratec.fiitii.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Local playback from the Music tab, the two list screens, the media session and the database.
 * Every raw track is a 2 s tone, registered with the shadow player as such.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    /**
     * Holds the controllers of every activity built by main or started; it is cleared in tearDown
     * so each test starts empty.
     */
    static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Registers the raw tracks and puts the shared player state back to its start values. */
    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reflection over R.raw yields every raw resource id. Each is registered under its
        // android.resource URI with a 2000 ms duration and no preparation delay, so the shadow
        // player can prepare it.
        for (Field f : R.raw.class.getFields()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("android.resource://"
                    + app.getPackageName() + "/" + f.getInt(null))), new ShadowMediaPlayer.MediaInfo(2000, 0));
        }
        // The player, the countdown and MyApplication's fields are static, so a track, mode or
        // timer from the previous test would otherwise carry over; position 0 and LOOP are the
        // start values these tests assume.
        AudioPlayer.get().stopPlayer();
        TimeUtils.stopCountdown();
        MyApplication.playPostion = 0;
        MyApplication.modeEnum = PlayModeEnum.LOOP;
        MyApplication.currentPlaySongName = "";
        MyApplication.selectTime = 0;
        MyApplication.currentDownTime = 0;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            // Takes each screen through pause, stop and destroy, the framework's order, before the
            // shared player is stopped.
            screen.pause().stop().destroy();
        }
        screens.clear();
        AudioPlayer.get().stopPlayer();
        TimeUtils.stopCountdown();
    }

    /** The main screen on the given tab. */
    static MainActivity main(int tab) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(c);
        // Tab 1 is the Music tab for every caller here.
        c.get().getBinding().bottomTabLayout.getTabAt(tab).select();
        idle();
        return c.get();
    }

    /** Builds the activity the last tap started. */
    static Activity started() throws Exception {
        // Reads the intent from the application shadow, so it does not matter which screen started
        // it. Building the named class with that same intent passes its extras to the new screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        screens.add(c);
        idle();
        return c.get();
    }

    static void idle() {
        // Runs every task already due on the main looper, without moving the clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    @Test
    public void musicTabPlaysPausesStepsAndSeeks() {
        MainActivity main = main(1);
        assertEquals("00:00", text(main, R.id.tv_total_time));

        click(main, R.id.iv_play);
        assertTrue(AudioPlayer.get().isPlaying());
        assertTrue(main.findViewById(R.id.iv_play).isSelected());
        // 00:02 comes from the 2000 ms duration registered in setUp.
        assertEquals("00:02", text(main, R.id.tv_total_time));
        assertEquals("Alls Fair In Love", MyApplication.currentPlaySongName);

        click(main, R.id.iv_next);
        assertEquals("Always Moving Forward", MyApplication.currentPlaySongName);
        // The ten tracks wrap: from position 1, the first previous gives 0 and the second gives 9,
        // the last track.
        click(main, R.id.iv_prev);
        click(main, R.id.iv_prev);
        assertEquals("Route 66", MyApplication.currentPlaySongName);

        SeekBar bar = main.findViewById(R.id.sb_progress);
        // Drives the drag by hand: start, setProgress, then stop, which is when the seek happens.
        // That gives 1500 ms, shown as 00:01.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(1500);
        drag.onStopTrackingTouch(bar);
        idle();
        assertEquals(1500, AudioPlayer.get().getAudioPosition());
        assertEquals("00:01", text(main, R.id.tv_current_time));

        // Buffering fills the bar by its percentage, and 0 % is no error.
        MusicFragment tab = (MusicFragment) main.getSupportFragmentManager().getFragments().get(1);
        // The percentage is applied to the bar's 2000 maximum: 50 % gives 1000.
        tab.onBufferingUpdate(50);
        assertEquals(1000, bar.getSecondaryProgress());
        tab.onBufferingUpdate(0);
        assertEquals(0, bar.getSecondaryProgress());

        click(main, R.id.iv_play);
        assertTrue(AudioPlayer.get().isPausing());
        assertFalse(main.findViewById(R.id.iv_play).isSelected());
        // Pausing keeps the position, so playback resumes at 1500 rather than at the start.
        click(main, R.id.iv_play);
        assertTrue(AudioPlayer.get().isPlaying());
        assertEquals(1500, AudioPlayer.get().getAudioPosition());
    }

    @Test
    public void musicTabBuiltAgainLeavesTheOldViewsAlone() {
        View oldPlay = main(1).findViewById(R.id.iv_play);
        // recreate builds a new activity; playing must then select only the new play button and
        // leave the old one unselected.
        screens.get(0).recreate();
        MainActivity main = (MainActivity) screens.get(0).get();
        main.getBinding().bottomTabLayout.getTabAt(1).select();
        click(main, R.id.iv_play);
        assertTrue(main.findViewById(R.id.iv_play).isSelected());
        assertFalse(oldPlay.isSelected());
    }

    @Test
    public void playModeCyclesAndDecidesWhatComesNext() {
        MainActivity main = main(1);
        ImageView mode = main.findViewById(R.id.iv_mode);
        click(main, R.id.iv_play);

        // Loop: a finished track goes on to the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(1, MyApplication.playPostion);

        // Each tap moves the mode from LOOP to SHUFFLE to SINGLE and back to LOOP, with the icon's
        // drawable level set to 0, 1 and 2.
        click(main, R.id.iv_mode);
        assertEquals(PlayModeEnum.SHUFFLE, MyApplication.modeEnum);
        assertEquals(1, mode.getDrawable().getLevel());
        assertEquals(main.getString(R.string.mode_shuffle), ShadowToast.getTextOfLatestToast());
        Set<Integer> steps = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            int before = MyApplication.playPostion;
            click(main, R.id.iv_next);
            // Adding 10 before the modulo keeps the step nonnegative: going from 7 to 2 gives (2 -
            // 7 + 10) % 10 = 5. In-order play would always give 1, so more than one distinct step
            // shows a random choice.
            steps.add((MyApplication.playPostion - before + 10) % 10);
        }
        assertTrue("shuffle should not just step on", steps.size() > 1);

        click(main, R.id.iv_mode);
        assertEquals(PlayModeEnum.SINGLE, MyApplication.modeEnum);
        assertEquals(2, mode.getDrawable().getLevel());
        int single = MyApplication.playPostion;
        // Single: a finished track starts again, while next still moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(single, MyApplication.playPostion);
        assertTrue(AudioPlayer.get().isPlaying());
        click(main, R.id.iv_next);
        assertEquals((single + 1) % 10, MyApplication.playPostion);

        click(main, R.id.iv_mode);
        assertEquals(PlayModeEnum.LOOP, MyApplication.modeEnum);
        assertEquals(0, mode.getDrawable().getLevel());
    }

    @Test
    public void musicListTapPlaysTrackAndHighlightsRow() throws Exception {
        MainActivity main = main(1);
        click(main, R.id.rl_music_list);
        // Tapping rl_music_list starts the list screen; started builds it from the recorded
        // intent.
        Activity list = started();
        RecyclerView rows = list.findViewById(R.id.list_recycler_view);
        assertEquals(10, rows.getAdapter().getItemCount());

        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        assertTrue(AudioPlayer.get().isPlaying());
        assertEquals("Black Knight", MyApplication.currentPlaySongName);
        assertTrue(main.findViewById(R.id.iv_play).isSelected());
        // The playing row's name turns orange and the other rows stay white.
        assertEquals(main.getColor(R.color.orange_2F), rowColor(rows, 3));
        assertEquals(Color.WHITE, rowColor(rows, 0));
    }

    @Test
    public void whiteNoiseListTapPlaysNoiseAndMenuOpensThatList() throws Exception {
        MainActivity main = main(1);
        click(main, R.id.rl_white_noise);
        Activity list = started();
        RecyclerView rows = list.findViewById(R.id.list_recycler_view);
        assertEquals(6, rows.getAdapter().getItemCount());

        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertTrue(AudioPlayer.get().isPlaying());
        assertEquals(main.getString(R.string.waves), MyApplication.currentPlaySongName);
        assertEquals(main.getColor(R.color.orange_2F), rowColor(rows, 1));

        // Next stays within the six noises, and the menu button now opens their list.
        click(main, R.id.iv_prev);
        click(main, R.id.iv_prev);
        assertEquals(main.getString(R.string.flowing_water_birds), MyApplication.currentPlaySongName);
        // With a noise playing, the menu button opens the white-noise list instead of the music
        // list.
        click(main, R.id.iv_menu);
        assertEquals("com.lanratec.fiitii.ui.WhiteNoiseListActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static int rowColor(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // visible rows can be checked.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_song_name)).getCurrentTextColor();
    }

    @Test
    public void playServiceStartsWithAppAndHeadsetButtonsDriveThePlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application starts PlayService when it launches. Robolectric does not run started
        // services, so the test checks the intent and then creates the service itself.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PlayService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(PlayService.class, service).create();
        main(1);

        press(KeyEvent.KEYCODE_MEDIA_PLAY);
        assertTrue(AudioPlayer.get().isPlaying());
        press(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals(1, MyApplication.playPostion);
        press(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        press(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        // From position 0, next gives 1 and two previous presses wrap to 9.
        assertEquals(9, MyApplication.playPostion);
        // The seek arrives through the session's binder stub like a system call, with the caller's
        // package and two ints before the 1200 ms position.
        system("onSeekTo", app.getPackageName(), 0, 0, 1200L);
        assertEquals(1200, AudioPlayer.get().getAudioPosition());

        // The controller reads the playback state that the app publishes on its session, so the
        // state and position show what the session reports, not the player alone.
        MediaControllerCompat controller = session().getController();
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.getPlaybackState().getState());
        assertEquals(1200, controller.getPlaybackState().getPosition());

        press(KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertTrue(AudioPlayer.get().isPausing());
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.getPlaybackState().getState());
        press(KeyEvent.KEYCODE_MEDIA_PLAY);
        press(KeyEvent.KEYCODE_MEDIA_STOP);
        // Stop leaves the player neither playing nor paused.
        assertFalse(AudioPlayer.get().isPlaying() || AudioPlayer.get().isPausing());

        // The combined key and the headset hook toggle too.
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertTrue(AudioPlayer.get().isPlaying());
        press(KeyEvent.KEYCODE_HEADSETHOOK);
        assertTrue(AudioPlayer.get().isPausing());
    }

    private static MediaSessionCompat session() throws Exception {
        // The session is a private field of the MediaSessionManager singleton, read by reflection,
        // so renaming that field breaks this helper.
        Field f = MediaSessionManager.class.getDeclaredField("mediaSession");
        f.setAccessible(true);
        return (MediaSessionCompat) f.get(MediaSessionManager.get());
    }

    /** A headset key, pressed and released, as the system hands it to the app's media session. */
    private static void press(int keyCode) throws Exception {
        // Sends each key as a down event and then an up event, as a real press does.
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON)
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, keyCode));
            // The argument count must match the stub method's, since system picks the method by
            // name and argument count.
            system("onMediaButton", "com.android.bluetooth", 0, 0, intent, 0, null);
        }
    }

    /** Calls the framework session's binder stub, the way the system server reaches a session. */
    private static void system(String name, Object... args) throws Exception {
        // getMediaSession returns the framework session object, whose mCbStub field holds the
        // binder that the system server calls.
        Object fwk = session().getMediaSession();
        Field stub = fwk.getClass().getDeclaredField("mCbStub");
        stub.setAccessible(true);
        // Every public method with the given name and argument count is invoked. If none matches,
        // nothing is called and the test fails only at its later assertions.
        for (Method m : stub.getType().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(stub.get(fwk), args);
            }
        }
        idle();
    }

    @Test
    public void musicRowsStoredThroughTheDaoReadBack() {
        Application app = RuntimeEnvironment.getApplication();
        // init opens the database file named "database", creating it on first use.
        DBManager.get().init(app);
        assertTrue(app.getDatabasePath("database").exists());
        // A null id leaves the key to the database, so the two inserts get different ids.
        DBManager.get().getMusicDao().insert(new Music(null, "Route 66", R.raw.route_66, 2000));
        DBManager.get().getMusicDao().insert(new Music(null, null, R.raw.white01, 0));

        // The second init comes before the reads, so the rows are loaded through a fresh init of
        // the same database file.
        DBManager.get().init(app);
        List<Music> rows = DBManager.get().getMusicDao().loadAll();
        assertEquals(2, rows.size());
        assertEquals("Route 66", rows.get(0).getName());
        assertEquals(R.raw.route_66, rows.get(0).getFileName());
        assertEquals(2000, rows.get(0).getDuration());
        // A null name is stored and read back as null.
        assertEquals(null, rows.get(1).getName());
        assertNotEquals(rows.get(0).getId(), rows.get(1).getId());
    }
}
