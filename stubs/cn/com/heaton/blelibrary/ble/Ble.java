/*
 * Stand-in for the Android-BLE library (cn.com.heaton.blelibrary), which no registry serves.
 * Written from the app's calls: it scans with BluetoothLeScanner, connects with
 * BluetoothDevice.connectGatt, discovers services, enables notifications and runs writes and
 * reads one at a time through BluetoothGatt. Every callback is delivered on the main thread.
 */
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleReadCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.BleFactory;

/**
 * One shared instance, set up through Options.create, keeps a map of links by address, and connect
 * reports ERROR_NOT_INIT until create has given it a context. Each link is a Connection that
 * serves as its own GATT callback and posts every event to the main handler; there the event is
 * dropped once the map no longer holds that Connection, so late events of a closed link do
 * nothing. Reads, writes and notification setups wait in the link's queue, and the one in progress
 * times out after 3 seconds. Closing a link fails whatever is queued before it tells the connect
 * callback.
 */
public class Ble<T extends BleDevice> {

    public static final int ERROR_NOT_SUPPORTED = 2001;
    public static final int ERROR_BLE_DISABLED = 2002;
    public static final int ERROR_NOT_INIT = 2003;
    public static final int ERROR_MAX_CONNECTIONS = 2004;
    public static final int ERROR_CONNECT_TIMEOUT = 2005;
    public static final int ERROR_GATT = 2006;
    public static final int ERROR_CANCELLED = 2007;

    /** A GATT request whose answer does not come within this time counts as failed. */
    private static final long OP_TIMEOUT = 3000;
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int OP_WRITE = 0;
    private static final int OP_READ = 1;
    private static final int OP_NOTIFY = 2;

    private static Ble<?> instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();
    private final Set<String> scanned = new HashSet<>();
    private final Runnable scanTimeout = this::stopScan;
    private Options options = new Options();
    private Context context;
    private ScanCallback systemScanCallback;
    private BleScanCallback<T> scanCallback;

    public interface InitCallback {
        void success();

        void failed(int failedCode);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T extends BleDevice> Ble<T> getInstance() {
        if (instance == null) {
            instance = new Ble<>();
        }
        return (Ble<T>) instance;
    }

    public static Options options() {
        return new Options();
    }

    private void init(Context context, Options options, InitCallback callback) {
        this.context = context == null ? null : context.getApplicationContext();
        this.options = options;
        BleLog.config(options.logBleEnable, options.logTag);
        if (callback == null) {
            return;
        }
        if (this.context != null && isSupportBle(this.context)) {
            callback.success();
        } else {
            callback.failed(this.context == null ? ERROR_NOT_INIT : ERROR_NOT_SUPPORTED);
        }
    }

    public boolean isSupportBle(Context context) {
        return BluetoothAdapter.getDefaultAdapter() != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBleEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Scans for options.scanPeriod ms (0 scans until stopScan). With ignoreRepeat each address is
     * reported once per scan.
     */
    public boolean startScan(BleScanCallback<T> callback) {
        BluetoothLeScanner scanner = scanner();
        if (scanner == null) {
            callback.onScanFailed(ERROR_BLE_DISABLED);
            return false;
        }
        stopScan();
        scanned.clear();
        scanCallback = callback;
        systemScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                onFound(this, result);
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) {
                    onFound(this, result);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                if (systemScanCallback != this) {
                    return;
                }
                BleScanCallback<T> cb = scanCallback;
                systemScanCallback = null;
                scanCallback = null;
                handler.removeCallbacks(scanTimeout);
                BleLog.e(BleLog.tag, "scan failed: " + errorCode);
                cb.onScanFailed(errorCode);
            }
        };
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        ScanCallback system = systemScanCallback;
        callback.onStart();
        // Results may come at once, and the callback may stop the scan on the first of them.
        scanner.startScan(null, settings, system);
        if (options.scanPeriod > 0 && systemScanCallback == system) {
            handler.postDelayed(scanTimeout, options.scanPeriod);
        }
        return true;
    }

    public void stopScan() {
        if (systemScanCallback == null) {
            return;
        }
        ScanCallback system = systemScanCallback;
        BleScanCallback<T> cb = scanCallback;
        systemScanCallback = null;
        scanCallback = null;
        handler.removeCallbacks(scanTimeout);
        BluetoothLeScanner scanner = scanner();
        if (scanner != null) {
            scanner.stopScan(system);
        }
        cb.onStop();
    }

    private BluetoothLeScanner scanner() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
    }

    private void onFound(ScanCallback source, ScanResult result) {
        // Results of a scan that has since been stopped are dropped.
        if (source != systemScanCallback) {
            return;
        }
        BluetoothDevice device = result.getDevice();
        if (options.ignoreRepeat && !scanned.add(device.getAddress())) {
            return;
        }
        ScanRecord record = result.getScanRecord();
        scanCallback.onLeScan(wrap(device), result.getRssi(), record == null ? null : record.getBytes());
    }

    @SuppressWarnings("unchecked")
    private T wrap(BluetoothDevice device) {
        Connection connection = connections.get(device.getAddress());
        if (connection != null) {
            return connection.device;
        }
        String address = device.getAddress();
        String name = device.getName();
        T bleDevice = (T) (options.factory != null ? options.factory.create(address, name) : new BleDevice(address, name));
        bleDevice.setBluetoothDevice(device);
        return bleDevice;
    }

    /**
     * Opens a GATT link. The callback sees CONNECTING at once; CONNECTED, onServicesDiscovered and
     * onReady follow once the services are known. Calling it again for a device that is already
     * linked only replaces the callback.
     */
    public T connect(BluetoothDevice device, BleConnectCallback<T> callback) {
        T bleDevice = wrap(device);
        Connection connection = connections.get(device.getAddress());
        if (connection != null) {
            connection.callback = callback;
            return bleDevice;
        }
        if (context == null || connections.size() >= options.maxConnectNum) {
            int error = context == null ? ERROR_NOT_INIT : ERROR_MAX_CONNECTIONS;
            handler.post(() -> callback.onConnectFailed(bleDevice, error));
            return bleDevice;
        }
        connection = new Connection(bleDevice, callback);
        connections.put(device.getAddress(), connection);
        bleDevice.setConnectionState(BluetoothProfile.STATE_CONNECTING);
        callback.onConnectionChanged(bleDevice);
        handler.postDelayed(connection.connectTimeout, options.connectTimeout);
        BleLog.d("connecting " + device.getAddress());
        connection.gatt = device.connectGatt(context, options.autoConnect, connection, BluetoothDevice.TRANSPORT_LE);
        if (connection.gatt == null) {
            close(connection, ERROR_GATT);
        }
        return bleDevice;
    }

    /**
     * Closes the link at once. A link that was ready reports onConnectionChanged (DISCONNECTED),
     * one still being set up reports onConnectCancel.
     */
    public void disconnect(T device) {
        Connection connection = connections.get(device.getBleAddress());
        if (connection != null) {
            close(connection, ERROR_CANCELLED);
        }
    }

    /** The device of a live or pending link to this address, or null. */
    public T getBleDevice(String address) {
        Connection connection = connections.get(address);
        return connection == null ? null : connection.device;
    }

    /**
     * Turns on notifications for every notifying characteristic of the service and sends them to
     * the callback. False when the device is not ready or has no such service.
     */
    public boolean enableNotify(T device, UUID serviceUuid, BleNotifyCallback<T> callback) {
        Connection connection = ready(device);
        BluetoothGattService service = connection == null ? null
                : connection.gatt.getService(serviceUuid != null ? serviceUuid : options.uuidService);
        if (service == null) {
            return false;
        }
        connection.notifyCallback = callback;
        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            int notifying = BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE;
            if ((characteristic.getProperties() & notifying) == 0
                    || !connection.gatt.setCharacteristicNotification(characteristic, true)) {
                continue;
            }
            if (characteristic.getDescriptor(CLIENT_CONFIG) != null) {
                enqueue(connection, new Op(OP_NOTIFY, characteristic, null, null, null));
            }
        }
        return true;
    }

    /** Queues a write; null UUIDs fall back to the options' service and write characteristic. */
    public boolean write(T device, UUID serviceUuid, UUID characteristicUuid, byte[] data, BleWriteCallback<T> callback) {
        Connection connection = ready(device);
        BluetoothGattCharacteristic characteristic = find(connection,
                serviceUuid != null ? serviceUuid : options.uuidService,
                characteristicUuid != null ? characteristicUuid : options.uuidWriteCha);
        int writable = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
        if (characteristic == null || (characteristic.getProperties() & writable) == 0) {
            return false;
        }
        enqueue(connection, new Op(OP_WRITE, characteristic, data.clone(), callback, null));
        return true;
    }

    /** Queues a read; null UUIDs fall back to the options' service and read characteristic. */
    public boolean read(T device, UUID serviceUuid, UUID characteristicUuid, BleReadCallback<T> callback) {
        Connection connection = ready(device);
        BluetoothGattCharacteristic characteristic = find(connection,
                serviceUuid != null ? serviceUuid : options.uuidService,
                characteristicUuid != null ? characteristicUuid : options.uuidReadCha);
        if (characteristic == null || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) == 0) {
            return false;
        }
        enqueue(connection, new Op(OP_READ, characteristic, null, null, callback));
        return true;
    }

    private Connection ready(T device) {
        Connection connection = device == null ? null : connections.get(device.getBleAddress());
        if (connection == null || connection.device.getConnectionState() != BluetoothProfile.STATE_CONNECTED) {
            if (options.throwBleException) {
                throw new IllegalStateException("BLE device is not connected: " + (device == null ? null : device.getBleAddress()));
            }
            return null;
        }
        return connection;
    }

    private BluetoothGattCharacteristic find(Connection connection, UUID serviceUuid, UUID characteristicUuid) {
        if (connection == null || serviceUuid == null || characteristicUuid == null) {
            return null;
        }
        BluetoothGattService service = connection.gatt.getService(serviceUuid);
        return service == null ? null : service.getCharacteristic(characteristicUuid);
    }

    private void onStateChange(Connection connection, int status, int newState) {
        if (connections.get(connection.device.getBleAddress()) != connection) {
            return;
        }
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            BleLog.d("connected " + connection.device.getBleAddress() + ", discovering services");
            if (!connection.gatt.discoverServices()) {
                close(connection, ERROR_GATT);
            }
        } else if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED) {
            close(connection, status == BluetoothGatt.GATT_SUCCESS ? ERROR_GATT : status);
        }
    }

    private void onServicesDiscovered(Connection connection, int status) {
        if (connections.get(connection.device.getBleAddress()) != connection) {
            return;
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            close(connection, status);
            return;
        }
        handler.removeCallbacks(connection.connectTimeout);
        T device = connection.device;
        device.setConnectionState(BluetoothProfile.STATE_CONNECTED);
        connection.callback.onServicesDiscovered(device, connection.gatt);
        connection.callback.onConnectionChanged(device);
        connection.callback.onReady(device);
    }

    private void close(Connection connection, int errorCode) {
        String address = connection.device.getBleAddress();
        if (connections.get(address) != connection) {
            return;
        }
        connections.remove(address);
        handler.removeCallbacks(connection.connectTimeout);
        handler.removeCallbacks(connection.opTimeout);
        boolean wasReady = connection.device.getConnectionState() == BluetoothProfile.STATE_CONNECTED;
        if (connection.gatt != null) {
            connection.gatt.disconnect();
            connection.gatt.close();
        }
        connection.device.setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
        BleLog.d("closed " + address + " (" + errorCode + ")");
        List<Op> pending = new ArrayList<>(connection.ops);
        if (connection.current != null) {
            pending.add(0, connection.current);
        }
        connection.current = null;
        connection.ops.clear();
        for (Op op : pending) {
            report(connection, op, false, null);
        }
        if (wasReady) {
            connection.callback.onConnectionChanged(connection.device);
        } else if (errorCode == ERROR_CANCELLED) {
            connection.callback.onConnectCancel(connection.device);
        } else {
            connection.callback.onConnectFailed(connection.device, errorCode);
        }
    }

    private void enqueue(Connection connection, Op op) {
        connection.ops.add(op);
        next(connection);
    }

    /** GATT allows one request at a time, so each waits for the answer to the one before. */
    private void next(Connection connection) {
        while (connection.current == null && !connection.ops.isEmpty()
                && connections.get(connection.device.getBleAddress()) == connection) {
            Op op = connection.ops.poll();
            connection.current = op;
            if (start(connection.gatt, op)) {
                handler.postDelayed(connection.opTimeout, OP_TIMEOUT);
            } else {
                connection.current = null;
                report(connection, op, false, null);
            }
        }
    }

    private boolean start(BluetoothGatt gatt, Op op) {
        BluetoothGattCharacteristic characteristic = op.characteristic;
        int properties = characteristic.getProperties();
        switch (op.kind) {
            case OP_WRITE:
                characteristic.setValue(op.data);
                characteristic.setWriteType((properties & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
                        ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                        : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                return gatt.writeCharacteristic(characteristic);
            case OP_READ:
                return gatt.readCharacteristic(characteristic);
            default:
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
                descriptor.setValue((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                        ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                return gatt.writeDescriptor(descriptor);
        }
    }

    private void finish(Connection connection, boolean success, byte[] value) {
        Op op = connection.current;
        if (op == null) {
            return;
        }
        connection.current = null;
        handler.removeCallbacks(connection.opTimeout);
        report(connection, op, success, value);
        next(connection);
    }

    private void report(Connection connection, Op op, boolean success, byte[] value) {
        if (op.writeCallback != null) {
            if (success) {
                op.writeCallback.onWriteSuccess(connection.device, op.characteristic);
            } else {
                op.writeCallback.onWriteFailed(connection.device, ERROR_GATT);
            }
        } else if (op.readCallback != null) {
            if (success && value != null) {
                op.readCallback.onReadSuccess(connection.device, op.characteristic, value);
            } else {
                op.readCallback.onReadFailed(connection.device, ERROR_GATT);
            }
        } else if (!success) {
            BleLog.e(BleLog.tag, "notifications not enabled for " + op.characteristic.getUuid());
        }
    }

    private void onChanged(Connection connection, BluetoothGattCharacteristic characteristic, byte[] value) {
        if (connections.get(connection.device.getBleAddress()) == connection && connection.notifyCallback != null) {
            connection.notifyCallback.onChanged(connection.device, characteristic, value);
        }
    }

    private final class Op {
        final int kind;
        final BluetoothGattCharacteristic characteristic;
        final byte[] data;
        final BleWriteCallback<T> writeCallback;
        final BleReadCallback<T> readCallback;

        Op(int kind, BluetoothGattCharacteristic characteristic, byte[] data,
           BleWriteCallback<T> writeCallback, BleReadCallback<T> readCallback) {
            this.kind = kind;
            this.characteristic = characteristic;
            this.data = data;
            this.writeCallback = writeCallback;
            this.readCallback = readCallback;
        }
    }

    /** One GATT link. Its system callbacks arrive on binder threads and are moved to the main thread. */
    private final class Connection extends BluetoothGattCallback {
        final T device;
        final ArrayDeque<Op> ops = new ArrayDeque<>();
        final Runnable connectTimeout = () -> close(this, ERROR_CONNECT_TIMEOUT);
        final Runnable opTimeout = () -> finish(this, false, null);
        BleConnectCallback<T> callback;
        BleNotifyCallback<T> notifyCallback;
        BluetoothGatt gatt;
        Op current;

        Connection(T device, BleConnectCallback<T> callback) {
            this.device = device;
            this.callback = callback;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            handler.post(() -> onStateChange(this, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            handler.post(() -> Ble.this.onServicesDiscovered(this, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> finish(this, status == BluetoothGatt.GATT_SUCCESS, null));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            byte[] copy = value == null ? null : value.clone();
            handler.post(() -> finish(this, status == BluetoothGatt.GATT_SUCCESS, copy));
        }

        /** Before API 33 the value is only on the characteristic. */
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            onCharacteristicRead(gatt, characteristic, characteristic.getValue(), status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> finish(this, status == BluetoothGatt.GATT_SUCCESS, null));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            byte[] copy = value == null ? new byte[0] : value.clone();
            handler.post(() -> onChanged(this, characteristic, copy));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onCharacteristicChanged(gatt, characteristic, characteristic.getValue());
        }
    }

    public static class Options {
        boolean logBleEnable = true;
        boolean throwBleException;
        String logTag = "AndroidBLE";
        boolean autoConnect;
        boolean ignoreRepeat;
        long connectTimeout = 10 * 1000;
        int maxConnectNum = 7;
        long scanPeriod = 10 * 1000;
        UUID uuidService;
        UUID uuidWriteCha;
        UUID uuidReadCha;
        BleFactory<? extends BleDevice> factory;

        public Options setLogBleEnable(boolean logBleEnable) {
            this.logBleEnable = logBleEnable;
            return this;
        }

        /** Makes reads and writes on a device that is not connected throw instead of failing. */
        public Options setThrowBleException(boolean throwBleException) {
            this.throwBleException = throwBleException;
            return this;
        }

        public Options setLogTAG(String logTag) {
            this.logTag = logTag;
            return this;
        }

        public Options setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Options setIgnoreRepeat(boolean ignoreRepeat) {
            this.ignoreRepeat = ignoreRepeat;
            return this;
        }

        public Options setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Options setMaxConnectNum(int maxConnectNum) {
            this.maxConnectNum = maxConnectNum;
            return this;
        }

        public Options setScanPeriod(long scanPeriod) {
            this.scanPeriod = scanPeriod;
            return this;
        }

        public Options setUuidService(UUID uuidService) {
            this.uuidService = uuidService;
            return this;
        }

        public Options setUuidWriteCha(UUID uuidWriteCha) {
            this.uuidWriteCha = uuidWriteCha;
            return this;
        }

        public Options setUuidReadCha(UUID uuidReadCha) {
            this.uuidReadCha = uuidReadCha;
            return this;
        }

        public Options setFactory(BleFactory<? extends BleDevice> factory) {
            this.factory = factory;
            return this;
        }

        /** Applies these options to the shared instance and reports whether BLE can be used. */
        public <T extends BleDevice> Ble<T> create(Context context, InitCallback callback) {
            Ble<T> ble = getInstance();
            ble.init(context, this, callback);
            return ble;
        }
    }
}
