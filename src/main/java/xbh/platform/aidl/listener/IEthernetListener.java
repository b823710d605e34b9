/*
 * Defines a Binder callback with two argument-less events, onEthernetPlugin and onEthernetPlugout,
 * split into a receiving Stub and a sending Proxy. Stub.asInterface gives the local object for a
 * same-process Binder and a Proxy otherwise. The Proxy sends only the interface token under the
 * event's transaction code, and onTransact maps the code back to the method. A process-wide
 * default implementation, kept in a static field of Proxy, receives the call only if the remote
 * side reports the code as unhandled.
 */
package xbh.platform.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IEthernetListener
extends IInterface
{
    public abstract void onEthernetPlugin()
    throws RemoteException;

    public abstract void onEthernetPlugout()
    throws RemoteException;

    public static abstract class Stub
    extends Binder
    implements IEthernetListener
    {
        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.IEthernetListener";
        /**
         * The peer must use the same two codes: 1 for onEthernetPlugin and 2 for
         * onEthernetPlugout.
         */
        static final int TRANSACTION_onEthernetPlugin = 1;
        static final int TRANSACTION_onEthernetPlugout = 2;

        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in gives null out; a binder owned by this process is returned as its local object
         * without wrapping.
         */
        public static IEthernetListener asInterface(IBinder binder)
        {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if ((localInterface != null) && ((localInterface instanceof IEthernetListener))) {
                return (IEthernetListener)localInterface;
            }
            return new Proxy(binder);
        }

        public static IEthernetListener getDefaultImpl()
        {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Only the first non-null assignment succeeds. Any call after that throws, and passing
         * null first returns false and stores nothing.
         */
        public static boolean setDefaultImpl(IEthernetListener impl)
        {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null)
            {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public IBinder asBinder()
        {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
        {
            // INTERFACE_TRANSACTION is answered with the descriptor.
            // The case order in the switch has no effect.
            if (code != INTERFACE_TRANSACTION) {
                switch (code)
                {
                default:
                    return super.onTransact(code, data, reply, flags);
                case TRANSACTION_onEthernetPlugout:
                    // Even with no arguments, the token is checked, so a caller of a different
                    // interface is rejected with SecurityException.
                    data.enforceInterface(DESCRIPTOR);
                    onEthernetPlugout();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onEthernetPlugin:
                    data.enforceInterface(DESCRIPTOR);
                    onEthernetPlugin();
                    reply.writeNoException();
                    return true;
                }
            }
            reply.writeString(DESCRIPTOR);
            return true;
        }

        private static class Proxy
        implements IEthernetListener
        {
            /**
             * Shared by every Proxy of this interface in the process, since it is static.
             */
            public static IEthernetListener sDefaultImpl;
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

            public void onEthernetPlugin()
            throws RemoteException
            {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try
                {
                    // The token is the whole payload; the transaction code alone tells the Stub
                    // which event happened.
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Two-way call (flags 0); the default implementation is used only when
                    // transact returns false.
                    if ((!this.mRemote.transact(TRANSACTION_onEthernetPlugin, data, reply, 0)) && (IEthernetListener.Stub.getDefaultImpl() != null))
                    {
                        IEthernetListener.Stub.getDefaultImpl().onEthernetPlugin();
                        return;
                    }
                    // Rethrows an exception the remote method reported; the reply holds nothing
                    // else.
                    reply.readException();
                    return;
                }
                finally
                {
                    // Returns both pooled Parcels on every path, including the fallback return and
                    // a thrown RemoteException.
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onEthernetPlugout()
            throws RemoteException
            {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same flow as onEthernetPlugin, under code 2.
                    if ((!this.mRemote.transact(TRANSACTION_onEthernetPlugout, data, reply, 0)) && (IEthernetListener.Stub.getDefaultImpl() != null))
                    {
                        IEthernetListener.Stub.getDefaultImpl().onEthernetPlugout();
                        return;
                    }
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
     * Ignores both events and has no binder, returning null from asBinder.
     */
    class Default
    implements IEthernetListener
    {
        public IBinder asBinder()
        {
            return null;
        }

        public void onEthernetPlugin()
        throws RemoteException
        {}

        public void onEthernetPlugout()
        throws RemoteException
        {}
    }
}
