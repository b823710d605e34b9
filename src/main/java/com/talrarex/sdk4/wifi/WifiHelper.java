/*
 * Wraps the platform Wi-Fi manager, reached over AIDL, in plain Java methods for station mode, IP
 * settings and the hotspot (AP) side. Arguments are forwarded unchanged, except that a WifiConfig
 * is parsed from a string on the way in or converted to a string on the way out. Every method
 * fetches the interface anew from the XbhAidlApi singleton, so the class keeps no state and needs
 * no call order. A RemoteException is printed and replaced with a fallback: false for booleans, -1
 * for ints, an empty string for most strings and null for loadCertificates and getWifiConfig.
 * Exceptions of any other type are not caught and reach the caller.
 */
package com.talrarex.sdk4.wifi;

import android.os.RemoteException;

import com.talrarex.unf4.utils.WifiConfigUtil;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.bean.WifiConfig;

/**
 * Holds only a constant tag, so any number of instances behave the same and one can be shared
 * freely.
 */
public class WifiHelper {
    /**
     * Evaluates to "XBH-SDK-WifiHelper", the prefix joined to the class's simple name, so renaming
     * the class changes the tag.
     */
    private static final String TAG = "XBH-SDK-" + WifiHelper.class.getSimpleName();

    /**
     * A false result covers both a removal the service reported as failed and a binder call that
     * threw; the two are not told apart here.
     */
    public boolean removeNetwork(int netId) {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().removeNetwork(netId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean connectOpenNetwork(String ssid) {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().connectOpenNetwork(ssid);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * -1 is the failure value; any other number comes straight from the service with no range
     * check in this method.
     */
    public int getAvailableNetworkType() {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().getAvailableNetworkType();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getWifiApAllowedKeyManagement() {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApAllowedKeyManagement();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * netId is passed through without a check, so a negative or unknown id reaches the service as
     * given.
     */
    public boolean connectNetwork(int netId) {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().connectNetwork(netId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Nothing is cached locally, so switching to DHCP here leaves no stale copy of values sent
     * earlier through setWifiStatic.
     */
    public boolean setWifiDHCP() {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().setWifiDHCP();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * All five addresses go to the service in this order with no null or format check here, so a
     * malformed address reaches the remote side unchanged.
     */
    public boolean setWifiStatic(String ip, String gateway, String netmask, String dns1, String dns2) {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().setWifiStatic(ip, gateway, netmask, dns1, dns2);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * On a failed call this returns "" rather than null, so callers should test for an empty
     * string to detect a missing address.
     */
    public String getWifiIPAddress() {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiIPAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    public boolean setWifiEnabled(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().setWifiEnabled(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unlike most string getters here, a failed call yields null, so callers must null-check the
     * result before using it.
     */
    public String loadCertificates(boolean userCert) {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().loadCertificates(userCert);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * infoConfig is parsed before the try block, so an exception thrown while parsing is not
     * caught here and reaches the caller; only the binder call is guarded.
     */
    public boolean connectNetworkByConfig(final String infoConfig) {
        final WifiConfig config = WifiConfigUtil.parseWifiConfig(infoConfig);
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().connectNetworkByConfig(config);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * ssid, password, channel and mode are forwarded without range checks, so an out-of-range
     * channel or mode reaches the service unchanged.
     */
    public boolean setWifiApEnableByConfig(final String ssid, final String password, final int channel, final int mode) {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().setWifiApEnableByConfig(ssid, password, channel, mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setWifiApEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().setWifiApEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * false covers both a hotspot reported as off and a binder call that failed.
     */
    public boolean getWifiApEnable() {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getWifiApSSID() {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApSSID();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getWifiApPasswd() {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApPasswd();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getWifiApMacAddress() {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApMacAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getWifiApIpaddress() {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApIpaddress();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * -1 on failure; other values come straight from the service.
     */
    public int getWifiApSupportChannel() {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApSupportChannel();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getWifiApChannel() {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApChannel();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The address and flag are forwarded unchanged; no check is made here that address is non-null
     * or well formed.
     */
    public boolean setWifiApBlackList(final String address, final boolean option) {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().setWifiApBlackList(address, option);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setWifiApShareEnable(final boolean enable) {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().setWifiApShareEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * false covers both sharing reported as off and a failed call.
     */
    public boolean getWifiApShareEnable() {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApShareEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A failed call reports false, so a binder failure looks the same as a device without hotspot
     * support.
     */
    public boolean isWifiApSupport() {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().isWifiApSupport();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean clearWifiApSharingEnable() {
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().clearWifiApSharingEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The remote WifiConfig is converted to a string by WifiConfigUtil.toJsonWifiConfig inside the
     * try, so only a RemoteException yields null; an exception from the conversion itself is not
     * caught.
     */
    public String getWifiConfig(String strSsid, int securityAuth) {
        try {
            return WifiConfigUtil.toJsonWifiConfig(XbhAidlApi.getInstance().getWifiManagerInterface().getWifiConfig(strSsid, securityAuth));
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * type is forwarded without checks; false covers both a refused disconnect and a failed call.
     */
    public boolean disconnectWifi(int type){
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().disconnectWifi(type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean getWifiEnabled(){
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiEnabled();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * false covers both a station reported as not connected and a binder call that failed.
     */
    public boolean isWifiConnected(){
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().isWifiConnected();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getWifiGateWay(){
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiGateWay();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getWifiMask(){
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiMask();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * An empty string is returned on failure, so an empty password and a failed call look the same
     * to the caller.
     */
    public String getWifiPasswd(){
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiPasswd();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getWifiMacAddr(){
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiMacAddr();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getWifiDNS1(){
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiDNS1();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getWifiDNS2(){
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiDNS2();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The mode comes back as a string from the service; "" signals a failed call.
     */
    public String getWifiMode(){
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Forwards ssid unchecked and returns -1 if the binder call fails.
     */
    public int getCapability(String ssid){
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().getCapability(ssid);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The conversion runs on the service, so even this text lookup costs a binder round trip and
     * yields "" if the call fails.
     */
    public String securityToString(String security){
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().securityToString(security);
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * ssid and security are forwarded as given; -1 is returned when the binder call fails.
     */
    public int getDisableReason(String ssid, int security){
        try {
            return XbhAidlApi.getInstance().getWifiManagerInterface().getDisableReason(ssid, security);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

}
