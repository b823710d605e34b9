/*
 * Groups four callback interfaces, covering connection results, adapter on/off state and name
 * changes, pairing, and device scanning; a client implements only the ones it needs. The scan
 * callback passes each device it finds with its signal strength as a short, and a failed
 * connection carries a reason string.
 */
package com.talrarex.sdk4.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * Callbacks that BluetoothHelper calls from its broadcast receiver and handler.
 */
public interface IBluetoothInterface {

    interface OnConnectBluetoothCallBack {
        void onConnectSuccess(BluetoothDevice device);

        void onConnectFail(BluetoothDevice device, String reason);
    }

    interface OnStateChangeCallBack {
        void onOpening();

        void onOpened();

        void onClosing();

        void onCloseed();

        void onNameChange();
    }

    interface OnPairBluetoothCallBack {
        void onBondRequest();

        void onBonding(BluetoothDevice device);

        void onBondSuccess(BluetoothDevice device);

        void onBondFail(BluetoothDevice device);
    }

    interface OnScanBluetoothCallBack {
        void onScanStarted();

        void onScanning(BluetoothDevice device, short rssi);

        void onScanFinished();
    }
}
