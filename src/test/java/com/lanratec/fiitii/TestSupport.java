package com.lanratec.fiitii;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.com.heaton.blelibrary.ble.Ble;

import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.host.Earphone;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.LoginUtil;
import com.lanratec.fiitii.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: the statics to reset around a test, idling, following a started
 * screen, and the main screen with the user's earphone linked.
 */
final class TestSupport {

    private TestSupport() {
    }

    /**
     * Before a test: no EventBus subscribers, toast, earphone or disconnect flag of an earlier
     * test, and FileProvider forgets the roots it read (with the first test's storage dir).
     */
    static void reset() throws Exception {
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(ToastUtils.class, "toast", null);
        setStatic(ToastUtils.class, "mToast", null);
        MyApplication.device = null;
        MyApplication.isDisconnect = false;
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** After a test: the link singletons outlive the test's application; the next one starts them afresh. */
    static void dropLink() throws Exception {
        setStatic(Ble.class, "instance", null);
        setStatic(BleManager.class, "instance", null);
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The screen started last, of this type, built from its intent. */
    static <T extends Activity> T next(Class<T> type) {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static void grantBluetooth(Activity activity) {
        activity.onRequestPermissionsResult(1001, new String[]{Manifest.permission.BLUETOOTH_SCAN},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
    }

    /**
     * The earphone saved as the user's (so bonded, as adding it leaves it), linked again as the
     * main screen starts; its frames so far and the screens started are forgotten.
     */
    static MainActivity linkedHome(Earphone earphone) {
        earphone.setBonded(true);
        LoginUtil.saveBlueName(RuntimeEnvironment.getApplication(), earphone.name);
        LoginUtil.saveBlueAddress(RuntimeEnvironment.getApplication(), earphone.device.getAddress());
        MainActivity main = home();
        grantBluetooth(main);
        earphone.received.clear();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // forget it
        }
        return main;
    }

    /** Home with the earphone linked → its device page; the frames Home sent are forgotten. */
    static <T extends Activity> T devicePage(Earphone earphone, Class<T> type) {
        MainActivity main = linkedHome(earphone);
        main.findViewById(R.id.ll_device_show).performClick();
        T page = next(type);
        idle();
        return page;
    }

    static <T extends Activity> T reopen(Class<T> type) {
        T screen = Robolectric.buildActivity(type).setup().get();
        idle();
        return screen;
    }

    /** A tap by the user (the switches ignore changes made by code). */
    static void press(Activity screen, int id) {
        CompoundButton button = screen.findViewById(id);
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
        idle();
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    static List<String> sent(Earphone earphone) {
        List<String> frames = new ArrayList<>(earphone.received);
        earphone.received.clear();
        return frames;
    }

    static int backgroundRes(View view) {
        Drawable background = view.getBackground();
        return shadowOf(background).getCreatedFromResId();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
