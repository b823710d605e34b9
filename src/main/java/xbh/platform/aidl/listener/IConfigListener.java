/*
 * Defines a Binder callback that reports a changed setting as a String key plus a typed value,
 * with one method each for boolean, float, int and String values. Stub.asInterface returns the
 * local object for a same-process Binder and otherwise a Proxy. Each Proxy method writes the
 * interface token, the key and the value into a Parcel and sends it under its own transaction
 * code. Stub.onTransact switches on that code, reads the key and then the value in the same order,
 * and calls the matching method. A static default implementation on Proxy stands in only when the
 * remote side reports a code as unhandled.
 */
package xbh.platform.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IConfigListener
  extends IInterface
{
  public abstract void onBooleanChange(String key, boolean value)
    throws RemoteException;
  
  public abstract void onFloatChange(String key, float value)
    throws RemoteException;
  
  public abstract void onIntChange(String key, int value)
    throws RemoteException;
  
  public abstract void onStringChange(String key, String value)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IConfigListener
  {
    private static final String DESCRIPTOR = "xbh.platform.aidl.listener.IConfigListener";
    /**
     * Codes 1 to 4 select the four methods; the peer must number them identically, or calls land
     * on the wrong method.
     */
    static final int TRANSACTION_onBooleanChange = 1;
    static final int TRANSACTION_onFloatChange = 2;
    static final int TRANSACTION_onIntChange = 3;
    static final int TRANSACTION_onStringChange = 4;
    
    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }
    
    /**
     * Returns null for a null binder and skips the Proxy when the binder belongs to this process.
     */
    public static IConfigListener asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
      if ((localInterface != null) && ((localInterface instanceof IConfigListener))) {
        return (IConfigListener)localInterface;
      }
      return new Proxy(binder);
    }
    
    public static IConfigListener getDefaultImpl()
    {
      return Stub.Proxy.sDefaultImpl;
    }
    
    /**
     * Allows one successful assignment per process. Any later call throws, including one that
     * passes null, and a null first argument returns false without storing anything.
     */
    public static boolean setDefaultImpl(IConfigListener impl)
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
      // INTERFACE_TRANSACTION is answered with the descriptor instead of being dispatched.
      if (code != INTERFACE_TRANSACTION) {
        switch (code)
        {
        case TRANSACTION_onBooleanChange: 
          data.enforceInterface(DESCRIPTOR);
          // The boolean travels as an int; any nonzero value reads as true, matching the 1 or 0
          // written by the Proxy.
          onBooleanChange(data.readString(), data.readInt() != 0);
          reply.writeNoException();
          return true;
        case TRANSACTION_onFloatChange: 
          data.enforceInterface(DESCRIPTOR);
          // Reads the key before the value, mirroring the write order in the Proxy's
          // onFloatChange.
          onFloatChange(data.readString(), data.readFloat());
          reply.writeNoException();
          return true;
        case TRANSACTION_onIntChange: 
          data.enforceInterface(DESCRIPTOR);
          onIntChange(data.readString(), data.readInt());
          reply.writeNoException();
          return true;
        case TRANSACTION_onStringChange: 
          data.enforceInterface(DESCRIPTOR);
          // The first readString is the key and the second is the value; either may be null if
          // null was sent.
          onStringChange(data.readString(), data.readString());
          reply.writeNoException();
          return true;
        default: 
          // Unknown codes fall through to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
      reply.writeString(DESCRIPTOR);
      return true;
    }
    
    private static class Proxy
      implements IConfigListener
    {
      /**
       * Static and public, so one default implementation serves every Proxy of this interface in
       * the process.
       */
      public static IConfigListener sDefaultImpl;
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
      
      public void onBooleanChange(String key, boolean value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(key);
          // Encodes the boolean as 1 or 0 because the Stub reads it back with readInt.
          data.writeInt(value ? 1 : 0);
          // A two-way transaction. When it returns false and a default implementation exists, the
          // call is made locally on that implementation instead and no reply is read.
          if ((!this.mRemote.transact(TRANSACTION_onBooleanChange, data, reply, 0)) && (IConfigListener.Stub.getDefaultImpl() != null))
          {
            IConfigListener.Stub.getDefaultImpl().onBooleanChange(key, value);
            return;
          }
          // Surfaces on the caller's side any exception the remote method wrote into the reply.
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void onFloatChange(String key, float value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(key);
          data.writeFloat(value);
          if ((!this.mRemote.transact(TRANSACTION_onFloatChange, data, reply, 0)) && (IConfigListener.Stub.getDefaultImpl() != null))
          {
            IConfigListener.Stub.getDefaultImpl().onFloatChange(key, value);
            return;
          }
          reply.readException();
          return;
        }
        finally
        {
          // The Parcels come from a pool and are returned in finally, whether the call succeeded,
          // fell back or threw.
          reply.recycle();
          data.recycle();
        }
      }
      
      public void onIntChange(String key, int value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(key);
          data.writeInt(value);
          if ((!this.mRemote.transact(TRANSACTION_onIntChange, data, reply, 0)) && (IConfigListener.Stub.getDefaultImpl() != null))
          {
            IConfigListener.Stub.getDefaultImpl().onIntChange(key, value);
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
      
      public void onStringChange(String key, String value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(key);
          data.writeString(value);
          if ((!this.mRemote.transact(TRANSACTION_onStringChange, data, reply, 0)) && (IConfigListener.Stub.getDefaultImpl() != null))
          {
            IConfigListener.Stub.getDefaultImpl().onStringChange(key, value);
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
   * Implements every callback as a no-op and returns a null binder.
   */
  class Default
    implements IConfigListener
  {
    public IBinder asBinder()
    {
      return null;
    }
    
    public void onBooleanChange(String key, boolean value)
      throws RemoteException
    {}
    
    public void onFloatChange(String key, float value)
      throws RemoteException
    {}
    
    public void onIntChange(String key, int value)
      throws RemoteException
    {}
    
    public void onStringChange(String key, String value)
      throws RemoteException
    {}
  }
}
