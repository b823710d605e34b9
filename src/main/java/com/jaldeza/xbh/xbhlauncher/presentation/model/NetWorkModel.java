/*
 * Pairs an IP string with an interface type string and classifies the type by substring, so a type
 * such as eth0 counts as ethernet and wlan0 counts as wlan.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.model;

import android.util.Log;

public class NetWorkModel {

    private static final String NET_TYPE_WLAN = "wlan";
    private static final String NET_TYPE_ETH = "eth";

    private String ip;
    private String type;
    public NetWorkModel(String ip, String type){
        this.ip = ip;
        this.type = type;
    }

    public String getIp() {
        return ip;
    }

    public String getType() {
        return type;
    }

    public boolean isEthType(){
        // contains is case-sensitive, so "ETH0" is not ethernet, and a type that holds both
        // substrings passes both checks.
        return type != null && type.contains(NET_TYPE_ETH);
    }

    public boolean isValidModel(){
        // Both strings must be non-null and non-empty; the IP text is not checked as an address.
        return ip != null && !ip.isEmpty() && type != null && !type.isEmpty();
    }

    public boolean isWlanType(){
        return type != null && type.contains(NET_TYPE_WLAN);
    }

    public void printNetWork(){
        Log.d("NET", "ip = " + ip  + "  type = " + type);
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setType(String type) {
        this.type = type;
    }
}
