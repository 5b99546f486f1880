/*
 * Checks how an earphone gets added, shown and dropped by driving the real activities under
 * Robolectric. Every test attaches an Earphone, starts Home through TestSupport and checks four
 * things: LoginUtil's saved name and address, MyApplication.device, Home's views, and the commands
 * the earphone logged in received. The helpers chain in a fixed order. guide clicks Home's add
 * entry, listScreen grants permissions and builds the scan list, cards lays that list out, and
 * addFromHome taps its single card. Saved device and link state outlive a test, so setUp resets
 * them first and tearDown drops the link afterwards.
 */
package com.lanratec.fiitii;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.entity.event.SoundEffectEvent;
import com.lanratec.fiitii.host.Earphone;
import com.lanratec.fiitii.utils.LoginUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lanratec.fiitii.TestSupport.backgroundRes;
import static com.lanratec.fiitii.TestSupport.grantBluetooth;
import static com.lanratec.fiitii.TestSupport.home;
import static com.lanratec.fiitii.TestSupport.idle;
import static com.lanratec.fiitii.TestSupport.linkedHome;
import static com.lanratec.fiitii.TestSupport.next;
import static com.lanratec.fiitii.TestSupport.text;
import static org.robolectric.Shadows.shadowOf;

/**
 * The earphone link from the app's own screens against the earphone stand-in: add (scan, connect,
 * bond, battery, save), the Home card, reconnect at start, disconnect, and the guide's gates.
 */
@RunWith(RobolectricTestRunner.class)
public class EarphoneLinkTest {

    /**
     * The Robolectric application; its shadow grants permissions and queues the activities and
     * popups the screens start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, because the saved device in LoginUtil and MyApplication.device
        // are static and would otherwise carry over from an earlier test.
        TestSupport.reset();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, pass or fail, so a link one test leaves up can't reach the next.
        TestSupport.dropLink();
    }

    private AddDeviceGuideActivity guide(MainActivity main) {
        // The guide opens only from Home's add-device entry; next then returns the
        // AddDeviceGuideActivity that this click queued.
        main.findViewById(R.id.tv_add_device).performClick();
        return next(AddDeviceGuideActivity.class);
    }

    /** Guide "connect device" with its permissions granted → the scan list, scanning. */
    private AddDeviceListActivity list(AddDeviceGuideActivity guide) {
        // Callers that need lifecycle control over the list, such as destroying it early, use
        // listScreen instead.
        return listScreen(guide).get();
    }

    private ActivityController<AddDeviceListActivity> listScreen(AddDeviceGuideActivity guide) {
        // Granting all four up front lets the guide's permission gate pass without a dialog;
        // guideStopsWithItsMessage… covers the denied path.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        guide.findViewById(R.id.tv_to_connect_device).performClick();
        // Lets work the click posted to the main looper run before the started intent is read.
        idle();
        // Robolectric only records started activities, so the list is built from the queued intent
        // and taken through create, start and resume by setup().
        ActivityController<AddDeviceListActivity> list = Robolectric.buildActivity(AddDeviceListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // Bluetooth is granted after setup, on the list itself, which is what starts the scan its
        // cards come from.
        grantBluetooth(list.get());
        return list;
    }

    /** The cards of the scan list, laid out. */
    private static RecyclerView cards(AddDeviceListActivity list) {
        RecyclerView devices = list.findViewById(R.id.recyclerview);
        // A RecyclerView creates child views only during layout; without measure and layout,
        // getChildAt(0) would return null.
        devices.measure(0, 0);
        devices.layout(0, 0, 1000, 1000);
        return devices;
    }

    /** Home "add device" → guide → list → tap the only card; returns Home and the card's label. */
    private String addFromHome(MainActivity main, Earphone earphone) {
        AddDeviceListActivity list = list(guide(main));
        RecyclerView devices = cards(list);
        // Exactly one card is expected because each caller attaches a single earphone before
        // scanning.
        assertEquals(1, devices.getAdapter().getItemCount());
        View card = devices.getChildAt(0);
        assertEquals(earphone.name, text(card, R.id.tv_device_name));
        // The state label is read before the click, since tapping the card links the device and
        // the list then finishes.
        String label = text(card, R.id.tv_device_connect_state);
        card.performClick();
        idle();
        // The list closes itself once the device is linked and saved; a list still open here means
        // the add flow stopped early.
        assertTrue(list.isFinishing());
        return label;
    }

    @Test
    public void airEarphoneIsAddedFromHomeAndItsCardShowsNameAndBattery() {
        Earphone earphone = Earphone.attach("HiFiAir");
        MainActivity main = home();
        // Paired in the phone's settings, so listed as connected.
        assertEquals("Connected", addFromHome(main, earphone));
        assertEquals("HiFiAir", LoginUtil.getBlueName());
        assertEquals(earphone.device.getAddress(), LoginUtil.getSaveBlueDeviceAddress());
        assertEquals("HiFiAir", text(main, R.id.tv_device_name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_disconnect).getVisibility());
        assertEquals(R.drawable.ic_battery_9, backgroundRes(main.findViewById(R.id.imv_left_battery)));
        assertEquals(R.drawable.ic_battery_7, backgroundRes(main.findViewById(R.id.imv_right_battery)));
        // Comparing received.toString() checks both the count of commands and their exact text, so
        // an extra battery query would fail this line.
        assertEquals("[FFFA057300]", earphone.received.toString());
    }

    @Test
    public void dotsEarphoneIsBondedAndItsBatteryReadBackBeforeItIsSaved() {
        Earphone earphone = Earphone.attach("HiFiDots");
        // Levels 0 and 9 hit both ends of the icon range checked below.
        earphone.leftBattery = 0;
        earphone.rightBattery = 9;
        MainActivity main = home();
        // The card reads Not connected before the tap; the tap itself must create the bond, as the
        // next line shows.
        assertEquals("Not connected", addFromHome(main, earphone));
        assertEquals(BluetoothDevice.BOND_BONDED, earphone.device.getBondState());
        assertEquals(earphone.device.getAddress(), LoginUtil.getSaveBlueDeviceAddress());
        assertEquals("HiFiDots", text(main, R.id.tv_device_name));
        // Level 0 is the lowest icon, anything above 8 the full one.
        assertEquals(R.drawable.ic_battery_1, backgroundRes(main.findViewById(R.id.imv_left_battery)));
        assertEquals(R.drawable.ic_battery_10, backgroundRes(main.findViewById(R.id.imv_right_battery)));
        // Once by the list before saving, once by the Home card.
        assertEquals("[FFFA057300, FFFA057300]", earphone.received.toString());
    }

    @Test
    public void listLeftSoonAfterLinkingABondedDotsEarphoneSavesNothing() {
        Earphone earphone = Earphone.attach("HiFiDots");
        // Already bonded, so the tap goes straight to linking without a bond step.
        earphone.setBonded(true);
        ActivityController<AddDeviceListActivity> list = listScreen(guide(home()));
        cards(list.get()).getChildAt(0).performClick();
        idle();
        assertTrue(earphone.isLinked());
        // The list is destroyed right after the link comes up, before anything delayed can run.
        list.pause().stop().destroy();
        // idleFor advances the main looper clock by five seconds and runs every task due in that
        // span. An empty received and an empty saved address then show that no delayed battery
        // read or save outlived the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("[]", earphone.received.toString());
        assertEquals("", LoginUtil.getSaveBlueDeviceAddress());
    }

    @Test
    public void refusedBondClosesTheListAndTheGuideOffersToRePair() {
        Earphone earphone = Earphone.attach("HiFiDots");
        earphone.refusesBond = true;
        MainActivity main = home();
        AddDeviceGuideActivity guide = guide(main);
        AddDeviceListActivity list = list(guide);
        cards(list).getChildAt(0).performClick();
        idle();
        assertTrue(list.isFinishing());
        assertEquals("", LoginUtil.getSaveBlueDeviceAddress());
        // The list has already finished, so the re-pair popup seen here is the guide's.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(guide.getString(R.string.repaied_tips), text(popup.getContentView(), R.id.tv_upgrading_desc));
        popup.getContentView().findViewById(R.id.btn_ok).performClick();
        // OK on the popup opens the system Bluetooth settings through that intent action.
        assertEquals("android.settings.BLUETOOTH_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void listStaysOpenWhenAnotherDeviceFailsToBond() {
        Earphone.attach("HiFiAir");
        AddDeviceListActivity list = list(guide(home()));
        // The second earphone appears only after the list has opened and picked nothing, and its
        // bond is started by the test rather than the list. The list must ignore a bond failure
        // for a device it didn't choose.
        Earphone other = Earphone.attach("HiFiDots");
        other.refusesBond = true;
        other.device.createBond();
        idle();
        assertFalse(list.isFinishing());
    }

    @Test
    public void scanListsOnlyTheAppsEarphoneFamiliesAndNoDeviceOpensHelp() {
        Earphone.attach("HiFiAir");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        String[] names = {"AirPro2 S", "HiFiDots", "HiFiFree", "Phone", null};
        for (int i = 0; i < names.length; i++) {
            // Addresses end in 00 to 04; i stays below 10, so a single digit keeps each address
            // well formed and distinct.
            BluetoothDevice other = adapter.getRemoteDevice("0A:00:00:00:00:0" + i);
            shadowOf(other).setName(names[i]);
            // A scan result with no scan record, an RSSI of -60 and a timestamp of 0.
            shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(other, null, -60, 0));
        }
        AddDeviceListActivity list = list(guide(home()));
        // Six devices are in range: the attached HiFiAir plus the five names above, one of them
        // null. Four cards means two of the six are left out.
        assertEquals(4, cards(list).getAdapter().getItemCount());
        list.findViewById(R.id.tv_no_device).performClick();
        // Tapping the no-device text must start the help screen; next checks that this activity
        // was queued.
        next(AddDeviceHelpActivity.class);
    }

    @Test
    public void savedEarphoneIsReconnectedWhenMainStartsAndShownOnHome() {
        Earphone earphone = Earphone.attach("HiFiFree");
        // The name and address are saved before Home starts, so Home's start sees a saved earphone
        // to reconnect.
        LoginUtil.saveBlueName(app, "HiFiFree");
        LoginUtil.saveBlueAddress(app, earphone.device.getAddress());
        MainActivity main = home();
        // Nothing links until Bluetooth is granted; grantBluetooth on Home is what triggers the
        // reconnect.
        assertFalse(earphone.isLinked());
        grantBluetooth(main);
        assertTrue(earphone.isLinked());
        assertEquals(earphone.device, MyApplication.device);
        assertEquals("HiFiFree", text(main, R.id.tv_device_name));
        // This earphone's card uses the single battery icon rather than the left and right pair.
        assertEquals(View.VISIBLE, main.findViewById(R.id.imv_singer_battery).getVisibility());
        assertEquals(R.drawable.ic_battery_9, backgroundRes(main.findViewById(R.id.imv_singer_battery)));
        // The battery answer leads to the SD-card query.
        assertEquals("[FFFA057300, FFFA058000]", earphone.received.toString());
        assertTrue(MyApplication.isSDCardPlay);
    }

    @Test
    public void mainKeepsItsSavedDotsEarphoneWhenAnotherDeviceBonds() {
        Earphone other = Earphone.attach("HiFiDots");
        LoginUtil.saveBlueName(app, "HiFiDots");
        // The saved address is fixed text, not other.device's address, so bonding other must leave
        // it in place and must not set MyApplication.device.
        LoginUtil.saveBlueAddress(app, "F1:11:D1:00:00:09");
        home();
        other.device.createBond();
        idle();
        assertEquals(BluetoothDevice.BOND_BONDED, other.device.getBondState());
        assertEquals("F1:11:D1:00:00:09", LoginUtil.getSaveBlueDeviceAddress());
        assertNull(MyApplication.device);
    }

    @Test
    public void disconnectOnHomeAfterConfirmDropsTheLinkAndUpdatesCardAndDevicePage() {
        Earphone earphone = Earphone.attach("HiFiAir");
        MainActivity main = linkedHome(earphone);
        // The device page is opened first so the test can check below that it closes when the link
        // drops.
        main.findViewById(R.id.ll_device_show).performClick();
        MainDeviceActivity devicePage = next(MainDeviceActivity.class);

        main.findViewById(R.id.btn_disconnect).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertEquals(main.getString(R.string.sure_disconnect_tips), text(popup.getContentView(), R.id.tv_upgrading_desc));
        // Only OK on the confirm popup disconnects; the earlier click just shows the popup.
        popup.getContentView().findViewById(R.id.btn_ok).performClick();
        idle();
        assertFalse(earphone.isLinked());
        assertNull(MyApplication.device);
        // After the disconnect the connected section and the disconnect button hide, and the
        // not-connected state text shows instead.
        assertEquals(View.GONE, main.findViewById(R.id.ll_connected).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_disconnect).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_device_states).getVisibility());
        assertTrue(devicePage.isFinishing());
    }

    /**
     * Counts SoundEffectEvents delivered to this test; it is registered on EventBus only in
     * homeOpenedAgainReportsADisconnectOnce.
     */
    private int disconnectsPosted;

    @Subscribe
    public void onSoundEffectEvent(SoundEffectEvent event) {
        disconnectsPosted++;
    }

    @Test
    public void homeOpenedAgainReportsADisconnectOnce() {
        Earphone earphone = Earphone.attach("HiFiAir");
        // A first Home is created and destroyed before the linked one, so a count of 2 below would
        // mean the destroyed Home still reacted to the disconnect.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        MainActivity main = linkedHome(earphone);
        // Registered only after the link is up, so only events from the disconnect are counted.
        EventBus.getDefault().register(this);
        main.findViewById(R.id.btn_disconnect).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_ok).performClick();
        idle();
        assertFalse(earphone.isLinked());
        assertEquals(1, disconnectsPosted);
    }

    @Test
    public void guideStopsWithItsMessageWhenPermissionGpsOrNetworkIsMissing() {
        Earphone.attach("HiFiAir");
        MainActivity main = home();
        // Permission refused (the system may ask again).
        AddDeviceGuideActivity guide = guide(main);
        // With rationale set to true, the refusal is one the system may ask about again, and the
        // guide answers it with a toast.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        guide.findViewById(R.id.tv_to_connect_device).performClick();
        // One DENIED result per requested permission, four in all to match the array the guide
        // asked for.
        guide.onRequestPermissionsResult(0, shadowOf(guide).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                        PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("权限被拒绝", ShadowToast.getTextOfLatestToast());
        // listStarted also drains the started-activity queue, so each later check sees only new
        // starts.
        assertFalse(listStarted());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // No network.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored, letting the GPS check below run
        // with a network present.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        guide.findViewById(R.id.tv_to_connect_device).performClick();
        idle();
        assertEquals(guide.getString(R.string.network_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(listStarted());
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // GPS off: the dialog leads to the location settings.
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        guide.findViewById(R.id.tv_to_connect_device).performClick();
        idle();
        // The negative button only dismisses the dialog; a second click on the guide must show it
        // again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        guide.findViewById(R.id.tv_to_connect_device).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(guide.getString(R.string.open_gpg_tip), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button opens the location source settings, and the list still doesn't
        // start.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(listStarted());
    }

    private boolean listStarted() {
        // Drains the queue of started intents and returns true at the first one for
        // AddDeviceListActivity. Every intent read along the way is consumed, and the loop ends at
        // null once the queue is empty.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(AddDeviceListActivity.class.getName())) {
                return true;
            }
        }
        return false;
    }
}
