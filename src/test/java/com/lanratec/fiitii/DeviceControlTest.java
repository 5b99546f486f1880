/*
 * Runs each earphone screen under Robolectric against an Earphone attached by model name. Each
 * test checks two things: the frames the screen sent, read through TestSupport.sent, and what the
 * screen shows of the replies. A bare sent(earphone) call discards frames so that the next list
 * starts fresh. Earphone fields such as playing, fitLeft and refusesLightEffect are changed
 * mid-test to alter how it answers. setUp resets TestSupport and tearDown drops the link around
 * every test.
 */
package com.lanratec.fiitii;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.lanratec.fiitii.host.Earphone;
import com.lanratec.fiitii.ui.ControlMethodMainActivity;
import com.lanratec.fiitii.ui.CustomEQActivity;
import com.lanratec.fiitii.ui.FirmwareMainActivity;
import com.lanratec.fiitii.ui.HDControlMainActivity;
import com.lanratec.fiitii.ui.HiFiFreeMainActivity;
import com.lanratec.fiitii.ui.SingerColorActivity;
import com.lanratec.fiitii.ui.SoundEffectActivity;
import com.lanratec.fiitii.ui.WearingFitTestActivity;
import com.lanratec.fiitii.ui.WearingFitTestFailResultActivity;
import com.lanratec.fiitii.ui.WearingFitTestSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.lanratec.fiitii.TestSupport.backgroundRes;
import static com.lanratec.fiitii.TestSupport.devicePage;
import static com.lanratec.fiitii.TestSupport.home;
import static com.lanratec.fiitii.TestSupport.idle;
import static com.lanratec.fiitii.TestSupport.linkedHome;
import static com.lanratec.fiitii.TestSupport.next;
import static com.lanratec.fiitii.TestSupport.press;
import static com.lanratec.fiitii.TestSupport.reopen;
import static com.lanratec.fiitii.TestSupport.sent;
import static com.lanratec.fiitii.TestSupport.tap;
import static com.lanratec.fiitii.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device pages (Air/Dots and HiFiFree), singer colour, fit test, sound effect and custom EQ,
 * each from its screen against the earphone stand-in: the frames it receives and what the screen
 * shows of its answers.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.dropLink();
    }

    /**
     * Reads the checked state of a switch or checkbox.
     */
    private static boolean on(Activity screen, int id) {
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }

    private static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Takes the next started intent off the queue, so a second call sees the one after it. It
     * throws if nothing was started.
     */
    private static String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void airPageShowsModeAndBatteryAndSetsTheWorkMode() {
        Earphone earphone = Earphone.attach("HiFiAir");
        // A battery level of 85 should appear as 85% with the ic_battery_9 image.
        earphone.leftBattery = 85;
        MainDeviceActivity page = devicePage(earphone, MainDeviceActivity.class);
        // Opening the page sends the same first and last queries as the Dots page below, without
        // its light and low-delay ones.
        assertEquals("[FFFA057500, FFFA057300]", sent(earphone).toString());
        assertTrue(page.findViewById(R.id.imv_mild_noise_mode).isSelected());
        assertEquals("85%", text(page, R.id.tv_left_battery_rate));
        assertEquals(R.drawable.ic_battery_9, backgroundRes(page.findViewById(R.id.imv_left_battery)));
        // This model's page hides the custom EQ and light effect rows.
        assertEquals(View.GONE, visibility(page, R.id.rl_custom_eq));
        assertEquals(View.GONE, visibility(page, R.id.ll_light_effect));

        tap(page, R.id.ll_strong_noise_mode);
        assertTrue(page.findViewById(R.id.imv_strong_noise_mode).isSelected());
        tap(page, R.id.ll_trans_mode);
        assertEquals("[FFFA057003, FFFA057002]", sent(earphone).toString());
        assertTrue(page.findViewById(R.id.imv_trans_mode).isSelected());
        // Only one mode is marked at a time: choosing trans clears strong noise.
        assertFalse(page.findViewById(R.id.imv_strong_noise_mode).isSelected());
        // A freshly built page still marks trans mode, so the choice outlives the screen.
        assertTrue(reopen(MainDeviceActivity.class).findViewById(R.id.imv_trans_mode).isSelected());

        tap(page, R.id.rl_control_method);
        assertEquals(ControlMethodMainActivity.class.getName(), nextStarted());
        tap(page, R.id.imv_firmware);
        assertEquals(FirmwareMainActivity.class.getName(), nextStarted());
        // Not connected: the firmware page asks for a device first.
        shadowOf(earphone.device).setConnected(false);
        tap(page, R.id.imv_firmware);
        assertEquals(page.getString(R.string.please_first_connect_device), toast());
        // No intent was started, so the tap ends at the toast.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void dotsPageSwitchesLightEffectAndLowDelayAndShowsThemAgain() {
        Earphone earphone = Earphone.attach("HiFiDots");
        MainDeviceActivity page = devicePage(earphone, MainDeviceActivity.class);
        // Work mode, light, battery, then the low-delay state, each read back.
        assertEquals("[FFFA057500, FFFA058908, FFFA057300, FFFA059102]", sent(earphone).toString());
        assertFalse(on(page, R.id.cb_switch_light_effect));
        // The light items are hidden while the light effect is off.
        assertEquals(View.GONE, visibility(page, R.id.ll_light_effect_items));
        assertFalse(on(page, R.id.cb_switch_low_delay));

        press(page, R.id.cb_switch_light_effect);
        assertEquals(View.VISIBLE, visibility(page, R.id.ll_light_effect_items));
        // The selected light mode's button is disabled. Breathe is selected when the effect is
        // turned on, and flash takes its place after the tap.
        assertFalse(page.findViewById(R.id.btn_light_breathe).isEnabled());
        tap(page, R.id.btn_light_flash);
        assertFalse(page.findViewById(R.id.btn_light_flash).isEnabled());
        assertTrue(page.findViewById(R.id.btn_light_breathe).isEnabled());
        press(page, R.id.cb_switch_low_delay);
        // Only the first frame's position is asserted; the rest are checked by membership, so
        // their order does not matter.
        List<String> frames = sent(earphone);
        assertEquals("FFFA058909", frames.get(0));
        assertTrue(frames.toString(), frames.contains("FFFA058902") && frames.contains("FFFA059101"));

        // A reopened page shows both switches on and flash still selected.
        page = reopen(MainDeviceActivity.class);
        assertTrue(on(page, R.id.cb_switch_light_effect));
        assertFalse(page.findViewById(R.id.btn_light_flash).isEnabled());
        assertTrue(on(page, R.id.cb_switch_low_delay));

        // With no music playing the earphone refuses the light: the switch goes back off.
        press(page, R.id.cb_switch_light_effect);
        // The first press turned the effect off while music played. sent then discards those
        // frames, so the next press is seen alone.
        earphone.playing = false;
        sent(earphone);
        press(page, R.id.cb_switch_light_effect);
        // A single frame goes out. The refusal turns the switch back off, hides the items and
        // shows a toast.
        assertEquals("[FFFA058909]", sent(earphone).toString());
        assertFalse(on(page, R.id.cb_switch_light_effect));
        assertEquals(View.GONE, visibility(page, R.id.ll_light_effect_items));
        assertEquals(page.getString(R.string.song_not_playing), toast());
    }

    @Test
    public void customEqOpensFromTheDotsPageSetsABandAndResets() {
        Earphone earphone = Earphone.attach("HiFiDots");
        MainDeviceActivity page = devicePage(earphone, MainDeviceActivity.class);
        // The EQ row checks playback before opening, so with nothing playing it only shows a
        // toast.
        earphone.playing = false;
        tap(page, R.id.rl_custom_eq);
        assertEquals(page.getString(R.string.song_not_playing), toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        earphone.playing = true;
        // Discards what was sent so far, so the later list starts with the EQ screen's own frames.
        sent(earphone);
        tap(page, R.id.rl_custom_eq);
        CustomEQActivity eq = next(CustomEQActivity.class);
        idle();
        SeekBar bar = eq.findViewById(R.id.mSeekBar125);
        // Progress -3 is accepted, so this bar's minimum is below zero. The band is sent only when
        // tracking stops, which the test triggers by calling the listener itself.
        bar.setProgress(-3);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idle();
        // Two identical frames come first, then a longer one carrying the new band.
        assertEquals("[FFFA057107, FFFA057107, FFFA0771070383]", sent(earphone).toString());

        eq = reopen(CustomEQActivity.class);
        bar = eq.findViewById(R.id.mSeekBar125);
        assertEquals(-3, bar.getProgress());
        // The label beside the bar shows the signed value.
        assertEquals("-3", text(eq, R.id.freq125));
        tap(eq, R.id.btn_reset);
        assertEquals(0, bar.getProgress());
        assertEquals("0", text(eq, R.id.freq125));
        // Reset sets the bar and label back to 0, sends its own frame second in the list, and the
        // 0 is still there on reopen.
        assertEquals("FFFA0771070B00", sent(earphone).get(1));
        assertEquals(0, ((SeekBar) reopen(CustomEQActivity.class).findViewById(R.id.mSeekBar125)).getProgress());
    }

    @Test
    public void fitTestShowsTheFailedEarThenSuccess() {
        Earphone earphone = Earphone.attach("HiFiDots");
        // A fitLeft of 0 makes the left ear fail.
        earphone.fitLeft = 0;
        MainDeviceActivity page = devicePage(earphone, MainDeviceActivity.class);
        tap(page, R.id.rl_earplug_test);
        WearingFitTestActivity test = next(WearingFitTestActivity.class);
        sent(earphone);
        tap(test, R.id.btn_start_test);
        // A popup stays up while the test runs. Fourteen seconds of looper time carry it to its
        // end and on to the result screen.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertEquals("[FFFA059001, FFFA059000, FFFA059002]", sent(earphone).toString());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Left bad, right good.
        WearingFitTestFailResultActivity fail = next(WearingFitTestFailResultActivity.class);
        // resultType 1 goes with the left ear failing, which the screen shows with the right-good
        // image.
        assertEquals("1", fail.getIntent().getStringExtra("resultType"));
        assertEquals(R.drawable.ic_right_good_en, backgroundRes(fail.findViewById(R.id.imv_fail_test)));

        // With both ears good, the next run ends on the success screen.
        earphone.fitLeft = 1;
        tap(test, R.id.btn_start_test);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        next(WearingFitTestSuccessActivity.class);
    }

    @Test
    public void hiFiFreePageSwitchesItsLightsOnlyWhilePlayingAndShowsThemAgain() {
        Earphone earphone = Earphone.attach("HiFiFree");
        HiFiFreeMainActivity page = devicePage(earphone, HiFiFreeMainActivity.class);
        // Total light, low delay, colourful, light effect, then (effect off) battery.
        assertEquals("[FFFA055000, FFFA056600, FFFA055600, FFFA055900, FFFA057300]", sent(earphone).toString());
        // The whole-light switch starts on, and the other switches start off.
        assertTrue(on(page, R.id.cb_switch_light));
        assertFalse(on(page, R.id.cb_switch_colorful));
        assertFalse(on(page, R.id.cb_switch_light_effect));
        assertFalse(on(page, R.id.cb_switch_low_delay));
        assertEquals("80%", text(page, R.id.tv_left_battery_rate));

        earphone.playing = false;
        // While nothing plays, one frame goes out, the switch returns off and a toast explains
        // why.
        press(page, R.id.cb_switch_light_effect);
        assertEquals("[FFFA056400]", sent(earphone).toString());
        assertFalse(on(page, R.id.cb_switch_light_effect));
        assertEquals(page.getString(R.string.only_play_set_light), toast());

        // An earphone that keeps the effect off: the mode is set once and the effect shown off
        // (a page that kept setting it would never idle, so its tasks are run a bounded number).
        earphone.playing = true;
        earphone.refusesLightEffect = true;
        // The click is made by hand with the pressed state set around it, so the looper can be
        // stepped a bounded number of tasks below instead of idled.
        CompoundButton effect = page.findViewById(R.id.cb_switch_light_effect);
        effect.setPressed(true);
        effect.performClick();
        effect.setPressed(false);
        // Runs at most 300 tasks and stops early once the looper is idle.
        for (int i = 0; i < 300 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The set frame appears once, between two identical queries, and the switch ends off.
        assertEquals("[FFFA056400, FFFA055900, FFFA056101, FFFA055900, FFFA057300]", sent(earphone).toString());
        assertFalse(on(page, R.id.cb_switch_light_effect));
        earphone.refusesLightEffect = false;

        press(page, R.id.cb_switch_light_effect);
        // With the earphone accepting, the same frames go out except the last query, and the
        // switch stays on.
        assertEquals("[FFFA056400, FFFA055900, FFFA056101, FFFA055900]", sent(earphone).toString());
        assertTrue(on(page, R.id.cb_switch_light_effect));
        assertFalse(page.findViewById(R.id.btn_light_breathe).isEnabled());
        tap(page, R.id.btn_light_flash);
        press(page, R.id.cb_switch_low_delay);
        press(page, R.id.cb_switch_colorful);
        // The flash tap and the two switches send four frames between them. With colourful on, the
        // singer colour row is hidden.
        assertEquals("[FFFA056103, FFFA056801, FFFA056400, FFFA055801]", sent(earphone).toString());
        assertEquals(View.GONE, visibility(page, R.id.rl_singer_color));

        page = reopen(HiFiFreeMainActivity.class);
        assertTrue(on(page, R.id.cb_switch_low_delay));
        assertTrue(on(page, R.id.cb_switch_colorful));
        assertFalse(page.findViewById(R.id.btn_light_flash).isEnabled());
        press(page, R.id.cb_switch_light);
        // Turning the whole light off ends with its own frame and hides both the light effect and
        // colourful rows.
        assertTrue(sent(earphone).toString().endsWith("FFFA055200]"));
        assertEquals(View.GONE, visibility(page, R.id.ll_light_effect));
        assertEquals(View.GONE, visibility(page, R.id.rl_color_ful));
    }

    @Test
    public void singerColourShowsTheEarphonesColourAndSetsANewOne() {
        Earphone earphone = Earphone.attach("HiFiFree");
        HiFiFreeMainActivity page = devicePage(earphone, HiFiFreeMainActivity.class);
        tap(page, R.id.rl_singer_color);
        SingerColorActivity colours = next(SingerColorActivity.class);
        idle();
        // The screen marks the colour the earphone reports, which is blue here.
        assertTrue(colours.findViewById(R.id.imb_blue).isSelected());
        tap(colours, R.id.imb_cyan);
        // Choosing cyan ends with two frames, and a reopened screen marks cyan alone.
        assertTrue(sent(earphone).toString().endsWith("FFFA055300, FFFA055506]"));
        colours = reopen(SingerColorActivity.class);
        assertTrue(colours.findViewById(R.id.imb_cyan).isSelected());
        assertFalse(colours.findViewById(R.id.imb_blue).isSelected());

        // Once the device reports as disconnected, the row refuses to open the colour screen.
        shadowOf(earphone.device).setConnected(false);
        tap(page, R.id.rl_singer_color);
        assertEquals(page.getString(R.string.please_first_connect_device), toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Music tab → sound effect: without an earphone it leads to adding one (and the screen, when
     * restored without one, asks for it).
     */
    @Test
    public void soundEffectNeedsAnEarphoneAndDotsRefusesItWhenNothingPlays() {
        MainActivity main = home();
        // Tab 1 is the music tab, which holds the sound effect row.
        main.getBinding().bottomTabLayout.getTabAt(1).select();
        idle();
        View row = main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rl_sound_effect);
        row.performClick();
        idle();
        assertEquals(main.getString(R.string.please_connect_first_device), toast());
        // Without a linked earphone, the row shows a toast and starts AddDeviceListActivity.
        assertEquals(AddDeviceListActivity.class.getName(), nextStarted());
        tap(reopen(SoundEffectActivity.class), R.id.rl_classics);
        assertEquals(main.getString(R.string.please_first_connect_device), toast());

        Earphone earphone = Earphone.attach("HiFiDots");
        SoundEffectActivity effects = soundEffect(earphone);
        // Opening the screen sends one query and marks original sound.
        assertEquals("[FFFA057700]", sent(earphone).toString());
        assertEquals(View.VISIBLE, visibility(effects, R.id.imv_original_sound));
        tap(effects, R.id.rl_rock_hits);
        assertEquals("[FFFA057104]", sent(earphone).toString());
        assertEquals(View.VISIBLE, visibility(effects, R.id.imv_rock_hits));
        assertEquals(View.GONE, visibility(effects, R.id.imv_original_sound));
        earphone.playing = false;
        tap(effects, R.id.rl_classics);
        // The refused preset is not marked, and rock hits stays marked both here and on reopen.
        assertEquals(effects.getString(R.string.song_not_playing), toast());
        assertEquals(View.GONE, visibility(effects, R.id.imv_classics));
        assertEquals(View.VISIBLE, visibility(reopen(SoundEffectActivity.class), R.id.imv_rock_hits));
    }

    /** HiFiFree numbers its presets from 00, as its query reply is read. */
    @Test
    public void hiFiFreePresetIsSetAsItsQueryReadsIt() {
        presetIsShownAgain("HiFiFree", "[FFFA057105]");
    }

    @Test
    public void airPresetIsSetAndShownAgain() {
        presetIsShownAgain("HiFiAir", "[FFFA057106]");
    }

    /** Classics is set, marked, and marked again when the screen is reopened. */
    private static void presetIsShownAgain(String name, String frame) {
        Earphone earphone = Earphone.attach(name);
        SoundEffectActivity effects = soundEffect(earphone);
        assertEquals("[FFFA057700]", sent(earphone).toString());
        tap(effects, R.id.rl_classics);
        // The classics frame differs by model, so the caller passes it in.
        assertEquals(frame, sent(earphone).toString());
        assertEquals(View.VISIBLE, visibility(effects, R.id.imv_classics));
        effects = reopen(SoundEffectActivity.class);
        assertEquals(View.VISIBLE, visibility(effects, R.id.imv_classics));
        assertEquals(View.GONE, visibility(effects, R.id.imv_original_sound));
    }

    /**
     * Reaches the screen as a user would: from the linked home page's music tab.
     */
    private static SoundEffectActivity soundEffect(Earphone earphone) {
        MainActivity main = linkedHome(earphone);
        main.getBinding().bottomTabLayout.getTabAt(1).select();
        idle();
        main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rl_sound_effect).performClick();
        SoundEffectActivity effects = next(SoundEffectActivity.class);
        idle();
        return effects;
    }
}
