/*
 * Holds one Ethernet configuration as five strings and moves it between processes as a Parcelable.
 * writeToParcel and the Parcel constructor use the same fixed order: ipAddress, gateway, netMask,
 * dns1, dns2. CREATOR calls that constructor on the receiving side. No value is parsed or
 * validated; the setters and constructors store strings exactly as given.
 */
package xbh.platform.aidl.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Des：以太网信息，实体类，序列化传输
 */
public class EthernetInfo implements Parcelable {

    /**
     * IP地址
     */
    private String ipAddress;
    /**
     * 网关地址
     */
    private String gateway;
    /**
     * 子网掩码
     */
    private String netMask;
    /**
     * 第一个DNS地址
     */
    private String dns1;
    /**
     * 第二个DNS地址
     */
    private String dns2;

    protected EthernetInfo(Parcel in) {
        // Reads must follow the write order in writeToParcel. Since all five values are strings,
        // swapping two lines would silently swap those values instead of failing.
        ipAddress = in.readString();
        gateway = in.readString();
        netMask = in.readString();
        dns1 = in.readString();
        dns2 = in.readString();
    }

    public static final Creator<EthernetInfo> CREATOR = new Creator<EthernetInfo>() {
        @Override
        public EthernetInfo createFromParcel(Parcel in) {
            return new EthernetInfo(in);
        }

        @Override
        public EthernetInfo[] newArray(int size) {
            return new EthernetInfo[size];
        }
    };

    public EthernetInfo(String ipAddress, String gateway, String netMask, String dns1, String dns2) {
        this.ipAddress = ipAddress;
        this.gateway = gateway;
        this.netMask = netMask;
        this.dns1 = dns1;
        this.dns2 = dns2;
    }

    /**
     * Leaves every field null. Parcel writeString and readString carry null through, so an unset
     * field is still null after transfer.
     */
    public EthernetInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDns1() {
        return dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public String getGateway() {
        return gateway;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getNetMask() {
        return netMask;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setNetMask(String netMask) {
        this.netMask = netMask;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ipAddress);
        dest.writeString(gateway);
        dest.writeString(netMask);
        dest.writeString(dns1);
        dest.writeString(dns2);
    }
}
