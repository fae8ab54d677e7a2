/*
 * Stand-in for FastBle, a Bluetooth LE device that can't run here. Support and the on/off switch
 * are the phone's Bluetooth adapter's. A scan finds the devices that the system property
 * "qzzj.ble.devices" names (MAC addresses separated by commas; none when unset): on the main
 * thread it reports each, then finishes, unless cancelScan() finished it first. The stand-in
 * connects to nothing, so the connection settings are not kept.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;

import java.util.ArrayList;
import java.util.List;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothAdapter adapter;
    private BleScanCallback scanCallback;
    private final List<BleDevice> scanResults = new ArrayList<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        BluetoothManager manager = application.getSystemService(BluetoothManager.class);
        adapter = manager == null ? null : manager.getAdapter();
    }

    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public boolean isSupportBle() {
        return adapter != null;
    }

    public boolean isBlueEnable() {
        return adapter != null && adapter.isEnabled();
    }

    public BleScanState getScanSate() {
        return scanCallback != null ? BleScanState.STATE_SCANNING : BleScanState.STATE_IDLE;
    }

    public void scan(BleScanCallback callback) {
        if (scanCallback != null || !isBlueEnable()) {
            callback.onScanStarted(false);
            return;
        }
        scanCallback = callback;
        scanResults.clear();
        callback.onScanStarted(true);
        handler.post(() -> {
            for (String mac : System.getProperty("qzzj.ble.devices", "").split(",")) {
                if (scanCallback != callback) {
                    return;
                }
                if (!mac.trim().isEmpty()) {
                    BleDevice device = new BleDevice(mac.trim());
                    scanResults.add(device);
                    callback.onScanning(device);
                }
            }
            if (scanCallback == callback) {
                cancelScan();
            }
        });
    }

    /** Ends the scan; its callback hears onScanFinished with the devices found so far. */
    public void cancelScan() {
        BleScanCallback callback = scanCallback;
        if (callback != null) {
            scanCallback = null;
            callback.onScanFinished(new ArrayList<>(scanResults));
        }
    }

    /** Ends a scan without a word to its callback. */
    public void destroy() {
        scanCallback = null;
    }
}
