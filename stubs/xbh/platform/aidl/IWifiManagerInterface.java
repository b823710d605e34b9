// Stand-in for the board's wifi manager service, reached through XbhAidlApi.getWifiManagerInterface().
package xbh.platform.aidl;

import android.os.RemoteException;

import xbh.platform.aidl.bean.WifiConfig;

/**
 * Served by XbhAidlApi's proxy: setWifiEnabled(true), then getWifiEnabled() is true, and the
 * access point settings read back the same way, but setWifiStatic leaves getWifiIPAddress null and
 * connect calls answer true while isWifiConnected stays false.
 */
public interface IWifiManagerInterface {
    boolean clearWifiApSharingEnable() throws RemoteException;
    boolean connectNetwork(int netId) throws RemoteException;
    boolean connectNetworkByConfig(WifiConfig config) throws RemoteException;
    boolean connectOpenNetwork(String ssid) throws RemoteException;
    boolean disconnectWifi(int type) throws RemoteException;
    int getAvailableNetworkType() throws RemoteException;
    int getCapability(String ssid) throws RemoteException;
    int getDisableReason(String ssid, int security) throws RemoteException;
    int getWifiApAllowedKeyManagement() throws RemoteException;
    int getWifiApChannel() throws RemoteException;
    boolean getWifiApEnable() throws RemoteException;
    String getWifiApIpaddress() throws RemoteException;
    String getWifiApMacAddress() throws RemoteException;
    String getWifiApPasswd() throws RemoteException;
    String getWifiApSSID() throws RemoteException;
    boolean getWifiApShareEnable() throws RemoteException;
    int getWifiApSupportChannel() throws RemoteException;
    WifiConfig getWifiConfig(String strSsid, int securityAuth) throws RemoteException;
    String getWifiDNS1() throws RemoteException;
    String getWifiDNS2() throws RemoteException;
    boolean getWifiEnabled() throws RemoteException;
    String getWifiGateWay() throws RemoteException;
    String getWifiIPAddress() throws RemoteException;
    String getWifiMacAddr() throws RemoteException;
    String getWifiMask() throws RemoteException;
    String getWifiMode() throws RemoteException;
    String getWifiPasswd() throws RemoteException;
    boolean isWifiApSupport() throws RemoteException;
    boolean isWifiConnected() throws RemoteException;
    String loadCertificates(boolean userCert) throws RemoteException;
    boolean removeNetwork(int netId) throws RemoteException;
    String securityToString(String security) throws RemoteException;
    boolean setWifiApBlackList(String address, boolean option) throws RemoteException;
    boolean setWifiApEnable(boolean enable) throws RemoteException;
    boolean setWifiApEnableByConfig(String ssid, String password, int channel, int mode) throws RemoteException;
    boolean setWifiApShareEnable(boolean enable) throws RemoteException;
    boolean setWifiDHCP() throws RemoteException;
    boolean setWifiEnabled(boolean enable) throws RemoteException;
    boolean setWifiStatic(String ip, String gateway, String netmask, String dns1, String dns2) throws RemoteException;
}
