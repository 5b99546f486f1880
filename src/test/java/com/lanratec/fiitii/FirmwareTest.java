/*
 * Checks the firmware pages, starting from a linked earphone's device page. The pages read the
 * version the earphone reports, then run the update check, download, unzip and upgrade against
 * ApiServer. Each test picks the server's answer by setting ApiServer's static fields
 * firmwareVersion, firmwareFile, firmwareEntry and firmwareImage. Server replies come from other
 * threads, so tests wait with AccountTest's await or with step instead of a single idle. setUp
 * resets shared state, starts and resets the server and grants storage permissions; tearDown drops
 * the link.
 */
package com.lanratec.fiitii;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.lanratec.fiitii.host.ApiServer;
import com.lanratec.fiitii.host.Earphone;
import com.lanratec.fiitii.ui.FirmwareMainActivity;
import com.lanratec.fiitii.ui.FirmwareUpgradeActivity;
import com.lanratec.fiitii.ui.ManaulListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static com.lanratec.fiitii.AccountTest.await;
import static com.lanratec.fiitii.TestSupport.next;
import static com.lanratec.fiitii.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Firmware, reached from the device page, against the earphone and API server stand-ins: the
 * version the earphone answers, the server's update check, download, unzip and upgrade, and the
 * ways an upgrade fails.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // AccountTest's sandbox, whose API server holds the port
public class FirmwareTest {

    /**
     * The Robolectric application; its shadow queues started activities and popups and holds
     * granted permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        ApiServer.start();
        // reset comes after start and before any test sets the server's static fields, so values
        // from a previous test don't leak in.
        ApiServer.reset();
        // Storage permissions are granted up front so download and unzip don't stop at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.dropLink();
    }

    /** Home with the earphone linked → device page → firmware page. */
    private FirmwareMainActivity firmwarePage(Earphone earphone) {
        // The firmware page is opened from the device page's firmware icon; next returns the
        // activity that click queued.
        TestSupport.devicePage(earphone, MainDeviceActivity.class).findViewById(R.id.imv_firmware).performClick();
        return next(FirmwareMainActivity.class);
    }

    /** The upgrade row, once the server has answered with a newer version. */
    private FirmwareUpgradeActivity upgradeScreen(FirmwareMainActivity page) throws Exception {
        page.findViewById(R.id.rl_firmware_upgrade).performClick();
        // The update check answers on another thread, so the test polls until a start is queued
        // before taking it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return next(FirmwareUpgradeActivity.class);
    }

    private static void awaitToast(String text) throws Exception {
        // Calling equals on the expected text means a null latest toast just counts as not yet
        // shown.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the main looper one task at a time, waiting for other threads, until done holds. */
    private static void step(BooleanSupplier done) throws Exception {
        // Up to 5000 rounds, each running one main-looper task or sleeping 5 ms while the looper
        // is idle so other threads can post. That is at most about 25 s of sleep. Running tasks
        // singly lets the check catch a popup that a full idle could show and dismiss in one go.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 5000 && !done.getAsBoolean(); i++) {
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
        }
        assertTrue(done.getAsBoolean());
    }

    private PopupWindow popupWith(int id) {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Tells the progress popup and the result popup apart by a child id. Returns null unless
        // the latest popup is showing and contains that id.
        return popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null ? popup : null;
    }

    @Test
    public void firmwarePageShowsTheVersionTheEarphoneAnswersAndHelpOpensTheManuals() {
        Earphone earphone = Earphone.attach("HiFiAir");
        FirmwareMainActivity page = firmwarePage(earphone);
        // The page must have queried the earphone, which logged this command in received.
        assertTrue(earphone.received.contains("FFFA058400"));
        assertEquals("Firmware version:v 1.0.2.3", text(page.getWindow().getDecorView(), R.id.tv_firmwareVersion));
        page.findViewById(R.id.rl_help).performClick();
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals(ManaulListActivity.class.getName(), help.getComponent().getClassName());
        // The help screen receives devFlag "1" for this earphone.
        assertEquals("1", help.getStringExtra("devFlag"));
    }

    @Test
    public void upgradeRowOpensTheUpgradeScreenOnlyWhenTheServerHasANewerVersionAndFile() throws Exception {
        FirmwareMainActivity page = firmwarePage(Earphone.attach("HiFiAir"));
        // The server's 1.0.1 is older than the earphone's 1.0.2.3.
        page.findViewById(R.id.rl_firmware_upgrade).performClick();
        awaitToast(page.getString(R.string.no_avaiable_update));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Parts are 1,0,10 against the earphone's 1,0,2,3; the third part, 10 against 2, makes it
        // newer. Compared as plain text, "1.0.10" would sort before "1.0.2".
        ApiServer.firmwareVersion = "1.0.10";
        // With a newer version but no file, the check toasts instead of opening the upgrade
        // screen.
        ApiServer.firmwareFile = null;
        page.findViewById(R.id.rl_firmware_upgrade).performClick();
        awaitToast(page.getString(R.string.failed_to_get_upgrade_file));
        assertNull(shadowOf(app).getNextStartedActivity());

        ApiServer.firmwareFile = ApiServer.BASE + "firmware/update.zip";
        FirmwareUpgradeActivity upgrade = upgradeScreen(page);
        View screen = upgrade.getWindow().getDecorView();
        assertEquals("Version:1.0.10", text(screen, R.id.tv_version_num));
        assertEquals("Firmware 1.0.10", text(screen, R.id.tv_update_content));
        assertEquals(ApiServer.BASE + "firmware/update.zip", upgrade.getIntent().getStringExtra("firmwareFileUrl"));
    }

    @Test
    public void downloadedFirmwareIsSentToTheEarphoneWhichThenAnswersItsNewVersion() throws Exception {
        Earphone earphone = Earphone.attach("HiFiDots");
        // Bonded first, so the device page opens on a linked earphone without a bond step.
        earphone.setBonded(true);
        ApiServer.firmwareVersion = "1.1.0";
        FirmwareMainActivity page = firmwarePage(earphone);
        assertEquals("Firmware version:v 1.0.2.3", text(page.getWindow().getDecorView(), R.id.tv_firmwareVersion));
        FirmwareUpgradeActivity upgrade = upgradeScreen(page);
        upgrade.findViewById(R.id.tv_download).performClick();

        // step catches the progress popup while it is up; a full idle might already show the
        // result popup instead.
        step(() -> popupWith(R.id.progress_bar_h) != null);
        View progress = popupWith(R.id.progress_bar_h).getContentView();
        await(() -> popupWith(R.id.btn_ok) != null);
        assertEquals("Upgrading: 100%", text(progress, R.id.tv_progress_title));
        assertEquals("Size:1018B", text(upgrade.getWindow().getDecorView(), R.id.tv_size));
        assertEquals(upgrade.getString(R.string.upgrade_success), text(popupWith(R.id.btn_ok).getContentView(), R.id.tv_upgrading_desc));
        assertEquals(upgrade.getString(R.string.upgrade_success), ShadowToast.getTextOfLatestToast());
        // After the 1.1.0 upgrade the earphone holds four parts, 1,1,0,0, which the page shows as
        // v 1.1.0.0.
        assertTrue(Arrays.equals(new int[]{1, 1, 0, 0}, earphone.version));

        popupWith(R.id.btn_ok).getContentView().findViewById(R.id.btn_ok).performClick();
        assertTrue(upgrade.isFinishing());
        // A fresh firmware page queries again; idle lets the earphone's answer reach the version
        // text.
        FirmwareMainActivity again = Robolectric.buildActivity(FirmwareMainActivity.class).setup().get();
        TestSupport.idle();
        assertEquals("Firmware version:v 1.1.0.0", text(again.getWindow().getDecorView(), R.id.tv_firmwareVersion));

        // A later package in the same run: its own image is sent, not the one unzipped before.
        ApiServer.firmwareVersion = "1.2.0";
        // A new entry name and version: the earphone reaching 1,2,0,0 proves this package's image
        // was sent.
        ApiServer.firmwareEntry = "second.ufw";
        upgrade = upgradeScreen(again);
        upgrade.findViewById(R.id.tv_download).performClick();
        step(() -> popupWith(R.id.btn_ok) != null);
        assertTrue(Arrays.equals(new int[]{1, 2, 0, 0}, earphone.version));
        popupWith(R.id.btn_ok).getContentView().findViewById(R.id.btn_ok).performClick();

        ApiServer.firmwareVersion = "1.3.0";
        // A package whose entry is readme.txt is rejected as invalid, and the earphone stays at
        // 1,2,0,0.
        ApiServer.firmwareEntry = "readme.txt";
        upgrade = upgradeScreen(Robolectric.buildActivity(FirmwareMainActivity.class).setup().get());
        upgrade.findViewById(R.id.tv_download).performClick();
        awaitToast(upgrade.getString(R.string.firmware_package_invalid));
        assertTrue(Arrays.equals(new int[]{1, 2, 0, 0}, earphone.version));
    }

    @Test
    public void failedDownloadBadPackageAndRefusedUpgradeEachEndInTheirOwnMessage() throws Exception {
        Earphone earphone = Earphone.attach("HiFiAir");
        ApiServer.firmwareVersion = "2.0";
        FirmwareUpgradeActivity upgrade = upgradeScreen(firmwarePage(earphone));

        // With no entry in the package, the download ends in the failed-to-get-file toast.
        ApiServer.firmwareEntry = null;
        upgrade.findViewById(R.id.tv_download).performClick();
        awaitToast(upgrade.getString(R.string.failed_to_get_upgrade_file));

        ApiServer.firmwareEntry = "readme.txt";
        upgrade.findViewById(R.id.tv_download).performClick();
        awaitToast(upgrade.getString(R.string.firmware_package_invalid));

        ApiServer.firmwareEntry = "update.ufw";
        // These bytes are sent as the image and the earphone refuses them. Both popups end up
        // gone, the version stays 1,0,2,3 and the screen stays open.
        ApiServer.firmwareImage = "not an image for this earphone".getBytes(StandardCharsets.US_ASCII);
        upgrade.findViewById(R.id.tv_download).performClick();
        awaitToast(upgrade.getString(R.string.upgrade_failed));
        assertNull(popupWith(R.id.progress_bar_h));
        assertNull(popupWith(R.id.btn_ok));
        assertTrue(Arrays.equals(new int[]{1, 0, 2, 3}, earphone.version));
        assertFalse(upgrade.isFinishing());

        // Tried again on the same screen: the size shown is this package's alone.
        String size = text(upgrade.getWindow().getDecorView(), R.id.tv_size);
        // Clearing toasts makes awaitToast wait for this retry's message rather than match the
        // previous one.
        ShadowToast.reset();
        upgrade.findViewById(R.id.tv_download).performClick();
        awaitToast(upgrade.getString(R.string.upgrade_failed));
        // The size shown after the retry must equal the first attempt's, not a sum of both
        // packages.
        assertEquals(size, text(upgrade.getWindow().getDecorView(), R.id.tv_size));
    }
}
