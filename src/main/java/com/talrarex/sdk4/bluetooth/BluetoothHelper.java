/*
 * Wraps Bluetooth control for the SDK. Most operations are forwarded to XbhAidlApi's bluetooth
 * interface; each call catches RemoteException, prints it and returns false, null or nothing.
 * Bonded devices and discovery go straight to the default BluetoothAdapter. System Bluetooth
 * broadcasts arrive in mReceiver, which turns them into calls on the state, scan, pair and connect
 * callbacks, with pairing and connection results delayed or re-checked through mHandler messages
 * before callbacks fire. Callers register the receiver with a Context, which also opens the
 * profile proxy, before any events flow, then add or set callbacks, and unregister with the same
 * Context when done.
 */
package com.talrarex.sdk4.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import xbh.platform.aidl.XbhAidlApi;

/**
 * Connect callbacks are kept in a list so several listeners hear each outcome, while the state,
 * pair and scan callbacks hold one listener each, replaced by every setter call.
 */
public class BluetoothHelper
{
    private static final String TAG = "XBH-SDK-" + BluetoothHelper.class.getSimpleName();
    private final BluetoothAdapter mBluetoothAdapter;
    /**
     * Notified in insertion order by connectSuccess and connectFailed; adding the same callback
     * twice makes it fire twice.
     */
    private final List<IBluetoothInterface.OnConnectBluetoothCallBack> mConnectCallBacks = new ArrayList<>();
    private IBluetoothInterface.OnStateChangeCallBack mStateChangeCallBack;
    private IBluetoothInterface.OnPairBluetoothCallBack mPairCallBack;
    private IBluetoothInterface.OnScanBluetoothCallBack mScanCallBack;

    /**
     * Codes read from msg.what in mHandler; every code except MSG_DISCOVERY carries the
     * BluetoothDevice in msg.obj.
     */
    private static final int MSG_DISCOVERY = 100;
    private static final int MSG_CONNECT_TIMEOUT = 101;
    private static final int MSG_CONNECT_SUCCESS = 102;
    private static final int MSG_PAIRED_SUCCESS = 103;
    private static final int MSG_REFRESH_CONNECT_STATUS = 104;

    /**
     * 连接超时时间
     */
    private static final int CONNECT_TIME_OUT = 15 * 1000;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread building this helper,
     * so construction needs a Looper thread and all delayed callbacks run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (msg.what == MSG_DISCOVERY)
            {
                startDiscovery();
            } else if (msg.what == MSG_CONNECT_TIMEOUT)
            {
                Log.e(TAG, "mHandler: bluetooth connect timeout!");
                // Resets the poll count and drops queued status polls so that a later poll cannot
                // report success after the failure has been reported.
                mConnectCheckCount = 0;
                removeMessages(MSG_REFRESH_CONNECT_STATUS);
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                connectFailed(device, "timeout");
            } else if (msg.what == MSG_CONNECT_SUCCESS)
            {
                Log.e(TAG, "mHandler: bluetooth connect success .");
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                connectSuccess(device);
            } else if (msg.what == MSG_PAIRED_SUCCESS)
            {
                // Sent one second after the bond completes, so onBondSuccess arrives after
                // connect() for that device has already been issued.
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                if (mPairCallBack != null)
                    mPairCallBack.onBondSuccess(device);
            } else if (msg.what == MSG_REFRESH_CONNECT_STATUS)
            {
                // Each poll asks the remote service whether the device is connected and, if not,
                // re-queues itself one second later. Example: the first failed poll sets the count
                // to 1, and the 21st makes it 21 > 20, so failure is reported about 20 seconds
                // after the first poll.
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                boolean isConnect = isConnect(device);
                Log.d(TAG, "MSG_REFRESH_CONNECT_STATUS isConnect  = " + isConnect);
                if (isConnect)
                {
                    connectSuccess(device);
                    mConnectCheckCount = 0;
                    // Clears any other queued polls so no further success or failure is reported
                    // for this round.
                    removeMessages(MSG_REFRESH_CONNECT_STATUS);
                } else
                {
                    mConnectCheckCount++;
                    // mConnectCheckCount is one shared counter, so only one device's status polling
                    // can be tracked at a time; polls for two devices would advance the same count.
                    if (mConnectCheckCount > 20)
                    {
                        mConnectCheckCount = 0;
                        connectFailed(device, "timeout");
                        return;
                    }
                    Message message = new Message();
                    message.what = MSG_REFRESH_CONNECT_STATUS;
                    message.obj = device;
                    sendMessageDelayed(message, 1000);
                }
            }
        }
    };
    /**
     * Counts consecutive failed polls in the MSG_REFRESH_CONNECT_STATUS loop; it is reset to 0 on
     * success, on timeout and when the limit is passed.
     */
    private int mConnectCheckCount = 0;

    /**
     * Tells every connect callback of the failure, then drops any pending MSG_CONNECT_TIMEOUT so
     * the timeout path cannot report a second failure.
     */
    private void connectFailed(BluetoothDevice device, String reason)
    {
        for (int i = 0; i < mConnectCallBacks.size(); i++)
            mConnectCallBacks.get(i).onConnectFail(device, reason);
        removeConnectTimeOutMessage();
    }

    /**
     * Same as connectFailed but for success: every connect callback is told, then the pending
     * timeout is removed.
     */
    private void connectSuccess(BluetoothDevice device)
    {
        if (mConnectCallBacks != null && mConnectCallBacks.size() > 0)
            for (int i = 0; i < mConnectCallBacks.size(); i++)
                mConnectCallBacks.get(i).onConnectSuccess(device);

        removeConnectTimeOutMessage();
    }

    private void removeConnectTimeOutMessage()
    {
        mHandler.removeMessages(MSG_CONNECT_TIMEOUT);
    }


    private final BroadcastReceiver mReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            // Adapter-level actions such as ACTION_STATE_CHANGED carry no EXTRA_DEVICE, so device
            // can be null here.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Log.e(TAG, "bluetooth receive ACTION = " + action + " , device = " + device);
            // Returning here matters because a switch on a null String throws
            // NullPointerException.
            if (action == null) return;
            switch (action)
            {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // State is read from the intent extras, so a quick on/off toggle reports each
                    // state once, in the order the adapter went through them.
                    int bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    Log.e(TAG, "bluetooth receive state change " + bluetoothState);
                    switch (bluetoothState)
                    {
                        // Turning off leaves the adapter connectable only; turning on makes it
                        // connectable and discoverable, so the device becomes visible each time
                        // Bluetooth comes on.
                        case BluetoothAdapter.STATE_OFF:
                            setScanMode(BluetoothAdapter.SCAN_MODE_CONNECTABLE);
                            if (mStateChangeCallBack != null)
                                mStateChangeCallBack.onCloseed();
                            break;
                        case BluetoothAdapter.STATE_ON:
                            setScanMode(BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE);
                            if (mStateChangeCallBack != null)
                                mStateChangeCallBack.onOpened();
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            if (mStateChangeCallBack != null)
                                mStateChangeCallBack.onClosing();
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            if (mStateChangeCallBack != null)
                                mStateChangeCallBack.onOpening();
                            break;
                    }
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                    if (mScanCallBack != null)
                        mScanCallBack.onScanStarted();
                    Log.e(TAG, "bluetooth receive discovery started");
                    break;
                case BluetoothDevice.ACTION_FOUND:
                    // getShort yields 0 when the intent has no RSSI extra, so a 0 can mean missing
                    // signal strength.
                    short rssi = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI);
                    if (mScanCallBack != null)
                        mScanCallBack.onScanning(device, rssi);
                    Log.e(TAG, "bluetooth receive  found RSSI = " + rssi);
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    if (mScanCallBack != null)
                        mScanCallBack.onScanFinished();
                    Log.e(TAG, "bluetooth receive discovery finished");
                    break;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    // The bond state is read from the device when the broadcast is handled, not
                    // from the intent's extra, so it reflects the current state.
                    switch (device.getBondState())
                    {
                        case BluetoothDevice.BOND_BONDING:
                            if (mPairCallBack != null)
                                mPairCallBack.onBonding(device);
                            Log.e(TAG, "bluetooth bonding...");
                            break;
                        case BluetoothDevice.BOND_BONDED:
                            // Success is reported after a one-second delay while connect() runs at
                            // once, so the connection attempt starts before listeners hear the
                            // bond succeeded.
                            Message message = new Message();
                            message.what = MSG_PAIRED_SUCCESS;
                            message.obj = device;
                            mHandler.sendMessageDelayed(message, 1000);
                            Log.e(TAG, "bluetooth bonded");
                            connect(device);
                            break;
                        case BluetoothDevice.BOND_NONE:
                            if (mPairCallBack != null)
                                mPairCallBack.onBondFail(device);
                            Log.e(TAG, "bluetooth bond failed");
                            break;
                    }
                    break;
                case BluetoothDevice.ACTION_PAIRING_REQUEST:
                    // A pairing request without a device throws instead of notifying, and this
                    // runs inside the receiver.
                    if (device == null)
                        throw new NullPointerException("bluetooth device is null.");
                    if (mPairCallBack != null)
                        mPairCallBack.onBondRequest();
                    break;
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    // Computers and phones are dropped unless the headset profile is connected;
                    // other classes, or a device with no class, go on to the success path.
                    boolean headSetConnected = isHeadSetConnected(device);
                    Log.e(TAG, "bluetooth 连接成功广播通知 " + headSetConnected + " , name = " + device.getName());
                    BluetoothClass bluetoothClass = device.getBluetoothClass();
                    if (bluetoothClass != null)
                    {
                        int deviceClass = bluetoothClass.getMajorDeviceClass();
                        if ((deviceClass == BluetoothClass.Device.Major.COMPUTER
                                || deviceClass == BluetoothClass.Device.Major.PHONE) && !headSetConnected)
                        {
                            disconnect(device);
                            return;
                        }
                    }
                    // Removing an earlier queued success means bursts collapse to one report.
                    // Example: ACL broadcasts at 0 s and 1 s give a single success at 3 s, for the
                    // second device.
                    mHandler.removeMessages(MSG_CONNECT_SUCCESS);
                    Message message = new Message();
                    message.what = MSG_CONNECT_SUCCESS;
                    message.obj = device;
                    mHandler.sendMessageDelayed(message, 2 * 1000);
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    // Any ACL disconnect reaches every connect callback as a "failed" connection,
                    // even for a device that earlier reported success.
                    connectFailed(device, "failed");
                    Log.e(TAG, "bluetooth acl disconnected");
                    break;
                case BluetoothAdapter.ACTION_LOCAL_NAME_CHANGED:
                    if (mStateChangeCallBack != null)
                        mStateChangeCallBack.onNameChange();
                    break;
                default:
                    break;
            }
        }
    };


    public BluetoothHelper()
    {
        // getDefaultAdapter returns null on hardware without Bluetooth; the adapter-based methods
        // below call isSupportBluetooth first before touching it.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public BluetoothAdapter getBluetoothAdapter()
    {
        return mBluetoothAdapter;
    }

    /**
     * Asks the remote service rather than the local adapter; a RemoteException reads as
     * unsupported.
     */
    public boolean isSupportBluetooth()
    {
        try
        {
            return XbhAidlApi.getInstance().getBluetoothInterface().isSupportBluetooth();
        } catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isEnable()
    {
        try
        {
            return XbhAidlApi.getInstance().getBluetoothInterface().isEnable();
        } catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setEnable(boolean isEnable)
    {
        try
        {
            return XbhAidlApi.getInstance().getBluetoothInterface().setEnable(isEnable);
        } catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    public void setScanMode(int scanMode)
    {
        try
        {
            XbhAidlApi.getInstance().getBluetoothInterface().setScanMode(scanMode);
        } catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Null means unsupported, while an empty list means no bonded devices; the result is a new
     * list, so callers may change it freely.
     */
    public List<BluetoothDevice> getBondedDevices()
    {
        if (!isSupportBluetooth())
            return null;
        Set<BluetoothDevice> set = mBluetoothAdapter.getBondedDevices();
        return new ArrayList<>(set);
    }

    /**
     * Returns at once; the bond outcome arrives later through ACTION_BOND_STATE_CHANGED and
     * mPairCallBack.
     */
    public void startPair(BluetoothDevice device)
    {
        try
        {
            XbhAidlApi.getInstance().getBluetoothInterface().startPair(device);
        } catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }

    public void cancelPair(BluetoothDevice device)
    {
        try
        {
            XbhAidlApi.getInstance().getBluetoothInterface().cancelPair(device);
        } catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once; the result arrives later through the ACL broadcasts and the connect
     * callbacks.
     */
    public void connect(BluetoothDevice device)
    {
        try
        {
            XbhAidlApi.getInstance().getBluetoothInterface().connect(device);
        } catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * False covers both a refused disconnect and a RemoteException.
     */
    public boolean disconnect(BluetoothDevice device)
    {
        try
        {
            return XbhAidlApi.getInstance().getBluetoothInterface().disconnect(device);
        } catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isHeadSetConnected(BluetoothDevice device)
    {
        try
        {
            return XbhAidlApi.getInstance().getBluetoothInterface().isHeadSetConnected(device);
        } catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isA2DPConnected(BluetoothDevice device)
    {
        try
        {
            return XbhAidlApi.getInstance().getBluetoothInterface().isA2DPConnected(device);
        } catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    public void connectA2DP(BluetoothDevice device)
    {
        try
        {
            XbhAidlApi.getInstance().getBluetoothInterface().connectA2DP(device);
        } catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }

    public boolean disconnectA2DP(BluetoothDevice device)
    {
        try
        {
            return XbhAidlApi.getInstance().getBluetoothInterface().disconnectA2DP(device);
        } catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isHealthConnected(BluetoothDevice device)
    {
        try
        {
            return XbhAidlApi.getInstance().getBluetoothInterface().isHealthConnected(device);
        } catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isInputDeviceConnected(BluetoothDevice device)
    {
        try
        {
            return XbhAidlApi.getInstance().getBluetoothInterface().isInputDeviceConnected(device);
        } catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Null means the remote call failed.
     */
    public String getBluetoothName()
    {
        try
        {
            return XbhAidlApi.getInstance().getBluetoothInterface().getBluetoothName();
        } catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This is the check behind the MSG_REFRESH_CONNECT_STATUS polling loop; a RemoteException
     * counts as not connected, which advances the poll count.
     */
    public boolean isConnect(BluetoothDevice bluetoothDevice)
    {
        try
        {
            return XbhAidlApi.getInstance().getBluetoothInterface().isConnect(bluetoothDevice);
        } catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    public void openProfileProxy()
    {
        try
        {
            XbhAidlApi.getInstance().getBluetoothInterface().openProfileProxy();
        } catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }

    public void closeProfileProxy()
    {
        try
        {
            XbhAidlApi.getInstance().getBluetoothInterface().closeProfileProxy();
        } catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A running scan is cancelled first so each call starts a fresh discovery; returns false when
     * unsupported, otherwise whatever the adapter returns.
     */
    public boolean startDiscovery()
    {
        if (!isSupportBluetooth())
            return false;
        if (getBluetoothAdapter().isDiscovering())
            getBluetoothAdapter().cancelDiscovery();
        return getBluetoothAdapter().startDiscovery();
    }

    /**
     * Nothing to stop counts as success, so this returns true when Bluetooth is unsupported or no
     * scan is running.
     */
    public boolean cancelDiscovery()
    {
        if (!isSupportBluetooth())
            return true;
        if (getBluetoothAdapter().isDiscovering())
            return getBluetoothAdapter().cancelDiscovery();
        return true;
    }

    /**
     * Opens the profile proxy before any broadcast can arrive, so the profile checks used by the
     * receiver, such as isHeadSetConnected, have it open.
     */
    public void registBluetoothReceiver(Context context)
    {
        openProfileProxy();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_LOCAL_NAME_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Scan-mode changes reach the receiver but fall through its switch to the default case
        // with no callback.
        filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Without a Handler argument, onReceive runs on the main thread of the Context's process.
        context.registerReceiver(mReceiver, filter);
    }

    /**
     * Must be given the Context used for registering; Android throws IllegalArgumentException when
     * unregistering a receiver that is not registered.
     */
    public void unregistBluetoothReceiver(Context context)
    {
        closeProfileProxy();
        if (mReceiver != null)
            context.unregisterReceiver(mReceiver);
    }

    /**
     * Null is silently ignored here, while removal throws on null.
     */
    public void addOnConnectBluetoothCallBack(IBluetoothInterface.OnConnectBluetoothCallBack callBack)
    {
        if (callBack == null)
            return;
        mConnectCallBacks.add(callBack);
    }

    /**
     * Also cancels queued status polls, so removing any one callback ends polling even if other
     * callbacks remain registered.
     */
    public void removeOnConnectBluetoothCallBack(IBluetoothInterface.OnConnectBluetoothCallBack callBack)
    {
        if (callBack == null)
            throw new NullPointerException("callback is null.");
        mConnectCallBacks.remove(callBack);
        mHandler.removeMessages(MSG_REFRESH_CONNECT_STATUS);
    }

    /**
     * Passing null clears the listener, since every use of it checks for null first.
     */
    public void setOnStateChangeCallBack(IBluetoothInterface.OnStateChangeCallBack callBack)
    {
        this.mStateChangeCallBack = callBack;
    }

    public void setOnPairBluetoothCallBack(IBluetoothInterface.OnPairBluetoothCallBack callBack)
    {
        mPairCallBack = callBack;
    }

    public void setOnScanBluetoothCallBack(IBluetoothInterface.OnScanBluetoothCallBack callBack)
    {
        mScanCallBack = callBack;
    }
}
