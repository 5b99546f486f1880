package com.lanratec.fiitii;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.heaton.blelibrary.ble.Ble;

import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.host.Earphone;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.LoginUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The earphone jobs from the app's own screens against the earphone stand-in: add (scan, connect,
 * bond, battery, save), the Home card, reconnect at start, disconnect, and the guide's gates.
 */
@RunWith(RobolectricTestRunner.class)
public class EarphoneLinkTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        resetStatic(EventBus.class, "defaultInstance");
        MyApplication.device = null;
        MyApplication.isDisconnect = false;
    }

    /** The link singletons outlive the test's application; the next one starts them afresh. */
    @After
    public void tearDown() throws Exception {
        resetStatic(Ble.class, "instance");
        resetStatic(BleManager.class, "instance");
    }

    static void resetStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    <T extends Activity> T next(Class<T> type) {
        idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void grantBluetooth(Activity activity) {
        activity.onRequestPermissionsResult(1001, new String[]{Manifest.permission.BLUETOOTH_SCAN},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
    }

    static int backgroundRes(View view) {
        Drawable background = view.getBackground();
        return shadowOf(background).getCreatedFromResId();
    }

    private MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Home "add device" → guide → list → tap the earphone; returns the Home screen. */
    private MainActivity addFromHome(Earphone earphone) {
        MainActivity main = home();
        main.findViewById(R.id.tv_add_device).performClick();
        AddDeviceGuideActivity guide = next(AddDeviceGuideActivity.class);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        guide.findViewById(R.id.tv_to_connect_device).performClick();
        AddDeviceListActivity list = next(AddDeviceListActivity.class);
        grantBluetooth(list);
        RecyclerView devices = list.findViewById(R.id.recyclerview);
        devices.measure(0, 0);
        devices.layout(0, 0, 1000, 1000);
        assertEquals(1, devices.getAdapter().getItemCount());
        View card = devices.getChildAt(0);
        assertEquals(earphone.name, ((TextView) card.findViewById(R.id.tv_device_name)).getText().toString());
        card.performClick();
        idle();
        return main;
    }

    @Test
    public void airEarphoneIsAddedFromHomeAndItsCardShowsNameAndBattery() {
        Earphone earphone = Earphone.attach("HiFiAir");
        MainActivity main = addFromHome(earphone);
        idle();
        assertEquals("HiFiAir", LoginUtil.getBlueName());
        assertEquals(earphone.device.getAddress(), LoginUtil.getSaveBlueDeviceAddress());
        assertEquals("HiFiAir", ((TextView) main.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_disconnect).getVisibility());
        assertEquals(R.drawable.ic_battery_9, backgroundRes(main.findViewById(R.id.imv_left_battery)));
        assertEquals(R.drawable.ic_battery_7, backgroundRes(main.findViewById(R.id.imv_right_battery)));
        System.out.println(earphone.received);
    }
}
