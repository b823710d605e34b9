/*
 * Carries an EMC setting, an on/off flag and two integers, across a Binder/AIDL boundary.
 * writeToParcel writes enable as one byte, then freq and ratio. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so both sides must change together.
 */
package xbh.platform.aidl.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Des：电磁兼容参数，实体类，序列化传输
 */
public class EmcInfo implements Parcelable {

    /**
     * 开关
     * enable true打开
     * false关闭
     */
    public boolean enable;
    /**
     * 频率调节
     */
    public int freq;
    /**
     * 扩频比例
     */
    public int ratio;

    protected EmcInfo(Parcel in) {
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        enable = in.readByte() != 0;
        freq = in.readInt();
        ratio = in.readInt();
    }

    public static final Creator<EmcInfo> CREATOR = new Creator<EmcInfo>() {
        @Override
        public EmcInfo createFromParcel(Parcel in) {
            return new EmcInfo(in);
        }

        @Override
        public EmcInfo[] newArray(int size) {
            return new EmcInfo[size];
        }
    };

    public EmcInfo(boolean enable, int freq, int ratio) {
        this.enable = enable;
        this.freq = freq;
        this.ratio = ratio;
    }

    @Override
    public String toString() {
        return "EmcInfo{" +
                "enable=" + enable +
                ", freq=" + freq +
                ", ratio=" + ratio +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Enable is written first, so it must stay the first value read in the Parcel constructor.
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeInt(freq);
        dest.writeInt(ratio);
    }
}
