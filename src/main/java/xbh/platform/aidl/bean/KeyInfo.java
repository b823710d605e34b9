/*
 * Carries one key event between processes as a Parcelable. It holds three ints (keyCode, repeat,
 * action) and three strings, one of which, keyEvent, is meant for the custom names in the
 * constants above. writeToParcel writes the ints and then the strings, the Parcel constructor
 * reads them in that order, and CREATOR wraps that constructor. unmarshall rebuilds an instance
 * from raw bytes, so those bytes must come from marshalling a Parcel filled by writeToParcel with
 * this same field order.
 */
package xbh.platform.aidl.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Des：按键传递参数，实体类，序列化传输
 */
public class KeyInfo implements Parcelable {

    /**
     * 自定义按键事件：SN
     */
    public static final String SN_SN = "xbh_sn_sn";
    /**
     * 自定义按键事件：EDID
     */
    public static final String SN_EDID = "xbh_sn_edid";
    /**
     * 自定义按键事件：MAC地址
     */
    public static final String MAC_ADDR = "xbh_mac_adress";
    /**
     * 自定义按键事件：工厂菜单
     */
    public static final String FAC_MENU = "xbh_fac_menu";
    /**
     * 自定义按键事件：OPS电源
     */
    public static final String OPS_POWER = "xbh_ops_power";
    /**
     * 自定义按键事件：焦点变化
     */
    public static final String FOCUS_CHANGE = "xbh_focus_change";

    /**
     * 键值
     */
    private int keyCode;
    /**
     * 重复次数
     */
    private int repeat;
    /**
     * 按键动作
     */
    private int action;
    /**
     * 遥控器键值
     */
    private String barcode;
    /**
     * 输入设备类型
     */
    private String inputDeviceType;
    /**
     * 按键事件，用于传递自定义key使用
     * 详见以上自定义值
     */
    private String keyEvent;

    /**
     * Reads in writeToParcel's order; a wrong order here would also make unmarshall return
     * misplaced values.
     */
    protected KeyInfo(Parcel in) {
        keyCode = in.readInt();
        repeat = in.readInt();
        action = in.readInt();
        barcode = in.readString();
        inputDeviceType = in.readString();
        keyEvent = in.readString();
    }

    public static final Creator<KeyInfo> CREATOR = new Creator<KeyInfo>() {
        @Override
        public KeyInfo createFromParcel(Parcel in) {
            return new KeyInfo(in);
        }

        @Override
        public KeyInfo[] newArray(int size) {
            return new KeyInfo[size];
        }
    };

    public KeyInfo(int keyCode, int repeat, int action, String barcode, String inputDeviceType, String keyEvent) {
        this.keyCode = keyCode;
        this.repeat = repeat;
        this.action = action;
        this.barcode = barcode;
        this.inputDeviceType = inputDeviceType;
        this.keyEvent = keyEvent;
    }

    /**
     * Leaves the ints at 0 and the strings null. writeToParcel accepts nulls, so a default
     * instance can still be sent.
     */
    public KeyInfo() {
    }

    /**
     * Turns a marshalled byte array back into a KeyInfo using a pooled Parcel. A null array throws
     * NullPointerException at data.length.
     */
    public static KeyInfo unmarshall(byte[] data) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        // Parcel.unmarshall leaves the read position at the end of the data, so it is rewound to 0
        // before the constructor starts reading keyCode.
        parcel.setDataPosition(0);
        KeyInfo info = CREATOR.createFromParcel(parcel);
        // Returns the Parcel to the pool. The new KeyInfo holds only its own ints and strings, so
        // it stays usable after the recycle.
        parcel.recycle();
        return info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAction() {
        return action;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getInputDeviceType() {
        return inputDeviceType;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public String getKeyEvent() {
        return keyEvent;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setInputDeviceType(String inputDeviceType) {
        this.inputDeviceType = inputDeviceType;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public void setKeyEvent(String keyEvent) {
        this.keyEvent = keyEvent;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    @Override
    public String toString() {
        return "KeyInfo{" +
                "keyCode=" + keyCode +
                ", repeat=" + repeat +
                ", action=" + action +
                ", barcode='" + barcode + '\'' +
                ", inputDeviceType='" + inputDeviceType + '\'' +
                ", keyEvent='" + keyEvent + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the byte layout that unmarshall expects.
        dest.writeInt(keyCode);
        dest.writeInt(repeat);
        dest.writeInt(action);
        dest.writeString(barcode);
        dest.writeString(inputDeviceType);
        dest.writeString(keyEvent);
    }
}
