/*
 * Stand-in for a Fiitii earphone, the device the app links to. It runs beside the app on
 * Robolectric's Bluetooth shadows as the radio: it shows up in LE scans under its name, accepts
 * GATT connections, bonds (EarphoneBondShadow routes createBond here), offers its command service
 * and answers each FF FA frame written to it from its own state. Families go by name as in the
 * app: HiFiAir/AirPro2 use service 4714 (characteristic 4b1a), Dots and HiFiFree BleManager's HD
 * service. Air and HiFiFree answer by notification; every answer is also left as the
 * characteristic's value, which is how Dots answers (read back). Air and HiFiFree are taken as
 * paired in the phone's settings; Dots is bonded by the app. Any other write to the command
 * characteristic is a packet of a firmware upgrade, which it takes or refuses (a failed write).
 */
package com.lanratec.fiitii.host;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.HexUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

public class Earphone {

    public static final UUID AIR_SERVICE = UUID.fromString("00004714-0000-1000-8000-00805f9b34fb");
    public static final UUID AIR_COMMAND = UUID.fromString("00004b1a-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Click types in the order a key query (79) lists them: single, double, triple, five, long
     * (the app sets the long press as type 01).
     */
    private static final int[] CLICKS = {0x00, 0x05, 0x06, 0x09, 0x01};
    /** Set command → the query command that returns what it set. */
    private static final int[][] SET_QUERY = {{0x70, 0x75}, {0x71, 0x77}, {0x8A, 0x8B}, {0x52, 0x50},
            {0x55, 0x53}, {0x58, 0x56}, {0x61, 0x59}, {0x68, 0x66}};

    private static Earphone current;

    public final BluetoothDevice device;
    public final String name;
    /** Battery levels (the app's 0..8 scale), firmware version bytes, wearing-fit results. */
    public int leftBattery = 7, rightBattery = 6;
    public int[] version = {1, 0, 2, 3};
    public int fitLeft = 1, fitRight = 1;
    /** Whether music is playing through it; light and EQ commands are refused otherwise. */
    public boolean playing = true;
    public boolean sdCard = true;
    /** A pairing request is turned down (the bond ends in BOND_NONE). */
    public boolean refusesBond;
    /** A light effect mode (61) is refused, so the effect stays off. */
    public boolean refusesLightEffect;
    /** Every FF FA frame written to it, as upper-case hex. */
    public final List<String> received = new ArrayList<>();

    private final boolean air;
    private final boolean notifies;
    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic command;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Integer> values = new HashMap<>();
    private final Map<Integer, Integer> keys = new HashMap<>();
    private final int[] bands = new int[10];
    private boolean light, lowDelay, bonded;
    private int lightMode = 1;
    private Link link;
    /** The firmware image being received, or null. */
    private ByteArrayOutputStream upgrade;

    /** Attaches the earphone named by -Dearphone (e.g. HiFiAir, HiFiDots, HiFiFree), if set. */
    public static Earphone start() {
        String name = System.getProperty("earphone", "");
        return name.isEmpty() ? null : attach(name);
    }

    /**
     * Turns on the phone's Bluetooth (adapter on, LE supported) and puts an earphone of this name
     * in range, replacing any earlier one.
     */
    public static Earphone attach(String name) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        current = new Earphone(adapter, name);
        return current;
    }

    static Earphone at(String address) {
        return current != null && current.device.getAddress().equals(address) ? current : null;
    }

    private Earphone(BluetoothAdapter adapter, String name) {
        this.name = name;
        air = name.contains("HiFiAir") || name.contains("AirPro2");
        notifies = air || name.contains("HiFiFree");
        device = adapter.getRemoteDevice(air ? "F1:11:A1:00:00:01" : notifies ? "F1:11:F1:00:00:02" : "F1:11:D1:00:00:03");
        shadowOf(device).setName(name);
        service = new BluetoothGattService(air ? AIR_SERVICE : BleManager.HD_BLE_COMM_SERVICE,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        command = new BluetoothGattCharacteristic(air ? AIR_COMMAND : BleManager.HD_BLE_COMM_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_READ
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        command.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(command);
        int[][] defaults = {{0x75, 1}, {0x77, 1}, {0x8B, 0}, {0x50, 1}, {0x53, 2}, {0x56, 0}, {0x59, 0}, {0x66, 0}};
        for (int[] d : defaults) {
            values.put(d[0], d[1]);
        }
        shadowOf(device).setGattConnectionInterceptor(this::onNewGatt);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, null, -50, SystemClock.elapsedRealtimeNanos()));
        setBonded(!name.contains("Dots"));
    }

    /** Bonded as if paired before; a bonded earphone that is on has its audio link up. */
    public void setBonded(boolean bonded) {
        this.bonded = bonded;
        shadowOf(device).setBondState(bonded ? BluetoothDevice.BOND_BONDED : BluetoothDevice.BOND_NONE);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> paired = new HashSet<>(adapter.getBondedDevices());
        if (bonded) {
            paired.add(device);
        } else {
            paired.remove(device);
        }
        shadowOf(adapter).setBondedDevices(paired);
        shadowOf(device).setConnected(bonded || link != null);
    }

    /** The phone asks to bond: BONDING, then BONDED or (refused) BOND_NONE, as broadcasts. */
    boolean bond() {
        if (bonded) {
            return false;
        }
        handler.post(() -> bondChanged(BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_NONE));
        handler.postDelayed(() -> {
            setBonded(!refusesBond);
            bondChanged(refusesBond ? BluetoothDevice.BOND_NONE : BluetoothDevice.BOND_BONDED, BluetoothDevice.BOND_BONDING);
        }, 500);
        return true;
    }

    private void bondChanged(int state, int previous) {
        shadowOf(device).setBondState(state);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, previous));
    }

    /** Whether a GATT link to it is up. */
    public boolean isLinked() {
        return link != null;
    }

    private void onNewGatt(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        Link newLink = new Link(shadow.getGattCallback());
        shadow.setGattCallback(newLink);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(command);
        handler.post(() -> shadow.notifyConnection(device.getAddress()));
    }

    /** Takes one command frame and returns the reply frame. */
    byte[] answer(byte[] in) {
        received.add(HexUtil.encodeHexStr(in).toUpperCase());
        int cmd = in[3] & 0xff;
        int arg = in.length > 4 ? in[4] & 0xff : 0;
        for (int[] pair : SET_QUERY) {
            if (cmd == pair[1]) {
                int value = values.get(cmd);
                // On the HD service the work mode comes one byte later.
                return cmd == 0x75 && !air ? frame(cmd, 0, value) : frame(cmd, value);
            }
        }
        switch (cmd) {
            case 0x73:
                return air ? frame(cmd, leftBattery, rightBattery) : frame(cmd, 0, leftBattery, rightBattery);
            case 0x84:
                return frame(cmd, version);
            case 0x80:
                return frame(cmd, sdCard ? 1 : 0);
            case 0x64:
                return frame(cmd, playing ? 1 : 0);
            case 0x61:
                return refusesLightEffect ? frame(cmd, 0x80) : set(cmd, arg);
            case 0x62:
                values.put(0x59, 0);
                return frame(cmd, 0);
            case 0x71:
                return arg == 7 ? customEq(in) : !playing ? frame(cmd, 0x80) : set(cmd, arg);
            case 0x72:
                keys.put(in[5] << 8 | in[4] & 0xff, in[6] & 0xff);
                return frame(cmd, 0);
            case 0x79:
                int[] pairs = new int[CLICKS.length * 2];
                for (int i = 0; i < CLICKS.length; i++) {
                    pairs[2 * i] = CLICKS[i];
                    pairs[2 * i + 1] = keys.getOrDefault(arg << 8 | CLICKS[i], 0);
                }
                return frame(cmd, pairs);
            case 0x87:
                keys.clear();
                values.put(0x8B, 0);
                return frame(cmd, 0);
            case 0x89:
                if (arg == 0) {
                    light = false;
                    return frame(cmd, 0);
                }
                if (!playing) {
                    return frame(cmd, 0x80);
                }
                if (arg == 8) {
                    return light ? frame(cmd, lightMode, 1) : frame(cmd, 0, 0);
                }
                light = true;
                lightMode = arg == 9 ? lightMode : arg;
                return frame(cmd, 0);
            case 0x90:
                return arg == 2 ? frame(cmd, 0x82, fitLeft, fitRight) : frame(cmd, 0x80 | arg);
            case 0x91:
                if (arg == 2) {
                    return frame(cmd, lowDelay ? 1 : 0);
                }
                lowDelay = arg == 1;
                return frame(cmd, 0);
            default:
                return set(cmd, arg);
        }
    }

    /** Stores a set command's value for its query; any other command is just acknowledged. */
    private byte[] set(int cmd, int arg) {
        for (int[] pair : SET_QUERY) {
            if (cmd == pair[0]) {
                values.put(pair[1], arg);
            }
        }
        return frame(cmd, 0);
    }

    /** 71 07: the ten custom-EQ bands (query), one band (set), or band 0B (reset all). */
    private byte[] customEq(byte[] in) {
        if (in.length < 7) {
            if (!playing) {
                return frame(0x71, 0x80);
            }
            int[] reply = new int[21];
            reply[0] = 7;
            for (int i = 0; i < 10; i++) {
                reply[1 + 2 * i] = i + 1;
                reply[2 + 2 * i] = bands[i];
            }
            return frame(0x71, reply);
        }
        int band = in[5] & 0xff;
        if (band == 0x0B) {
            Arrays.fill(bands, 0);
        } else if (band >= 1 && band <= 10) {
            bands[band - 1] = in[6] & 0xff;
        }
        return frame(0x71, 7, band, 0);
    }

    /**
     * Takes one packet of a firmware image: "FIITII-UFW", the four version numbers, the image's
     * length (4 bytes), then the rest. Once it is all in, its version is the earphone's. A first
     * packet that starts no such image is refused.
     */
    private boolean takeFirmware(byte[] in) {
        if (upgrade == null) {
            if (in.length < 18 || !new String(in, 0, 10, StandardCharsets.US_ASCII).equals("FIITII-UFW")) {
                return false;
            }
            upgrade = new ByteArrayOutputStream();
        }
        upgrade.write(in, 0, in.length);
        byte[] image = upgrade.toByteArray();
        if (image.length >= ByteBuffer.wrap(image, 14, 4).getInt()) {
            upgrade = null;
            version = new int[]{image[10], image[11], image[12], image[13]};
        }
        return true;
    }

    /** FF FA, the frame length, the command, then the values. */
    private static byte[] frame(int cmd, int... values) {
        byte[] frame = new byte[4 + values.length];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFA;
        frame[2] = (byte) frame.length;
        frame[3] = (byte) cmd;
        for (int i = 0; i < values.length; i++) {
            frame[4 + i] = (byte) values[i];
        }
        return frame;
    }

    /**
     * Sits between the phone's GATT client and its callback: it sees each write first, leaves the
     * answer as the characteristic's value and, for the notifying families, notifies it before the
     * write completes, so the reply reaches the write that asked.
     */
    private final class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback phone;

        Link(BluetoothGattCallback phone) {
            this.phone = phone;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            boolean up = newState == BluetoothProfile.STATE_CONNECTED;
            if (up || link == this) {
                link = up ? this : null;
                upgrade = null;
                shadowOf(device).setConnected(bonded || up);
            }
            phone.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            phone.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            phone.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] in = characteristic.getValue();
            if (upgrade == null && in != null && in.length >= 5 && in[0] == (byte) 0xFF && in[1] == (byte) 0xFA && in[2] == in.length) {
                byte[] reply = answer(in);
                characteristic.setValue(reply);
                if (notifies) {
                    phone.onCharacteristicChanged(gatt, characteristic, reply);
                }
            } else if (in != null && !takeFirmware(in)) {
                status = BluetoothGatt.GATT_FAILURE;
            }
            phone.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            phone.onCharacteristicRead(gatt, characteristic, value, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            phone.onCharacteristicRead(gatt, characteristic, status);
        }
    }
}
