// Stand-in for the board's database service, reached through XbhAidlApi.getDatabaseInterface().
package xbh.platform.aidl;

import android.os.RemoteException;

import xbh.platform.aidl.listener.IConfigListener;

public interface IDatabaseInterface {
    boolean getDataFromProviderByBool(String key, boolean defaultValue) throws RemoteException;
    float getDataFromProviderByFloat(String key, float defaultValue) throws RemoteException;
    int getDataFromProviderByInt(String key, int defaultValue) throws RemoteException;
    String getDataFromProviderByString(String key, String defaultValue) throws RemoteException;
    String getSystemProperties(String key, String defaultValue) throws RemoteException;
    void registerConfigListener(String provider, IConfigListener listener) throws RemoteException;
    boolean setDataFromProviderByBool(String key, boolean value) throws RemoteException;
    boolean setDataFromProviderByFloat(String key, float value) throws RemoteException;
    boolean setDataFromProviderByInt(String key, int value) throws RemoteException;
    boolean setDataFromProviderByString(String key, String value) throws RemoteException;
    boolean setSystemProperties(String key, String value) throws RemoteException;
    void unRegisterConfigListener(String provider, IConfigListener listener) throws RemoteException;
}
