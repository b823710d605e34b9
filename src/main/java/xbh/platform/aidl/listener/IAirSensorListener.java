/*
 * Defines a Binder callback that carries six int values in one call, with the usual AIDL split
 * into a receiving Stub and a sending Proxy. A caller gets an IAirSensorListener through
 * Stub.asInterface. That returns the local object when the Binder lives in the same process, and
 * otherwise a Proxy that flattens the six ints into a Parcel and transacts it. The Stub's
 * onTransact reads them back in the same order and calls the implementation. A process-wide
 * default implementation, held in a static field of Proxy, is used only when the remote side does
 * not handle the transaction code.
 */
package xbh.platform.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAirSensorListener
extends IInterface
{
    public abstract void onAirValueChanged(int value1, int value2, int value3, int value4, int value5, int value6)
    throws RemoteException;

    public static abstract class Stub
    extends Binder
    implements IAirSensorListener
    {
        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.IAirSensorListener";
        /**
         * Transaction code shared with the peer process; both sides must use the same value for
         * the call to be dispatched.
         */
        static final int TRANSACTION_onAirValueChanged = 1;

        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null. A binder whose local interface matches DESCRIPTOR is returned
         * directly, so same-process calls skip marshalling.
         */
        public static IAirSensorListener asInterface(IBinder binder)
        {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if ((localInterface != null) && ((localInterface instanceof IAirSensorListener))) {
                return (IAirSensorListener)localInterface;
            }
            return new Proxy(binder);
        }

        public static IAirSensorListener getDefaultImpl()
        {
            return Proxy.sDefaultImpl;
        }

        /**
         * Can be set once per process. A second call throws even if its argument is null, while a
         * null first argument leaves the field unset and returns false.
         */
        public static boolean setDefaultImpl(IAirSensorListener impl)
        {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null)
            {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public IBinder asBinder()
        {
            return this;
        }

        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
        throws RemoteException
        {
            if (code != TRANSACTION_onAirValueChanged)
            {
                // INTERFACE_TRANSACTION is answered with the descriptor. Other unknown codes go
                // to Binder.
                if (code != INTERFACE_TRANSACTION)
                {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Checks that the caller wrote the matching interface token; a mismatch throws
            // SecurityException.
            data.enforceInterface(DESCRIPTOR);
            // Java evaluates the arguments left to right, so the six readInt calls map to value1
            // through value6 in the order the Proxy wrote them.
            onAirValueChanged(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt());
            reply.writeNoException();
            return true;
        }

        private static class Proxy
        implements IAirSensorListener
        {
            public static IAirSensorListener sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                this.mRemote = remote;
            }

            public IBinder asBinder()
            {
                return this.mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            public void onAirValueChanged(int value1, int value2, int value3, int value4, int value5, int value6)
            throws RemoteException
            {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(value1);
                    data.writeInt(value2);
                    data.writeInt(value3);
                    data.writeInt(value4);
                    data.writeInt(value5);
                    data.writeInt(value6);
                    // Flags 0 makes this a two-way call that waits for the reply. A false return
                    // means the remote did not handle the code, and only then is the default
                    // implementation tried.
                    if ((!this.mRemote.transact(TRANSACTION_onAirValueChanged, data, reply, 0)) && (IAirSensorListener.Stub.getDefaultImpl() != null))
                    {
                        IAirSensorListener.Stub.getDefaultImpl().onAirValueChanged(value1, value2, value3, value4, value5, value6);
                        return;
                    }
                    // Rethrows, on this side, an exception that the remote implementation reported
                    // through the reply.
                    reply.readException();
                    return;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation whose asBinder returns null; it can serve as a default implementation
     * or a placeholder listener.
     */
    class Default
    implements IAirSensorListener
    {
        public IBinder asBinder()
        {
            return null;
        }

        public void onAirValueChanged(int value1, int value2, int value3, int value4, int value5, int value6)
        throws RemoteException
        {}
    }
}
