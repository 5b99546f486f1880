/*
 * Tests the sleep timer page, opened from the Me tab, against playback controlled from the Music
 * tab. A MusicTest instance supplies the player setup and teardown, run around each test together
 * with TestSupport.reset. Time moves only by idling the paused main looper, so minutes of
 * countdown pass instantly and timer callbacks fire in order. tip builds the expected countdown
 * text from the stop-play string. The default time zone is saved when the test instance is created
 * and restored in tearDown, because one test changes it.
 */
package com.lanratec.fiitii;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.utils.AudioPlayer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sleep timer (Me tab → timer) over the Music tab's player.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {

    private final MusicTest music = new MusicTest();
    /**
     * Captured when the instance is created, before any test switches the default to New York.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        music.setUp();
        TestSupport.reset();
    }

    @After
    public void tearDown() throws Exception {
        music.tearDown();
        TimeZone.setDefault(zone);
        TestSupport.reset();
    }

    /**
     * Selects tab index 2 (Me) on main, clicks the timer row and returns the screen that
     * MusicTest.started yields.
     */
    private static Activity timerScreen(MainActivity main) throws Exception {
        main.getBinding().bottomTabLayout.getTabAt(2).select();
        MusicTest.click(main, R.id.rl_timed);
        return MusicTest.started();
    }

    /**
     * Fills the "**" slot of the stop-play string with the minute count; for example, tip(timer,
     * 5) is the text expected halfway through a 10-minute preset.
     */
    private static String tip(Activity timer, int minutes) {
        return timer.getString(R.string.time_after_stop_play).replace("**", String.valueOf(minutes));
    }

    private static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void presetNeedsPlaybackThenCountsDownAndStopsIt() throws Exception {
        MainActivity main = MusicTest.main(1);
        Activity timer = timerScreen(main);
        MusicTest.click(timer, R.id.rl_10_min);
        // A preset chosen while nothing plays is refused: a song_not_playing toast appears and no
        // check mark shows.
        assertEquals(timer.getString(R.string.song_not_playing), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, timer.findViewById(R.id.imv_ten_min).getVisibility());

        MusicTest.click(main, R.id.iv_play);
        MusicTest.click(timer, R.id.rl_10_min);
        assertEquals(View.VISIBLE, timer.findViewById(R.id.imv_ten_min).getVisibility());
        TextView tip = timer.findViewById(R.id.tv_time_tip);
        assertEquals(tip(timer, 10), tip.getText().toString());
        // After 5 of the 10 minutes the tip shows 5 minutes left and playback continues.
        pass(Duration.ofMinutes(5));
        assertEquals(tip(timer, 5), tip.getText().toString());
        assertTrue(AudioPlayer.get().isPlaying());

        // Five more minutes plus one second carries the clock past the 10-minute mark. Playback
        // stops, the play button is deselected and selectTime returns to 0.
        pass(Duration.ofMinutes(5).plusSeconds(1));
        assertFalse(AudioPlayer.get().isPlaying());
        assertFalse(main.findViewById(R.id.iv_play).isSelected());
        assertEquals(0, MyApplication.selectTime);
    }

    @Test
    public void customTimeFromThePickerCountsInAnyZoneAndOffCancels() throws Exception {
        // A non-UTC default zone checks that a custom time of 00:02 still counts as two minutes
        // whatever the zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        MainActivity main = MusicTest.main(1);
        MusicTest.click(main, R.id.iv_play);
        Activity timer = timerScreen(main);

        MusicTest.click(timer, R.id.rl_custom);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // The first wheel set to 0 and the second to 2 show as "00:02" and 120 seconds of
        // countdown, so the second wheel holds minutes.
        wheels.get(0).setValue(0);
        wheels.get(1).setValue(2);
        picker.findViewById(R.id.tv_finish).performClick();
        MusicTest.idle();
        assertEquals("00:02", ((TextView) timer.findViewById(R.id.tv_custom_value)).getText().toString());
        assertEquals(View.VISIBLE, timer.findViewById(R.id.imv_custom_check).getVisibility());
        assertEquals(2 * 60, MyApplication.currentDownTime);
        assertEquals(tip(timer, 2), ((TextView) timer.findViewById(R.id.tv_time_tip)).getText().toString());

        // Turning the timer off sets the countdown to 0. Three minutes then pass, more than the
        // two that were set, and playback must still be running.
        MusicTest.click(timer, R.id.rl_no_open);
        assertEquals(0, MyApplication.currentDownTime);
        pass(Duration.ofMinutes(3));
        assertTrue(AudioPlayer.get().isPlaying());
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        // NumberPicker is itself a ViewGroup, so it is tested first; otherwise the search would
        // descend into the picker's children and never record the picker. The walk is depth-first,
        // so wheels end up in layout order.
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }
}
