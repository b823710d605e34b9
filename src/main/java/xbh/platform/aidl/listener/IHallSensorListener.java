/*
 * Defines a Binder callback that delivers a single int value, with the usual AIDL split into a
 * receiving Stub and a sending Proxy. Stub.asInterface returns the local object for a same-process
 * Binder and otherwise a Proxy, which writes the interface token and the int and transacts them.
 * onTransact checks the token, reads the int and calls onHallValueChanged. A static default
 * implementation on Proxy is called only when the remote side does not handle the code.
 */
package xbh.platform.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHallSensorListener
extends IInterface
{
    public abstract void onHallValueChanged(int value)
    throws RemoteException;

    public static abstract class Stub
    extends Binder
    implements IHallSensorListener
    {
        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.IHallSensorListener";
        /**
         * Must equal the code the peer process uses for onHallValueChanged.
         */
        static final int TRANSACTION_onHallValueChanged = 1;

        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null yields null; a same-process binder is returned unwrapped.
         */
        public static IHallSensorListener asInterface(IBinder binder)
        {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if ((localInterface != null) && ((localInterface instanceof IHallSensorListener))) {
                return (IHallSensorListener)localInterface;
            }
            return new Proxy(binder);
        }

        public static IHallSensorListener getDefaultImpl()
        {
            return Proxy.sDefaultImpl;
        }

        /**
         * Allows one non-null assignment per process. A second call throws regardless of its
         * argument, and null on the first call returns false.
         */
        public static boolean setDefaultImpl(IHallSensorListener impl)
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
            if (code != TRANSACTION_onHallValueChanged)
            {
                // INTERFACE_TRANSACTION is answered with the descriptor. Other codes go to
                // Binder.
                if (code != INTERFACE_TRANSACTION)
                {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Rejects a Parcel whose interface token is not DESCRIPTOR by throwing
            // SecurityException before anything is read.
            data.enforceInterface(DESCRIPTOR);
            onHallValueChanged(data.readInt());
            reply.writeNoException();
            return true;
        }

        private static class Proxy
        implements IHallSensorListener
        {
            public static IHallSensorListener sDefaultImpl;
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

            public void onHallValueChanged(int value)
            throws RemoteException
            {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(value);
                    // Two-way transaction with flags 0. A false result falls back to the default
                    // implementation when one is set; otherwise the reply is checked for an
                    // exception.
                    if ((!this.mRemote.transact(TRANSACTION_onHallValueChanged, data, reply, 0)) && (IHallSensorListener.Stub.getDefaultImpl() != null))
                    {
                        IHallSensorListener.Stub.getDefaultImpl().onHallValueChanged(value);
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally
                {
                    // The pooled Parcels go back on every exit path, including a thrown
                    // RemoteException.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Discards every value and returns a null binder from asBinder.
     */
    class Default
    implements IHallSensorListener
    {
        public IBinder asBinder()
        {
            return null;
        }

        public void onHallValueChanged(int value)
        throws RemoteException
        {}
    }
}
