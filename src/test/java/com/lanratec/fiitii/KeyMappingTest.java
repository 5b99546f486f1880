/*
 * Robolectric tests that drive the key-mapping screens of three earphone families against a
 * simulated earphone from TestSupport. Each test opens the device page and taps into the key
 * screen. It checks the query frames that screen sends and the functions it shows from the
 * replies. It then uses choose to save functions, reset to confirm the reset dialog, and saveFails
 * to cut the link and check that a save is refused. A bare sent(earphone) call discards earlier
 * frames, so the next comparison sees only the frames from the steps in between.
 */
package com.lanratec.fiitii;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.lanratec.fiitii.host.Earphone;
import com.lanratec.fiitii.ui.ControlMethodMainActivity;
import com.lanratec.fiitii.ui.HDControlFuncSelectActivity;
import com.lanratec.fiitii.ui.HDControlMainActivity;
import com.lanratec.fiitii.ui.HFControlFuncSelectActivity;
import com.lanratec.fiitii.ui.HFControlMainActivity;
import com.lanratec.fiitii.ui.HiFiFreeMainActivity;
import com.lanratec.fiitii.utils.BleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lanratec.fiitii.TestSupport.devicePage;
import static com.lanratec.fiitii.TestSupport.idle;
import static com.lanratec.fiitii.TestSupport.next;
import static com.lanratec.fiitii.TestSupport.press;
import static com.lanratec.fiitii.TestSupport.reopen;
import static com.lanratec.fiitii.TestSupport.sent;
import static com.lanratec.fiitii.TestSupport.tap;
import static com.lanratec.fiitii.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Key mapping for each family: the functions shown from the earphone's answers, a function chosen
 * on the select screen written and shown (again when the screen reopens), and the reset.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyMappingTest {

    /**
     * Puts TestSupport's shared state back before each test, so each test attaches its earphone
     * and opens its screens from the same starting point.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * Runs after every test, passed or failed, so a link left open by one test is gone before the
     * next.
     */
    @After
    public void tearDown() throws Exception {
        TestSupport.dropLink();
    }

    /** Row on the key screen → select screen → tap a function → save; the result goes back. */
    private static void choose(Activity keys, int row, Class<? extends Activity> type, int function) {
        // The key screen opens the select screen for a result, which is why the result is handed
        // back by hand further down.
        tap(keys, row);
        Activity select = next(type);
        // An id of 0 taps no function and saves whatever the select screen preselected, as the
        // HiFiFree left single click case does.
        if (function != 0) {
            tap(select, function);
        }
        tap(select, R.id.tv_save);
        // A finishing select screen means the save was accepted; saveFails checks that the screen
        // stays open instead.
        assertTrue(select.isFinishing());
        // Robolectric does not deliver activity results by itself, so the key screen's request is
        // fetched and given the select screen's result code and intent.
        ShadowActivity.IntentForResult asked = shadowOf(keys).getNextStartedActivityForResult();
        shadowOf(keys).receiveResult(asked.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // Drains the main looper so the write frame and the row update caused by the result are
        // done before the caller asserts.
        idle();
    }

    /** The link is gone: a save on the select screen fails there and sets nothing. */
    private static void saveFails(Earphone earphone, Activity keys, int row, Class<? extends Activity> type) {
        // Disconnecting through BleManager and then idling lets the app see the drop before the
        // select screen opens.
        BleManager.getInstance().disconnectBleDevice(earphone.device);
        idle();
        tap(keys, row);
        Activity select = next(type);
        // With no link the save must fail: the screen stays open and the latest toast is the
        // operation_fail string.
        tap(select, R.id.tv_save);
        assertFalse(select.isFinishing());
        assertEquals(keys.getString(R.string.operation_fail), ShadowToast.getTextOfLatestToast());
    }

    private static void reset(Activity keys) {
        tap(keys, R.id.rl_reset);
        // getLatestDialog returns the most recently shown dialog, so this assumes that tapping the
        // reset row shows the confirmation last.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the reset frame go out and the rows refresh before the caller checks them.
        idle();
    }

    @Test
    public void airKeysAreShownSetAndReset() {
        Earphone earphone = Earphone.attach("HiFiAir");
        Activity page = devicePage(earphone, MainDeviceActivity.class);
        // Discards the frames the device page sent when it opened, so the next check sees only the
        // key screen's queries.
        sent(earphone);
        tap(page, R.id.rl_control_method);
        ControlMethodMainActivity keys = next(ControlMethodMainActivity.class);
        // The earphone's replies are handled through the looper, so the row texts are filled only
        // after idling.
        idle();
        assertEquals("[FFFA057901, FFFA057902, FFFA058B00]", sent(earphone).toString());
        assertEquals(keys.getString(R.string.previous_song), text(keys, R.id.tv_triple_click_left_text));
        assertEquals(keys.getString(R.string.mild_noise_reduction_trans), text(keys, R.id.tv_long_press_left_text));
        assertEquals(keys.getString(R.string.model_2), text(keys, R.id.tv_mode_type));

        choose(keys, R.id.rl_three_left, ControlMethodSelectFunctionActivity.class, R.id.rl_next_song);
        choose(keys, R.id.rl_long_noise_mode_change, ControlMethodSelectFunctionActivity.class, R.id.rl_noise_mode1);
        // One write frame per saved choice, in the order the two choices were saved.
        assertEquals("[FFFA077206015A, FFFA058A01]", sent(earphone).toString());
        // Each state is checked on the live key screen and on a freshly reopened one, so it must
        // survive the screen being rebuilt.
        for (Activity shown : new Activity[]{keys, reopen(ControlMethodMainActivity.class)}) {
            assertEquals(keys.getString(R.string.next_song), text(shown, R.id.tv_triple_click_left_text));
            assertEquals(keys.getString(R.string.strong_reduction_trans), text(shown, R.id.tv_long_press_left_text));
            assertEquals(keys.getString(R.string.model_1), text(shown, R.id.tv_mode_type));
        }

        sent(earphone);
        reset(keys);
        // A reset sends a single frame and brings back the values first shown, on both screens.
        assertEquals("[FFFA058700]", sent(earphone).toString());
        for (Activity shown : new Activity[]{keys, reopen(ControlMethodMainActivity.class)}) {
            assertEquals(keys.getString(R.string.previous_song), text(shown, R.id.tv_triple_click_left_text));
            assertEquals(keys.getString(R.string.model_2), text(shown, R.id.tv_mode_type));
        }
        // Runs last because it cuts the link for the rest of the test.
        saveFails(earphone, keys, R.id.rl_three_left, ControlMethodSelectFunctionActivity.class);
    }

    @Test
    public void dotsKeysAreShownSetAndResetWithTheLongPressAsType01() {
        Earphone earphone = Earphone.attach("HiFiDots");
        Activity page = devicePage(earphone, MainDeviceActivity.class);
        sent(earphone);
        tap(page, R.id.rl_control_method);
        HDControlMainActivity keys = next(HDControlMainActivity.class);
        idle();
        // Dots sends only the first two of the queries Air sent.
        assertEquals("[FFFA057901, FFFA057902]", sent(earphone).toString());
        assertEquals(keys.getString(R.string.pause_playback), text(keys, R.id.tv_double_click_right_text));
        assertEquals(keys.getString(R.string.model_1), text(keys, R.id.tv_mode_type));

        choose(keys, R.id.rl_double_right, HDControlFuncSelectActivity.class, R.id.rl_voice_assistant);
        choose(keys, R.id.rl_long_noise_mode_change, HDControlFuncSelectActivity.class, R.id.rl_noise_mode2);
        assertEquals("[FFFA077205026A, FFFA0772010102]", sent(earphone).toString());
        for (Activity shown : new Activity[]{keys, reopen(HDControlMainActivity.class)}) {
            assertEquals(keys.getString(R.string.voice_assistant), text(shown, R.id.tv_double_click_right_text));
            assertEquals(keys.getString(R.string.strong_reduction_trans), text(shown, R.id.tv_long_press_left_text));
            assertEquals(keys.getString(R.string.model_2), text(shown, R.id.tv_mode_type));
        }

        sent(earphone);
        reset(keys);
        assertEquals("[FFFA058700]", sent(earphone).toString());
        for (Activity shown : new Activity[]{keys, reopen(HDControlMainActivity.class)}) {
            assertEquals(keys.getString(R.string.pause_playback), text(shown, R.id.tv_double_click_right_text));
            assertEquals(keys.getString(R.string.model_1), text(shown, R.id.tv_mode_type));
        }
        // Not connected: the screen asks the earphone nothing.
        sent(earphone);
        // Only the shadow device reports the link as down here, with no BleManager disconnect, so
        // the reopened screen must check the connection itself to stay silent.
        shadowOf(earphone.device).setConnected(false);
        reopen(HDControlMainActivity.class);
        assertEquals("[]", sent(earphone).toString());
        // saveFails then drops the link through BleManager as well.
        saveFails(earphone, keys, R.id.rl_double_right, HDControlFuncSelectActivity.class);
    }

    /**
     * HiFiFree: the left single click saved as it is keeps "volume down" (the select screen and
     * the key screen read 0A/0B alike); the long-press row shows the fifth slot; low delay shows
     * the earphone's state.
     */
    @Test
    public void hiFiFreeKeysAndLowDelayAreShownSetAndReset() {
        Earphone earphone = Earphone.attach("HiFiFree");
        Activity page = devicePage(earphone, HiFiFreeMainActivity.class);
        sent(earphone);
        tap(page, R.id.rl_control_method);
        HFControlMainActivity keys = next(HFControlMainActivity.class);
        idle();
        // HiFiFree adds a third query of its own, whose answer sets the low delay switch.
        assertEquals("[FFFA057901, FFFA057902, FFFA056600]", sent(earphone).toString());
        assertEquals(keys.getString(R.string.volume_down), text(keys, R.id.tv_single_click_left_text));
        assertEquals(keys.getString(R.string.voice_assistant), text(keys, R.id.tv_long_press_left_text));

        // Saving the preselected left single click unchanged must write a frame that the key
        // screen reads back as volume down.
        choose(keys, R.id.rl_singer_left, HFControlFuncSelectActivity.class, 0);
        choose(keys, R.id.rl_long_2_second, HFControlFuncSelectActivity.class, R.id.rl_bluetooth_native_play);
        // Toggling the low delay switch sends the third frame below at once, with no select
        // screen.
        press(keys, R.id.cb_switch_low_delay);
        assertEquals("[FFFA077200010B, FFFA077201016C, FFFA056801]", sent(earphone).toString());
        HFControlMainActivity again = reopen(HFControlMainActivity.class);
        assertEquals(keys.getString(R.string.volume_down), text(again, R.id.tv_single_click_left_text));
        assertEquals(keys.getString(R.string.bluetooth_native_playback_mode), text(again, R.id.tv_long_press_left_text));
        // The reopened screen must show the switch checked, which proves the low delay state is
        // not held only in the old screen's views.
        assertTrue(((CompoundButton) again.findViewById(R.id.cb_switch_low_delay)).isChecked());

        sent(earphone);
        reset(keys);
        assertEquals("[FFFA058700]", sent(earphone).toString());
        // After the reset the long-press row is back to voice assistant, live and after reopening.
        assertEquals(keys.getString(R.string.voice_assistant), text(keys, R.id.tv_long_press_left_text));
        assertEquals(keys.getString(R.string.voice_assistant), text(reopen(HFControlMainActivity.class), R.id.tv_long_press_left_text));
        saveFails(earphone, keys, R.id.rl_long_2_second, HFControlFuncSelectActivity.class);
    }
}
