/*
 * Records one intercepted call as an intercept type, a method name and the calling UID, and sends
 * it between processes as a Parcelable. writeToParcel writes an int, a string and an int, and the
 * Parcel constructor reached through CREATOR reads them back in that order. There is no
 * no-argument constructor, so every instance starts with all three values supplied either by the
 * caller or by a Parcel.
 */
package xbh.platform.aidl.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Des：拦截信息，实体类，序列化传输
 */
public class InterceptInfo implements Parcelable {

    /**
     * 平台
     */
    public static final int INTERCEPT_TYPE_PLATFORM = 0;
    /**
     * 用户
     */
    public static final int INTERCEPT_TYPE_USER = 1;
    /**
     * 未知
     */
    public static final int INTERCEPT_TYPE_UNKNOWN = -1;

    /**
     * Has SOURCE retention, so the compiler drops it and it has no runtime effect. It declares no
     * allowed values, so nothing restricts interceptType to the INTERCEPT_TYPE_ constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Intercept {
    }

    /**
     * 拦截类型
     */
    private int interceptType;
    /**
     * 方法名称
     */
    private String mothodName;
    /**
     * 调用者UID
     */
    private int uid;

    /**
     * Stores the values as given. interceptType may be any int; -1, 0 and 1 are the named cases,
     * and the setters below likewise accept anything.
     */
    public InterceptInfo(int interceptType, String mothodName, int uid) {
        this.interceptType = interceptType;
        this.mothodName = mothodName;
        this.uid = uid;
    }

    protected InterceptInfo(Parcel in) {
        interceptType = in.readInt();
        mothodName = in.readString();
        uid = in.readInt();
    }

    public static final Creator<InterceptInfo> CREATOR = new Creator<InterceptInfo>() {
        @Override
        public InterceptInfo createFromParcel(Parcel in) {
            return new InterceptInfo(in);
        }

        @Override
        public InterceptInfo[] newArray(int size) {
            return new InterceptInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getInterceptType() {
        return interceptType;
    }

    public String getMothodName() {
        return mothodName;
    }

    public int getUid() {
        return uid;
    }

    public void setInterceptType(int interceptType) {
        this.interceptType = interceptType;
    }

    public void setMothodName(String mothodName) {
        this.mothodName = mothodName;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order requires the same change in the Parcel constructor, or the type and
        // UID would be swapped or misread.
        dest.writeInt(interceptType);
        dest.writeString(mothodName);
        dest.writeInt(uid);
    }

}
